/*
 * Binds the activity_zeji_pay_success layout: a LinearLayout root holding a ViewPager, a
 * LinePageIndicator from the viewpagerindicator library, and two TextViews. bind resolves all four
 * by ID, and both inflate overloads route through it, so a binding exists only when every view was
 * found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.ui.ds.R;
import com.viewpagerindicator.LinePageIndicator;

public final class ActivityZejiPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinePageIndicator indicatorDaily;

  @NonNull
  public final TextView tvDailyTest;

  @NonNull
  public final TextView tvExamineOrder;

  @NonNull
  public final ViewPager vpDaily;

  private ActivityZejiPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinePageIndicator indicatorDaily, @NonNull TextView tvDailyTest,
      @NonNull TextView tvExamineOrder, @NonNull ViewPager vpDaily) {
    this.rootView = rootView;
    this.indicatorDaily = indicatorDaily;
    this.tvDailyTest = tvDailyTest;
    this.tvExamineOrder = tvExamineOrder;
    this.vpDaily = vpDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZejiPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZejiPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but is not attached by the
    // inflater. The optional addView below does that, and it throws on a null parent.
    View root = inflater.inflate(R.layout.activity_zeji_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZejiPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order indicatorDaily, tv_daily_test, tv_examine_order, vpDaily. A null result
    // breaks out here with id still set, so only the first missing view is reported.
    missingId: {
      id = R.id.indicatorDaily;
      LinePageIndicator indicatorDaily = rootView.findViewById(id);
      if (indicatorDaily == null) {
        break missingId;
      }

      id = R.id.tv_daily_test;
      TextView tvDailyTest = rootView.findViewById(id);
      if (tvDailyTest == null) {
        break missingId;
      }

      id = R.id.tv_examine_order;
      TextView tvExamineOrder = rootView.findViewById(id);
      if (tvExamineOrder == null) {
        break missingId;
      }

      id = R.id.vpDaily;
      ViewPager vpDaily = rootView.findViewById(id);
      if (vpDaily == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type is noticed only after all four
      // children were found, as a ClassCastException.
      return new ActivityZejiPaySuccessBinding((LinearLayout) rootView, indicatorDaily, tvDailyTest,
          tvExamineOrder, vpDaily);
    }
    // Converts the ID left in id into its resource name, e.g. id/vpDaily if the pager is missing,
    // and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
