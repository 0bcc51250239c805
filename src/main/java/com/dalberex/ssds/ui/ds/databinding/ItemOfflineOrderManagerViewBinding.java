/*
 * Binds the many views of the item_offline_order_manager_view layout, whose RelativeLayout root is
 * also exposed as rlOrderManagerView, to typed final fields. inflate builds the tree from that
 * layout and hands it to bind. bind can also wrap a tree the caller inflated, for example inside a
 * custom view. bind walks a fixed list of required ids, stops at the first one findViewById cannot
 * locate and throws with that resource's name. A returned binding therefore has every view set,
 * and callers can use the fields without null checks.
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

public final class ItemOfflineOrderManagerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintParticipate;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final ImageView ivSpellGroup;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final RelativeLayout rlOrderItem;

  /**
   * Same object as rootView and getRoot(); it is taken from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout rlOrderManagerView;

  @NonNull
  public final RelativeLayout rlShipInfo;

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
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStyleSize;

  /**
   * Private, so every instance passes through bind's checks first. The twenty arguments must line
   * up with the fields by position, because many share the type TextView and a swap would compile
   * but wire the wrong view.
   */
  private ItemOfflineOrderManagerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintParticipate, @NonNull RoundRectImageView ivIcon,
      @NonNull ImageView ivSpellGroup, @NonNull LinearLayout llCommodity,
      @NonNull LinearLayout llStyle, @NonNull RelativeLayout rlOrderItem,
      @NonNull RelativeLayout rlOrderManagerView, @NonNull RelativeLayout rlShipInfo,
      @NonNull TextView tvCommodityName, @NonNull TextView tvEvaluation,
      @NonNull TextView tvFreightType, @NonNull TextView tvGoodsDeliver, @NonNull TextView tvMoney,
      @NonNull TextView tvParticipate, @NonNull TextView tvPeriod, @NonNull TextView tvPiece,
      @NonNull TextView tvRefund, @NonNull TextView tvStoreName, @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.constraintParticipate = constraintParticipate;
    this.ivIcon = ivIcon;
    this.ivSpellGroup = ivSpellGroup;
    this.llCommodity = llCommodity;
    this.llStyle = llStyle;
    this.rlOrderItem = rlOrderItem;
    this.rlOrderManagerView = rlOrderManagerView;
    this.rlShipInfo = rlShipInfo;
    this.tvCommodityName = tvCommodityName;
    this.tvEvaluation = tvEvaluation;
    this.tvFreightType = tvFreightType;
    this.tvGoodsDeliver = tvGoodsDeliver;
    this.tvMoney = tvMoney;
    this.tvParticipate = tvParticipate;
    this.tvPeriod = tvPeriod;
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
  public static ItemOfflineOrderManagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineOrderManagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_offline_order_manager_view, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineOrderManagerViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw below with id
    // still holding the last id tried.
    missingId: {
      id = R.id.constraint_participate;
      ConstraintLayout constraintParticipate = rootView.findViewById(id);
      if (constraintParticipate == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The result is cast to RoundRectImageView, so a tag of another view type under this id
      // fails with ClassCastException rather than returning null.
      RoundRectImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_spell_group;
      ImageView ivSpellGroup = rootView.findViewById(id);
      if (ivSpellGroup == null) {
        break missingId;
      }

      id = R.id.ll_commodity;
      LinearLayout llCommodity = rootView.findViewById(id);
      if (llCommodity == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = rootView.findViewById(id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.rl_order_item;
      RelativeLayout rlOrderItem = rootView.findViewById(id);
      if (rlOrderItem == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; id is left unchanged, so a failure on the next
      // lookup still reports rl_ship_info correctly.
      RelativeLayout rlOrderManagerView = (RelativeLayout) rootView;

      id = R.id.rl_ship_info;
      RelativeLayout rlShipInfo = rootView.findViewById(id);
      if (rlShipInfo == null) {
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

      // This id is camelCase unlike its neighbours, so the layout must keep exactly that name or
      // this lookup stops finding the view.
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

      // Argument order here mirrors the constructor's parameter order, which in turn mirrors the
      // field declarations.
      return new ItemOfflineOrderManagerViewBinding((RelativeLayout) rootView,
          constraintParticipate, ivIcon, ivSpellGroup, llCommodity, llStyle, rlOrderItem,
          rlOrderManagerView, rlShipInfo, tvCommodityName, tvEvaluation, tvFreightType,
          tvGoodsDeliver, tvMoney, tvParticipate, tvPeriod, tvPiece, tvRefund, tvStoreName,
          tvStyleSize);
    }
    // Only the first missing id is named. For example, if ll_style and tv_money are both absent,
    // ll_style is checked earlier, so it is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
