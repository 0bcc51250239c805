/*
 * Binds the dialog_products_exchange layout, whose root LinearLayout contains address views, a
 * cover image, many text rows, a counter widget and a confirm text. The inflate overloads build
 * the view tree and pass the root to bind. bind resolves twenty-one required children one by one
 * in a fixed order and either constructs the binding with all of them or throws on the first one
 * absent. After construction the instance is a plain holder whose fields are all final, so binding
 * a different tree means calling bind or inflate again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CounterView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DialogProductsExchangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which satisfies the ViewBinding interface; it is the same object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAddress;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as CounterView rather than a platform widget, so the view at product_counter_view in the
   * layout must be that class or a subclass, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CounterView productCounterView;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvConfirmExchange;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvPromotionScore;

  @NonNull
  public final TextView tvPurchaseQuantity;

  @NonNull
  public final TextView tvRemainMembers;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStage;

  /**
   * Unlike the other text fields this one is a CustomTextView, so the layout must declare that
   * type at tv_title.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Takes the root first and then the children in the same order bind looks them up in; the order
   * matters because thirteen consecutive parameters are TextView, so swapping two would still
   * compile and bind the wrong views.
   */
  private DialogProductsExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintAddress, @NonNull RoundRectImageView iconCover,
      @NonNull ImageView ivAddress, @NonNull ImageView ivClose, @NonNull ImageView ivRight,
      @NonNull LinearLayout llTop, @NonNull CounterView productCounterView,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvAddressName,
      @NonNull TextView tvConfirmExchange, @NonNull TextView tvGoodName, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvProductDesc,
      @NonNull TextView tvPromotionScore, @NonNull TextView tvPurchaseQuantity,
      @NonNull TextView tvRemainMembers, @NonNull TextView tvScore, @NonNull TextView tvStage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.constraintAddress = constraintAddress;
    this.iconCover = iconCover;
    this.ivAddress = ivAddress;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.llTop = llTop;
    this.productCounterView = productCounterView;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressName = tvAddressName;
    this.tvConfirmExchange = tvConfirmExchange;
    this.tvGoodName = tvGoodName;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProductDesc = tvProductDesc;
    this.tvPromotionScore = tvPromotionScore;
    this.tvPurchaseQuantity = tvPurchaseQuantity;
    this.tvRemainMembers = tvRemainMembers;
    this.tvScore = tvScore;
    this.tvStage = tvStage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout params can be generated; attaching is left to the
    // explicit addView so bind always receives the inflated root, since inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_products_exchange, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in the shared local before searching, so when a search returns
    // null the break leaves id pointing at exactly that view; for example, with constraint_address
    // through ll_top present but product_counter_view absent, the seventh check breaks, the
    // message names product_counter_view, and the remaining fourteen ids are never searched.
    missingId: {
      id = R.id.constraint_address;
      ConstraintLayout constraintAddress = (ConstraintLayout) rootView.findViewById(id);
      if (constraintAddress == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = (RoundRectImageView) rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = (ImageView) rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      CounterView productCounterView = (CounterView) rootView.findViewById(id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = (TextView) rootView.findViewById(id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = (TextView) rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_confirm_exchange;
      TextView tvConfirmExchange = (TextView) rootView.findViewById(id);
      if (tvConfirmExchange == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = (TextView) rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = (TextView) rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_promotion_score;
      TextView tvPromotionScore = (TextView) rootView.findViewById(id);
      if (tvPromotionScore == null) {
        break missingId;
      }

      id = R.id.tv_purchase_quantity;
      TextView tvPurchaseQuantity = (TextView) rootView.findViewById(id);
      if (tvPurchaseQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remain_members;
      TextView tvRemainMembers = (TextView) rootView.findViewById(id);
      if (tvRemainMembers == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = (TextView) rootView.findViewById(id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a LinearLayout root; any
      // other root type throws ClassCastException here even when all children were found.
      return new DialogProductsExchangeBinding((LinearLayout) rootView, constraintAddress, iconCover,
          ivAddress, ivClose, ivRight, llTop, productCounterView, tvAddressDesc, tvAddressName,
          tvConfirmExchange, tvGoodName, tvLabel, tvName, tvPhone, tvProductDesc, tvPromotionScore,
          tvPurchaseQuantity, tvRemainMembers, tvScore, tvStage, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception message shows which layout
    // entry is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
