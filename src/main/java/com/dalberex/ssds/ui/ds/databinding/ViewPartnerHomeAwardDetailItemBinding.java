/*
 * Binds the view_partner_home_award_detail_item layout, a ConstraintLayout root with five text
 * views. Both inflate overloads funnel into bind. bind looks up the views in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id that was not found.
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

public final class ViewPartnerHomeAwardDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAwardChange;

  @NonNull
  public final TextView tvAwardState;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvSettleTime;

  private ViewPartnerHomeAwardDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAwardChange, @NonNull TextView tvAwardState,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEvent, @NonNull TextView tvSettleTime) {
    this.rootView = rootView;
    this.tvAwardChange = tvAwardChange;
    this.tvAwardState = tvAwardState;
    this.tvCreateTime = tvCreateTime;
    this.tvEvent = tvEvent;
    this.tvSettleTime = tvSettleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the only view here not found by id.
    return rootView;
  }

  @NonNull
  public static ViewPartnerHomeAwardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerHomeAwardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView below does so,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_partner_home_award_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnerHomeAwardDetailItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    // Lookups go tv_award_change, tv_award_state, tv_create_time, tv_event, tv_settle_time. If
    // tv_create_time and tv_settle_time are both missing, the break happens at tv_create_time with
    // id set to it, so only that name appears in the error.
    missingId: {
      id = R.id.tv_award_change;
      TextView tvAwardChange = (TextView) rootView.findViewById(id);
      if (tvAwardChange == null) {
        break missingId;
      }

      id = R.id.tv_award_state;
      TextView tvAwardState = (TextView) rootView.findViewById(id);
      if (tvAwardState == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = (TextView) rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_settle_time;
      TextView tvSettleTime = (TextView) rootView.findViewById(id);
      if (tvSettleTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views are found, so a wrong root
      // type gives ClassCastException at this point.
      return new ViewPartnerHomeAwardDetailItemBinding((ConstraintLayout) rootView, tvAwardChange,
          tvAwardState, tvCreateTime, tvEvent, tvSettleTime);
    }
    // getResourceName turns the int id into its package:type/entry name, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
