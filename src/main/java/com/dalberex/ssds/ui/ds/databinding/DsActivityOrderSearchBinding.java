/*
 * Binds the views of the ds_activity_order_search layout into one object whose public final fields
 * give typed access to them. Callers either call inflate, which inflates the layout and hands its
 * root to bind, or call bind directly on a view that already holds the layout. bind looks up each
 * required id under the root in a fixed order and calls the private constructor only once every
 * view is found, so a returned instance never has a null field. A missing id ends construction
 * with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityOrderSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ContainsEmojiEditText etSearch;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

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
   * Holds the binding returned by CommonToolBarBinding.bind for the view with id tool_bar, not
   * that view itself.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvSearch;

  private DsActivityOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearch, @NonNull EmptyView emptyView,
      @NonNull ContainsEmojiEditText etSearch, @NonNull ImageView ivEditTextClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull CommonToolBarBinding toolBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.constraintSearch = constraintSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.loading = loading;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root tag are not turned into
    // LayoutParams and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards; the parent
    // still lets the inflater build LayoutParams for the root. Passing attachToParent as true with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ds_activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labelled block gives every failed lookup one shared error path; id is written before
    // each lookup, so after a break it still holds the id that was not found. If etSearch is
    // absent, for example, id is left equal to R.id.etSearch and the message names it.
    missingId: {
      id = R.id.constraint_search;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      ConstraintLayout constraintSearch = rootView.findViewById(id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ContainsEmojiEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEditTextClear;
      ImageView ivEditTextClear = rootView.findViewById(id);
      if (ivEditTextClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      id = R.id.tool_bar;
      // Looked up as a plain View because only its presence is checked here before it is wrapped.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the bound root is itself a ConstraintLayout; a root of another type ends
      // in a ClassCastException rather than the missing-view error.
      return new DsActivityOrderSearchBinding((ConstraintLayout) rootView, constraintSearch,
          emptyView, etSearch, ivEditTextClear, ivSearch, llSearch, loading, recycler, rlLayout,
          swipeRefresh, swipeRefreshEmpty, binding_toolBar, tvSearch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
