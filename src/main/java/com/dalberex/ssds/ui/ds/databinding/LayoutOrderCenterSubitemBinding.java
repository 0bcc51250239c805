/*
 * Binds the layout_order_center_subitem layout to seventeen typed fields. These are the
 * RelativeLayout root, the root again as rlOrderManagerView, and fifteen children found by ID. One
 * of them is a TescoSignLabelLayout, and one is a RoundRectImageView. inflate creates the tree and
 * passes it to bind, which checks each child in field order and creates the instance only if all
 * are present. Because construction goes only through bind, every public field is non-null on any
 * instance. The first missing child ends binding with a NullPointerException that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.TescoSignLabelLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutOrderCenterSubitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconHappyWinning;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Not found by ID: it is the root view itself, cast to RelativeLayout in bind.
   */
  @NonNull
  public final RelativeLayout rlOrderManagerView;

  /**
   * Typed as TescoSignLabelLayout, so the layout element with this ID must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final TescoSignLabelLayout tescoSignLabel;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvGoodsDeliver;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStyleSize;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutOrderCenterSubitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconHappyWinning, @NonNull ImageView iconLabel,
      @NonNull RoundRectImageView ivIcon, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlOrderManagerView,
      @NonNull TescoSignLabelLayout tescoSignLabel, @NonNull TextView tvCommodityName,
      @NonNull TextView tvEvaluation, @NonNull TextView tvFreightType,
      @NonNull TextView tvGoodsDeliver, @NonNull TextView tvMoney, @NonNull TextView tvPiece,
      @NonNull TextView tvRefund, @NonNull TextView tvStoreName, @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.iconHappyWinning = iconHappyWinning;
    this.iconLabel = iconLabel;
    this.ivIcon = ivIcon;
    this.llMiddle = llMiddle;
    this.llRight = llRight;
    this.rlOrderManagerView = rlOrderManagerView;
    this.tescoSignLabel = tescoSignLabel;
    this.tvCommodityName = tvCommodityName;
    this.tvEvaluation = tvEvaluation;
    this.tvFreightType = tvFreightType;
    this.tvGoodsDeliver = tvGoodsDeliver;
    this.tvMoney = tvMoney;
    this.tvPiece = tvPiece;
    this.tvRefund = tvRefund;
    this.tvStoreName = tvStoreName;
    this.tvStyleSize = tvStyleSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCenterSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCenterSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params; attaching happens below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_order_center_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCenterSubitemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the failed
    // ID. For example, if tesco_sign_label is absent, the five earlier lookups succeed, id equals
    // R.id.tesco_sign_label at the break, and the text views after it are never searched.
    missingId: {
      id = R.id.icon_happy_winning;
      // findViewById covers the root and its descendants. A view with this ID of the wrong type
      // causes a ClassCastException, not the missing-view error.
      ImageView iconHappyWinning = (ImageView) rootView.findViewById(id);
      if (iconHappyWinning == null) {
        break missingId;
      }

      id = R.id.icon_label;
      ImageView iconLabel = (ImageView) rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundRectImageView ivIcon = (RoundRectImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = (LinearLayout) rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.ll_right. This cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout rlOrderManagerView = (RelativeLayout) rootView;

      id = R.id.tesco_sign_label;
      TescoSignLabelLayout tescoSignLabel = (TescoSignLabelLayout) rootView.findViewById(id);
      if (tescoSignLabel == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = (TextView) rootView.findViewById(id);
      if (tvCommodityName == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = (TextView) rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      // This ID is spelled tvRefund, unlike its snake_case neighbours, so it must match the layout
      // exactly as written.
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

      // Reached only after all fifteen ID lookups succeed. The root is cast again here for the
      // rootView argument.
      return new LayoutOrderCenterSubitemBinding((RelativeLayout) rootView, iconHappyWinning,
          iconLabel, ivIcon, llMiddle, llRight, rlOrderManagerView, tescoSignLabel, tvCommodityName,
          tvEvaluation, tvFreightType, tvGoodsDeliver, tvMoney, tvPiece, tvRefund, tvStoreName,
          tvStyleSize);
    }
    // Runs only on the failure path. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
