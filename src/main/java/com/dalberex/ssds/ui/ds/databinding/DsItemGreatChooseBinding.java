/*
 * Provides the views of the ds_item_great_choose layout, a RelativeLayout root with an avatar, a
 * type icon, three LinearLayout groups and ten text views, as final public fields. Instances come
 * only from bind, called directly or after either inflate overload has built the tree, and bind
 * requires all fifteen ids to resolve. Lookups run in field order, so when several children are
 * absent the error names the earliest one, from ivAvatar first to tvReplyTime last.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemGreatChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivQuickType;

  @NonNull
  public final LinearLayout llGreatName;

  @NonNull
  public final LinearLayout llMarketMoney;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvGreatStatus;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMarketMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Private, so a binding cannot be built from arbitrary views; bind is the only caller and passes
   * only views it has just found.
   */
  private DsItemGreatChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull ImageView ivQuickType,
      @NonNull LinearLayout llGreatName, @NonNull LinearLayout llMarketMoney,
      @NonNull LinearLayout llReply, @NonNull TextView tvAnswerCount, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvFollowCount,
      @NonNull TextView tvGreatName, @NonNull TextView tvGreatStatus, @NonNull TextView tvLevel,
      @NonNull TextView tvMarketMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQuickType = ivQuickType;
    this.llGreatName = llGreatName;
    this.llMarketMoney = llMarketMoney;
    this.llReply = llReply;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCoupon = tvCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.tvFollowCount = tvFollowCount;
    this.tvGreatName = tvGreatName;
    this.tvGreatStatus = tvGreatStatus;
    this.tvLevel = tvLevel;
    this.tvMarketMoney = tvMarketMoney;
    this.tvMoney = tvMoney;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemGreatChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent, so the inflater ignores the root's own layout_
    // attributes and the row is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemGreatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false and calling addView below
    // gives the same attached result while still returning the row's root instead of the parent.
    View root = inflater.inflate(R.layout.ds_item_great_choose, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemGreatChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQuickType;
      ImageView ivQuickType = rootView.findViewById(id);
      if (ivQuickType == null) {
        break missingId;
      }

      // The layout id is ll_great_name while the field is llGreatName; a rename in the layout must
      // change this reference, not the field.
      id = R.id.ll_great_name;
      LinearLayout llGreatName = rootView.findViewById(id);
      if (llGreatName == null) {
        break missingId;
      }

      id = R.id.llMarketMoney;
      LinearLayout llMarketMoney = rootView.findViewById(id);
      if (llMarketMoney == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvGreatStatus;
      TextView tvGreatStatus = rootView.findViewById(id);
      if (tvGreatStatus == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMarketMoney;
      TextView tvMarketMoney = rootView.findViewById(id);
      if (tvMarketMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // after all fifteen lookups succeeded.
      return new DsItemGreatChooseBinding((RelativeLayout) rootView, ivAvatar, ivQuickType,
          llGreatName, llMarketMoney, llReply, tvAnswerCount, tvCoupon, tvCouponDesc, tvFollowCount,
          tvGreatName, tvGreatStatus, tvLevel, tvMarketMoney, tvMoney, tvReplyTime);
    }
    // Resolving the name needs the view's Resources; the message then names the resource, such as
    // the ll_reply entry when that group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The crash report names the absent view itself, rather than surfacing later as a null
    // dereference somewhere the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
