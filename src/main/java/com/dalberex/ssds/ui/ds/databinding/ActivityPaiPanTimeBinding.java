/*
 * Holds typed references to the views of the activity_pai_pan_time layout: a Button, three
 * EasyPickerView fields, a LinearLayout and the RelativeLayout root. inflate builds the layout and
 * passes it to bind, which looks up each required view by ID and throws as soon as one is absent.
 * All references are final and are set once in the private constructor.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityPaiPanTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EasyPickerView cpvDay;

  @NonNull
  public final EasyPickerView cpvMonth;

  @NonNull
  public final EasyPickerView cpvYear;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Points to the same object as rootView, because bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ActivityPaiPanTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btSure,
      @NonNull EasyPickerView cpvDay, @NonNull EasyPickerView cpvMonth,
      @NonNull EasyPickerView cpvYear, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.cpvDay = cpvDay;
    this.cpvMonth = cpvMonth;
    this.cpvYear = cpvYear;
    this.llMain = llMain;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiPanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent so that the root's layout parameters are built for it, but it is
   * told not to attach; addView runs only when attachToParent is true, which therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityPaiPanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pai_pan_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiPanTimeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so that after a break it names the first missing view; if
    // btSure and cpvDay are found but cpvMonth is not, id holds R.id.cpvMonth at the throw.
    int id;
    missingId: {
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

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // No lookup is needed for rlMain; the cast fails with ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ActivityPaiPanTimeBinding((RelativeLayout) rootView, btSure, cpvDay, cpvMonth,
          cpvYear, llMain, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
