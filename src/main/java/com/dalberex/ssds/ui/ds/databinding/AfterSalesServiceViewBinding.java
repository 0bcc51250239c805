/*
 * Wraps the after_sales_service_view layout and keeps a direct reference to each of its twelve
 * required child views, so callers read fields instead of repeating lookups. Both inflate
 * overloads lead to bind, which looks up every ID under the root in a fixed order. It then either
 * builds an instance or throws, naming the first ID it could not find. All fields are final and
 * set only by the private constructor, so bind is the only way to obtain an instance and every
 * instance has all views present.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class AfterSalesServiceViewBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. Its static type is LinearLayout because bind casts
   * the given view to it, so a root of any other type fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvAfterSaleNumber;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStyleSize;

  /**
   * Private, so every instance has passed bind's null checks. Arguments map one to one onto the
   * fields of the same name.
   */
  private AfterSalesServiceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivIcon, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llRight, @NonNull TextView tvAfterSale,
      @NonNull TextView tvAfterSaleNumber, @NonNull TextView tvCommodityName,
      @NonNull TextView tvContactService, @NonNull TextView tvFreightType,
      @NonNull TextView tvMoney, @NonNull TextView tvPiece, @NonNull TextView tvStoreName,
      @NonNull TextView tvStyleSize) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMiddle = llMiddle;
    this.llRight = llRight;
    this.tvAfterSale = tvAfterSale;
    this.tvAfterSaleNumber = tvAfterSaleNumber;
    this.tvCommodityName = tvCommodityName;
    this.tvContactService = tvContactService;
    this.tvFreightType = tvFreightType;
    this.tvMoney = tvMoney;
    this.tvPiece = tvPiece;
    this.tvStoreName = tvStoreName;
    this.tvStyleSize = tvStyleSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. A non-null parent
    // still supplies layout params, and attaching happens below through addView, so the returned
    // root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.after_sales_service_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesServiceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if iv_icon is found but ll_middle is not, id equals R.id.ll_middle when
      // control reaches the throw.
      id = R.id.iv_icon;
      RoundRectImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_after_sale;
      TextView tvAfterSale = rootView.findViewById(id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_number;
      TextView tvAfterSaleNumber = rootView.findViewById(id);
      if (tvAfterSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_freight_type;
      TextView tvFreightType = rootView.findViewById(id);
      if (tvFreightType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_style_size;
      TextView tvStyleSize = rootView.findViewById(id);
      if (tvStyleSize == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new AfterSalesServiceViewBinding((LinearLayout) rootView, ivIcon, llMiddle, llRight,
          tvAfterSale, tvAfterSaleNumber, tvCommodityName, tvContactService, tvFreightType,
          tvMoney, tvPiece, tvStoreName, tvStyleSize);
    }
    // getResourceName turns the integer ID into its package-qualified name, so the message points
    // to the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
