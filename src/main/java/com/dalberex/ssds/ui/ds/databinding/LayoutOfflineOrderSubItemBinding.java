/*
 * Gives typed access to the views of the layout_offline_order_sub_item layout, so callers use
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, which finds each required child by ID, casts it and creates the instance. bind also
 * works on a tree that was inflated elsewhere. Instances are created only through bind, so every
 * public field is non-null once an object exists. If a child is missing, binding stops with a
 * NullPointerException that names the absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutOfflineOrderSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Not a separate child: bind fills it with the root view cast to RelativeLayout, so it always
   * refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlOrderManagerView;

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
  private LayoutOfflineOrderSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivIcon, @NonNull LinearLayout llCommodity,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlOrderManagerView,
      @NonNull TextView tvCommodityName, @NonNull TextView tvEvaluation,
      @NonNull TextView tvFreightType, @NonNull TextView tvGoodsDeliver, @NonNull TextView tvMoney,
      @NonNull TextView tvPiece, @NonNull TextView tvRefund, @NonNull TextView tvStoreName,
      @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCommodity = llCommodity;
    this.llRight = llRight;
    this.rlOrderManagerView = rlOrderManagerView;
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
  public static LayoutOfflineOrderSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineOrderSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // it, and leaves attaching to the check below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_offline_order_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineOrderSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block. The code after the block then reports the ID that failed. For example, if tv_money is
    // absent, id still holds R.id.tv_money at the break and the exception names that resource.
    // Lookups stop at the first missing view, so later IDs are never checked.
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this ID has another type.
      RoundRectImageView ivIcon = (RoundRectImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_commodity;
      LinearLayout llCommodity = (LinearLayout) rootView.findViewById(id);
      if (llCommodity == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // Comes from the root itself with no lookup, so id keeps its previous value and no null
      // check is needed. The cast fails if the layout root is not a RelativeLayout.
      RelativeLayout rlOrderManagerView = (RelativeLayout) rootView;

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

      // Reached only when all thirteen lookups succeeded.
      return new LayoutOfflineOrderSubItemBinding((RelativeLayout) rootView, ivIcon, llCommodity,
          llRight, rlOrderManagerView, tvCommodityName, tvEvaluation, tvFreightType, tvGoodsDeliver,
          tvMoney, tvPiece, tvRefund, tvStoreName, tvStyleSize);
    }
    // Runs only on the failure path. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
