/*
 * Binds R.layout.activity_auspicious_day to typed references for 13 child views under a
 * LinearLayout root. These include two separate SwipeRefreshLayouts, two TabLayouts, a
 * RecyclerView and an EmptyView. inflate creates the tree and hands it to bind, which looks up
 * each id in a fixed order and builds the immutable holder only when all of them are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
 * Showing, hiding or filling these views is left to the code that owns the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAuspiciousDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FlowLayout flItem;

  @NonNull
  public final ImageView ivAuspiciousDay;

  @NonNull
  public final ImageView ivBackCalendar;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Two distinct refresh containers with separate ids, and both are required. bind fails if either
   * one is absent.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TabLayout tabMonthType;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelDes;

  /**
   * Takes the views in the same order that bind passes them. The SwipeRefreshLayouts and the
   * TabLayouts are same-typed pairs, so swapping either pair would still compile; the order here
   * must match bind.
   */
  private ActivityAuspiciousDayBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FlowLayout flItem,
      @NonNull ImageView ivAuspiciousDay, @NonNull ImageView ivBackCalendar,
      @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TabLayout tabMonthType,
      @NonNull TabLayout tabType, @NonNull TextView tvLabel, @NonNull TextView tvLabelDes) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flItem = flItem;
    this.ivAuspiciousDay = ivAuspiciousDay;
    this.ivBackCalendar = ivBackCalendar;
    this.loading = loading;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tabMonthType = tabMonthType;
    this.tabType = tabType;
    this.tvLabel = tvLabel;
    this.tvLabelDes = tvLabelDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_auspicious_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuspiciousDayBinding bind(@NonNull View rootView) {
    // On break, id holds the first view id that was not found.
    int id;
    missingId: {
      // The lookup order fixes which id the message names if several are missing; emptyView is
      // checked first and tvLabelDes last.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flItem;
      FlowLayout flItem = rootView.findViewById(id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.ivAuspiciousDay;
      ImageView ivAuspiciousDay = rootView.findViewById(id);
      if (ivAuspiciousDay == null) {
        break missingId;
      }

      id = R.id.ivBackCalendar;
      ImageView ivBackCalendar = rootView.findViewById(id);
      if (ivBackCalendar == null) {
        break missingId;
      }

      // loading is typed as LinearLayout, so a view with this id of another type would fail at the
      // assignment with a ClassCastException, not at the null check.
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      id = R.id.tabMonthType;
      TabLayout tabMonthType = rootView.findViewById(id);
      if (tabMonthType == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelDes;
      TextView tvLabelDes = rootView.findViewById(id);
      if (tvLabelDes == null) {
        break missingId;
      }

      // All 13 lookups succeeded, but the cast still needs the root itself to be a LinearLayout.
      return new ActivityAuspiciousDayBinding((LinearLayout) rootView, emptyView, flItem,
          ivAuspiciousDay, ivBackCalendar, loading, recycler, rlLayout, swipeRefresh,
          swipeRefreshEmpty, tabMonthType, tabType, tvLabel, tvLabelDes);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
