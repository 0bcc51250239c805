/*
 * Provides typed references to the views of the activity_expired_coupon layout, whose root is a
 * LinearLayout. inflate creates the tree, and bind resolves seven children by id before handing
 * them to the constructor. These include a HeaderRecyclerView and two separate SwipeRefreshLayout
 * instances. A missing id ends binding with a NullPointerException that names it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class ActivityExpiredCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final HeaderRecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Filled from swipe_refresh_empty, a different id from the one behind swipeRefresh, so the two
   * fields always hold distinct views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  private ActivityExpiredCouponBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llEmpty, @NonNull LinearLayout loading,
      @NonNull HeaderRecyclerView recycler, @NonNull RelativeLayout rlLayout,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llEmpty = llEmpty;
    this.loading = loading;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching still gives the root parent's layout params.
   * addView then attaches that same root, which is the view bind must receive.
   */
  @NonNull
  public static ActivityExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expired_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order emptyView, llEmpty, loading, recycler, rl_layout, swipe_refresh,
   * swipe_refresh_empty; the first null ends the search.
   */
  @NonNull
  public static ActivityExpiredCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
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

      // Succeeds only when the view passed in is the layout's LinearLayout root; any other view
      // type fails the cast with ClassCastException.
      return new ActivityExpiredCouponBinding((LinearLayout) rootView, emptyView, llEmpty, loading,
          recycler, rlLayout, swipeRefresh, swipeRefreshEmpty);
    }
    // For example, if loading is absent, emptyView and llEmpty are found first, the search stops
    // at loading, and the message reports loading alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
