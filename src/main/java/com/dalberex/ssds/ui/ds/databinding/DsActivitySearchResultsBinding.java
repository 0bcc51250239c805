/*
 * Binds the ds_activity_search_results layout into a holder with one typed, non-null field per
 * view: two LinearLayouts, a RecyclerView, a TabLayout, FlowLayout and ConstraintLayout
 * containers, several text views and the SearchEditTextView. Both inflate overloads inflate the
 * layout and hand the root to bind, the only caller of the private constructor. bind looks up
 * twelve views in a fixed order and constructs the holder only if all are present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class DsActivitySearchResultsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearches;

  @NonNull
  public final FlowLayout flPopularSearches;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final LinearLayout llSearchParent;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TabLayout searchTab;

  @NonNull
  public final TextView tvChangeBatch;

  @NonNull
  public final CustomTextView tvPopularSearches;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final SearchEditTextView tvSearchView;

  @NonNull
  public final TextView tvTip;

  /**
   * Reached only from bind, so every field is set to a view that was actually found.
   */
  private DsActivitySearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintSearches, @NonNull FlowLayout flPopularSearches,
      @NonNull ImageView iconBack, @NonNull LinearLayout llSearchEmpty,
      @NonNull LinearLayout llSearchParent, @NonNull RecyclerView rvSearch,
      @NonNull TabLayout searchTab, @NonNull TextView tvChangeBatch,
      @NonNull CustomTextView tvPopularSearches, @NonNull TextView tvSearch,
      @NonNull SearchEditTextView tvSearchView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.constraintSearches = constraintSearches;
    this.flPopularSearches = flPopularSearches;
    this.iconBack = iconBack;
    this.llSearchEmpty = llSearchEmpty;
    this.llSearchParent = llSearchParent;
    this.rvSearch = rvSearch;
    this.searchTab = searchTab;
    this.tvChangeBatch = tvChangeBatch;
    this.tvPopularSearches = tvPopularSearches;
    this.tvSearch = tvSearch;
    this.tvSearchView = tvSearchView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true the inflater returns the
    // parent, and bind must search from the layout root.
    View root = inflater.inflate(R.layout.ds_activity_search_results, parent, false);
    // Attaching by hand needs a non-null parent; a null one with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report the ID that failed.
    int id;
    // Each null result breaks to the error path below, and with all twelve present control reaches
    // the return. If, say, rv_search and tv_tip are both absent, the checks stop at rv_search, the
    // sixth lookup, and tv_tip is never checked.
    missingId: {
      id = R.id.constraint_searches;
      ConstraintLayout constraintSearches = (ConstraintLayout) rootView.findViewById(id);
      if (constraintSearches == null) {
        break missingId;
      }

      id = R.id.fl_popular_searches;
      FlowLayout flPopularSearches = (FlowLayout) rootView.findViewById(id);
      if (flPopularSearches == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = (LinearLayout) rootView.findViewById(id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_parent;
      LinearLayout llSearchParent = (LinearLayout) rootView.findViewById(id);
      if (llSearchParent == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_tab;
      // TabLayout comes from the Material Components library; a view with this ID of another type
      // fails the cast with ClassCastException, not the missing-ID error.
      TabLayout searchTab = (TabLayout) rootView.findViewById(id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      TextView tvChangeBatch = (TextView) rootView.findViewById(id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      id = R.id.tv_popular_searches;
      CustomTextView tvPopularSearches = (CustomTextView) rootView.findViewById(id);
      if (tvPopularSearches == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DsActivitySearchResultsBinding((LinearLayout) rootView, constraintSearches,
          flPopularSearches, iconBack, llSearchEmpty, llSearchParent, rvSearch, searchTab,
          tvChangeBatch, tvPopularSearches, tvSearch, tvSearchView, tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
