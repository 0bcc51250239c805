/*
 * Wraps the child_item_market_seconds_kill layout and exposes its views as typed final fields, so
 * callers read fields instead of repeating findViewById. Both inflate overloads end in bind. bind
 * can also be called directly on a view tree that was inflated elsewhere. Each required child is
 * looked up by id exactly once, and the root itself doubles as llGoods.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ChildItemMarketSecondsKillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView iconImage;

  /**
   * Not found by id: bind stores the root view here, so this is always the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSeckillStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ChildItemMarketSecondsKillBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView iconImage, @NonNull LinearLayout llGoods,
      @NonNull TextView tvActualPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSeckillStatus) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.llGoods = llGoods;
    this.tvActualPrice = tvActualPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSeckillStatus = tvSeckillStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemMarketSecondsKillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout params and is left
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemMarketSecondsKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // attaching happens by hand below. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.child_item_market_seconds_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemMarketSecondsKillBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.icon_image;
      // findViewById searches rootView and all of its descendants. A view found under this id but
      // of another class fails the cast with ClassCastException rather than reaching the
      // missing-id path.
      SelectableRoundedImageView iconImage = (SelectableRoundedImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws ClassCastException; it can never take
      // the missing-id branch.
      LinearLayout llGoods = (LinearLayout) rootView;

      id = R.id.tv_actual_price;
      TextView tvActualPrice = (TextView) rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_seckill_status;
      TextView tvSeckillStatus = (TextView) rootView.findViewById(id);
      if (tvSeckillStatus == null) {
        break missingId;
      }

      return new ChildItemMarketSecondsKillBinding((LinearLayout) rootView, iconImage, llGoods,
          tvActualPrice, tvGoodsName, tvOriginalPrice, tvSeckillStatus);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry, so a
    // missing tv_goods_name is reported as "...:id/tv_goods_name". Lookups stop at the first gap,
    // so only one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
