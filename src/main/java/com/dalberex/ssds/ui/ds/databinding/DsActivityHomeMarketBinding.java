/*
 * Gives typed, null-checked access to every required view of the home market screen layout. A
 * caller builds it either with inflate, which inflates R.layout.ds_activity_home_market and then
 * calls bind, or by passing an existing root view straight to bind. bind looks up each view by id
 * in a fixed order and passes all of them to the private constructor. If any id is absent, bind
 * throws before a binding exists, so a live instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.view.DragFloatingActionButton;
import com.dalberex.ssds.common.widget.view.MarqueeView;
import com.dalberex.ssds.ui.ds.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and fixed for the binding's lifetime; there are twenty-one of them plus the root.
 */
public final class DsActivityHomeMarketBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot; it is the very view handed to bind, not a child
   * found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final DragFloatingActionButton floatingActionClose;

  @NonNull
  public final ImageView iconMarket;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final CustomScrollView marketScrollView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rlMarketHead;

  /**
   * Holds the view with id rl_shopping_cart, while rlShoppingCart1 below holds the separate id
   * rlShoppingCart; check the id used in bind before wiring behaviour to either field.
   */
  @NonNull
  public final RelativeLayout rlShoppingCart;

  @NonNull
  public final RelativeLayout rlShoppingCart1;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMarketSearch;

  @NonNull
  public final TextView tvMarketTitle;

  @NonNull
  public final TextView tvShoppingCartCount;

  /**
   * Only bind calls this, passing views in the same order it looks them up, so adding or removing
   * a view means editing the fields, this signature and bind together.
   */
  private DsActivityHomeMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner advertiseTop, @NonNull DragFloatingActionButton floatingActionClose,
      @NonNull ImageView iconMarket, @NonNull ImageView ivClassify, @NonNull ImageView ivShare,
      @NonNull ImageView ivShoppingCart, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTips,
      @NonNull CustomScrollView marketScrollView, @NonNull MarqueeView marqueeView,
      @NonNull RelativeLayout rlMarketHead, @NonNull RelativeLayout rlShoppingCart,
      @NonNull RelativeLayout rlShoppingCart1, @NonNull RelativeLayout rlTitleBar,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMarket,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvMarketSearch,
      @NonNull TextView tvMarketTitle, @NonNull TextView tvShoppingCartCount) {
    this.rootView = rootView;
    this.advertiseTop = advertiseTop;
    this.floatingActionClose = floatingActionClose;
    this.iconMarket = iconMarket;
    this.ivClassify = ivClassify;
    this.ivShare = ivShare;
    this.ivShoppingCart = ivShoppingCart;
    this.ivTopBg = ivTopBg;
    this.llSearch = llSearch;
    this.llTips = llTips;
    this.marketScrollView = marketScrollView;
    this.marqueeView = marqueeView;
    this.rlMarketHead = rlMarketHead;
    this.rlShoppingCart = rlShoppingCart;
    this.rlShoppingCart1 = rlShoppingCart1;
    this.rlTitleBar = rlTitleBar;
    this.rlTop = rlTop;
    this.rvMarket = rvMarket;
    this.swipeRefresh = swipeRefresh;
    this.tvMarketSearch = tvMarketSearch;
    this.tvMarketTitle = tvMarketTitle;
    this.tvShoppingCartCount = tvShoppingCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached; the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so parent only supplies layout params and inflate
    // returns the layout root itself; with true it would return parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.ds_activity_home_market, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityHomeMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed;
    // views are checked in this order and only the first missing one is reported.
    missingId: {
      id = R.id.advertiseTop;
      // findViewById searches rootView and all its descendants; the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException here rather than
      // taking the missing-view path.
      Banner advertiseTop = rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.floating_action_close;
      DragFloatingActionButton floatingActionClose = rootView.findViewById(id);
      if (floatingActionClose == null) {
        break missingId;
      }

      id = R.id.icon_market;
      ImageView iconMarket = rootView.findViewById(id);
      if (iconMarket == null) {
        break missingId;
      }

      id = R.id.iv_classify;
      ImageView ivClassify = rootView.findViewById(id);
      if (ivClassify == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = rootView.findViewById(id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.market_scroll_view;
      CustomScrollView marketScrollView = rootView.findViewById(id);
      if (marketScrollView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rl_market_head;
      RelativeLayout rlMarketHead = rootView.findViewById(id);
      if (rlMarketHead == null) {
        break missingId;
      }

      id = R.id.rl_shopping_cart;
      RelativeLayout rlShoppingCart = rootView.findViewById(id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      // The camel-case id rlShoppingCart is a different resource from rl_shopping_cart above, and
      // it fills the rlShoppingCart1 field.
      id = R.id.rlShoppingCart;
      RelativeLayout rlShoppingCart1 = rootView.findViewById(id);
      if (rlShoppingCart1 == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_market;
      RecyclerView rvMarket = rootView.findViewById(id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_market_search;
      TextView tvMarketSearch = rootView.findViewById(id);
      if (tvMarketSearch == null) {
        break missingId;
      }

      id = R.id.tv_market_title;
      TextView tvMarketTitle = rootView.findViewById(id);
      if (tvMarketTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast requires the layout's root
      // element to be a RelativeLayout, otherwise ClassCastException.
      return new DsActivityHomeMarketBinding((RelativeLayout) rootView, advertiseTop,
          floatingActionClose, iconMarket, ivClassify, ivShare, ivShoppingCart, ivTopBg, llSearch,
          llTips, marketScrollView, marqueeView, rlMarketHead, rlShoppingCart, rlShoppingCart1,
          rlTitleBar, rlTop, rvMarket, swipeRefresh, tvMarketSearch, tvMarketTitle,
          tvShoppingCartCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the failure surfaces as an unchecked NullPointerException, so callers get no compile-time
    // warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
