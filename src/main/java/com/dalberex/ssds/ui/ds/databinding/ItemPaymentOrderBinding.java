/*
 * Binds the item_payment_order layout, a LinearLayout root whose eighteen required children span
 * two ConstraintLayouts, a RelativeLayout, a nested LinearLayout, a plain ImageView, a
 * RoundRectImageView and twelve TextViews. inflate creates the tree and passes it to bind. bind
 * checks every child in a fixed order before the private constructor copies them into final
 * fields, so callers can read any field without null checks. getRoot returns the bound root typed
 * as LinearLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemPaymentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParticipate;

  @NonNull
  public final ImageView iconHappyWinning;

  @NonNull
  public final RoundRectImageView iconImage;

  @NonNull
  public final LinearLayout layoutStyle;

  /**
   * Declared as a ConstraintLayout, so only ConstraintLayout and ViewGroup methods apply; treating
   * it as a LinearLayout would fail at runtime.
   */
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
   * Takes the root plus eighteen views in the same order bind looks them up; adding a view to the
   * layout means adding a parameter, a field and a lookup step in matching positions.
   */
  private ItemPaymentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintParticipate, @NonNull ImageView iconHappyWinning,
      @NonNull RoundRectImageView iconImage, @NonNull LinearLayout layoutStyle,
      @NonNull ConstraintLayout llStore, @NonNull RelativeLayout rlShipInfo,
      @NonNull TextView tvCommodityDesc, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvEvaluation, @NonNull TextView tvFreightType,
      @NonNull TextView tvGoodsDeliver, @NonNull TextView tvParticipate,
      @NonNull TextView tvPeriod, @NonNull TextView tvPiece, @NonNull TextView tvPrice,
      @NonNull TextView tvRefund, @NonNull TextView tvStoreName, @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.constraintParticipate = constraintParticipate;
    this.iconHappyWinning = iconHappyWinning;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attachToParent true then adds it to
    // parent, which must be non-null. A given parent also lets the root's layout_ attributes
    // produce LayoutParams.
    View root = inflater.inflate(R.layout.item_payment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // IDs mix forms such as constraint_participate here and tvRefund further down; each must
      // match an android:id inside item_payment_order, or the lookup returns null and bind throws.
      id = R.id.constraint_participate;
      ConstraintLayout constraintParticipate = (ConstraintLayout) rootView.findViewById(id);
      if (constraintParticipate == null) {
        break missingId;
      }

      id = R.id.icon_happy_winning;
      ImageView iconHappyWinning = (ImageView) rootView.findViewById(id);
      if (iconHappyWinning == null) {
        break missingId;
      }

      id = R.id.icon_image;
      // The cast requires the icon_image view in the layout to be a RoundRectImageView or a
      // subclass of it.
      RoundRectImageView iconImage = (RoundRectImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_style;
      LinearLayout layoutStyle = (LinearLayout) rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.ll_store;
      ConstraintLayout llStore = (ConstraintLayout) rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rl_ship_info;
      RelativeLayout rlShipInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlShipInfo == null) {
        break missingId;
      }

      id = R.id.tv_commodity_desc;
      TextView tvCommodityDesc = (TextView) rootView.findViewById(id);
      if (tvCommodityDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = (TextView) rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = (TextView) rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_freight_type;
      TextView tvFreightType = (TextView) rootView.findViewById(id);
      if (tvFreightType == null) {
        break missingId;
      }

      id = R.id.tv_goods_deliver;
      TextView tvGoodsDeliver = (TextView) rootView.findViewById(id);
      if (tvGoodsDeliver == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      TextView tvParticipate = (TextView) rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = (TextView) rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // R.id constants are shared by name across layouts, but findViewById only searches rootView
      // and its descendants, so a tvRefund view in some other layout does not count.
      id = R.id.tvRefund;
      TextView tvRefund = (TextView) rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_style_size;
      TextView tvStyleSize = (TextView) rootView.findViewById(id);
      if (tvStyleSize == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; many parameters share the
      // TextView type, so a swap still compiles but binds fields to the wrong views.
      return new ItemPaymentOrderBinding((LinearLayout) rootView, constraintParticipate,
          iconHappyWinning, iconImage, layoutStyle, llStore, rlShipInfo, tvCommodityDesc,
          tvCouponPrice, tvEvaluation, tvFreightType, tvGoodsDeliver, tvParticipate, tvPeriod,
          tvPiece, tvPrice, tvRefund, tvStoreName, tvStyleSize);
    }
    // For example, if tv_price is the first view absent, every earlier lookup passed, id holds
    // R.id.tv_price, and the message ends with that resource's full name; later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
