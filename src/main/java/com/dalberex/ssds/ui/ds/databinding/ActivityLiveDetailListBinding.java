/*
 * Binds the layout activity_live_detail_list, which holds an EmptyView and a RecyclerView under a
 * FrameLayout root. Inflation always goes through bind. bind looks up empty_view and then
 * rv_live_detail and throws naming the first one absent, so a returned binding always has both
 * views.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityLiveDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvLiveDetail;

  private ActivityLiveDetailListBinding(@NonNull FrameLayout rootLayout,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvLiveDetail) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.rvLiveDetail = rvLiveDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailListBinding bind(@NonNull View rootView) {
    int id;
    // If empty_view is missing, the block exits at once with id still set to it. rv_live_detail is
    // never looked up, and the message names empty_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_live_detail;
      RecyclerView rvLiveDetail = (RecyclerView) rootView.findViewById(id);
      if (rvLiveDetail == null) {
        break missingId;
      }

      // The root view must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityLiveDetailListBinding((FrameLayout) rootView, emptyView, rvLiveDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
