/*
 * Binds the views of the ds_activity_payment layout to typed final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or call bind on an already inflated root. bind looks up
 * fourteen views by ID in a fixed order. It then either returns a fully populated instance or
 * throws, so an instance never holds a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonPaymentView;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances are fixed holders: every field is assigned once in the private constructor, and only
 * bind creates them, so binding a different root needs a new instance.
 */
public final class DsActivityPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final CustomScrollView layoutPaymentContent;

  @NonNull
  public final LinearLayout llErr;

  @NonNull
  public final LinearLayout llPartialPayment;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlCustomAmount;

  @NonNull
  public final CommonPaymentView rvPayment;

  @NonNull
  public final CommonTitleBar toolBar;

  @NonNull
  public final TextView tvErrTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what the NonNull
   * annotations on the fields rely on.
   */
  private DsActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomAmount,
      @NonNull ImageView iconClose, @NonNull CustomScrollView layoutPaymentContent,
      @NonNull LinearLayout llErr, @NonNull LinearLayout llPartialPayment,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlCustomAmount,
      @NonNull CommonPaymentView rvPayment, @NonNull CommonTitleBar toolBar,
      @NonNull TextView tvErrTip, @NonNull TextView tvMoney, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPay, @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.etCustomAmount = etCustomAmount;
    this.iconClose = iconClose;
    this.layoutPaymentContent = layoutPaymentContent;
    this.llErr = llErr;
    this.llPartialPayment = llPartialPayment;
    this.llToolbar = llToolbar;
    this.rlCustomAmount = rlCustomAmount;
    this.rvPayment = rvPayment;
    this.toolBar = toolBar;
    this.tvErrTip = tvErrTip;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
    this.tvRemainingTime = tvRemainingTime;
  }

  /**
   * Returns the same root view that bind received, with all bound fields being it or its
   * descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DsActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.ds_activity_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id
    // holding the first view not found; reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.et_custom_amount;
      // findViewById searches rootView and its descendants; a view with this ID but of an
      // incompatible class fails the assignment with ClassCastException rather than producing
      // null.
      EditText etCustomAmount = rootView.findViewById(id);
      if (etCustomAmount == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.layout_payment_content;
      CustomScrollView layoutPaymentContent = rootView.findViewById(id);
      if (layoutPaymentContent == null) {
        break missingId;
      }

      id = R.id.ll_err;
      LinearLayout llErr = rootView.findViewById(id);
      if (llErr == null) {
        break missingId;
      }

      id = R.id.ll_partial_payment;
      LinearLayout llPartialPayment = rootView.findViewById(id);
      if (llPartialPayment == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rl_custom_amount;
      RelativeLayout rlCustomAmount = rootView.findViewById(id);
      if (rlCustomAmount == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      CommonPaymentView rvPayment = rootView.findViewById(id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CommonTitleBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_err_tip;
      TextView tvErrTip = rootView.findViewById(id);
      if (tvErrTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be the LinearLayout itself, not a wrapper
      // around it.
      return new DsActivityPaymentBinding((LinearLayout) rootView, etCustomAmount, iconClose,
          layoutPaymentContent, llErr, llPartialPayment, llToolbar, rlCustomAmount, rvPayment,
          toolBar, tvErrTip, tvMoney, tvOrderNumber, tvPay, tvRemainingTime);
    }
    // Turns the numeric ID into its resource name. For example, if et_custom_amount is found but
    // icon_close is not, id still holds R.id.icon_close and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
