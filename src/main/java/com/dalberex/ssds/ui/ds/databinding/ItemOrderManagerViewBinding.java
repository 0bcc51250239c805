/*
 * Gives typed fields for the views of the item_order_manager_view layout, built around a
 * RelativeLayout root. inflate creates the view tree and, if asked, adds it to a parent before
 * handing it to bind. bind fetches each child by id in a fixed order and throws on the first one
 * that is absent; otherwise it builds a holder whose fields are all final and non-null.
 * rlOrderManagerView and getRoot return the same root view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.TescoSignLabelLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemOrderManagerViewBinding implements ViewBinding {
  /**
   * Holds the same object as rlOrderManagerView.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconHappyWinning;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final RoundRectImageView ivIcon;

  /**
   * Not looked up by id: bind sets it to the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOrderManagerView;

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
   * The constructor is private, so every instance comes from bind, with each field already checked
   * non-null.
   */
  private ItemOrderManagerViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconHappyWinning, @NonNull ImageView iconLabel,
      @NonNull RoundRectImageView ivIcon, @NonNull RelativeLayout rlOrderManagerView,
      @NonNull TescoSignLabelLayout tescoSignLabel, @NonNull TextView tvCommodityName,
      @NonNull TextView tvEvaluation, @NonNull TextView tvFreightType,
      @NonNull TextView tvGoodsDeliver, @NonNull TextView tvMoney, @NonNull TextView tvPiece,
      @NonNull TextView tvRefund, @NonNull TextView tvStoreName, @NonNull TextView tvStyleSize) {
    this.rootLayout = rootLayout;
    this.iconHappyWinning = iconHappyWinning;
    this.iconLabel = iconLabel;
    this.ivIcon = ivIcon;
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
    return rootLayout;
  }

  /**
   * Inflating with no parent leaves the root without layout params from a container, so the caller
   * must supply them when it adds the view.
   */
  @NonNull
  public static ItemOrderManagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the item root, which bind requires. The parent is
    // still passed so the root's XML layout attributes become layout params for that parent's
    // type.
    View root = inflater.inflate(R.layout.item_order_manager_view, parent, false);
    // A true flag with a null parent fails at addView, so callers pairing true with a parent must
    // pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderManagerViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to that view. Only the
    // error path after the block sees it, because success returns inside.
    missingId: {
      id = R.id.icon_happy_winning;
      ImageView iconHappyWinning = rootView.findViewById(id);
      if (iconHappyWinning == null) {
        break missingId;
      }

      id = R.id.icon_label;
      ImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The generic lookup casts to RoundRectImageView at assignment, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      RoundRectImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; the three lookups
      // above have already run by then.
      RelativeLayout rlOrderManagerView = (RelativeLayout) rootView;

      id = R.id.tesco_sign_label;
      // The same generic cast applies to TescoSignLabelLayout: a view with this id of another
      // class fails at assignment.
      TescoSignLabelLayout tescoSignLabel = rootView.findViewById(id);
      if (tescoSignLabel == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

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

      // The root is cast again for rootLayout, so rootLayout and rlOrderManagerView refer to the
      // same view.
      return new ItemOrderManagerViewBinding((RelativeLayout) rootView, iconHappyWinning, iconLabel,
          ivIcon, rlOrderManagerView, tescoSignLabel, tvCommodityName, tvEvaluation, tvFreightType,
          tvGoodsDeliver, tvMoney, tvPiece, tvRefund, tvStoreName, tvStyleSize);
    }
    // Only the first missing id in lookup order is reported. If both tv_money and tv_style_size
    // are absent, the message names tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
