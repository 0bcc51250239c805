/*
 * Binds ds_item_phone_test_order, a RelativeLayout row with a CircleImageView avatar from the
 * hdodenhof library, a LinearLayout, a nested RelativeLayout and eight TextViews. The inflate
 * overloads build the tree and pass it to bind, which does eleven lookups in order and only then
 * calls the private constructor. Callers read the public fields to fill the row or react to it.
 * Unlike the pay card bindings, rlGreat is a separate child found by id rather than the root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemPhoneTestOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlGreat;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DsItemPhoneTestOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlGreat, @NonNull TextView tvCancle, @NonNull TextView tvMoney,
      @NonNull TextView tvOption, @NonNull TextView tvOrderNum, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llItem = llItem;
    this.rlGreat = rlGreat;
    this.tvCancle = tvCancle;
    this.tvMoney = tvMoney;
    this.tvOption = tvOption;
    this.tvOrderNum = tvOrderNum;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPhoneTestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no params. Sizing is then left to
    // whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPhoneTestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. false returns a detached row that the caller
    // must add itself.
    View root = inflater.inflate(R.layout.ds_item_phone_test_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPhoneTestOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Eleven lookups run in a fixed order, and each failure leaves id at the view being searched.
    // If both tvState and tvTime were absent, only tvState is reported, because the search stops
    // at the first null.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rlGreat;
      // findViewById checks the root and all its descendants, so the nested RelativeLayout is
      // found at any depth in the tree.
      RelativeLayout rlGreat = rootView.findViewById(id);
      if (rlGreat == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DsItemPhoneTestOrderBinding((RelativeLayout) rootView, ivAvatar, llItem, rlGreat,
          tvCancle, tvMoney, tvOption, tvOrderNum, tvPhoneNumber, tvState, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
