/*
 * Holds typed references to the six child views of the activity_market_integral_zone layout, which
 * has a LinearLayout root. inflate builds the tree and passes its root to bind, which looks up
 * each child by id and either returns a fully populated binding or throws naming the first missing
 * id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityMarketIntegralZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A second SwipeRefreshLayout, found under its own id swipe_refresh_empty and separate from
   * swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityMarketIntegralZoneBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ActivityMarketIntegralZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketIntegralZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by hand below. So parent must
    // be non-null when attachToParent is true, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_market_integral_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketIntegralZoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and any null result breaks out with id still naming the
    // missing view. Lookups run from emptyView first to title_bar last, so that order decides
    // which id is reported.
    missingId: {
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
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, and arguments follow the constructor's parameter order.
      return new ActivityMarketIntegralZoneBinding((LinearLayout) rootView, emptyView, loading,
          recycler, swipeRefresh, swipeRefreshEmpty, titleBar);
    }
    // Turns the numeric id into its resource name for the message; no binding is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
