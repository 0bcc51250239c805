/*
 * Holds typed references to the six named views of the ds_activity_tesco layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and delegate to bind. bind checks each id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * All fields are final, so the binding is tied to one view tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class DsActivityTescoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final HeaderRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Reached only from bind once all six lookups have succeeded, so every field is non-null.
   */
  private DsActivityTescoBinding(@NonNull LinearLayout root, @NonNull EmptyView emptyView,
      @NonNull LinearLayout loading, @NonNull HeaderRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull CommonTitleBar titleBar) {
    this.root = root;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsActivityTescoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller decides where the root goes, and its layout
    // params are applied only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityTescoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams match its type; attaching happens separately, so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.ds_activity_tesco, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityTescoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Resource ids here are snake_case (swipe_refresh, title_bar) while the fields are
      // camelCase. Renaming an id in the layout changes the R constant this code refers to.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      HeaderRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // swipeRefresh and swipeRefreshEmpty are separate SwipeRefreshLayouts with different ids,
      // and both must exist for bind to succeed.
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

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DsActivityTescoBinding((LinearLayout) rootView, emptyView, loading, recycler,
          swipeRefresh, swipeRefreshEmpty, titleBar);
    }
    // If both recycler and title_bar are absent, only recycler is reported, because it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
