/*
 * Binds the layout_shipping_dialog layout, whose root is a RelativeLayout rather than the
 * LinearLayout root of its sibling bindings, to sixteen typed fields covering images, text views,
 * containers, dividers and widgets from other packages. inflate produces the tree and passes it to
 * bind, which verifies every id in a fixed order before calling the private constructor. A missing
 * id throws instead of returning a partial binding, so every field of a constructed instance is
 * non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.GoodsAttributeView;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutShippingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers get layout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flSpecification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineAboveCount;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBuyToolBar;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvShippingDesc;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final View viewBottomDivider;

  /**
   * GoodsAttributeView and FlowLayout come from other packages; the views with ids view_goods_attr
   * and fl_specification must be those classes or subclasses, or the typed assignments in bind
   * throw ClassCastException.
   */
  @NonNull
  public final GoodsAttributeView viewGoodsAttr;

  /**
   * Seventeen references arrive in one positional list, so the argument order in bind must match
   * this parameter order; several adjacent parameters share a type, and a swap among them would
   * still compile.
   */
  private LayoutShippingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flSpecification, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull View lineAboveCount, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlBuyToolBar, @NonNull ScrollView scView,
      @NonNull TextView tvConfirm, @NonNull TextView tvIncrease, @NonNull TextView tvMoney,
      @NonNull TextView tvPiece, @NonNull TextView tvReduce, @NonNull TextView tvShippingDesc,
      @NonNull TextView tvStock, @NonNull View viewBottomDivider,
      @NonNull GoodsAttributeView viewGoodsAttr) {
    this.rootView = rootView;
    this.flSpecification = flSpecification;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.lineAboveCount = lineAboveCount;
    this.llTop = llTop;
    this.rlBuyToolBar = rlBuyToolBar;
    this.scView = scView;
    this.tvConfirm = tvConfirm;
    this.tvIncrease = tvIncrease;
    this.tvMoney = tvMoney;
    this.tvPiece = tvPiece;
    this.tvReduce = tvReduce;
    this.tvShippingDesc = tvShippingDesc;
    this.tvStock = tvStock;
    this.viewBottomDivider = viewBottomDivider;
    this.viewGoodsAttr = viewGoodsAttr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent there are no parent-generated layout
    // params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here returns the layout's root itself, which bind needs for its cast; attaching
    // is then done by hand with addView, which appends the root after the parent's current
    // children.
    View root = inflater.inflate(R.layout.layout_shipping_dialog, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // the three-argument form needs a parent whenever it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with its id to report it.
    int id;
    // Sixteen lookups run top to bottom and id is overwritten before each, so after a break it
    // holds exactly the id that failed: when tv_piece is absent, the ten ids before it have passed
    // and the message names tv_piece.
    missingId: {
      id = R.id.fl_specification;
      FlowLayout flSpecification = rootView.findViewById(id);
      if (flSpecification == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_above_count;
      View lineAboveCount = rootView.findViewById(id);
      if (lineAboveCount == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBuyToolBar;
      RelativeLayout rlBuyToolBar = rootView.findViewById(id);
      if (rlBuyToolBar == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = rootView.findViewById(id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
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

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_shipping_desc;
      TextView tvShippingDesc = rootView.findViewById(id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = rootView.findViewById(id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_goods_attr;
      GoodsAttributeView viewGoodsAttr = rootView.findViewById(id);
      if (viewGoodsAttr == null) {
        break missingId;
      }

      return new LayoutShippingDialogBinding((RelativeLayout) rootView, flSpecification, ivClose,
          ivIcon, lineAboveCount, llTop, rlBuyToolBar, scView, tvConfirm, tvIncrease, tvMoney,
          tvPiece, tvReduce, tvShippingDesc, tvStock, viewBottomDivider, viewGoodsAttr);
    }
    // The message joins the fixed prefix with the resource name, giving text of the form Missing
    // required view with ID: package:id/tv_stock when tv_stock is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
