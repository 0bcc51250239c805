/*
 * Gives typed access to the views of the activity_after_sale_select_goods layout: a
 * CommonTitleBar, four TextViews and an OrderCenterItemView. inflate creates the layout and passes
 * the root to bind. bind finds each view by ID, stops at the first one missing and reports it by
 * name. When all six are found, it wraps them with the root in an immutable binding.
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
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityAfterSaleSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvRealPayment;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final OrderCenterItemView viewGoodsList;

  private ActivityAfterSaleSelectGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvRealPayment,
      @NonNull TextView tvTotalDiscountPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUnpaidPayment, @NonNull OrderCenterItemView viewGoodsList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvRealPayment = tvRealPayment;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.viewGoodsList = viewGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind, the view the caller displays or attaches.
    return rootView;
  }

  @NonNull
  public static ActivityAfterSaleSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSaleSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach; attaching is
    // done below only on request, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.activity_after_sale_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSaleSelectGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order: title_bar first and view_goods_list last. With several
    // views absent, only the earliest in this order appears in the exception.
    missingId: {
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tv_unpaid_payment;
      TextView tvUnpaidPayment = rootView.findViewById(id);
      if (tvUnpaidPayment == null) {
        break missingId;
      }

      id = R.id.view_goods_list;
      // findViewById infers the target type, so a view with this ID whose class is not
      // OrderCenterItemView fails with ClassCastException, not the missing-view message.
      OrderCenterItemView viewGoodsList = rootView.findViewById(id);
      if (viewGoodsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all lookups succeed.
      return new ActivityAfterSaleSelectGoodsBinding((LinearLayout) rootView, titleBar, tvRealPayment,
          tvTotalDiscountPrice, tvTotalPrice, tvUnpaidPayment, viewGoodsList);
    }
    // Converts the ID held at the break into a readable resource name; for example, a missing
    // tv_total_price yields a message ending in id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
