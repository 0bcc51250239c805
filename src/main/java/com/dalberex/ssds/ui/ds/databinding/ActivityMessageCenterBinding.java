/*
 * Wraps the activity_message_center layout, exposing its title bar, count and type labels, guide
 * and divider views, and pager as final fields. Each inflate overload inflates detached and hands
 * the root to bind. bind resolves twelve required children in a fixed order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id, so no returned binding has a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCsCount;

  @NonNull
  public final TextView tvPushCount;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeCs;

  @NonNull
  public final TextView tvTypePush;

  @NonNull
  public final View viewAllGuide;

  @NonNull
  public final View viewCsGuide;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewPushGuide;

  @NonNull
  public final HackyViewPager vpMessage;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvAllCount, @NonNull TextView tvCsCount,
      @NonNull TextView tvPushCount, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeCs,
      @NonNull TextView tvTypePush, @NonNull View viewAllGuide, @NonNull View viewCsGuide,
      @NonNull View viewDivider, @NonNull View viewPushGuide, @NonNull HackyViewPager vpMessage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAllCount = tvAllCount;
    this.tvCsCount = tvCsCount;
    this.tvPushCount = tvPushCount;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeCs = tvTypeCs;
    this.tvTypePush = tvTypePush;
    this.viewAllGuide = viewAllGuide;
    this.viewCsGuide = viewCsGuide;
    this.viewDivider = viewDivider;
    this.viewPushGuide = viewPushGuide;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so root is the layout's ConstraintLayout and not the
    // parent. Attaching is done manually below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      // findViewById's result is cast to CommonTitleBar. A differently typed view under title_bar
      // throws ClassCastException rather than taking the missing-id path.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      // The three count labels and the three type labels that follow are each required. Any one
      // missing aborts binding before the guide views are looked up.
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_cs_count;
      TextView tvCsCount = rootView.findViewById(id);
      if (tvCsCount == null) {
        break missingId;
      }

      id = R.id.tv_push_count;
      TextView tvPushCount = rootView.findViewById(id);
      if (tvPushCount == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = rootView.findViewById(id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_cs;
      TextView tvTypeCs = rootView.findViewById(id);
      if (tvTypeCs == null) {
        break missingId;
      }

      id = R.id.tv_type_push;
      TextView tvTypePush = rootView.findViewById(id);
      if (tvTypePush == null) {
        break missingId;
      }

      id = R.id.view_all_guide;
      // The guide and divider views are typed as plain View, so any widget with these ids passes.
      View viewAllGuide = rootView.findViewById(id);
      if (viewAllGuide == null) {
        break missingId;
      }

      id = R.id.view_cs_guide;
      View viewCsGuide = rootView.findViewById(id);
      if (viewCsGuide == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_push_guide;
      View viewPushGuide = rootView.findViewById(id);
      if (viewPushGuide == null) {
        break missingId;
      }

      id = R.id.vp_message;
      HackyViewPager vpMessage = rootView.findViewById(id);
      if (vpMessage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other type throws ClassCastException even
      // after all twelve lookups succeed.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, titleBar, tvAllCount,
          tvCsCount, tvPushCount, tvTypeAll, tvTypeCs, tvTypePush, viewAllGuide, viewCsGuide,
          viewDivider, viewPushGuide, vpMessage);
    }
    // For example, if tv_type_cs is missing, id is R.id.tv_type_cs when the block is left. That
    // name appears in the message, and tv_type_push and everything after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
