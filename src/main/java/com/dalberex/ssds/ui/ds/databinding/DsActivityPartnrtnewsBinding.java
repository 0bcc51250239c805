/*
 * Binds a layout with a LinearLayout root that contains a list, an empty-state view and two
 * pull-to-refresh containers, and exposes all four as typed final fields. Creation always runs
 * inflate, then bind, then the private constructor, and bind fails on the first view it cannot
 * find, so every field of a built instance is non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityPartnrtnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This field is found by the platform id android.R.id.list, not by an id from the app's own R
   * class.
   */
  @NonNull
  public final ListView list;

  /**
   * The two refresh containers have different ids and are both required. A layout that supplies
   * only one of them is rejected by bind.
   */
  @NonNull
  public final PullRefreshLayout pullRefreshLayoutbaiwen;

  @NonNull
  public final PullRefreshLayout pullRefreshLayoutemptybaiwen;

  private DsActivityPartnrtnewsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ListView list,
      @NonNull PullRefreshLayout pullRefreshLayoutbaiwen,
      @NonNull PullRefreshLayout pullRefreshLayoutemptybaiwen) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.pullRefreshLayoutbaiwen = pullRefreshLayoutbaiwen;
    this.pullRefreshLayoutemptybaiwen = pullRefreshLayoutemptybaiwen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnrtnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnrtnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because the add below calls
    // parent.addView directly.
    View root = inflater.inflate(R.layout.ds_activity_partnrtnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPartnrtnewsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The layout must declare this ListView as @android:id/list; an app id that is merely named
      // list would not match. If it is missing, getResourceName reports the name under the android
      // package, as "android:id/list".
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayoutbaiwen;
      PullRefreshLayout pullRefreshLayoutbaiwen = rootView.findViewById(id);
      if (pullRefreshLayoutbaiwen == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayoutemptybaiwen;
      PullRefreshLayout pullRefreshLayoutemptybaiwen = rootView.findViewById(id);
      if (pullRefreshLayoutemptybaiwen == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout and throws a ClassCastException
      // otherwise, even when all four children were found.
      return new DsActivityPartnrtnewsBinding((LinearLayout) rootView, emptyView, list,
          pullRefreshLayoutbaiwen, pullRefreshLayoutemptybaiwen);
    }
    // id holds the first id whose lookup returned null. For example, if only
    // pullRefreshLayoutemptybaiwen is missing, the first three lookups succeed and the message
    // ends with ":id/pullRefreshLayoutemptybaiwen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
