/*
 * Binds the coupon dialog layout under a LinearLayout root: a close icon, an empty-state
 * container, the coupon list, a confirm text and a no-coupons text. inflate builds the tree and
 * bind resolves all five children in turn. bind returns a holder only when every child exists, and
 * otherwise throws with the missing ID's resource name. No field aliases the root here, so every
 * exposed view comes from a lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvNoCoupons;

  private LayoutCouponDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvCoupon, @NonNull TextView tvDetermine,
      @NonNull TextView tvNoCoupons) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.rvCoupon = rvCoupon;
    this.tvDetermine = tvDetermine;
    this.tvNoCoupons = tvNoCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; whether the root joins it depends
    // on attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still holding the ID that came back null, and
    // that ID feeds the exception message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      // The cast expects the layout to declare a RecyclerView or a subclass under this ID; any
      // other class throws ClassCastException.
      RecyclerView rvCoupon = (RecyclerView) rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = (TextView) rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_no_coupons;
      TextView tvNoCoupons = (TextView) rootView.findViewById(id);
      if (tvNoCoupons == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups succeed, so a root that is not a LinearLayout
      // shows up as ClassCastException only when every child is present.
      return new LayoutCouponDialogBinding((LinearLayout) rootView, ivClose, llEmpty, rvCoupon,
          tvDetermine, tvNoCoupons);
    }
    // Resolves the stored numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
