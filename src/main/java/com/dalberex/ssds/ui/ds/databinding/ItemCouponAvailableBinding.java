/*
 * Binds the item_coupon_available layout: a LinearLayout root with a checked image and seven text
 * views. Either inflate overload builds the tree and ends in bind. bind looks up each child in
 * order, then returns a fully populated binding or throws with the first ID that is not found.
 * Every public field is final and non-null once the constructor runs, so callers may read them
 * without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemCouponAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  /**
   * Holds the root view itself under a second name; getRoot and llCoupon return the same object.
   */
  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvMaturity;

  @NonNull
  public final TextView tvRulesDesc;

  @NonNull
  public final TextView tvRulesUser;

  @NonNull
  public final TextView tvUnCouponDiscount;

  private ItemCouponAvailableBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull LinearLayout llCoupon, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime, @NonNull TextView tvMaturity,
      @NonNull TextView tvRulesDesc, @NonNull TextView tvRulesUser,
      @NonNull TextView tvUnCouponDiscount) {
    this.rootView = rootView;
    this.checked = checked;
    this.llCoupon = llCoupon;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvMaturity = tvMaturity;
    this.tvRulesDesc = tvRulesDesc;
    this.tvRulesUser = tvRulesUser;
    this.tvUnCouponDiscount = tvUnCouponDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so no container supplies
    // layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so the inflater returns the inflated root rather
    // than the parent. The root is added by hand on the following lines when requested.
    View root = inflater.inflate(R.layout.item_coupon_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponAvailableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      // llCoupon needs no lookup because it is the root. The cast follows the checked lookup, so a
      // missing checked view is reported even if the root has the wrong type.
      LinearLayout llCoupon = (LinearLayout) rootView;

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_maturity;
      TextView tvMaturity = rootView.findViewById(id);
      if (tvMaturity == null) {
        break missingId;
      }

      id = R.id.tv_rules_desc;
      TextView tvRulesDesc = rootView.findViewById(id);
      if (tvRulesDesc == null) {
        break missingId;
      }

      id = R.id.tv_rules_user;
      TextView tvRulesUser = rootView.findViewById(id);
      if (tvRulesUser == null) {
        break missingId;
      }

      id = R.id.tv_un_coupon_discount;
      TextView tvUnCouponDiscount = rootView.findViewById(id);
      if (tvUnCouponDiscount == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups returned non-null, so every argument to the
      // constructor's non-null parameters is set.
      return new ItemCouponAvailableBinding((LinearLayout) rootView, checked, llCoupon,
          tvCouponMoney, tvCouponName, tvCouponTime, tvMaturity, tvRulesDesc, tvRulesUser,
          tvUnCouponDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
