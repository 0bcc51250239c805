/*
 * Turns the ds_activity_sign layout, which has a RelativeLayout root, into a binding whose 17
 * final fields hold its toolbar, image views, scroll view, two RecyclerViews and text views.
 * inflate creates the view tree and hands it to bind. bind checks each required ID in turn and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first missing ID. Two fields use the app's widget classes, RoundRectImageView and
 * CustomScrollView, so the layout must declare those types, or subclasses of them, under their
 * IDs.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * A binding can only be obtained through bind or inflate, since the constructor is private, so no
 * instance ever has a null field.
 */
public final class DsActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconTopBg;

  @NonNull
  public final RoundRectImageView ivAdvertise;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserLibel;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final CustomScrollView marketScrollView;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvSignDay;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPointsRules;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitleCoupon;

  @NonNull
  public final TextView tvUsageRecord;

  private DsActivitySignBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ImageView iconBack,
      @NonNull ImageView iconTopBg, @NonNull RoundRectImageView ivAdvertise,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUserLibel, @NonNull LinearLayout llSign,
      @NonNull CustomScrollView marketScrollView, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlToolBar, @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvSignDay, @NonNull TextView tvIntegral,
      @NonNull TextView tvPointsRules, @NonNull TextView tvSign, @NonNull TextView tvTitleCoupon,
      @NonNull TextView tvUsageRecord) {
    this.rootView = rootView;
    this.constraintToolbar = constraintToolbar;
    this.iconBack = iconBack;
    this.iconTopBg = iconTopBg;
    this.ivAdvertise = ivAdvertise;
    this.ivAvatar = ivAvatar;
    this.ivUserLibel = ivUserLibel;
    this.llSign = llSign;
    this.marketScrollView = marketScrollView;
    this.rlCoupon = rlCoupon;
    this.rlToolBar = rlToolBar;
    this.rvCoupon = rvCoupon;
    this.rvSignDay = rvSignDay;
    this.tvIntegral = tvIntegral;
    this.tvPointsRules = tvPointsRules;
    this.tvSign = tvSign;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvUsageRecord = tvUsageRecord;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout because bind only
   * accepts a root of that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout. Passing true would
    // return parent instead, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.ds_activity_sign, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so it
    // stays attached even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivitySignBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that after a break it names the view that was not found.
    int id;
    // Every null check breaks out of this block, so leaving the block by a break always means some
    // view was missing.
    missingId: {
      // Lookups run in field order, so when several IDs are absent only the first one, counting
      // from constraint_toolbar, is reported.
      id = R.id.constraint_toolbar;
      ConstraintLayout constraintToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_top_bg;
      ImageView iconTopBg = (ImageView) rootView.findViewById(id);
      if (iconTopBg == null) {
        break missingId;
      }

      id = R.id.iv_advertise;
      // The cast requires the view under iv_advertise to be a RoundRectImageView. A plain
      // ImageView there throws ClassCastException rather than the missing-ID error.
      RoundRectImageView ivAdvertise = (RoundRectImageView) rootView.findViewById(id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_libel;
      ImageView ivUserLibel = (ImageView) rootView.findViewById(id);
      if (ivUserLibel == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.market_scroll_view;
      // The same holds for market_scroll_view, which must be a CustomScrollView.
      CustomScrollView marketScrollView = (CustomScrollView) rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = (RelativeLayout) rootView.findViewById(id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = (RecyclerView) rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rvSignDay;
      RecyclerView rvSignDay = (RecyclerView) rootView.findViewById(id);
      if (rvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_points_rules;
      TextView tvPointsRules = (TextView) rootView.findViewById(id);
      if (tvPointsRules == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon;
      TextView tvTitleCoupon = (TextView) rootView.findViewById(id);
      if (tvTitleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_usage_record;
      TextView tvUsageRecord = (TextView) rootView.findViewById(id);
      if (tvUsageRecord == null) {
        break missingId;
      }

      // Only reached once all 17 views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DsActivitySignBinding((RelativeLayout) rootView, constraintToolbar, iconBack,
          iconTopBg, ivAdvertise, ivAvatar, ivUserLibel, llSign, marketScrollView, rlCoupon,
          rlToolBar, rvCoupon, rvSignDay, tvIntegral, tvPointsRules, tvSign, tvTitleCoupon,
          tvUsageRecord);
    }
    // Builds the message from the resource name of id, so it shows which entry of the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
