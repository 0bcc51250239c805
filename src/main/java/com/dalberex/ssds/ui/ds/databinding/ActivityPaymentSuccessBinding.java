/*
 * Holds the payment-success layout: a LinearLayout root, its content and loading containers, two
 * SwipeRefreshLayouts, a HeaderRecyclerView, an EmptyView, and a nested binding for an included
 * layout. bind checks the views by ID in field order, wraps the included view in
 * LayoutMallHeadBinding, and throws naming the first missing ID. The inflate overloads only build
 * the view tree and defer to bind, so any layout change must keep these IDs and types or binding
 * fails at runtime.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not a raw view but a second binding object wrapping the included layout found under
   * R.id.llEmpty.
   */
  @NonNull
  public final LayoutMallHeadBinding llEmpty;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final HeaderRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  private ActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llContent,
      @NonNull LayoutMallHeadBinding llEmpty, @NonNull LinearLayout loading,
      @NonNull HeaderRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      // Looked up as a plain View because it is only passed on to LayoutMallHeadBinding.bind
      // rather than stored directly.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested bind runs here, before loading, recycler and the two refresh layouts are looked
      // up.
      LayoutMallHeadBinding binding_llEmpty = LayoutMallHeadBinding.bind(llEmpty);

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

      // The resource IDs use underscores (swipe_refresh, swipe_refresh_empty) while the fields are
      // camelCase; a missing one is reported by its underscore name.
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

      // The cast to LinearLayout assumes that root type; binding_llEmpty is stored as the llEmpty
      // field.
      return new ActivityPaymentSuccessBinding((LinearLayout) rootView, emptyView, llContent,
          binding_llEmpty, loading, recycler, swipeRefresh, swipeRefreshEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
