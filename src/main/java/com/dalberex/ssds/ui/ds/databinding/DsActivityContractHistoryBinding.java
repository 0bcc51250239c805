/*
 * Holds typed references to the views of the ds_activity_contract_history layout, so callers can
 * use them without looking them up by ID. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind directly on a root view
 * inflated elsewhere. bind checks every required child in a fixed order and builds the object only
 * when all of them are present. If one is absent, it throws a NullPointerException naming the
 * first missing ID. The toolbar is held as a nested CommonToolBarBinding rather than as a bare
 * view.
 */
package com.dalberex.ssds.ui.ds.databinding;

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

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityContractHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  /**
   * A binding for the included toolbar rather than the view itself, so the toolbar's child views
   * are reached through this object.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  /**
   * Private, so bind is the only way to create an instance, and every field is final and assigned
   * once here.
   */
  private DsActivityContractHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout loading, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull CommonToolBarBinding toolBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the parent supply layout
    // parameters without adding the view. Attaching is done separately below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.ds_activity_contract_history, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // single-argument overload always passes null with false, which avoids this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityContractHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id at the first
    // missing view. For example, if emptyView and loading are found but recycler is not, id equals
    // R.id.recycler when the code after the block runs.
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

      id = R.id.rl_layout;
      RelativeLayout rlLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Kept as a plain View because it is handed to CommonToolBarBinding.bind, which works with
      // the toolbar's own children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      return new DsActivityContractHistoryBinding((LinearLayout) rootView, emptyView, loading,
          recycler, rlLayout, swipeRefresh, swipeRefreshEmpty, binding_toolBar);
    }
    // Turns the numeric ID into its resource name for the message. Only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
