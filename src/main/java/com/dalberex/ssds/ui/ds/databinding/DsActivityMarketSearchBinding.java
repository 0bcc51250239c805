/*
 * Holds typed references to the views of a search screen layout so callers can use them without
 * repeated lookups. An instance comes either from inflate, which builds the view tree and then
 * passes its root to bind, or from calling bind directly on a tree that already exists. bind
 * checks every required ID in a fixed order and throws on the first one that is absent, so once an
 * instance exists, every field is non-null. The root is held privately and exposed only through
 * getRoot, as the ViewBinding interface requires.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityMarketSearchBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout whose top view has another type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a single View but the binding of an included layout, built by DsEmptyMessageBinding.bind
   * on the view found under the emptyView ID; its children are reached through this object.
   */
  @NonNull
  public final DsEmptyMessageBinding emptyView;

  @NonNull
  public final ContainsEmojiEditText etSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlMall;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DsActivityMarketSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull DsEmptyMessageBinding emptyView, @NonNull ContainsEmojiEditText etSearch,
      @NonNull ImageView iconBack, @NonNull ImageView ivEditTextClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llSearch, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlMall,
      @NonNull RelativeLayout rlSearch, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.iconBack = iconBack;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.llHead = llHead;
    this.llSearch = llSearch;
    this.loading = loading;
    this.recycler = recycler;
    this.rlMall = rlMall;
    this.rlSearch = rlSearch;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityMarketSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityMarketSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.ds_activity_market_search, parent, false);
    // This branch calls parent.addView, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityMarketSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each lookup below breaks out of this block on the first null result, so when several views
    // are absent only the first in this sequence is reported; for example, if both ivSearch and
    // tvCancel were missing, the message names ivSearch.
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound immediately, so anything that fails inside that call happens
      // before the later IDs here are checked.
      DsEmptyMessageBinding binding_emptyView = DsEmptyMessageBinding.bind(emptyView);

      id = R.id.etSearch;
      // The cast throws ClassCastException if the view under this ID has a different class; that
      // exception is not caught here.
      ContainsEmojiEditText etSearch = (ContainsEmojiEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = (ImageView) rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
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

      id = R.id.rl_mall;
      RelativeLayout rlMall = (RelativeLayout) rootView.findViewById(id);
      if (rlMall == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new DsActivityMarketSearchBinding((RelativeLayout) rootView, binding_emptyView,
          etSearch, iconBack, ivEditTextClear, ivSearch, llHead, llSearch, loading, recycler,
          rlMall, rlSearch, swipeRefresh, swipeRefreshEmpty, tvCancel);
    }
    // Turns the numeric id into its resource name, so the message identifies the view by the name
    // ending in tvCancel rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException thrown here, never as a null
    // field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
