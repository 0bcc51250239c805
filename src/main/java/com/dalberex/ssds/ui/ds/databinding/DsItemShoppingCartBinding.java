/*
 * Binds the views of the ds_item_shopping_cart layout to typed, non-null fields so callers can
 * reach every view without repeated lookups. Callers either call inflate, which builds the layout
 * and then hands its root to bind, or call bind directly on an already inflated root. bind looks
 * up each required id in a fixed order and creates the binding only when all 29 views are present.
 * Otherwise it throws at the first id that is missing. The layout holds two parallel view sets:
 * one plain (checked, slShopCart, tvMoney, …) and one with "Un" in its names (unChecked,
 * slUnShopCart, tvUnMoney, …).
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.dalberex.ssds.common.widget.CenterCheckBox;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Holds the inflated views; instances come only from bind, so every public field refers to a view
 * that existed under the root when bind ran.
 */
public final class DsItemShoppingCartBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CenterCheckBox, while its counterpart unChecked further down is a plain CheckBox, so the two
   * boxes are not interchangeable in code.
   */
  @NonNull
  public final CenterCheckBox checked;

  @NonNull
  public final RoundRectImageView ivGoodsIcon;

  @NonNull
  public final RoundRectImageView ivUnGoodsIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlUnDelete;

  @NonNull
  public final RelativeLayout rlUnGoods;

  /**
   * Both SwipeLayout fields come from the daimajia swipe library; each one is a separate swipe
   * container, so opening or closing one does not affect the other.
   */
  @NonNull
  public final SwipeLayout slShopCart;

  @NonNull
  public final SwipeLayout slUnShopCart;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotInventory;

  @NonNull
  public final TextView tvNotUnInventory;

  @NonNull
  public final TextView tvOfflineExclusive;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPointInterest;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUnIncrease;

  @NonNull
  public final TextView tvUnMoney;

  @NonNull
  public final TextView tvUnName;

  @NonNull
  public final TextView tvUnOfflineExclusive;

  @NonNull
  public final TextView tvUnPiece;

  @NonNull
  public final TextView tvUnPointInterest;

  @NonNull
  public final TextView tvUnReduce;

  @NonNull
  public final TextView tvUnStoreName;

  @NonNull
  public final CheckBox unChecked;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vUnGaryGoodsIcon;

  /**
   * Private, so the all-non-null guarantee on the fields rests on bind checking every lookup
   * before it calls this.
   */
  private DsItemShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCheckBox checked, @NonNull RoundRectImageView ivGoodsIcon,
      @NonNull RoundRectImageView ivUnGoodsIcon, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlGoods, @NonNull RelativeLayout rlUnDelete,
      @NonNull RelativeLayout rlUnGoods, @NonNull SwipeLayout slShopCart,
      @NonNull SwipeLayout slUnShopCart, @NonNull TextView tvIncrease, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNotInventory,
      @NonNull TextView tvNotUnInventory, @NonNull TextView tvOfflineExclusive,
      @NonNull TextView tvPiece, @NonNull TextView tvPointInterest,
      @NonNull TextView tvReduce, @NonNull TextView tvStoreName, @NonNull TextView tvUnIncrease,
      @NonNull TextView tvUnMoney, @NonNull TextView tvUnName,
      @NonNull TextView tvUnOfflineExclusive, @NonNull TextView tvUnPiece,
      @NonNull TextView tvUnPointInterest, @NonNull TextView tvUnReduce,
      @NonNull TextView tvUnStoreName, @NonNull CheckBox unChecked,
      @NonNull View vUnGaryGoodsIcon) {
    this.rootView = rootView;
    this.checked = checked;
    this.ivGoodsIcon = ivGoodsIcon;
    this.ivUnGoodsIcon = ivUnGoodsIcon;
    this.rlDelete = rlDelete;
    this.rlGoods = rlGoods;
    this.rlUnDelete = rlUnDelete;
    this.rlUnGoods = rlUnGoods;
    this.slShopCart = slShopCart;
    this.slUnShopCart = slUnShopCart;
    this.tvIncrease = tvIncrease;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNotInventory = tvNotInventory;
    this.tvNotUnInventory = tvNotUnInventory;
    this.tvOfflineExclusive = tvOfflineExclusive;
    this.tvPiece = tvPiece;
    this.tvPointInterest = tvPointInterest;
    this.tvReduce = tvReduce;
    this.tvStoreName = tvStoreName;
    this.tvUnIncrease = tvUnIncrease;
    this.tvUnMoney = tvUnMoney;
    this.tvUnName = tvUnName;
    this.tvUnOfflineExclusive = tvUnOfflineExclusive;
    this.tvUnPiece = tvUnPiece;
    this.tvUnPointInterest = tvUnPointInterest;
    this.tvUnReduce = tvUnReduce;
    this.tvUnStoreName = tvUnStoreName;
    this.unChecked = unChecked;
    this.vUnGaryGoodsIcon = vUnGaryGoodsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that parent, while false keeps
    // it from attaching the root; attaching happens only on the next line.
    View root = inflater.inflate(R.layout.ds_item_shopping_cart, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks an id fails the same way as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static DsItemShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, which
    // leaves the throw below as the only other exit.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found; if several are missing, only the first one in this order is reported.
      id = R.id.checked;
      CenterCheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      RoundRectImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.ivUnGoodsIcon;
      RoundRectImageView ivUnGoodsIcon = rootView.findViewById(id);
      if (ivUnGoodsIcon == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rlUnDelete;
      RelativeLayout rlUnDelete = rootView.findViewById(id);
      if (rlUnDelete == null) {
        break missingId;
      }

      id = R.id.rlUnGoods;
      RelativeLayout rlUnGoods = rootView.findViewById(id);
      if (rlUnGoods == null) {
        break missingId;
      }

      id = R.id.slShopCart;
      SwipeLayout slShopCart = rootView.findViewById(id);
      if (slShopCart == null) {
        break missingId;
      }

      id = R.id.slUnShopCart;
      SwipeLayout slUnShopCart = rootView.findViewById(id);
      if (slUnShopCart == null) {
        break missingId;
      }

      // Layout ids mix snake_case (tv_increase) and camelCase (tvMoney); the field names are
      // always camelCase, so search by the R.id name when you look for a view in the XML.
      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_inventory;
      TextView tvNotInventory = rootView.findViewById(id);
      if (tvNotInventory == null) {
        break missingId;
      }

      id = R.id.tv_not_un_inventory;
      TextView tvNotUnInventory = rootView.findViewById(id);
      if (tvNotUnInventory == null) {
        break missingId;
      }

      id = R.id.tv_offline_exclusive;
      TextView tvOfflineExclusive = rootView.findViewById(id);
      if (tvOfflineExclusive == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tvPointInterest;
      TextView tvPointInterest = rootView.findViewById(id);
      if (tvPointInterest == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_un_increase;
      TextView tvUnIncrease = rootView.findViewById(id);
      if (tvUnIncrease == null) {
        break missingId;
      }

      id = R.id.tvUnMoney;
      TextView tvUnMoney = rootView.findViewById(id);
      if (tvUnMoney == null) {
        break missingId;
      }

      id = R.id.tvUnName;
      TextView tvUnName = rootView.findViewById(id);
      if (tvUnName == null) {
        break missingId;
      }

      id = R.id.tv_un_offline_exclusive;
      TextView tvUnOfflineExclusive = rootView.findViewById(id);
      if (tvUnOfflineExclusive == null) {
        break missingId;
      }

      id = R.id.tv_un_piece;
      TextView tvUnPiece = rootView.findViewById(id);
      if (tvUnPiece == null) {
        break missingId;
      }

      id = R.id.tvUnPointInterest;
      TextView tvUnPointInterest = rootView.findViewById(id);
      if (tvUnPointInterest == null) {
        break missingId;
      }

      id = R.id.tv_un_reduce;
      TextView tvUnReduce = rootView.findViewById(id);
      if (tvUnReduce == null) {
        break missingId;
      }

      id = R.id.tv_un_store_name;
      TextView tvUnStoreName = rootView.findViewById(id);
      if (tvUnStoreName == null) {
        break missingId;
      }

      // unChecked is looked up as a plain CheckBox, unlike checked at the top of the block, which
      // is looked up as a CenterCheckBox.
      id = R.id.unChecked;
      CheckBox unChecked = rootView.findViewById(id);
      if (unChecked == null) {
        break missingId;
      }

      id = R.id.vUnGaryGoodsIcon;
      View vUnGaryGoodsIcon = rootView.findViewById(id);
      if (vUnGaryGoodsIcon == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DsItemShoppingCartBinding((LinearLayout) rootView, checked, ivGoodsIcon,
          ivUnGoodsIcon, rlDelete, rlGoods, rlUnDelete, rlUnGoods, slShopCart, slUnShopCart,
          tvIncrease, tvMoney, tvName, tvNotInventory, tvNotUnInventory, tvOfflineExclusive,
          tvPiece, tvPointInterest, tvReduce, tvStoreName, tvUnIncrease, tvUnMoney, tvUnName,
          tvUnOfflineExclusive, tvUnPiece, tvUnPointInterest, tvUnReduce, tvUnStoreName, unChecked,
          vUnGaryGoodsIcon);
    }
    // Turns the numeric id into its resource name for the message. For example, if rlDelete is
    // absent, id is R.id.rlDelete and the name takes the form package:id/rlDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch by type must catch that class; the
    // message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
