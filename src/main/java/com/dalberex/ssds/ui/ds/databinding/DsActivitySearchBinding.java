/*
 * Binds the views of layout ds_activity_search into one holder object with a typed, non-null field
 * per view. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both routes end in bind, which looks up nine views by ID under
 * the root and only then calls the private constructor. If any lookup fails, no holder is built
 * and a NullPointerException naming the first missing ID is thrown instead.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivitySearchBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearches;

  @NonNull
  public final FlowLayout flHistory;

  @NonNull
  public final FlowLayout flPopularSearches;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llHistorySearch;

  @NonNull
  public final TextView tvChangeBatch;

  @NonNull
  public final CustomTextView tvPopularSearches;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final SearchEditTextView tvSearchView;

  /**
   * Private so every instance comes from bind, which guarantees each argument was found and is
   * non-null.
   */
  private DsActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintSearches, @NonNull FlowLayout flHistory,
      @NonNull FlowLayout flPopularSearches, @NonNull ImageView iconBack,
      @NonNull LinearLayout llHistorySearch, @NonNull TextView tvChangeBatch,
      @NonNull CustomTextView tvPopularSearches, @NonNull TextView tvSearch,
      @NonNull SearchEditTextView tvSearchView) {
    this.rootView = rootView;
    this.constraintSearches = constraintSearches;
    this.flHistory = flHistory;
    this.flPopularSearches = flPopularSearches;
    this.iconBack = iconBack;
    this.llHistorySearch = llHistorySearch;
    this.tvChangeBatch = tvChangeBatch;
    this.tvPopularSearches = tvPopularSearches;
    this.tvSearch = tvSearch;
    this.tvSearchView = tvSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with a null parent and no attaching, the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the returned View
    // is the layout root itself rather than the parent; it is added by hand below. Passing the
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.ds_activity_search, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, and reaching the
    // return means all nine views were found. Lookups run in field order, so if both
    // constraint_searches and fl_history are missing, the exception names constraint_searches.
    missingId: {
      id = R.id.constraint_searches;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // type makes the cast throw ClassCastException rather than taking the missing-ID path.
      ConstraintLayout constraintSearches = (ConstraintLayout) rootView.findViewById(id);
      if (constraintSearches == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FlowLayout flHistory = (FlowLayout) rootView.findViewById(id);
      if (flHistory == null) {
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

      id = R.id.ll_history_search;
      LinearLayout llHistorySearch = (LinearLayout) rootView.findViewById(id);
      if (llHistorySearch == null) {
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

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new DsActivitySearchBinding((LinearLayout) rootView, constraintSearches, flHistory,
          flPopularSearches, iconBack, llHistorySearch, tvChangeBatch, tvPopularSearches, tvSearch,
          tvSearchView);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
