/*
 * Binds the live dynamic screen layout: an empty-state view, back icon, avatar, a loading
 * container, a RecyclerView, two swipe-refresh containers and two user text fields. inflate
 * inflates R.layout.ds_activity_live_dynamic and calls bind on the root. bind looks up each id in
 * order and creates the binding only if all nine views exist; otherwise it throws naming the first
 * id that was missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsActivityLiveDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Exposed only as a LinearLayout container; anything shown inside it is reached through this
   * view, not through separate fields.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * swipeRefresh and swipeRefreshEmpty come from the two distinct ids swipe_refresh and
   * swipe_refresh_empty; both must exist, and each has its own state and listeners.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final CustomTextView tvUserName;

  private DsActivityLiveDynamicBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView iconBack, @NonNull CircleImageView ivAvatar, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvUserId,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.ivAvatar = ivAvatar;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityLiveDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no parent layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityLiveDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ds_activity_live_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityLiveDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id of the first view not
    // found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // The result is cast to CustomTextView, so a plain TextView under tv_user_name throws
      // ClassCastException instead of being reported as missing.
      CustomTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout's root element to be
      // a LinearLayout.
      return new DsActivityLiveDynamicBinding((LinearLayout) rootView, emptyView, iconBack,
          ivAvatar, loading, recycler, swipeRefresh, swipeRefreshEmpty, tvUserId, tvUserName);
    }
    // getResourceName gives the full resource name of the failing id for the unchecked
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
