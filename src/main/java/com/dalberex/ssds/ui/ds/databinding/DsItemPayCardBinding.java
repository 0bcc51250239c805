/*
 * Binds the ds_item_pay_card layout, whose RelativeLayout root holds three LinearLayout groups,
 * three TextViews, three CustomNumberText views and a divider. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each child once and passes them to the private
 * constructor, so an instance exists only when all ten looked-up views were found. rlParent is not
 * looked up: it is the root itself, so rlParent and getRoot() return the same object. Callers then
 * work on the row through the public fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.CustomNumberText;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemPayCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llInstalment;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvFirstPayMark;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final CustomNumberText tvOriginalValue;

  @NonNull
  public final CustomNumberText tvRenewalValue;

  @NonNull
  public final CustomNumberText tvValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  private DsItemPayCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llInstalment, @NonNull LinearLayout llValue,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvCardName,
      @NonNull TextView tvFirstPayMark, @NonNull TextView tvLevelName,
      @NonNull CustomNumberText tvOriginalValue, @NonNull CustomNumberText tvRenewalValue,
      @NonNull CustomNumberText tvValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llDiscount = llDiscount;
    this.llInstalment = llInstalment;
    this.llValue = llValue;
    this.rlParent = rlParent;
    this.tvCardName = tvCardName;
    this.tvFirstPayMark = tvFirstPayMark;
    this.tvLevelName = tvLevelName;
    this.tvOriginalValue = tvOriginalValue;
    this.tvRenewalValue = tvRenewalValue;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied, because
    // LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root params sized for that parent
    // while the add stays in this method. If attachToParent is true and parent is null, the call
    // throws at addView.
    View root = inflater.inflate(R.layout.ds_item_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPayCardBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Lookups run top to bottom, and a null at any step breaks out with id set to that step. For
    // example, if llValue is absent, llDiscount and llInstalment have already been found, id
    // equals R.id.llValue, and the exception names llValue.
    missingId: {
      id = R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llInstalment;
      LinearLayout llInstalment = rootView.findViewById(id);
      if (llInstalment == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      // The root doubles as rlParent and is taken by cast rather than by search. It can therefore
      // never be the missing view, and id is not updated for it.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tvCardName;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvFirstPayMark;
      TextView tvFirstPayMark = rootView.findViewById(id);
      if (tvFirstPayMark == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvOriginalValue;
      CustomNumberText tvOriginalValue = rootView.findViewById(id);
      if (tvOriginalValue == null) {
        break missingId;
      }

      id = R.id.tvRenewalValue;
      CustomNumberText tvRenewalValue = rootView.findViewById(id);
      if (tvRenewalValue == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomNumberText tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException rather than
      // the missing-view exception.
      return new DsItemPayCardBinding((RelativeLayout) rootView, llDiscount, llInstalment, llValue,
          rlParent, tvCardName, tvFirstPayMark, tvLevelName, tvOriginalValue, tvRenewalValue,
          tvValue, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
