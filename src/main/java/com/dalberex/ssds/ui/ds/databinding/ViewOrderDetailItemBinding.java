/*
 * Binds the view_order_detail_item layout: a ConstraintLayout root holding a RoundRectImageView
 * cover and six text views. inflate creates the layout and hands its root to bind. bind can also
 * be called on its own for a view already inflated from this layout. In both cases every view must
 * be present and of the declared type, or no binding is returned.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view found under iv_cover to this type. A different view class under that id
   * fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final TextView tvDiscountsPrice;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayPriceLabel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTotalPrice;

  private ViewOrderDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivCover, @NonNull TextView tvDiscountsPrice,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayPriceLabel,
      @NonNull TextView tvProductName, @NonNull TextView tvSpec, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDiscountsPrice = tvDiscountsPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceLabel = tvPayPriceLabel;
    this.tvProductName = tvProductName;
    this.tvSpec = tvSpec;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false. The root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Only the explicit addView below
    // attaches it, and that requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    // Seven lookups run in order, each overwriting id first. For example, if tv_pay_price_label is
    // missing, the first three views are found, id holds R.id.tv_pay_price_label when the break
    // happens, and the remaining three lookups never run.
    missingId: {
      id = R.id.iv_cover;
      RoundRectImageView ivCover = (RoundRectImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_discounts_price;
      TextView tvDiscountsPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = (TextView) rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = (TextView) rootView.findViewById(id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = (TextView) rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ViewOrderDetailItemBinding((ConstraintLayout) rootView, ivCover, tvDiscountsPrice,
          tvPayPrice, tvPayPriceLabel, tvProductName, tvSpec, tvTotalPrice);
    }
    // Reached only through a break, because a successful run returns inside the block. The numeric
    // id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
