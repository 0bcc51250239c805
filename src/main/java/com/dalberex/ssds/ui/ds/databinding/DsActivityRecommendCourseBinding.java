/*
 * Gives typed access to the views of the ds_activity_recommend_course layout, rooted in a
 * LinearLayout. The two inflate overloads create the layout and pass the root to bind. bind
 * resolves the eleven children by id in a fixed order, then hands them together to the private
 * constructor. Callers read the public final fields after binding and show getRoot; none of the
 * fields changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityRecommendCourseBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; exposed only through getRoot and used as the cast target in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The two SwipeRefreshLayout fields come from separate ids, swipe_refresh and
   * swipe_refresh_empty, so each holds a distinct view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvSearch;

  private DsActivityRecommendCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintSearch, @NonNull EmptyView emptyView,
      @NonNull ContainsEmojiEditText etSearch, @NonNull ImageView ivEditTextClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.constraintSearch = constraintSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned View is the layout root and never the parent; the
    // parent, when given, only shapes the root's layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ds_activity_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityRecommendCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in the listed order, and the first null ends the block; the ids that come later
    // are not searched.
    missingId: {
      // findViewById searches the whole subtree from rootView, so nested views such as etSearch
      // inside the search area are still found.
      id = R.id.constraint_search;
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Every view is non-null here. The cast fails with ClassCastException if bind got a root of
      // another type.
      return new DsActivityRecommendCourseBinding((LinearLayout) rootView, constraintSearch,
          emptyView, etSearch, ivEditTextClear, ivSearch, llSearch, loading, recycler,
          swipeRefresh, swipeRefreshEmpty, tvSearch);
    }
    // Example: if recycler is absent, the block breaks with id equal to R.id.recycler, and the
    // NullPointerException message names that resource; swipe_refresh, swipe_refresh_empty and
    // tv_search are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
