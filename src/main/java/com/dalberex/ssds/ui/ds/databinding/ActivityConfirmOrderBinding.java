/*
 * Wraps the views of the confirm-order layout in one object, so callers reach each child through a
 * typed final field instead of looking it up by ID. The inflate methods create the view tree and
 * hand its root to bind. bind looks up nine children by ID in a fixed order and then either builds
 * the holder or throws, naming the first ID it could not find. Once an instance exists, every
 * field points at a view of that one tree, and nothing changes after construction.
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

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so that bind is the only way in, which means every field was checked for null before
   * it is stored.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivCover, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvCoupon, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvSpec,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvCoupon = tvCoupon;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSpec = tvSpec;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's own layout_ attributes are then not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left off here and done by the addView below, so a null parent with attachToParent
    // true fails with NullPointerException on that call.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still holding the ID that was not found. For example, if both tv_spec and tv_tips
    // are absent, tv_spec is reported because it is checked first.
    missingId: {
      id = R.id.iv_cover;
      RoundRectImageView ivCover = (RoundRectImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = (TextView) rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityConfirmOrderBinding((LinearLayout) rootView, ivCover, titleBar, tvCoupon,
          tvOriginalPrice, tvProductName, tvProductPrice, tvSpec, tvSubmit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
