/*
 * Gives typed access to the two views of the ds_activity_partner_statistics layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, which finds emptyView and then recycler by ID.
 * Bind passes them to the private constructor, or throws a NullPointerException naming the first
 * one that is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class DsActivityPartnerStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HeaderRecyclerView recycler;

  private DsActivityPartnerStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HeaderRecyclerView recycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than the parent, and
    // attaching is done separately. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ds_activity_partner_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPartnerStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // emptyView is checked first, so if both views are missing the message names emptyView.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      HeaderRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException here.
      return new DsActivityPartnerStatisticsBinding((LinearLayout) rootView, emptyView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
