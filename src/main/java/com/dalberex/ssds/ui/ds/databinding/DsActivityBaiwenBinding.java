/*
 * Wraps the baiwen layout: a LinearLayout root holding a list, an empty-state view and two
 * pull-to-refresh containers. inflate builds the tree and passes it to bind, which checks the four
 * IDs in order and throws with the name of the first missing one before any instance exists.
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

public final class DsActivityBaiwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ListView list;

  /**
   * Both PullRefreshLayout fields are required; bind fails if either pullRefreshLayoutbaiwen or
   * pullRefreshLayoutemptybaiwen is absent.
   */
  @NonNull
  public final PullRefreshLayout pullRefreshLayoutbaiwen;

  @NonNull
  public final PullRefreshLayout pullRefreshLayoutemptybaiwen;

  private DsActivityBaiwenBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ListView list, @NonNull PullRefreshLayout pullRefreshLayoutbaiwen,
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
  public static DsActivityBaiwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityBaiwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then adds it to parent
    // by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ds_activity_baiwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityBaiwenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The one lookup keyed by a framework ID; a layout that gives its list an ID from the
      // module's own resources fails here.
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

      return new DsActivityBaiwenBinding((LinearLayout) rootView, emptyView, list,
          pullRefreshLayoutbaiwen, pullRefreshLayoutemptybaiwen);
    }
    // Converts the stored ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
