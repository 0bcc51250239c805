/*
 * Binds the ds_activity_my_coupon layout, whose LinearLayout root holds a HeaderRecyclerView, an
 * EmptyView, two LinearLayout containers, a RelativeLayout, and two SwipeRefreshLayout views named
 * swipeRefresh and swipeRefreshEmpty. Both inflate overloads inflate the layout without attaching
 * it and then end in bind. bind looks up all seven ids in a fixed order, throws on the first one
 * that is absent, and only then builds the instance, so no field is ever null. Nothing here sets
 * visibility or refresh state, so the holder of the binding controls which of these views is
 * shown.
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

public final class DsActivityMyCouponBinding implements ViewBinding {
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

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  /**
   * Private so that bind is the only way to build an instance; it just stores views that bind has
   * already checked for null.
   */
  private DsActivityMyCouponBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout loading,
      @NonNull HeaderRecyclerView recycler, @NonNull RelativeLayout rlLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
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
  public static DsActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent, so bind can cast that root;
    // attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ds_activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityMyCouponBinding bind(@NonNull View rootView) {
    int id;
    // EmptyView and HeaderRecyclerView are looked up like platform views. The generic findViewById
    // result is cast on assignment, so a view with the right id but the wrong class throws
    // ClassCastException, not the missing-id exception.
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

      // XML ids with underscores, such as rl_layout, swipe_refresh and swipe_refresh_empty, map to
      // camel-case fields. Renaming an id in the layout changes the R.id constant used here, not
      // the field name.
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

      return new DsActivityMyCouponBinding((LinearLayout) rootView, emptyView, llEmpty, loading,
          recycler, rlLayout, swipeRefresh, swipeRefreshEmpty);
    }
    // Runs only after a lookup returned null, with id still holding that lookup's id; the message
    // therefore names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
