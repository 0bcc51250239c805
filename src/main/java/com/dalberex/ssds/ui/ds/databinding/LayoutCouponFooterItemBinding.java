/*
 * Binds the coupon list footer: a LinearLayout root with an expired-coupons container and two
 * texts. inflate creates the tree from the layout resource and forwards the root to bind. bind
 * finds each child in a fixed order and builds the holder only when all are found. A missing view
 * ends the search and throws an exception naming its ID.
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

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCouponFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpiredCoupons;

  @NonNull
  public final TextView tvExpiredCoupons;

  @NonNull
  public final TextView tvMoreUnavailableCoupon;

  private LayoutCouponFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpiredCoupons, @NonNull TextView tvExpiredCoupons,
      @NonNull TextView tvMoreUnavailableCoupon) {
    this.rootView = rootView;
    this.llExpiredCoupons = llExpiredCoupons;
    this.tvExpiredCoupons = tvExpiredCoupons;
    this.tvMoreUnavailableCoupon = tvMoreUnavailableCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root is added at most once, and
    // only when the caller asks; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_coupon_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, with id carrying the
    // culprit to the message below.
    missingId: {
      // Looked up first, so if this and a later view are both absent, only ll_expired_coupons is
      // named.
      id = R.id.ll_expired_coupons;
      LinearLayout llExpiredCoupons = (LinearLayout) rootView.findViewById(id);
      if (llExpiredCoupons == null) {
        break missingId;
      }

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

      // The root cast to LinearLayout happens here, after all three lookups have succeeded.
      return new LayoutCouponFooterItemBinding((LinearLayout) rootView, llExpiredCoupons,
          tvExpiredCoupons, tvMoreUnavailableCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
