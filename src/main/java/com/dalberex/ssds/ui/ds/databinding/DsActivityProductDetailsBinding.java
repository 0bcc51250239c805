/*
 * Gives typed access to the nineteen views of the ds_activity_product_details layout, whose root
 * is a RelativeLayout. Creation goes through inflate, which inflates detached and optionally adds
 * the root to a parent, and then through bind, which resolves every view by ID in a fixed order.
 * Any absent view aborts binding with a NullPointerException naming it, so a returned instance
 * never carries a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

/**
 * All fields are final and set once by the private constructor, and there are no setters, so
 * rebinding a new root requires a new instance from bind.
 */
public final class DsActivityProductDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconShoppingCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed ConstraintLayout despite the ll prefix, so the layout element with ID llBottom must be a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llRightTool;

  @NonNull
  public final RelativeLayout rlShoppingCart;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShoppingCart;

  @NonNull
  public final TextView tvShoppingCartCount;

  @NonNull
  public final TextView tvShoppingCartNoBuy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Called only from bind after all nineteen lookups returned non-null, which backs the NonNull
   * annotations on the fields.
   */
  private DsActivityProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconShoppingCart, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llRightTool, @NonNull RelativeLayout rlShoppingCart,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvBuyNow, @NonNull TextView tvCollect,
      @NonNull TextView tvMore, @NonNull TextView tvShoppingCart,
      @NonNull TextView tvShoppingCartCount, @NonNull TextView tvShoppingCartNoBuy,
      @NonNull TextView tvTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.iconShoppingCart = iconShoppingCart;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llCustomerService = llCustomerService;
    this.llRightTool = llRightTool;
    this.rlShoppingCart = rlShoppingCart;
    this.rlToolbar = rlToolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvCollect = tvCollect;
    this.tvMore = tvMore;
    this.tvShoppingCart = tvShoppingCart;
    this.tvShoppingCartCount = tvShoppingCartCount;
    this.tvShoppingCartNoBuy = tvShoppingCartNoBuy;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact root passed to bind; every bound field is that root's descendant.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static DsActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself; a non-null
    // parent still supplies its layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ds_activity_product_details, parent, false);
    // With attachToParent true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break exits with id holding the first
    // missing view; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.icon_shopping_cart;
      ImageView iconShoppingCart = rootView.findViewById(id);
      if (iconShoppingCart == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case forms; each R.id constant must match the layout's
      // spelling exactly, since lookup is by that constant alone.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llRightTool;
      LinearLayout llRightTool = rootView.findViewById(id);
      if (llRightTool == null) {
        break missingId;
      }

      id = R.id.rl_shopping_cart;
      RelativeLayout rlShoppingCart = rootView.findViewById(id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = rootView.findViewById(id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart_count;
      TextView tvShoppingCartCount = rootView.findViewById(id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNoBuy;
      TextView tvShoppingCartNoBuy = rootView.findViewById(id);
      if (tvShoppingCartNoBuy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so when several views are absent the exception names the earliest one in
      // this sequence, not this one.
      id = R.id.viewPager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; a root of any other class throws
      // ClassCastException.
      return new DsActivityProductDetailsBinding((RelativeLayout) rootView, iconShoppingCart, ivBack,
          ivCollect, ivShare, llBottom, llCollect, llCustomerService, llRightTool, rlShoppingCart,
          rlToolbar, tvBuyNow, tvCollect, tvMore, tvShoppingCart, tvShoppingCartCount,
          tvShoppingCartNoBuy, tvTitle, viewPager);
    }
    // Converts the stored ID into its resource name. For example, if icon_shopping_cart and ivBack
    // resolve but ivCollect does not, id still equals R.id.ivCollect and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
