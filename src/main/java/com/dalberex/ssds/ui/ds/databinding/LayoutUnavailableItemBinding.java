/*
 * Binds the views of the layout_unavailable_item layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind finds each
 * required child by id, casts the root to LinearLayout, and builds the binding through the private
 * constructor. Code that already has an inflated tree can call bind directly. All fields are final
 * and set once, so a binding always reflects the tree it was built from. A tree that lacks any
 * required id fails with NullPointerException instead of producing a partial binding.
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

public final class LayoutUnavailableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnCouponExpired;

  @NonNull
  public final View lines;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llUnavailable;

  @NonNull
  public final LinearLayout rlUnCouponExpired;

  @NonNull
  public final TextView tvUnCouponDiscount;

  @NonNull
  public final TextView tvUnCouponMoney;

  @NonNull
  public final TextView tvUnCouponName;

  @NonNull
  public final TextView tvUnCouponTime;

  @NonNull
  public final TextView tvUnRulesUser;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private LayoutUnavailableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnCouponExpired, @NonNull View lines,
      @NonNull LinearLayout llUnavailable, @NonNull LinearLayout rlUnCouponExpired,
      @NonNull TextView tvUnCouponDiscount, @NonNull TextView tvUnCouponMoney,
      @NonNull TextView tvUnCouponName, @NonNull TextView tvUnCouponTime,
      @NonNull TextView tvUnRulesUser) {
    this.rootView = rootView;
    this.ivUnCouponExpired = ivUnCouponExpired;
    this.lines = lines;
    this.llUnavailable = llUnavailable;
    this.rlUnCouponExpired = rlUnCouponExpired;
    this.tvUnCouponDiscount = tvUnCouponDiscount;
    this.tvUnCouponMoney = tvUnCouponMoney;
    this.tvUnCouponName = tvUnCouponName;
    this.tvUnCouponTime = tvUnCouponTime;
    this.tvUnRulesUser = tvUnRulesUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater use parent to build the root's
    // layout params without attaching it; attaching, if asked, is done by addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_unavailable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnavailableItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_unCoupon_expired;
      ImageView ivUnCouponExpired = rootView.findViewById(id);
      if (ivUnCouponExpired == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view exception.
      LinearLayout llUnavailable = (LinearLayout) rootView;

      id = R.id.rl_unCoupon_expired;
      LinearLayout rlUnCouponExpired = rootView.findViewById(id);
      if (rlUnCouponExpired == null) {
        break missingId;
      }

      id = R.id.tv_unCoupon_discount;
      TextView tvUnCouponDiscount = rootView.findViewById(id);
      if (tvUnCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_unCoupon_money;
      TextView tvUnCouponMoney = rootView.findViewById(id);
      if (tvUnCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_unCoupon_name;
      TextView tvUnCouponName = rootView.findViewById(id);
      if (tvUnCouponName == null) {
        break missingId;
      }

      id = R.id.tv_unCoupon_time;
      TextView tvUnCouponTime = rootView.findViewById(id);
      if (tvUnCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_unRules_user;
      TextView tvUnRulesUser = rootView.findViewById(id);
      if (tvUnRulesUser == null) {
        break missingId;
      }

      return new LayoutUnavailableItemBinding((LinearLayout) rootView, ivUnCouponExpired, lines,
          llUnavailable, rlUnCouponExpired, tvUnCouponDiscount, tvUnCouponMoney, tvUnCouponName,
          tvUnCouponTime, tvUnRulesUser);
    }
    // Reached only by a break. For example, if tv_unCoupon_money is absent, id still holds
    // R.id.tv_unCoupon_money and the message ends in id/tv_unCoupon_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
