/*
 * Binds the recharge dialog layout: a LinearLayout root with an agreement checkbox and its label,
 * a payment view, a grid, a close icon, price description text, and title and submit texts. Either
 * inflate overload produces the view and passes it to bind. bind resolves all eight children in
 * declaration order and builds the binding only if each one is present. The fields then stay fixed
 * for the binding's lifetime.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonPaymentView;
import com.dalberex.ssds.common.widget.CenterCheckBox;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.NestedGridView;
import com.dalberex.ssds.ui.ds.R;

public final class DsRechargeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterCheckBox cbAgree;

  @NonNull
  public final CommonPaymentView commonPayment;

  @NonNull
  public final NestedGridView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final CustomTextView tvTitle;

  private DsRechargeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCheckBox cbAgree, @NonNull CommonPaymentView commonPayment,
      @NonNull NestedGridView gridView, @NonNull ImageView ivClose, @NonNull TextView tvAgree,
      @NonNull TextView tvPriceDesc, @NonNull CustomTextView tvSubmit,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.commonPayment = commonPayment;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvPriceDesc = tvPriceDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: the root is not added to any container and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added with
    // addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ds_recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsRechargeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_agree;
      // Each cast names the exact widget class. If the view found under cb_agree is not a
      // CenterCheckBox, a ClassCastException is thrown instead of the missing-view message below.
      CenterCheckBox cbAgree = (CenterCheckBox) rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.common_payment;
      CommonPaymentView commonPayment = (CommonPaymentView) rootView.findViewById(id);
      if (commonPayment == null) {
        break missingId;
      }

      id = R.id.gridView;
      NestedGridView gridView = (NestedGridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = (TextView) rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CustomTextView tvSubmit = (CustomTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new DsRechargeDialogBinding((LinearLayout) rootView, cbAgree, commonPayment, gridView,
          ivClose, tvAgree, tvPriceDesc, tvSubmit, tvTitle);
    }
    // id holds whichever lookup broke out. For example, it is R.id.tv_price_desc when the first
    // five views were found and tv_price_desc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
