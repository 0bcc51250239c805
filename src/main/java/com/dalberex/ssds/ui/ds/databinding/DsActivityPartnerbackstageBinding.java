/*
 * Inflates the ds_activity_partnerbackstage layout, or takes a view tree that is already inflated,
 * and exposes its 31 required child views as typed final fields. Control always runs inflate, then
 * bind, then the private constructor. bind is the only place an instance is built, so every field
 * is non-null once an object exists. The binding holds references into one view tree and keeps no
 * other state, so it lives only as long as that tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.partner.PartnerHomeAmountView;
import com.bc.ymwh.main.view.partner.PartnerHomeAwardDetailItemView;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.partner.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding means code that only knows the interface can still reach the root
 * through getRoot.
 */
public final class DsActivityPartnerbackstageBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout. It is the outermost
   * view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned. bind rejects a layout
   * that lacks any of these views, so callers can use the fields without null checks.
   */
  @NonNull
  public final PartnerHomeAmountView avAllAward;

  @NonNull
  public final PartnerHomeAmountView avThisMonthSettle;

  @NonNull
  public final PartnerHomeAmountView avWaitSettle;

  @NonNull
  public final PartnerHomeAwardDetailItemView awardListTitle;

  @NonNull
  public final ConstraintLayout clAwardDetail;

  @NonNull
  public final ConstraintLayout constraintUser;

  @NonNull
  public final ImageView iconBack;

  /**
   * The declared type is the circular image view class, so the layout view with id ivAvatar must
   * be that class or a subclass. Otherwise the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSuperBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final CustomScrollView partnerScrollView;

  @NonNull
  public final RelativeLayout rlPartnerHead;

  @NonNull
  public final RecyclerView rvAwardDetail;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView tvAwardAll;

  /**
   * tvAwardDetailTitle and tvAwardTitle are typed CustomTextView while the other text fields are
   * plain TextView. The layout must declare these two views as CustomTextView, or a subclass of
   * it, for bind to succeed.
   */
  @NonNull
  public final CustomTextView tvAwardDetailTitle;

  @NonNull
  public final TextView tvAwardRule;

  @NonNull
  public final CustomTextView tvAwardTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDoWithdraw;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvMakeMoney;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationalAgent;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Only bind calls this constructor, and the arguments are matched by position. Many parameters
   * share the type TextView, so swapping two of them in the call inside bind would still compile
   * but would wire each field to the wrong view.
   */
  private DsActivityPartnerbackstageBinding(@NonNull LinearLayout rootView,
      @NonNull PartnerHomeAmountView avAllAward, @NonNull PartnerHomeAmountView avThisMonthSettle,
      @NonNull PartnerHomeAmountView avWaitSettle, @NonNull PartnerHomeAwardDetailItemView awardListTitle,
      @NonNull ConstraintLayout clAwardDetail, @NonNull ConstraintLayout constraintUser,
      @NonNull ImageView iconBack, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSuperBg,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llInvitationCode,
      @NonNull LinearLayout llLayout, @NonNull MarqueeView marqueeView,
      @NonNull CustomScrollView partnerScrollView, @NonNull RelativeLayout rlPartnerHead,
      @NonNull RecyclerView rvAwardDetail, @NonNull RecyclerView rvRights,
      @NonNull TextView tvAwardAll, @NonNull CustomTextView tvAwardDetailTitle,
      @NonNull TextView tvAwardRule, @NonNull CustomTextView tvAwardTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvDoWithdraw, @NonNull TextView tvGrade, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvMakeMoney,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvNationalAgent,
      @NonNull TextView tvWithdrawAmount) {
    this.rootView = rootView;
    this.avAllAward = avAllAward;
    this.avThisMonthSettle = avThisMonthSettle;
    this.avWaitSettle = avWaitSettle;
    this.awardListTitle = awardListTitle;
    this.clAwardDetail = clAwardDetail;
    this.constraintUser = constraintUser;
    this.iconBack = iconBack;
    this.ivAvatar = ivAvatar;
    this.ivSuperBg = ivSuperBg;
    this.ivTopBg = ivTopBg;
    this.llInvitationCode = llInvitationCode;
    this.llLayout = llLayout;
    this.marqueeView = marqueeView;
    this.partnerScrollView = partnerScrollView;
    this.rlPartnerHead = rlPartnerHead;
    this.rvAwardDetail = rvAwardDetail;
    this.rvRights = rvRights;
    this.tvAwardAll = tvAwardAll;
    this.tvAwardDetailTitle = tvAwardDetailTitle;
    this.tvAwardRule = tvAwardRule;
    this.tvAwardTitle = tvAwardTitle;
    this.tvCopy = tvCopy;
    this.tvDoWithdraw = tvDoWithdraw;
    this.tvGrade = tvGrade;
    this.tvHelpCenter = tvHelpCenter;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMakeMoney = tvMakeMoney;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNationalAgent = tvNationalAgent;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view to place in a window or parent; the child fields all live inside it.
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerbackstageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerbackstageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params of the
    // parent's type while leaving the actual add to the next step.
    View root = inflater.inflate(R.layout.ds_activity_partnerbackstage, parent, false);
    // When attachToParent is true, parent must not be null. A null parent reaches parent.addView
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so an inflated layout and a tree the caller supplies go
    // through the same required-view checks.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is missing. Views
   * after it are never searched for. rootView must be a LinearLayout because of the cast when the
   * binding is built.
   */
  @NonNull
  public static DsActivityPartnerbackstageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.av_all_award;
      // findViewById searches rootView and all of its descendants. Its generic result is cast to
      // the declared local type on assignment, so a view with the right id but the wrong class
      // throws a ClassCastException instead of reaching the break.
      PartnerHomeAmountView avAllAward = rootView.findViewById(id);
      if (avAllAward == null) {
        break missingId;
      }

      id = R.id.av_this_month_settle;
      PartnerHomeAmountView avThisMonthSettle = rootView.findViewById(id);
      if (avThisMonthSettle == null) {
        break missingId;
      }

      id = R.id.av_wait_settle;
      PartnerHomeAmountView avWaitSettle = rootView.findViewById(id);
      if (avWaitSettle == null) {
        break missingId;
      }

      id = R.id.award_list_title;
      PartnerHomeAwardDetailItemView awardListTitle = rootView.findViewById(id);
      if (awardListTitle == null) {
        break missingId;
      }

      id = R.id.cl_award_detail;
      ConstraintLayout clAwardDetail = rootView.findViewById(id);
      if (clAwardDetail == null) {
        break missingId;
      }

      id = R.id.constraint_user;
      ConstraintLayout constraintUser = rootView.findViewById(id);
      if (constraintUser == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSuperBg;
      ImageView ivSuperBg = rootView.findViewById(id);
      if (ivSuperBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      LinearLayout llInvitationCode = rootView.findViewById(id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.partner_scroll_view;
      CustomScrollView partnerScrollView = rootView.findViewById(id);
      if (partnerScrollView == null) {
        break missingId;
      }

      id = R.id.rl_partner_head;
      RelativeLayout rlPartnerHead = rootView.findViewById(id);
      if (rlPartnerHead == null) {
        break missingId;
      }

      id = R.id.rv_award_detail;
      RecyclerView rvAwardDetail = rootView.findViewById(id);
      if (rvAwardDetail == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = rootView.findViewById(id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.tv_award_all;
      TextView tvAwardAll = rootView.findViewById(id);
      if (tvAwardAll == null) {
        break missingId;
      }

      id = R.id.tv_award_detail_title;
      CustomTextView tvAwardDetailTitle = rootView.findViewById(id);
      if (tvAwardDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_award_rule;
      TextView tvAwardRule = rootView.findViewById(id);
      if (tvAwardRule == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      CustomTextView tvAwardTitle = rootView.findViewById(id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_do_withdraw;
      TextView tvDoWithdraw = rootView.findViewById(id);
      if (tvDoWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_make_money;
      TextView tvMakeMoney = rootView.findViewById(id);
      if (tvMakeMoney == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationalAgent;
      TextView tvNationalAgent = rootView.findViewById(id);
      if (tvNationalAgent == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = rootView.findViewById(id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root view is not a LinearLayout, even when
      // all 31 children were found.
      return new DsActivityPartnerbackstageBinding((LinearLayout) rootView, avAllAward,
          avThisMonthSettle, avWaitSettle, awardListTitle, clAwardDetail, constraintUser, iconBack,
          ivAvatar, ivSuperBg, ivTopBg, llInvitationCode, llLayout, marqueeView, partnerScrollView,
          rlPartnerHead, rvAwardDetail, rvRights, tvAwardAll, tvAwardDetailTitle, tvAwardRule,
          tvAwardTitle, tvCopy, tvDoWithdraw, tvGrade, tvHelpCenter, tvInvitationCode, tvMakeMoney,
          tvMessage, tvName, tvNationalAgent, tvWithdrawAmount);
    }
    // id still holds the id of the first lookup that returned null. For example, if the layout
    // lacks tv_copy, the 21 lookups before it succeed, tv_copy returns null, and the break leaves
    // id as R.id.tv_copy. getResourceName then yields a name ending in ":id/tv_copy" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so a caller that wants to
    // survive a layout missing one of these views must catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
