/*
 * Binds the activity_order_detail layout, a LinearLayout root with two required descendants,
 * noEmptyView and rvOrderDetail, so callers get both without casting. inflate creates the tree and
 * passes it to bind. bind checks each ID in order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView noEmptyView;

  @NonNull
  public final RecyclerView rvOrderDetail;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout parameters; addView attaches the root only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      // Reached only when both lookups return non-null; if noEmptyView is absent, the
      // rvOrderDetail lookup is never made.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, noEmptyView, rvOrderDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning, so it never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
