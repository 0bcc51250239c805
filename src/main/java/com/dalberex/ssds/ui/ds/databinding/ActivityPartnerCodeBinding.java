/*
 * Wraps the R.layout.activity_partner_code tree and exposes each of its views as a non-null public
 * field. These are an EditText, a back ImageView, the LinearLayout llEdit, the RelativeLayout
 * rlTop and six TextViews. inflate builds the layout detached, adds it to the parent if asked, and
 * calls bind. bind finds the ten ids in order and only then constructs the instance. getRoot
 * returns the RelativeLayout root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerCodeBinding implements ViewBinding {
  /**
   * This type, the return type of getRoot and the cast in bind must all match the layout's root
   * element, and must change together if it changes.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopName;

  /**
   * Private and unchecked; bind has already verified that every argument is non-null before
   * calling it.
   */
  private ActivityPartnerCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlTop,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvConfirm,
      @NonNull TextView tvMention, @NonNull TextView tvTitle, @NonNull TextView tvTopName) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvConfirm = tvConfirm;
    this.tvMention = tvMention;
    this.tvTitle = tvTitle;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned; the parent, if given,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_partner_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out of this block with id still naming the view that failed, so the
    // constructor is skipped and the code below throws.
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // tv1 and tv2 are looked up under ids of the same names; their order here decides which one
      // is reported when both are missing.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMention;
      TextView tvMention = rootView.findViewById(id);
      if (tvMention == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      // Succeeds only if the tree's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPartnerCodeBinding((RelativeLayout) rootView, etCode, ivBack, llEdit,
          rlTop, tv1, tv2, tvConfirm, tvMention, tvTitle, tvTopName);
    }
    // Example: if etCode is missing, the block exits at its first step, id is R.id.etCode, and
    // none of the other nine views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
