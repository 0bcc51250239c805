/*
 * Gives typed access to the views of the layout_available_item layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind looks up fourteen children by id in field order, stops at the
 * first one that is absent and throws a NullPointerException with its resource name, and otherwise
 * hands every view to the private constructor. root and rlItemAvailable are two fields holding the
 * same RelativeLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutAvailableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flCouponsAvailable;

  @NonNull
  public final ImageView iconReceived;

  /**
   * Declared as plain View, so a view of any class with the lines id satisfies the lookup.
   */
  @NonNull
  public final View lines;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout rlCoupon;

  /**
   * Same object as root; it is not looked up, so it can never be the missing view that bind
   * reports.
   */
  @NonNull
  public final RelativeLayout rlItemAvailable;

  @NonNull
  public final TextView tvCouponAvailableTime;

  @NonNull
  public final TextView tvCouponDiscount;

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
  public final TextView tvUserImmediately;

  private LayoutAvailableItemBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flCouponsAvailable, @NonNull ImageView iconReceived,
      @NonNull View lines, @NonNull LinearLayout llAvailable, @NonNull LinearLayout rlCoupon,
      @NonNull RelativeLayout rlItemAvailable, @NonNull TextView tvCouponAvailableTime,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime, @NonNull TextView tvMaturity,
      @NonNull TextView tvRulesDesc, @NonNull TextView tvRulesUser,
      @NonNull TextView tvUserImmediately) {
    this.root = root;
    this.flCouponsAvailable = flCouponsAvailable;
    this.iconReceived = iconReceived;
    this.lines = lines;
    this.llAvailable = llAvailable;
    this.rlCoupon = rlCoupon;
    this.rlItemAvailable = rlItemAvailable;
    this.tvCouponAvailableTime = tvCouponAvailableTime;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvMaturity = tvMaturity;
    this.tvRulesDesc = tvRulesDesc;
    this.tvRulesUser = tvRulesUser;
    this.tvUserImmediately = tvUserImmediately;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while passing parent still lets it give the root
    // LayoutParams of the parent's type; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvailableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup assigns its result to the declared type, so a view found under the right id
      // but of another class throws ClassCastException instead of being reported as missing.
      id = R.id.fl_coupons_available;
      FrameLayout flCouponsAvailable = rootView.findViewById(id);
      if (flCouponsAvailable == null) {
        break missingId;
      }

      id = R.id.icon_received;
      ImageView iconReceived = rootView.findViewById(id);
      if (iconReceived == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.llAvailable;
      LinearLayout llAvailable = rootView.findViewById(id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      LinearLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      // The root itself needs no lookup, but the cast throws ClassCastException if the top view is
      // not a RelativeLayout, even after the earlier lookups succeeded.
      RelativeLayout rlItemAvailable = (RelativeLayout) rootView;

      id = R.id.tv_coupon_available_time;
      TextView tvCouponAvailableTime = rootView.findViewById(id);
      if (tvCouponAvailableTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = rootView.findViewById(id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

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

      id = R.id.tv_user_immediately;
      TextView tvUserImmediately = rootView.findViewById(id);
      if (tvUserImmediately == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; rootView is passed twice, as root
      // and as rlItemAvailable.
      return new LayoutAvailableItemBinding((RelativeLayout) rootView, flCouponsAvailable,
          iconReceived, lines, llAvailable, rlCoupon, rlItemAvailable, tvCouponAvailableTime,
          tvCouponDiscount, tvCouponMoney, tvCouponName, tvCouponTime, tvMaturity, tvRulesDesc,
          tvRulesUser, tvUserImmediately);
    }
    // The failing id, for example tv_coupon_money when tv_coupon_discount was found but it was
    // not, is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
