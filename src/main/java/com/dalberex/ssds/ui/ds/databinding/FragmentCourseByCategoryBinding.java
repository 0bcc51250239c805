/*
 * Binds the fragment_course_by_category layout and exposes its empty view, nested list and
 * swipe-refresh container as non-null fields on a RelativeLayout root. Inflation through either
 * inflate method ends in bind, which looks up each child by id and throws NullPointerException
 * naming the first one that is absent, so an instance exists only for a complete layout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.NestedListView;
import com.dalberex.ssds.ui.ds.R;

public final class FragmentCourseByCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NestedListView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  private FragmentCourseByCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull NestedListView list,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot() in a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseByCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the layout must give the
      // list the framework list id for this lookup to succeed.
      id = android.R.id.list;
      NestedListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      return new FragmentCourseByCategoryBinding((RelativeLayout) rootView, emptyView, list,
          swipeRefreshEmpty);
    }
    // id still holds the last id tried, which is the missing one; for example, if emptyView is
    // found but the list is not, the message names the list's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
