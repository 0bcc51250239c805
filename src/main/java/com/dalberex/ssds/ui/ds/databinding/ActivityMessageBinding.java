/*
 * Wraps the activity_message layout and holds its empty-state, loading, list, refresh and
 * permission views in final fields. The inflate overloads build the tree and pass its root to
 * bind. bind fills every field or throws on the first missing id. One field, fragmentContainer, is
 * not a looked-up child but the root itself, so it and getRoot() always return the same
 * LinearLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final HeaderRecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlPermissions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvOpenPermissions;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout fragmentContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout loading,
      @NonNull HeaderRecyclerView recycler, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlPermissions, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvOpenPermissions) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.loading = loading;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.rlPermissions = rlPermissions;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvOpenPermissions = tvOpenPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params. Attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's LinearLayout, which bind
    // later casts. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      // emptyView is checked first, so a tree lacking both emptyView and iv_close reports
      // emptyView.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Taken straight from the root, not by id, so it needs no null check and leaves id
      // unchanged. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.rl_permissions;
      RelativeLayout rlPermissions = rootView.findViewById(id);
      if (rlPermissions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // Two separate SwipeRefreshLayout instances are required, each under its own id. Finding one
      // does not satisfy the other.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      id = R.id.tv_open_permissions;
      TextView tvOpenPermissions = rootView.findViewById(id);
      if (tvOpenPermissions == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once through
      // fragmentContainer.
      return new ActivityMessageBinding((LinearLayout) rootView, emptyView, fragmentContainer,
          ivClose, llEmpty, loading, recycler, rlLayout, rlPermissions, swipeRefresh,
          swipeRefreshEmpty, tvOpenPermissions);
    }
    // id holds the last id tried. For example, if every view through rl_layout exists but
    // rl_permissions does not, the message names rl_permissions in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
