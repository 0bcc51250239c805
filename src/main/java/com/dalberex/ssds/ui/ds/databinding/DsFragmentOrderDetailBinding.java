/*
 * Binds the ds_fragment_order_detail layout to its two views: an EmptyView and the RecyclerView
 * rvOrderDetail. Both inflate methods build the tree and hand it to bind. bind looks up both ids
 * in order and throws on the first missing one, or else returns a binding whose fields are never
 * null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsFragmentOrderDetailBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView noEmptyView;

  @NonNull
  public final RecyclerView rvOrderDetail;

  private DsFragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView noEmptyView, @NonNull RecyclerView rvOrderDetail) {
    this.rootView = rootView;
    this.noEmptyView = noEmptyView;
    this.rvOrderDetail = rvOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own top view that bind expects;
    // it is attached on the next line when requested.
    View root = inflater.inflate(R.layout.ds_fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // If both views are absent, no_empty_view is the one named in the error, since it is checked
      // first.
      id = R.id.no_empty_view;
      EmptyView noEmptyView = rootView.findViewById(id);
      if (noEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_order_detail;
      RecyclerView rvOrderDetail = rootView.findViewById(id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new DsFragmentOrderDetailBinding((LinearLayout) rootView, noEmptyView, rvOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
