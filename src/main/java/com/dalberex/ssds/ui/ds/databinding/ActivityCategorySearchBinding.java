/*
 * Binds the activity_category_search layout to typed fields, so callers reach its ten required
 * children without their own lookups. Inflation always goes through bind, which checks the
 * children one by one in declaration order. It either returns a fully populated binding or throws
 * naming the first absent ID. All fields are final and set once in the private constructor, so an
 * instance never holds a partly bound layout.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityCategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A second SwipeRefreshLayout, distinct from swipeRefresh; both are required, so a layout that
   * drops either one fails in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final SearchEditTextView tvSearchView;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind without a cast.
   */
  @NonNull
  public final View viewLines;

  private ActivityCategorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView iconBack, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvCategoryName,
      @NonNull TextView tvSearch, @NonNull SearchEditTextView tvSearchView,
      @NonNull View viewLines) {
    this.root = rootView;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvCategoryName = tvCategoryName;
    this.tvSearch = tvSearch;
    this.tvSearchView = tvSearchView;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied; use the other overload with a parent when
    // they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the ID that failed; if
      // tv_search is absent, id equals R.id.tv_search and the seven earlier lookups have
      // succeeded.
      id = R.id.emptyView;
      // findViewById also matches rootView itself and searches every descendant; a view with the
      // right ID but another class makes this cast throw ClassCastException instead of the
      // missing-view exception.
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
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

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_view;
      SearchEditTextView tvSearchView = (SearchEditTextView) rootView.findViewById(id);
      if (tvSearchView == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityCategorySearchBinding((LinearLayout) rootView, emptyView, iconBack,
          loading, recycler, swipeRefresh, swipeRefreshEmpty, tvCategoryName, tvSearch,
          tvSearchView, viewLines);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
