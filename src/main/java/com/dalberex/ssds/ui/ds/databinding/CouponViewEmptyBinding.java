/*
 * Wraps the coupon_view_empty layout and exposes six of its views as typed final fields. inflate
 * always ends in bind. bind finds five children by id and uses the root itself as llParent. Any
 * missing child stops binding with an exception naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class CouponViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout llExpiredCoupons;

  /**
   * Despite the ll prefix this is a RelativeLayout: bind stores the root here, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final TextView tvExpiredCoupons;

  @NonNull
  public final TextView tvMoreUnavailableCoupon;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private CouponViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout layoutExchange, @NonNull LinearLayout llExpiredCoupons,
      @NonNull RelativeLayout llParent, @NonNull TextView tvExpiredCoupons,
      @NonNull TextView tvMoreUnavailableCoupon) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layoutExchange = layoutExchange;
    this.llExpiredCoupons = llExpiredCoupons;
    this.llParent = llParent;
    this.tvExpiredCoupons = tvExpiredCoupons;
    this.tvMoreUnavailableCoupon = tvMoreUnavailableCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are unresolved until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent.
    // Attaching is done below only when asked; with parent null that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.coupon_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewEmptyBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.ivPic;
      // Searches the root and all its descendants; a view under this id of a non-ImageView class
      // throws ClassCastException instead of the missing-id error.
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = (LinearLayout) rootView.findViewById(id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.ll_expired_coupons;
      LinearLayout llExpiredCoupons = (LinearLayout) rootView.findViewById(id);
      if (llExpiredCoupons == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail the null check; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.tv_expired_coupons;
      TextView tvExpiredCoupons = (TextView) rootView.findViewById(id);
      if (tvExpiredCoupons == null) {
        break missingId;
      }

      id = R.id.tv_more_unavailable_coupon;
      TextView tvMoreUnavailableCoupon = (TextView) rootView.findViewById(id);
      if (tvMoreUnavailableCoupon == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and llParent refer to one object.
      return new CouponViewEmptyBinding((RelativeLayout) rootView, ivPic, layoutExchange,
          llExpiredCoupons, llParent, tvExpiredCoupons, tvMoreUnavailableCoupon);
    }
    // Only the first missing id is reported, since lookups stop at the first break. If
    // ll_expired_coupons and tv_expired_coupons are both absent, the message names
    // ll_expired_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
