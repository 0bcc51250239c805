/*
 * Binds the activity_income_detail layout, a LinearLayout root with an EmptyView, an XRefreshView
 * and a RecyclerView. inflate builds the layout and hands the root to bind. bind looks up
 * no_empty_view, ns_income and rv_income in that order and throws a NullPointerException naming
 * the first one missing, so callers get either all three views or none.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView noEmptyView;

  /**
   * An XRefreshView from the com.andview.refreshview library; its element in the XML must be that
   * class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final XRefreshView nsIncome;

  @NonNull
  public final RecyclerView rvIncome;

  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView noEmptyView, @NonNull XRefreshView nsIncome,
      @NonNull RecyclerView rvIncome) {
    this.rootView = rootView;
    this.noEmptyView = noEmptyView;
    this.nsIncome = nsIncome;
    this.rvIncome = rvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root itself reaches bind.
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_empty_view;
      EmptyView noEmptyView = rootView.findViewById(id);
      if (noEmptyView == null) {
        break missingId;
      }

      id = R.id.ns_income;
      XRefreshView nsIncome = rootView.findViewById(id);
      if (nsIncome == null) {
        break missingId;
      }

      id = R.id.rv_income;
      RecyclerView rvIncome = rootView.findViewById(id);
      if (rvIncome == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout, failing with
      // ClassCastException if the layout's root is another type.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, noEmptyView, nsIncome,
          rvIncome);
    }
    // id is the failed lookup's id; for example, a missing rv_income yields a message naming
    // rv_income after the first two lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
