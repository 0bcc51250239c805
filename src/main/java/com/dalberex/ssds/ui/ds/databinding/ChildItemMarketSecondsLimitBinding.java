/*
 * Wraps the child_item_market_seconds_limit layout, a RelativeLayout tree, and exposes fifteen of
 * its views as typed final fields, several of them in Left/Right pairs. Both inflate overloads end
 * in bind. bind resolves every view once and either returns a binding whose fields are all
 * non-null or throws. rlMarketSecondsLimit is the root view itself, the same object getRoot
 * returns, so the two can be used interchangeably.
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

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ChildItemMarketSecondsLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView iconMarketLeft;

  @NonNull
  public final SelectableRoundedImageView iconMarketRight;

  @NonNull
  public final ImageView ivIconMarket;

  @NonNull
  public final RelativeLayout rlGoodsLeft;

  @NonNull
  public final RelativeLayout rlGoodsRight;

  /**
   * Assigned the root directly in bind rather than found by id, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlMarketSecondsLimit;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvActualPriceLeft;

  @NonNull
  public final TextView tvActualPriceRight;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvMarketTime;

  @NonNull
  public final TextView tvOriginalPriceLeft;

  @NonNull
  public final TextView tvOriginalPriceRight;

  @NonNull
  public final TextView tvSeckillLeft;

  @NonNull
  public final TextView tvSeckillRight;

  /**
   * Private, so instances exist only after bind has found all fifteen views; callers never
   * construct one with missing children.
   */
  private ChildItemMarketSecondsLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView iconMarketLeft,
      @NonNull SelectableRoundedImageView iconMarketRight, @NonNull ImageView ivIconMarket,
      @NonNull RelativeLayout rlGoodsLeft, @NonNull RelativeLayout rlGoodsRight,
      @NonNull RelativeLayout rlMarketSecondsLimit, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvActualPriceLeft, @NonNull TextView tvActualPriceRight,
      @NonNull TextView tvMarketName, @NonNull TextView tvMarketTime,
      @NonNull TextView tvOriginalPriceLeft, @NonNull TextView tvOriginalPriceRight,
      @NonNull TextView tvSeckillLeft, @NonNull TextView tvSeckillRight) {
    this.rootView = rootView;
    this.iconMarketLeft = iconMarketLeft;
    this.iconMarketRight = iconMarketRight;
    this.ivIconMarket = ivIconMarket;
    this.rlGoodsLeft = rlGoodsLeft;
    this.rlGoodsRight = rlGoodsRight;
    this.rlMarketSecondsLimit = rlMarketSecondsLimit;
    this.rlTitleBar = rlTitleBar;
    this.tvActualPriceLeft = tvActualPriceLeft;
    this.tvActualPriceRight = tvActualPriceRight;
    this.tvMarketName = tvMarketName;
    this.tvMarketTime = tvMarketTime;
    this.tvOriginalPriceLeft = tvOriginalPriceLeft;
    this.tvOriginalPriceRight = tvOriginalPriceRight;
    this.tvSeckillLeft = tvSeckillLeft;
    this.tvSeckillRight = tvSeckillRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemMarketSecondsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes are not resolved
    // against a container until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemMarketSecondsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return parent
    // instead of this layout's root, and bind would then search the wrong tree. parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.child_item_market_seconds_limit, parent, false);
    // Requires a non-null parent when true; with parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemMarketSecondsLimitBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on break it holds the id that failed and the error message
    // can name it.
    int id;
    missingId: {
      id = R.id.icon_market_left;
      // Each found view is cast to its field's class. A view that exists under the id but has a
      // different type throws ClassCastException here, not the missing-id NullPointerException
      // below.
      SelectableRoundedImageView iconMarketLeft = (SelectableRoundedImageView) rootView.findViewById(id);
      if (iconMarketLeft == null) {
        break missingId;
      }

      id = R.id.icon_market_right;
      SelectableRoundedImageView iconMarketRight = (SelectableRoundedImageView) rootView.findViewById(id);
      if (iconMarketRight == null) {
        break missingId;
      }

      id = R.id.iv_icon_market;
      ImageView ivIconMarket = (ImageView) rootView.findViewById(id);
      if (ivIconMarket == null) {
        break missingId;
      }

      id = R.id.rl_goods_left;
      RelativeLayout rlGoodsLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlGoodsLeft == null) {
        break missingId;
      }

      id = R.id.rl_goods_right;
      RelativeLayout rlGoodsRight = (RelativeLayout) rootView.findViewById(id);
      if (rlGoodsRight == null) {
        break missingId;
      }

      // No lookup and no null check: a root that is not a RelativeLayout fails this cast, and a
      // root can never be reported as missing.
      RelativeLayout rlMarketSecondsLimit = (RelativeLayout) rootView;

      // Lookups run in field order, and that order decides which id is reported. If both
      // rl_title_bar and tv_market_name are absent, only rl_title_bar appears in the error.
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_left;
      TextView tvActualPriceLeft = (TextView) rootView.findViewById(id);
      if (tvActualPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_right;
      TextView tvActualPriceRight = (TextView) rootView.findViewById(id);
      if (tvActualPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = (TextView) rootView.findViewById(id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tv_market_time;
      TextView tvMarketTime = (TextView) rootView.findViewById(id);
      if (tvMarketTime == null) {
        break missingId;
      }

      id = R.id.tv_original_price_left;
      TextView tvOriginalPriceLeft = (TextView) rootView.findViewById(id);
      if (tvOriginalPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_original_price_right;
      TextView tvOriginalPriceRight = (TextView) rootView.findViewById(id);
      if (tvOriginalPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_seckill_left;
      TextView tvSeckillLeft = (TextView) rootView.findViewById(id);
      if (tvSeckillLeft == null) {
        break missingId;
      }

      id = R.id.tv_seckill_right;
      TextView tvSeckillRight = (TextView) rootView.findViewById(id);
      if (tvSeckillRight == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it and rlMarketSecondsLimit end up
      // as one object.
      return new ChildItemMarketSecondsLimitBinding((RelativeLayout) rootView, iconMarketLeft,
          iconMarketRight, ivIconMarket, rlGoodsLeft, rlGoodsRight, rlMarketSecondsLimit, rlTitleBar,
          tvActualPriceLeft, tvActualPriceRight, tvMarketName, tvMarketTime, tvOriginalPriceLeft,
          tvOriginalPriceRight, tvSeckillLeft, tvSeckillRight);
    }
    // Only reached via break missingId. getResourceName gives the full package:id/entry name for
    // the id that failed, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
