/*
 * Gives typed access to the views of the ds_activity_credits_exchange layout: a bottom container,
 * a title bar, three text views and a view pager. The inflate overloads inflate the layout and
 * pass its root to bind; bind can also be called on a root inflated elsewhere. bind resolves each
 * child by ID in a fixed order and builds the object only when all six are found. Otherwise it
 * reports the first missing ID through a NullPointerException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityCreditsExchangeBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts it to LinearLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRedeemNow;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private constructor; bind is the only caller, and its arguments are passed in the same order
   * as the parameters.
   */
  private DsActivityCreditsExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvCustomerService, @NonNull TextView tvMore, @NonNull TextView tvRedeemNow,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.titleBar = titleBar;
    this.tvCustomerService = tvCustomerService;
    this.tvMore = tvMore;
    this.tvRedeemNow = tvRedeemNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityCreditsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityCreditsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When parent is given, it only supplies layout
    // parameters, and adding the view is decided by the check below.
    View root = inflater.inflate(R.layout.ds_activity_credits_exchange, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityCreditsExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. For example, if constraint_bottom, title_bar and
    // tv_customer_service resolve but tv_more does not, the break leaves id at R.id.tv_more.
    missingId: {
      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is found and cast as a CommonTitleBar view directly, not wrapped in a nested
      // binding. A different view type at this ID throws ClassCastException instead of taking the
      // missing-ID path.
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = (TextView) rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_redeem_now;
      TextView tvRedeemNow = (TextView) rootView.findViewById(id);
      if (tvRedeemNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new DsActivityCreditsExchangeBinding((LinearLayout) rootView, constraintBottom,
          titleBar, tvCustomerService, tvMore, tvRedeemNow, viewPager);
    }
    // Resolves the failing ID to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
