/*
 * Holds typed references to every view of the activity_coupon_details layout, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The toolbar is kept as a
 * nested CommonToolBarBinding rather than as a raw view. Every field is final, so one instance
 * always refers to the same views, and a new tree needs a new binding.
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

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityCouponDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconReceived;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final LinearLayout llSameVoucher;

  @NonNull
  public final LinearLayout llUserConditions;

  /**
   * Nested binding built from the view with id tool_bar, so the toolbar's own children are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponSameVoucher;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvGiftFriends;

  @NonNull
  public final TextViewControllerView tvGiveAwayPhone;

  @NonNull
  public final TextViewControllerView tvGiveawayTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextViewControllerView tvNickName;

  @NonNull
  public final TextView tvUserConditions;

  @NonNull
  public final TextView tvUserImmediately;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The parameter order must match the call in bind exactly: many parameters share the TextView or
   * LinearLayout type, so a swap would compile but point fields at the wrong views.
   */
  private ActivityCouponDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconReceived, @NonNull LinearLayout llConditions,
      @NonNull LinearLayout llLines, @NonNull LinearLayout llSameVoucher,
      @NonNull LinearLayout llUserConditions, @NonNull CommonToolBarBinding toolBar,
      @NonNull TextView tvConditions, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponSameVoucher, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvGiftFriends, @NonNull TextViewControllerView tvGiveAwayPhone,
      @NonNull TextViewControllerView tvGiveawayTime, @NonNull TextView tvMoney,
      @NonNull TextViewControllerView tvNickName, @NonNull TextView tvUserConditions,
      @NonNull TextView tvUserImmediately, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.iconReceived = iconReceived;
    this.llConditions = llConditions;
    this.llLines = llLines;
    this.llSameVoucher = llSameVoucher;
    this.llUserConditions = llUserConditions;
    this.toolBar = toolBar;
    this.tvConditions = tvConditions;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponSameVoucher = tvCouponSameVoucher;
    this.tvCouponTitle = tvCouponTitle;
    this.tvGiftFriends = tvGiftFriends;
    this.tvGiveAwayPhone = tvGiveAwayPhone;
    this.tvGiveawayTime = tvGiveawayTime;
    this.tvMoney = tvMoney;
    this.tvNickName = tvNickName;
    this.tvUserConditions = tvUserConditions;
    this.tvUserImmediately = tvUserImmediately;
    this.tvValidPeriod = tvValidPeriod;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no layout params
   * from a parent until something adds it to one.
   */
  @NonNull
  public static ActivityCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used by the inflater only to build the root's layout params, because
   * attaching is forced off here; the root is bound in both cases.
   */
  @NonNull
  public static ActivityCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_details, parent, false);
    // Attaching by hand instead of passing true to inflate keeps root pointing at the layout's own
    // RelativeLayout. With true, the inflater would return parent, and bind would then search and
    // cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and returns a binding only when all of them are
   * present. The view passed in must be the layout's root RelativeLayout, or the cast at the end
   * throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ActivityCouponDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon_received;
      ImageView iconReceived = rootView.findViewById(id);
      if (iconReceived == null) {
        break missingId;
      }

      id = R.id.ll_conditions;
      LinearLayout llConditions = rootView.findViewById(id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.ll_lines;
      LinearLayout llLines = rootView.findViewById(id);
      if (llLines == null) {
        break missingId;
      }

      id = R.id.ll_same_voucher;
      LinearLayout llSameVoucher = rootView.findViewById(id);
      if (llSameVoucher == null) {
        break missingId;
      }

      id = R.id.ll_user_conditions;
      LinearLayout llUserConditions = rootView.findViewById(id);
      if (llUserConditions == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because only its presence is checked here; it is
      // then handed to CommonToolBarBinding.bind, and only the resulting binding is stored.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_conditions;
      TextView tvConditions = rootView.findViewById(id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_same_voucher;
      TextView tvCouponSameVoucher = rootView.findViewById(id);
      if (tvCouponSameVoucher == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_friends;
      TextView tvGiftFriends = rootView.findViewById(id);
      if (tvGiftFriends == null) {
        break missingId;
      }

      id = R.id.tv_give_away_phone;
      TextViewControllerView tvGiveAwayPhone = rootView.findViewById(id);
      if (tvGiveAwayPhone == null) {
        break missingId;
      }

      id = R.id.tv_giveaway_time;
      TextViewControllerView tvGiveawayTime = rootView.findViewById(id);
      if (tvGiveawayTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextViewControllerView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_conditions;
      TextView tvUserConditions = rootView.findViewById(id);
      if (tvUserConditions == null) {
        break missingId;
      }

      id = R.id.tv_user_immediately;
      TextView tvUserImmediately = rootView.findViewById(id);
      if (tvUserImmediately == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = rootView.findViewById(id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      return new ActivityCouponDetailsBinding((RelativeLayout) rootView, iconReceived,
          llConditions, llLines, llSameVoucher, llUserConditions, binding_toolBar, tvConditions,
          tvCouponDesc, tvCouponSameVoucher, tvCouponTitle, tvGiftFriends, tvGiveAwayPhone,
          tvGiveawayTime, tvMoney, tvNickName, tvUserConditions, tvUserImmediately,
          tvValidPeriod);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. For
    // example, if both tv_money and tv_valid_period are absent, the search stops at tv_money and
    // the message names only that id, in the package:id/tv_money form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
