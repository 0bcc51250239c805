/*
 * Holds direct references to twelve views of the activity_single_order layout, among them a
 * Toolbar, a TabLayout, a RecyclerView and a NoScrollViewPager. The inflate overloads build the
 * tree from that layout and pass it to bind. bind finds each view by id in a fixed order and
 * constructs the binding only when all twelve exist. A missing view ends binding with an exception
 * that names its id, and getRoot returns the RelativeLayout root passed to bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * 单一订单
 */
public final class ActivitySingleOrderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed RelativeLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView appToolbarTitle;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tbType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySingleOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar appToolbar, @NonNull TextView appToolbarTitle,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvFilter, @NonNull TabLayout tbType,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvOption,
      @NonNull TextView tvReset, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appToolbarTitle = appToolbarTitle;
    this.llOptions = llOptions;
    this.llTop = llTop;
    this.rlFilter = rlFilter;
    this.rvFilter = rvFilter;
    this.tbType = tbType;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvOption = tvOption;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true the next line does it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the failing id. For instance, if tbType is
    // absent, the six lookups before it succeed and id becomes R.id.tbType. findViewById returns
    // null, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.appToolbar;
      // The Toolbar here is the androidx.appcompat class; a view with this id of another class
      // makes this assignment throw ClassCastException instead of yielding null.
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.appToolbarTitle;
      TextView appToolbarTitle = rootView.findViewById(id);
      if (appToolbarTitle == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tbType;
      TabLayout tbType = rootView.findViewById(id);
      if (tbType == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must itself be a
      // RelativeLayout or this cast throws ClassCastException.
      return new ActivitySingleOrderBinding((RelativeLayout) rootView, appToolbar, appToolbarTitle,
          llOptions, llTop, rlFilter, rvFilter, tbType, tvConfirm, tvDesc, tvOption, tvReset,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
