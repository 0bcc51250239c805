/*
 * Holds typed references to the empty-state view and the MyListView of the ds_header_benefit
 * layout, whose root must be a LinearLayout. inflate builds the tree and delegates to bind, which
 * looks up both views in that order and throws if either is absent, so a returned binding never
 * holds a null view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.MyListView;

public final class DsHeaderBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MyListView listProgress;

  private DsHeaderBenefitBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull MyListView listProgress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsHeaderBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsHeaderBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_header_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsHeaderBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView is checked first, so if both views are missing the error names emptyView.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listProgress;
      MyListView listProgress = rootView.findViewById(id);
      if (listProgress == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DsHeaderBenefitBinding((LinearLayout) rootView, emptyView, listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
