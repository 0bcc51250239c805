/*
 * Binds the activity_choose_partner_time layout, which holds three EasyPickerView fields, two
 * buttons, two LinearLayouts, two text views and two plain views. bind checks eleven child IDs in
 * a fixed order, reuses the root itself as rlMain, and builds the instance only after every check
 * passes. The first absent ID ends the method with a NullPointerException. Both inflate overloads
 * route through bind, so a layout edit that removes or renames any of these IDs fails at inflation
 * time rather than at first use of a field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityChoosePartnerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btCancle;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EasyPickerView cpvDay;

  @NonNull
  public final EasyPickerView cpvMonth;

  @NonNull
  public final EasyPickerView cpvYear;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Refers to the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * viewEnd and viewStart are declared as View, so bind applies no cast to them and any widget
   * type with those IDs is accepted.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Takes thirteen arguments in the order bind supplies them; adding a required view means
   * extending this list and the call in bind together.
   */
  private ActivityChoosePartnerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancle, @NonNull Button btSure, @NonNull EasyPickerView cpvDay,
      @NonNull EasyPickerView cpvMonth, @NonNull EasyPickerView cpvYear,
      @NonNull LinearLayout llChooseTime, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull View viewEnd, @NonNull View viewStart) {
    this.root = rootView;
    this.btCancle = btCancle;
    this.btSure = btSure;
    this.cpvDay = cpvDay;
    this.cpvMonth = cpvMonth;
    this.cpvYear = cpvYear;
    this.llChooseTime = llChooseTime;
    this.llMain = llMain;
    this.rlMain = rlMain;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChoosePartnerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePartnerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on every call, so two inflate calls yield two independent view
    // trees and bindings.
    View root = inflater.inflate(R.layout.activity_choose_partner_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePartnerTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btCancle;
      Button btCancle = (Button) rootView.findViewById(id);
      if (btCancle == null) {
        break missingId;
      }

      id = R.id.btSure;
      Button btSure = (Button) rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cpvDay;
      EasyPickerView cpvDay = (EasyPickerView) rootView.findViewById(id);
      if (cpvDay == null) {
        break missingId;
      }

      id = R.id.cpvMonth;
      EasyPickerView cpvMonth = (EasyPickerView) rootView.findViewById(id);
      if (cpvMonth == null) {
        break missingId;
      }

      id = R.id.cpvYear;
      EasyPickerView cpvYear = (EasyPickerView) rootView.findViewById(id);
      if (cpvYear == null) {
        break missingId;
      }

      id = R.id.llChooseTime;
      LinearLayout llChooseTime = (LinearLayout) rootView.findViewById(id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // Taken from rootView without an ID lookup, so no missing-view case exists for it; id still
      // holds R.id.llMain until the next assignment.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      return new ActivityChoosePartnerTimeBinding((RelativeLayout) rootView, btCancle, btSure,
          cpvDay, cpvMonth, cpvYear, llChooseTime, llMain, rlMain, tvEndTime, tvStartTime, viewEnd,
          viewStart);
    }
    // If viewStart is the only absent child, all eleven lookups have run, the last returning null,
    // so id is R.id.viewStart and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
