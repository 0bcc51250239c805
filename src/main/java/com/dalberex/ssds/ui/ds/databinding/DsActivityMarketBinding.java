/*
 * Gives the market screen typed access to the views of the ds_activity_market layout: the toolbar
 * icons, the sort and filter rows, the list, two pull-to-refresh containers and an empty view.
 * Callers either inflate the layout, which then hands the new root to bind, or call bind directly
 * on a tree that already exists. bind looks up every required id and throws on the first one it
 * cannot find. Only a fully resolved set reaches the private constructor, which fixes the views in
 * final fields for the object's lifetime.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityMarketBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. Any other root class fails
   * with a ClassCastException after all the ids have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public views are non-null and final once bind returns. They refer to the
   * live widgets, not copies, so changes made through them show on screen directly.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconPriceBottom;

  @NonNull
  public final ImageView iconPriceTop;

  @NonNull
  public final ImageView iconShopCart;

  @NonNull
  public final ImageView iconShopShare;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * This field is typed LinearLayout, and bind casts the view with id loading to that class. A
   * view of another class under that id throws a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlShopCart;

  /**
   * bind requires both refresh containers. A tree that holds only one of them fails with the
   * missing-view exception rather than binding with a null field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmpty;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvMarketSearch;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShoppingCartCount;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private DsActivityMarketBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView iconBack, @NonNull ImageView iconPriceBottom,
      @NonNull ImageView iconPriceTop, @NonNull ImageView iconShopCart,
      @NonNull ImageView iconShopShare, @NonNull LinearLayout llCategories,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llRecommended,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout loading,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlShopCart, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshEmpty, @NonNull TextView tvCategories,
      @NonNull TextView tvMarketSearch, @NonNull TextView tvPrice, @NonNull TextView tvRecommended,
      @NonNull TextView tvSales, @NonNull TextView tvShoppingCartCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.iconPriceBottom = iconPriceBottom;
    this.iconPriceTop = iconPriceTop;
    this.iconShopCart = iconShopCart;
    this.iconShopShare = iconShopShare;
    this.llCategories = llCategories;
    this.llPrice = llPrice;
    this.llRecommended = llRecommended;
    this.llSearch = llSearch;
    this.loading = loading;
    this.recycler = recycler;
    this.rlSearch = rlSearch;
    this.rlShopCart = rlShopCart;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmpty = swipeRefreshEmpty;
    this.tvCategories = tvCategories;
    this.tvMarketSearch = tvMarketSearch;
    this.tvPrice = tvPrice;
    this.tvRecommended = tvRecommended;
    this.tvSales = tvSales;
    this.tvShoppingCartCount = tvShoppingCartCount;
  }

  /**
   * Returns the exact view given to bind, even if inflate has since added it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied to the root. The caller is
   * responsible for attaching getRoot().
   */
  @NonNull
  public static DsActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than parent. The optional parent only shapes the layout params.
    View root = inflater.inflate(R.layout.ds_activity_market, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any subtree holding these ids. Because findViewById searches the whole subtree, the
   * lookup order only affects which absent id appears in the error.
   */
  @NonNull
  public static DsActivityMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // This id is camelCase, unlike most ids here. A rename in the layout changes which constant
      // must be used.
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_price_bottom;
      ImageView iconPriceBottom = (ImageView) rootView.findViewById(id);
      if (iconPriceBottom == null) {
        break missingId;
      }

      id = R.id.icon_price_top;
      ImageView iconPriceTop = (ImageView) rootView.findViewById(id);
      if (iconPriceTop == null) {
        break missingId;
      }

      id = R.id.icon_shop_cart;
      ImageView iconShopCart = (ImageView) rootView.findViewById(id);
      if (iconShopCart == null) {
        break missingId;
      }

      id = R.id.icon_shop_share;
      ImageView iconShopShare = (ImageView) rootView.findViewById(id);
      if (iconShopShare == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = (LinearLayout) rootView.findViewById(id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_recommended;
      LinearLayout llRecommended = (LinearLayout) rootView.findViewById(id);
      if (llRecommended == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = (LinearLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Bound without an adapter or layout manager. Whoever uses this binding must configure the
      // RecyclerView before it can show items.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_shop_cart;
      RelativeLayout rlShopCart = (RelativeLayout) rootView.findViewById(id);
      if (rlShopCart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_empty;
      SwipeRefreshLayout swipeRefreshEmpty = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshEmpty == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_market_search;
      TextView tvMarketSearch = (TextView) rootView.findViewById(id);
      if (tvMarketSearch == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = (TextView) rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = (TextView) rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a missing child is reported before a root of
      // the wrong class.
      return new DsActivityMarketBinding((LinearLayout) rootView, emptyView, iconBack,
          iconPriceBottom, iconPriceTop, iconShopCart, iconShopShare, llCategories, llPrice,
          llRecommended, llSearch, loading, recycler, rlSearch, rlShopCart, swipeRefresh,
          swipeRefreshEmpty, tvCategories, tvMarketSearch, tvPrice, tvRecommended, tvSales,
          tvShoppingCartCount);
    }
    // id holds the last value assigned before a null result. getResourceName turns it into the
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
