/*
 * Binds the ds_item_choose_coupon layout: a LinearLayout root with a selection image, money, time
 * and title texts, and a plain middle view. inflate creates the tree and passes it to bind, which
 * finds each child by ID in order. bind either returns a holder with all five references or throws
 * an error naming the first child that is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemChooseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type carrying this ID passes the lookup.
   */
  @NonNull
  public final View vMiddle;

  private DsItemChooseCouponBinding(@NonNull LinearLayout root, @NonNull ImageView ivSelected,
      @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vMiddle) {
    this.root = root;
    this.ivSelected = ivSelected;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsItemChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is this item's root, not the parent; the parent, if
    // non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.ds_item_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemChooseCouponBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before every lookup; a miss breaks out with it still set, and later
    // children are not searched.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMiddle;
      View vMiddle = rootView.findViewById(id);
      if (vMiddle == null) {
        break missingId;
      }

      return new DsItemChooseCouponBinding((LinearLayout) rootView, ivSelected, tvMoney, tvTime,
          tvTitle, vMiddle);
    }
    // For instance, with tvTime absent the message names tvTime's resource, even if tvTitle is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
