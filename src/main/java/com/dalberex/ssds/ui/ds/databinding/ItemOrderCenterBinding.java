/*
 * Gives typed fields for every view in the item_order_center layout, so callers reach them without
 * repeated lookups. A caller either calls inflate, which builds the layout and hands its root to
 * bind, or passes a root it already has straight to bind. bind looks up each required child by id,
 * stops at the first one it cannot find and throws, and otherwise builds the holder with all
 * fields final and non-null. The root must itself be a LinearLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.OrderCenterItemView;
import com.dalberex.ssds.common.widget.BottomLayout;
import com.dalberex.ssds.ui.ds.R;

public final class ItemOrderCenterBinding implements ViewBinding {
  /**
   * Holds the same object as llOrderItem, because bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BottomLayout btnLayout;

  /**
   * This field is not found by id; it is the root view cast to LinearLayout, so it and getRoot()
   * return one view.
   */
  @NonNull
  public final LinearLayout llOrderItem;

  @NonNull
  public final OrderCenterItemView orderCenterItem;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRealPayment;

  @NonNull
  public final TextView tvSunScore;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final TextView tvWinningAddress;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private ItemOrderCenterBinding(@NonNull LinearLayout rootLayout,
      @NonNull BottomLayout btnLayout, @NonNull LinearLayout llOrderItem,
      @NonNull OrderCenterItemView orderCenterItem, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRealPayment, @NonNull TextView tvSunScore,
      @NonNull TextView tvTotalDiscountPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTransactionStatus, @NonNull TextView tvUnpaidPayment,
      @NonNull TextView tvWinningAddress, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.btnLayout = btnLayout;
    this.llOrderItem = llOrderItem;
    this.orderCenterItem = orderCenterItem;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRealPayment = tvRealPayment;
    this.tvSunScore = tvSunScore;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.tvWinningAddress = tvWinningAddress;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ItemOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // for that parent type from the XML attributes. Attaching inside inflate would make it return
    // the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_order_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing. The success path returns inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.btnLayout;
      BottomLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child lookup would succeed.
      LinearLayout llOrderItem = (LinearLayout) rootView;

      id = R.id.order_center_item;
      OrderCenterItemView orderCenterItem = rootView.findViewById(id);
      if (orderCenterItem == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_real_payment;
      TextView tvRealPayment = rootView.findViewById(id);
      if (tvRealPayment == null) {
        break missingId;
      }

      id = R.id.tvSunScore;
      TextView tvSunScore = rootView.findViewById(id);
      if (tvSunScore == null) {
        break missingId;
      }

      id = R.id.tv_total_discount_price;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView tvTransactionStatus = rootView.findViewById(id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_payment;
      TextView tvUnpaidPayment = rootView.findViewById(id);
      if (tvUnpaidPayment == null) {
        break missingId;
      }

      id = R.id.tv_winning_address;
      TextView tvWinningAddress = rootView.findViewById(id);
      if (tvWinningAddress == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemOrderCenterBinding((LinearLayout) rootView, btnLayout, llOrderItem,
          orderCenterItem, tvOrderNumber, tvRealPayment, tvSunScore, tvTotalDiscountPrice,
          tvTotalPrice, tvTransactionStatus, tvUnpaidPayment, tvWinningAddress, viewDivider);
    }
    // The numeric id becomes its full resource name for the message. Since lookups stop at the
    // first gap, only one id is reported: if both tv_order_number and viewDivider are absent, the
    // message names tv_order_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
