/*
 * Binds the live-goods list item layout: a LinearLayout root holding a rounded cover image, a
 * RelativeLayout container, and buy-now, name, price and sales text views. Either inflate overload
 * inflates the layout and passes it to bind, which resolves the six children in order. Every
 * lookup must succeed before the constructor runs. A null lookup produces a NullPointerException
 * with that id's resource name, and a view of the wrong class fails with a ClassCastException at
 * its assignment.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsLiveGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView iconCover;

  /**
   * rlParent is a child container found by the id rl_parent. It is separate from the LinearLayout
   * root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final CustomTextView tvBuyNow;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  private DsLiveGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView iconCover, @NonNull RelativeLayout rlParent,
      @NonNull CustomTextView tvBuyNow, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.rlParent = rlParent;
    this.tvBuyNow = tvBuyNow;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLiveGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLiveGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned value is always the row root. When
    // attachToParent is false, the parent only shapes the row's layout parameters.
    View root = inflater.inflate(R.layout.ds_live_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLiveGoodsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon_cover;
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      // tv_buy_now must be a CustomTextView, just as icon_cover must be a RoundRectImageView. A
      // plain TextView or ImageView with these ids fails at the assignment.
      CustomTextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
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

      return new DsLiveGoodsItemBinding((LinearLayout) rootView, iconCover, rlParent, tvBuyNow,
          tvGoodsName, tvPrice, tvSales);
    }
    // id holds the last value assigned before the break, which is always the failing lookup. For
    // example, a missing tv_price leaves id at R.id.tv_price, so the message names tv_price and
    // not tv_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
