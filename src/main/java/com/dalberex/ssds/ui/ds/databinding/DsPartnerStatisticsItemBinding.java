/*
 * Binds the partner statistics row layout to a ConstraintLayout root and five TextView fields, so
 * callers can fill the row without searching for views each time. Both inflate overloads end in
 * bind, which looks up every child by id and hands them to the private constructor. The fields are
 * final, so a binding always points at the views it was built with.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsPartnerStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVisitTime;

  private DsPartnerStatisticsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameLabel, @NonNull TextView tvTeacher, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.tvNameLabel = tvNameLabel;
    this.tvTeacher = tvTeacher;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsPartnerStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsPartnerStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false stops
    // the inflater from attaching. Because addView is called directly below, attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ds_partner_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsPartnerStatisticsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so a break out of the labeled block leaves it naming the
    // first child that was not found.
    int id;
    missingId: {
      id = R.id.tv_name_label;
      TextView tvNameLabel = (TextView) rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = (TextView) rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = (TextView) rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all five lookups succeed.
      return new DsPartnerStatisticsItemBinding((ConstraintLayout) rootView, tvNameLabel,
          tvTeacher, tvUserName, tvUserPhone, tvVisitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
