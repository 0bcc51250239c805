/*
 * Wraps one inflated product_container_item layout and exposes its seventeen required child views
 * as final fields, so callers do not repeat lookups. The two inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind can also be called on its own for a
 * root inflated elsewhere. It looks each child up by id in a fixed order and either builds the
 * binding from all of them or throws for the first one absent. Once built, the instance only holds
 * references and never queries or changes the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ProductContainerItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so the layout's top element has to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParticipate;

  @NonNull
  public final RoundRectImageView iconImage;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final ConstraintLayout llStore;

  @NonNull
  public final RelativeLayout rlShipInfo;

  @NonNull
  public final TextView tvCommodityDesc;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvGoodsDeliver;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStyleSize;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ProductContainerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintParticipate, @NonNull RoundRectImageView iconImage,
      @NonNull LinearLayout layoutStyle, @NonNull ConstraintLayout llStore,
      @NonNull RelativeLayout rlShipInfo, @NonNull TextView tvCommodityDesc,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvEvaluation,
      @NonNull TextView tvFreightType, @NonNull TextView tvGoodsDeliver,
      @NonNull TextView tvParticipate, @NonNull TextView tvPeriod, @NonNull TextView tvPiece,
      @NonNull TextView tvPrice, @NonNull TextView tvRefund, @NonNull TextView tvStoreName,
      @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.constraintParticipate = constraintParticipate;
    this.iconImage = iconImage;
    this.layoutStyle = layoutStyle;
    this.llStore = llStore;
    this.rlShipInfo = rlShipInfo;
    this.tvCommodityDesc = tvCommodityDesc;
    this.tvCouponPrice = tvCouponPrice;
    this.tvEvaluation = tvEvaluation;
    this.tvFreightType = tvFreightType;
    this.tvGoodsDeliver = tvGoodsDeliver;
    this.tvParticipate = tvParticipate;
    this.tvPeriod = tvPeriod;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvRefund = tvRefund;
    this.tvStoreName = tvStoreName;
    this.tvStyleSize = tvStyleSize;
  }

  /**
   * Returns the same root on every call; this is the view to add to a parent or hand to a holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until something adds it.
   */
  @NonNull
  public static ProductContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ProductContainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params for
    // the root while still returning the root itself. Attaching through the inflater would return
    // the parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.product_container_item, parent, false);
    if (attachToParent) {
      // Attaches after inflation, so the root stays the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup calls findViewById on rootView, which checks rootView itself and all of its
   * descendants.
   */
  @NonNull
  public static ProductContainerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the missing view. When several are missing, only the first in
    // this order is reported. For example, if both tv_price and tv_style_size are absent, the
    // message names tv_price.
    missingId: {
      id = R.id.constraint_participate;
      ConstraintLayout constraintParticipate = rootView.findViewById(id);
      if (constraintParticipate == null) {
        break missingId;
      }

      id = R.id.icon_image;
      RoundRectImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_style;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.ll_store;
      ConstraintLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rl_ship_info;
      RelativeLayout rlShipInfo = rootView.findViewById(id);
      if (rlShipInfo == null) {
        break missingId;
      }

      id = R.id.tv_commodity_desc;
      TextView tvCommodityDesc = rootView.findViewById(id);
      if (tvCommodityDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_freight_type;
      TextView tvFreightType = rootView.findViewById(id);
      if (tvFreightType == null) {
        break missingId;
      }

      id = R.id.tv_goods_deliver;
      TextView tvGoodsDeliver = rootView.findViewById(id);
      if (tvGoodsDeliver == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      TextView tvParticipate = rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others here, so the layout must declare it exactly as
      // tvRefund.
      id = R.id.tvRefund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_style_size;
      TextView tvStyleSize = rootView.findViewById(id);
      if (tvStyleSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when every child was found.
      return new ProductContainerItemBinding((LinearLayout) rootView, constraintParticipate,
          iconImage, layoutStyle, llStore, rlShipInfo, tvCommodityDesc, tvCouponPrice, tvEvaluation,
          tvFreightType, tvGoodsDeliver, tvParticipate, tvPeriod, tvPiece, tvPrice, tvRefund,
          tvStoreName, tvStyleSize);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message points
    // directly at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, instead of leaving a null field
    // for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
