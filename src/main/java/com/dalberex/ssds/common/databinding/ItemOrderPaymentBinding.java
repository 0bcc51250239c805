/*
 * Binds the item_order_payment layout: a ConstraintLayout root with a CheckBox, a payment icon, a
 * card row with card text views, a payment name, an unbind label and a separator line. Both
 * inflate overloads end in bind, which resolves the eight children in declaration order and builds
 * the instance through the private constructor. bind is the only way to get an instance, and it
 * stops at the first absent view, so every field of a returned binding is non-null.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class ItemOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final ImageView iconPay;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvUnbindCreditCard;

  /**
   * Typed only as View, so the layout may use any view class for view_item_line.
   */
  @NonNull
  public final View viewItemLine;

  private ItemOrderPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checked,
      @NonNull ImageView iconPay, @NonNull LinearLayout llCard, @NonNull TextView tvCardId,
      @NonNull TextView tvCreditCard, @NonNull TextView tvPayName,
      @NonNull TextView tvUnbindCreditCard, @NonNull View viewItemLine) {
    this.rootView = rootView;
    this.checked = checked;
    this.iconPay = iconPay;
    this.llCard = llCard;
    this.tvCardId = tvCardId;
    this.tvCreditCard = tvCreditCard;
    this.tvPayName = tvPayName;
    this.tvUnbindCreditCard = tvUnbindCreditCard;
    this.viewItemLine = viewItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in the same order as the constructor parameters. If both ll_card and tv_pay_name
    // are missing, only ll_card is reported, because the first failure breaks out.
    missingId: {
      id = R.id.checked;
      CheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.icon_pay;
      ImageView iconPay = rootView.findViewById(id);
      if (iconPay == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = rootView.findViewById(id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_credit_card;
      TextView tvCreditCard = rootView.findViewById(id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_unbind_credit_card;
      TextView tvUnbindCreditCard = rootView.findViewById(id);
      if (tvUnbindCreditCard == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      View viewItemLine = rootView.findViewById(id);
      if (viewItemLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all eight lookups, so a wrong root type shows up
      // as ClassCastException only when every child exists.
      return new ItemOrderPaymentBinding((ConstraintLayout) rootView, checked, iconPay, llCard,
          tvCardId, tvCreditCard, tvPayName, tvUnbindCreditCard, viewItemLine);
    }
    // If only the last lookup failed, the message names the entry in package:id/view_item_line
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
