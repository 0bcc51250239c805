/*
 * Binds the ds_activity_seckill_details layout, whose root is a ConstraintLayout, into a holder
 * with one non-null field per view it names: two ConstraintLayout sections, two images, three text
 * views, a plain View and a HackyViewPager. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the nine views in a fixed order and calls the private constructor only
 * once all are found; the first absent ID is reported in a NullPointerException.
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

public final class DsActivitySeckillDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvSeckillImmediately;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view type carrying this ID is accepted.
   */
  @NonNull
  public final View viewLines;

  @NonNull
  public final HackyViewPager viewPager;

  private DsActivitySeckillDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ConstraintLayout constraintBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull TextView tvCustomerService,
      @NonNull TextView tvSeckillImmediately, @NonNull TextView tvTitle,
      @NonNull View viewLines, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.constraintBottom = constraintBottom;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvCustomerService = tvCustomerService;
    this.tvSeckillImmediately = tvSeckillImmediately;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySeckillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySeckillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. The parent, when
    // given, only supplies layout params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ds_activity_seckill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivitySeckillDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it.
    int id;
    // Any missing view breaks out of this block; reaching the return means all nine were found.
    missingId: {
      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constraintBottom == null) {
        break missingId;
      }

      // IDs mix camelCase (ivBack, tvTitle, viewPager) and snake_case names; each R.id name here
      // must match the ID declared in the layout exactly.
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = (TextView) rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_seckill_immediately;
      TextView tvSeckillImmediately = (TextView) rootView.findViewById(id);
      if (tvSeckillImmediately == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // No cast here, unlike the other lookups, because the field type is View.
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new DsActivitySeckillDetailsBinding((ConstraintLayout) rootView, clToolBar,
          constraintBottom, ivBack, ivShare, tvCustomerService, tvSeckillImmediately, tvTitle,
          viewLines, viewPager);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
