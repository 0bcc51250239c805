/*
 * Produces typed access to the activity_fm_list layout: a ConstraintLayout root plus nine required
 * descendants. inflate always inflates without attaching, attaches by hand if asked, and delegates
 * to bind. bind walks the ids in a fixed order and either returns a fully filled holder or throws
 * naming the first id it could not find.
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

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityFmListBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only way out, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFmLogo;

  @NonNull
  public final ImageView ivPlayToggle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View lineGuide;

  @NonNull
  public final TextView tvFmDes;

  @NonNull
  public final TextView tvFmTitle;

  @NonNull
  public final View viewRadiusBlock;

  @NonNull
  public final HackyViewPager vpFm;

  /**
   * Called solely from bind after all nine views are found, so no field can be null.
   */
  private ActivityFmListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFmLogo, @NonNull ImageView ivPlayToggle, @NonNull ImageView ivTopBg,
      @NonNull View lineGuide, @NonNull TextView tvFmDes, @NonNull TextView tvFmTitle,
      @NonNull View viewRadiusBlock, @NonNull HackyViewPager vpFm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFmLogo = ivFmLogo;
    this.ivPlayToggle = ivPlayToggle;
    this.ivTopBg = ivTopBg;
    this.lineGuide = lineGuide;
    this.tvFmDes = tvFmDes;
    this.tvFmTitle = tvFmTitle;
    this.viewRadiusBlock = viewRadiusBlock;
    this.vpFm = vpFm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_fm_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups start with iv_back, so a layout missing both iv_back and vp_fm reports iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fm_logo;
      ImageView ivFmLogo = rootView.findViewById(id);
      if (ivFmLogo == null) {
        break missingId;
      }

      id = R.id.iv_play_toggle;
      ImageView ivPlayToggle = rootView.findViewById(id);
      if (ivPlayToggle == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.line_guide;
      // line_guide and view_radius_block are typed as plain View, so any class with that id is
      // accepted.
      View lineGuide = rootView.findViewById(id);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.tv_fm_des;
      TextView tvFmDes = rootView.findViewById(id);
      if (tvFmDes == null) {
        break missingId;
      }

      id = R.id.tv_fm_title;
      TextView tvFmTitle = rootView.findViewById(id);
      if (tvFmTitle == null) {
        break missingId;
      }

      id = R.id.view_radius_block;
      View viewRadiusBlock = rootView.findViewById(id);
      if (viewRadiusBlock == null) {
        break missingId;
      }

      id = R.id.vp_fm;
      HackyViewPager vpFm = rootView.findViewById(id);
      if (vpFm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, even when all nine children exist.
      return new ActivityFmListBinding((ConstraintLayout) rootView, ivBack, ivFmLogo, ivPlayToggle,
          ivTopBg, lineGuide, tvFmDes, tvFmTitle, viewRadiusBlock, vpFm);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
