/*
 * Binds view_home_fm, a ConstraintLayout root with three image views, two text views and a
 * CustomTextView title. Both inflate overloads lead to bind. bind finds the six children in a
 * fixed order and either builds the binding or throws for the first missing id. Callers read the
 * public final fields after binding; the class adds no behaviour to the views.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeFmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDance;

  @NonNull
  public final ImageView ivFmLogo;

  /**
   * Looked up by R.id.iv_play, the same id used by ViewFmPlayerBinding. The search is limited to
   * this binding's own root, so each binding must be bound to its own layout's root for the two to
   * stay apart.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final CustomTextView tvTitle;

  private ViewHomeFmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDance,
      @NonNull ImageView ivFmLogo, @NonNull ImageView ivPlay, @NonNull TextView tvMore,
      @NonNull TextView tvSubTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivDance = ivDance;
    this.ivFmLogo = ivFmLogo;
    this.ivPlay = ivPlay;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView below attaches the root by hand;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order, so when several views are absent the error always names the
    // earliest one in this sequence, for example iv_dance before tv_title.
    missingId: {
      id = R.id.iv_dance;
      ImageView ivDance = rootView.findViewById(id);
      if (ivDance == null) {
        break missingId;
      }

      id = R.id.iv_fm_logo;
      ImageView ivFmLogo = rootView.findViewById(id);
      if (ivFmLogo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result of findViewById is assigned to CustomTextView without a check, so a tv_title of
      // some other view type fails with ClassCastException instead of the missing-view error.
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHomeFmBinding((ConstraintLayout) rootView, ivDance, ivFmLogo, ivPlay, tvMore,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
