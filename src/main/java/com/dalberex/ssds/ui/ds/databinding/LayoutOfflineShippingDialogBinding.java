/*
 * Binds the layout_offline_shipping_dialog tree to fifteen typed fields: the RelativeLayout root
 * and fourteen children found by ID, among them a FlowLayout, a ScrollView and several TextViews.
 * inflate creates the tree and then calls bind. bind checks each child in a fixed order and builds
 * the object only if all of them are present. All fields are final and set once, so the binding is
 * a fixed snapshot of the tree it was built from. Any missing child causes a NullPointerException
 * naming its resource.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutOfflineShippingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the order item bindings, no public field refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's FlowLayout, so the matching element in the layout must be that class or
   * a subclass, or bind fails its cast.
   */
  @NonNull
  public final FlowLayout flSpecification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llSpecification;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutOfflineShippingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flSpecification, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llSpecification, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlBuyToolBar, @NonNull ScrollView scView, @NonNull TextView tvConfirm,
      @NonNull TextView tvIncrease, @NonNull TextView tvMoney, @NonNull TextView tvPiece,
      @NonNull TextView tvReduce, @NonNull TextView tvShippingDesc, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.flSpecification = flSpecification;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llSpecification = llSpecification;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineShippingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the returned root is not attached to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineShippingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params suited to it, while attachToRoot false
    // keeps the tree detached until the explicit addView. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_offline_shipping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineShippingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first ID that was not found.
    // For example, if tv_reduce is absent, the first eleven lookups succeed, id equals
    // R.id.tv_reduce at the break, and tv_shipping_desc and tv_stock are never looked up.
    missingId: {
      id = R.id.fl_specification;
      // findViewById searches the root and its descendants. A view with this ID of another type
      // causes a ClassCastException, not the missing-view error.
      FlowLayout flSpecification = (FlowLayout) rootView.findViewById(id);
      if (flSpecification == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_specification;
      LinearLayout llSpecification = (LinearLayout) rootView.findViewById(id);
      if (llSpecification == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBuyToolBar;
      RelativeLayout rlBuyToolBar = (RelativeLayout) rootView.findViewById(id);
      if (rlBuyToolBar == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = (ScrollView) rootView.findViewById(id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = (TextView) rootView.findViewById(id);
      if (tvIncrease == null) {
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

      id = R.id.tv_reduce;
      TextView tvReduce = (TextView) rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_shipping_desc;
      TextView tvShippingDesc = (TextView) rootView.findViewById(id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = (TextView) rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      // The root is cast without an ID lookup, so a layout whose top element is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutOfflineShippingDialogBinding((RelativeLayout) rootView, flSpecification,
          ivClose, ivIcon, llSpecification, llTop, rlBuyToolBar, scView, tvConfirm, tvIncrease,
          tvMoney, tvPiece, tvReduce, tvShippingDesc, tvStock);
    }
    // getResourceName runs only on the failure path and turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
