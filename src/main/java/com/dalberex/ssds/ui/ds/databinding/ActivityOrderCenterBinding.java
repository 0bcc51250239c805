/*
 * Binds the activity_order_center layout, whose root must be a LinearLayout, to typed references
 * to its five required views. The inflate methods create the view tree and hand it to bind. bind
 * checks the five IDs in order and fails on the first one that is absent. Callers keep the
 * returned binding and use its final fields, and getRoot returns the inflated root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParentSearch;

  @NonNull
  public final TabLayout orderCenterTab;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final HackyViewPager vpOrderCenter;

  private ActivityOrderCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentSearch, @NonNull TabLayout orderCenterTab,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvSearch,
      @NonNull HackyViewPager vpOrderCenter) {
    this.rootView = rootView;
    this.llParentSearch = llParentSearch;
    this.orderCenterTab = orderCenterTab;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
    this.vpOrderCenter = vpOrderCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the result is detached and the caller
    // must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_parent_search;
      LinearLayout llParentSearch = rootView.findViewById(id);
      if (llParentSearch == null) {
        break missingId;
      }

      id = R.id.order_center_tab;
      // findViewById takes its return type from the assignment, so an element with this ID that is
      // not a TabLayout fails with ClassCastException instead of reaching the missing-view path.
      TabLayout orderCenterTab = rootView.findViewById(id);
      if (orderCenterTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_order_center;
      HackyViewPager vpOrderCenter = rootView.findViewById(id);
      if (vpOrderCenter == null) {
        break missingId;
      }

      return new ActivityOrderCenterBinding((LinearLayout) rootView, llParentSearch, orderCenterTab,
          titleBar, tvSearch, vpOrderCenter);
    }
    // getResourceName turns the numeric ID into a name like package:id/tv_search for the message,
    // and it throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
