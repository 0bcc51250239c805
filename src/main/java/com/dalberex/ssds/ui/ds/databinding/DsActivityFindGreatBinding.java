/*
 * Gives typed access to the views of the ds_activity_find_great layout, which include a list with
 * swipe-refresh containers, a search row and a nested filter view. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, then call bind. bind looks up
 * each required view in a fixed order and throws a NullPointerException naming the first missing
 * id. The filter view is wrapped in its own DsViewFilterFindGreatBinding. Once built, the binding
 * keeps only final view references.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances come only from bind, because the constructor is private. The field order matches the
 * constructor parameter order.
 */
public final class DsActivityFindGreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding rather than a view, so the filter's children are reached through its own
   * fields.
   */
  @NonNull
  public final DsViewFilterFindGreatBinding filterView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditTextClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Found under the framework id android.R.id.list rather than an app id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RelativeLayout rlEvaluation;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final View vDivider;

  /**
   * Called only from bind, after every lookup has succeeded. Same-typed parameters such as the
   * four RelativeLayouts or six TextViews must stay in the same order as the arguments in bind, or
   * views would be wired to the wrong fields without any compile error.
   */
  private DsActivityFindGreatBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull EditText etSearch, @NonNull DsViewFilterFindGreatBinding filterView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditTextClear, @NonNull ImageView ivSearch,
      @NonNull ListView list, @NonNull LinearLayout llEdit, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llTop, @NonNull LinearLayout loading,
      @NonNull RelativeLayout rlEvaluation, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlProject,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshEmpty,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDesc, @NonNull TextView tvEvaluation,
      @NonNull TextView tvMore, @NonNull TextView tvPrice, @NonNull TextView tvProject,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.filterView = filterView;
    this.ivBack = ivBack;
    this.ivEditTextClear = ivEditTextClear;
    this.ivSearch = ivSearch;
    this.list = list;
    this.llEdit = llEdit;
    this.llOptions = llOptions;
    this.llTop = llTop;
    this.loading = loading;
    this.rlEvaluation = rlEvaluation;
    this.rlMore = rlMore;
    this.rlPrice = rlPrice;
    this.rlProject = rlProject;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDesc = tvDesc;
    this.tvEvaluation = tvEvaluation;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvProject = tvProject;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DsActivityFindGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityFindGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.ds_activity_find_great, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent combined with true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityFindGreatBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps that view's id for the exception below.
    int id;
    // A missing view breaks out of this block to the throw after it. Only the full success path
    // returns from inside the block.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterView;
      // Taken as a plain View and then wrapped, because only the nested binding is stored.
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      DsViewFilterFindGreatBinding binding_filterView = DsViewFilterFindGreatBinding.bind(filterView);

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // Uses the framework's android.R.id.list, so if this view is missing the exception message
      // names an android package resource rather than an app one.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlEvaluation;
      RelativeLayout rlEvaluation = rootView.findViewById(id);
      if (rlEvaluation == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rlProject;
      RelativeLayout rlProject = rootView.findViewById(id);
      if (rlProject == null) {
        break missingId;
      }

      // The layout ids here use underscores, while the Java fields are camelCase (swipeRefresh,
      // swipeRefreshEmpty). Renaming either id changes which constant must be looked up.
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

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Kept as a plain View because only its presence and position are needed, with no
      // widget-specific type.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException after all lookups have passed.
      return new DsActivityFindGreatBinding((LinearLayout) rootView, emptyView, etSearch,
          binding_filterView, ivBack, ivEditTextClear, ivSearch, list, llEdit, llOptions, llTop,
          loading, rlEvaluation, rlMore, rlPrice, rlProject, swipeRefresh, swipeRefreshEmpty,
          tvCouponTitle, tvDesc, tvEvaluation, tvMore, tvPrice, tvProject, vDivider);
    }
    // Reached only through a break. id then holds the first missing view's id, which is converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
