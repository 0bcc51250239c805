/*
 * Binds common_view_data_set_list, whose RelativeLayout root holds an EmptyView, a ListView, a
 * loading LinearLayout and two SwipeRefreshLayouts. inflate builds the tree and hands it to bind.
 * bind resolves all five children in a fixed order or throws on the first one absent. The fields
 * it fills are public final and non-null for the binding's lifetime.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.EmptyView;

public final class CommonViewDataSetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  private CommonViewDataSetListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView list, @NonNull LinearLayout loading,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDataSetListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDataSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct LayoutParams and keeps the returned
    // view equal to the layout root, which bind needs.
    View root = inflater.inflate(R.layout.common_view_data_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDataSetListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break happens, id still identifies the child
    // that was not found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The framework id goes through the same findViewById search. If it is absent,
      // getResourceName reports it as android:id/list.
      id = android.R.id.list;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = (LinearLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Both SwipeRefreshLayouts are required under separate ids. Having one of them does not
      // satisfy the other.
      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new CommonViewDataSetListBinding((RelativeLayout) rootView, emptyView, list, loading,
          swipeRefresh, swipeRefreshEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
