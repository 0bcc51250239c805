/*
 * Holds typed references to the views of the item_offline_order_manager layout, whose
 * ConstraintLayout root is also exposed as llOrderItem. inflate creates the tree from that layout
 * and passes it to bind. bind also accepts a tree inflated elsewhere, resolves each required id in
 * turn and reuses the root instead of searching for it. It throws with the resource name of the
 * first id not found, so a returned binding has every field set. Each found view is cast to its
 * field's type, including the custom order item and bottom layout views, so a layout tag of
 * another type fails at runtime with ClassCastException.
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

import com.bc.ymwh.main.view.offlinemarket.OfflineOrderItemView;
import com.dalberex.ssds.common.widget.BottomLayout;
import com.dalberex.ssds.ui.ds.R;

public final class ItemOfflineOrderManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayout bottomLayout;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout llOrderItem;

  @NonNull
  public final OfflineOrderItemView offlineOrderItem;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRealPayment;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances exist only after bind has checked every view. The argument order must
   * match the field order, because most arguments are TextViews that the compiler cannot tell
   * apart.
   */
  private ItemOfflineOrderManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayout bottomLayout, @NonNull ConstraintLayout llOrderItem,
      @NonNull OfflineOrderItemView offlineOrderItem, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvRealPayment, @NonNull TextView tvTotalDiscountPrice,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTransactionStatus,
      @NonNull TextView tvUnpaidPayment, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.llOrderItem = llOrderItem;
    this.offlineOrderItem = offlineOrderItem;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRealPayment = tvRealPayment;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_offline_order_manager, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineOrderManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findViewById searches the whole tree under rootView, so a view with this id nested at any
      // depth satisfies the check. If an id repeats, the first match found is taken.
      BottomLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is reused rather than looked up; if the layout's root is not a ConstraintLayout,
      // this cast throws before any later lookup runs.
      ConstraintLayout llOrderItem = (ConstraintLayout) rootView;

      id = R.id.offline_order_item;
      OfflineOrderItemView offlineOrderItem = rootView.findViewById(id);
      if (offlineOrderItem == null) {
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

      id = R.id.viewDivider;
      // Typed as plain View, so any widget carrying this id is accepted.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemOfflineOrderManagerBinding((ConstraintLayout) rootView, bottomLayout,
          llOrderItem, offlineOrderItem, tvOrderNumber, tvRealPayment, tvTotalDiscountPrice,
          tvTotalPrice, tvTransactionStatus, tvUnpaidPayment, viewDivider);
    }
    // Example: if both tv_real_payment and viewDivider are absent, the break at tv_real_payment
    // comes first, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
