/*
 * Holds typed references to the twenty-five views of the confirm-payment layout, from the
 * custom-amount input and the row of payment-option containers to the amount, order number and
 * remaining-time labels. inflate builds the tree and passes its root to bind. bind looks every
 * child up by ID in a fixed order and stops at the first absent one, throwing with its resource
 * name; otherwise it passes all of them to the private constructor in one call. The resulting
 * object is immutable: each public field keeps pointing at the same view for as long as the
 * binding is held.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityConfirmPaymentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException at the final step, not with the
   * missing-ID message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText so callers can read typed input from it. bind casts the found view to
   * that class, so a view of another class under et_custom_amount would fail with
   * ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInternationalPay;

  @NonNull
  public final ImageView ivPayAli;

  @NonNull
  public final ImageView ivPayBalance;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final ImageView ivPayWechatMini;

  @NonNull
  public final LinearLayout llChangeCard;

  @NonNull
  public final LinearLayout llPartialPayment;

  @NonNull
  public final RelativeLayout rlCustomAmount;

  /**
   * Typed as ConstraintLayout even though its siblings with the rl prefix are RelativeLayout. The
   * field type follows the cast in bind, so changing the layout element means changing both.
   */
  @NonNull
  public final ConstraintLayout rlInternationalPay;

  @NonNull
  public final RelativeLayout rlPayAli;

  @NonNull
  public final RelativeLayout rlPayBalance;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWechatMini;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvChangeCard;

  @NonNull
  public final TextView tvConfirmPayment;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvStripeTitle;

  /**
   * Takes the views in the same order bind finds them. Arguments of equal type sit next to each
   * other, so swapping two of them would compile and silently mix up fields.
   */
  private ActivityConfirmPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomAmount, @NonNull ImageView iconClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivInternationalPay, @NonNull ImageView ivPayAli,
      @NonNull ImageView ivPayBalance, @NonNull ImageView ivPayWechat,
      @NonNull ImageView ivPayWechatMini, @NonNull LinearLayout llChangeCard,
      @NonNull LinearLayout llPartialPayment, @NonNull RelativeLayout rlCustomAmount,
      @NonNull ConstraintLayout rlInternationalPay, @NonNull RelativeLayout rlPayAli,
      @NonNull RelativeLayout rlPayBalance, @NonNull RelativeLayout rlWechat,
      @NonNull RelativeLayout rlWechatMini, @NonNull TextView tvActualAmount,
      @NonNull TextView tvCardNumber, @NonNull TextView tvChangeCard,
      @NonNull TextView tvConfirmPayment, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvProductDesc,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvStripeTitle) {
    this.rootView = rootView;
    this.etCustomAmount = etCustomAmount;
    this.iconClose = iconClose;
    this.ivIcon = ivIcon;
    this.ivInternationalPay = ivInternationalPay;
    this.ivPayAli = ivPayAli;
    this.ivPayBalance = ivPayBalance;
    this.ivPayWechat = ivPayWechat;
    this.ivPayWechatMini = ivPayWechatMini;
    this.llChangeCard = llChangeCard;
    this.llPartialPayment = llPartialPayment;
    this.rlCustomAmount = rlCustomAmount;
    this.rlInternationalPay = rlInternationalPay;
    this.rlPayAli = rlPayAli;
    this.rlPayBalance = rlPayBalance;
    this.rlWechat = rlWechat;
    this.rlWechatMini = rlWechatMini;
    this.tvActualAmount = tvActualAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvChangeCard = tvChangeCard;
    this.tvConfirmPayment = tvConfirmPayment;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductDesc = tvProductDesc;
    this.tvRemainingTime = tvRemainingTime;
    this.tvStripeTitle = tvStripeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from its layout_ attributes and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs. Attaching is then done by hand, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree built elsewhere as well as on one from inflate; findViewById searches
   * rootView and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityConfirmPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup below writes its ID into id before testing the result, so a break always leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.et_custom_amount;
      EditText etCustomAmount = (EditText) rootView.findViewById(id);
      if (etCustomAmount == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = (ImageView) rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_international_pay;
      ImageView ivInternationalPay = (ImageView) rootView.findViewById(id);
      if (ivInternationalPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_ali;
      ImageView ivPayAli = (ImageView) rootView.findViewById(id);
      if (ivPayAli == null) {
        break missingId;
      }

      id = R.id.iv_pay_balance;
      ImageView ivPayBalance = (ImageView) rootView.findViewById(id);
      if (ivPayBalance == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = (ImageView) rootView.findViewById(id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat_mini;
      ImageView ivPayWechatMini = (ImageView) rootView.findViewById(id);
      if (ivPayWechatMini == null) {
        break missingId;
      }

      id = R.id.llChangeCard;
      LinearLayout llChangeCard = (LinearLayout) rootView.findViewById(id);
      if (llChangeCard == null) {
        break missingId;
      }

      id = R.id.ll_partial_payment;
      LinearLayout llPartialPayment = (LinearLayout) rootView.findViewById(id);
      if (llPartialPayment == null) {
        break missingId;
      }

      id = R.id.rl_custom_amount;
      RelativeLayout rlCustomAmount = (RelativeLayout) rootView.findViewById(id);
      if (rlCustomAmount == null) {
        break missingId;
      }

      id = R.id.rlInternationalPay;
      ConstraintLayout rlInternationalPay = (ConstraintLayout) rootView.findViewById(id);
      if (rlInternationalPay == null) {
        break missingId;
      }

      id = R.id.rlPayAli;
      RelativeLayout rlPayAli = (RelativeLayout) rootView.findViewById(id);
      if (rlPayAli == null) {
        break missingId;
      }

      id = R.id.rl_pay_balance;
      RelativeLayout rlPayBalance = (RelativeLayout) rootView.findViewById(id);
      if (rlPayBalance == null) {
        break missingId;
      }

      id = R.id.rlWechat;
      RelativeLayout rlWechat = (RelativeLayout) rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rlWechatMini;
      RelativeLayout rlWechatMini = (RelativeLayout) rootView.findViewById(id);
      if (rlWechatMini == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = (TextView) rootView.findViewById(id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvChangeCard;
      TextView tvChangeCard = (TextView) rootView.findViewById(id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment;
      TextView tvConfirmPayment = (TextView) rootView.findViewById(id);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = (TextView) rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = (TextView) rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvStripeTitle;
      TextView tvStripeTitle = (TextView) rootView.findViewById(id);
      if (tvStripeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null, so the non-null annotations
      // on the fields hold for every instance.
      return new ActivityConfirmPaymentBinding((LinearLayout) rootView, etCustomAmount, iconClose,
          ivIcon, ivInternationalPay, ivPayAli, ivPayBalance, ivPayWechat, ivPayWechatMini,
          llChangeCard, llPartialPayment, rlCustomAmount, rlInternationalPay, rlPayAli,
          rlPayBalance, rlWechat, rlWechatMini, tvActualAmount, tvCardNumber, tvChangeCard,
          tvConfirmPayment, tvMoney, tvOrderNumber, tvProductDesc, tvRemainingTime, tvStripeTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact ID.
    // For example, if tv_money is absent but everything before it is present, the message ends
    // with id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
