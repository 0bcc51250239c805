/*
 * Gives typed access to the views of the product dialog layout, whose root is a LinearLayout. Both
 * inflate overloads build the tree from R.layout.ds_live_product_dialog and pass its root to bind.
 * bind looks up each of the ten required children by id and keeps them in final fields. If any
 * child is absent, it throws an exception that names the first one missing. The object holds only
 * these references and no other state.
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

import com.bc.ymwh.main.view.market.GoodsAttributeView;
import com.dalberex.ssds.common.widget.CounterView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsLiveProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final CustomTextView tvBuyNowSubmit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final GoodsAttributeView viewGoodsAttr;

  private DsLiveProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CounterView counterView, @NonNull RoundRectImageView iconCover,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlParent,
      @NonNull CustomTextView tvBuyNowSubmit, @NonNull TextView tvGoodsName,
      @NonNull TextView tvInventory, @NonNull TextView tvPrice, @NonNull TextView tvSales,
      @NonNull GoodsAttributeView viewGoodsAttr) {
    this.rootView = rootView;
    this.counterView = counterView;
    this.iconCover = iconCover;
    this.ivClose = ivClose;
    this.rlParent = rlParent;
    this.tvBuyNowSubmit = tvBuyNowSubmit;
    this.tvGoodsName = tvGoodsName;
    this.tvInventory = tvInventory;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.viewGoodsAttr = viewGoodsAttr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that match it, but attach is always
    // false. With attach true, inflate would return the parent rather than the new root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.ds_live_product_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. A true flag with a null parent throws
      // NullPointerException here, which is why the one-argument overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveProductDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the child that failed,
    // and the error message below is built from it.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw.
    // Checks run in the listed order, so with both counter_view and iv_close absent the error
    // names counter_view.
    missingId: {
      id = R.id.counter_view;
      CounterView counterView = rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_buy_now_submit;
      CustomTextView tvBuyNowSubmit = rootView.findViewById(id);
      if (tvBuyNowSubmit == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.view_goods_attr;
      GoodsAttributeView viewGoodsAttr = rootView.findViewById(id);
      if (viewGoodsAttr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast is unchecked, so a root that is not
      // a LinearLayout fails here with ClassCastException.
      return new DsLiveProductDialogBinding((LinearLayout) rootView, counterView, iconCover,
          ivClose, rlParent, tvBuyNowSubmit, tvGoodsName, tvInventory, tvPrice, tvSales,
          viewGoodsAttr);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
