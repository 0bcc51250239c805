/*
 * Wraps the fragment_partner_chart_year layout: a ScrollView root holding a LineChart and a
 * MyListView. inflate builds the tree and delegates to bind, which looks the two children up in
 * order and constructs the instance only when both exist. Otherwise it throws with the first
 * missing ID's resource name.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.MyListView;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentPartnerChartYearBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final MyListView listProgress;

  private FragmentPartnerChartYearBinding(@NonNull ScrollView rootView,
      @NonNull LineChart lineChart, @NonNull MyListView listProgress) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerChartYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerChartYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens explicitly below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_partner_chart_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerChartYearBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The lineChart lookup comes first, so if both views are missing, only lineChart is reported.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = (LineChart) rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.listProgress;
      // This listProgress ID is cast to MyListView, while the partner chart binding casts the same
      // R.id name to ListView; each cast applies only to the view found inside its own root.
      MyListView listProgress = (MyListView) rootView.findViewById(id);
      if (listProgress == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentPartnerChartYearBinding((ScrollView) rootView, lineChart, listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the ID left in id by the last failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
