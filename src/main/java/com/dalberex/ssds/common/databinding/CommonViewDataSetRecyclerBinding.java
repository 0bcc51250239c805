/*
 * Binds common_view_data_set_recycler: a RelativeLayout root with an EmptyView, a loading
 * LinearLayout, a RecyclerView and two SwipeRefreshLayouts. inflate creates the tree and passes it
 * to bind, which may also be called directly on an existing root. bind looks up the five children
 * in field order and throws on the first one missing, so every public final field is non-null once
 * construction succeeds.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.EmptyView;

public final class CommonViewDataSetRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare this module's EmptyView class under emptyView, or the cast in bind
   * fails.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  /**
   * Looked up under this module's recycler id. Unlike the ListView binding, no framework id is
   * involved.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  private CommonViewDataSetRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDataSetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without LayoutParams
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDataSetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so the inflater returns the layout root itself and bind receives
    // that root, not parent.
    View root = inflater.inflate(R.layout.common_view_data_set_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDataSetRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id still holding
    // the value that was not found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = (LinearLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      // This second SwipeRefreshLayout has its own id and is checked separately. A layout with
      // only swipe_refresh fails here.
      SwipeRefreshLayout swipeRefreshEmpty = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException at
      // this point.
      return new CommonViewDataSetRecyclerBinding((RelativeLayout) rootView, emptyView, loading,
          recycler, swipeRefresh, swipeRefreshEmpty);
    }
    // Converts the numeric id to its resource name, such as one ending in id/recycler, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
