/*
 * Binds the dialog_live_red_packet layout, exposing eighteen public view fields plus the private
 * root. Both inflate overloads parse the layout and pass the result to bind, which performs
 * seventeen findViewById lookups, takes llRoot from the root itself, and only then calls the
 * private constructor with all nineteen views. Because construction happens only after every
 * lookup succeeds, code using an instance needs no null checks on its fields.
 */
package com.dalberex.ssds.common.databinding;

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

import com.dalberex.ssds.common.R;

public final class DialogLiveRedPacketBinding implements ViewBinding {
  /**
   * Same object as the public llRoot field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Not a child found by ID but the LinearLayout root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlOpenDesc;

  @NonNull
  public final TextView tvCaseUnit;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponUnit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNull;

  /**
   * Private so that only bind, after all checks pass, can create an instance; it just stores the
   * nineteen references.
   */
  private DialogLiveRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivOpen, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlOpen, @NonNull RelativeLayout rlOpenDesc,
      @NonNull TextView tvCaseUnit, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvCongratulation, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponUnit, @NonNull TextView tvMoney, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.ivCoupon = ivCoupon;
    this.ivOpen = ivOpen;
    this.llRoot = llRoot;
    this.rlCoupon = rlCoupon;
    this.rlLeft = rlLeft;
    this.rlOpen = rlOpen;
    this.rlOpenDesc = rlOpenDesc;
    this.tvCaseUnit = tvCaseUnit;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCongratulation = tvCongratulation;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponUnit = tvCouponUnit;
    this.tvMoney = tvMoney;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the dialog root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the new root; with
    // attach true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order below fixes which ID a failure reports: seventeen checks run top to
      // bottom and the first null ends the block.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = (ImageView) rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      // No lookup happens here, so llRoot can never be the missing view; the cast throws
      // ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      // Like constraint_layout, these two IDs use snake_case while their fields are camelCase;
      // R.id must match the layout's spelling.
      id = R.id.rl_open;
      RelativeLayout rlOpen = (RelativeLayout) rootView.findViewById(id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.rl_open_desc;
      RelativeLayout rlOpenDesc = (RelativeLayout) rootView.findViewById(id);
      if (rlOpenDesc == null) {
        break missingId;
      }

      id = R.id.tvCaseUnit;
      TextView tvCaseUnit = (TextView) rootView.findViewById(id);
      if (tvCaseUnit == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = (TextView) rootView.findViewById(id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvCongratulation;
      TextView tvCongratulation = (TextView) rootView.findViewById(id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = (TextView) rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      // The coupon views (rlCoupon, ivCoupon, tvCouponDesc, tvCouponMoney, tvCouponTitle,
      // tvCouponUnit) are each checked on their own, so one absent coupon view fails the whole
      // bind.
      id = R.id.tvCouponMoney;
      TextView tvCouponMoney = (TextView) rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = (TextView) rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponUnit;
      TextView tvCouponUnit = (TextView) rootView.findViewById(id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = (TextView) rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRoot, so both fields refer to the same
      // view.
      return new DialogLiveRedPacketBinding((LinearLayout) rootView, constraintLayout, ivClose,
          ivCoupon, ivOpen, llRoot, rlCoupon, rlLeft, rlOpen, rlOpenDesc, tvCaseUnit,
          tvCheckDetail, tvCongratulation, tvCouponDesc, tvCouponMoney, tvCouponTitle,
          tvCouponUnit, tvMoney, tvNull);
    }
    // Worked case: if ivOpen is found but rlCoupon is not, control leaves the block with id equal
    // to R.id.rlCoupon, and the message ends with that ID's package:id/rlCoupon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
