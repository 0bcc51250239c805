/*
 * Wraps the fragment_partner_chart layout: a LinearLayout root holding one ListView, listProgress.
 * inflate creates the tree and delegates to bind, which requires that child and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class FragmentPartnerChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listProgress;

  private FragmentPartnerChartBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listProgress) {
    this.rootView = rootView;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attach is false here and is done by the
    // explicit addView when requested.
    View root = inflater.inflate(R.layout.fragment_partner_chart, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerChartBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is looked up, so a missing view is always reported as listProgress.
    missingId: {
      id = R.id.listProgress;
      // A view with this ID that is not a ListView throws ClassCastException here instead of the
      // missing-view message.
      ListView listProgress = (ListView) rootView.findViewById(id);
      if (listProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPartnerChartBinding((LinearLayout) rootView, listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
