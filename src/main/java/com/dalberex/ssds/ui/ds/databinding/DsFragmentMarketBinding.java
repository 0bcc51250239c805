/*
 * Binds the views of the ds_fragment_market layout to typed final fields so callers use them
 * without repeated id lookups. The inflate overloads create the view tree and pass its root to
 * bind. bind finds twenty required children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only a complete set of views reaches the private
 * constructor, so every field of a binding refers to a view in one tree.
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

public final class DsFragmentMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final DragFloatingActionButton floatingActionClose;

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
   * Private, so instances exist only after bind has checked every view for null.
   */
  private DsFragmentMarketBinding(@NonNull RelativeLayout root, @NonNull Banner advertiseTop,
      @NonNull DragFloatingActionButton floatingActionClose, @NonNull ImageView ivClassify,
      @NonNull ImageView ivShare, @NonNull ImageView ivShoppingCart, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTips,
      @NonNull CustomScrollView marketScrollView, @NonNull MarqueeView marqueeView,
      @NonNull RelativeLayout rlMarketHead, @NonNull RelativeLayout rlShoppingCart,
      @NonNull RelativeLayout rlShoppingCart1, @NonNull RelativeLayout rlTitleBar,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMarket,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvMarketSearch,
      @NonNull TextView tvMarketTitle, @NonNull TextView tvShoppingCartCount) {
    this.root = root;
    this.advertiseTop = advertiseTop;
    this.floatingActionClose = floatingActionClose;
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
    return root;
  }

  @NonNull
  public static DsFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if given, only shapes the root's layout params, and
    // the later addView keeps the returned view equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.ds_fragment_market, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentMarketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup exits this block before the return, so execution falls through to the
    // error path with id set to the lookup that failed. Lookup order decides which id is reported
    // when several are missing: with both iv_share and ll_tips absent, iv_share is found missing
    // first and is the one named.
    missingId: {
      id = R.id.advertiseTop;
      Banner advertiseTop = rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.floating_action_close;
      // findViewById casts the match to the declared type; a view with this id but another class
      // throws ClassCastException rather than reaching the null check.
      DragFloatingActionButton floatingActionClose = rootView.findViewById(id);
      if (floatingActionClose == null) {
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

      // Note the mapping: this id is camel-cased and feeds the field rlShoppingCart1, unlike
      // rl_shopping_cart above.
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

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DsFragmentMarketBinding((RelativeLayout) rootView, advertiseTop,
          floatingActionClose, ivClassify, ivShare, ivShoppingCart, ivTopBg, llSearch, llTips,
          marketScrollView, marqueeView, rlMarketHead, rlShoppingCart, rlShoppingCart1, rlTitleBar,
          rlTop, rvMarket, swipeRefresh, tvMarketSearch, tvMarketTitle, tvShoppingCartCount);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name of the
    // failing id and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
