/*
 * Gives typed, non-null access to every view of the activity_order_details layout, so callers can
 * skip repeated lookups by ID. Control enters through one of the two inflate overloads, or
 * straight through bind. inflate builds the view tree from R.layout.activity_order_details and
 * hands its root to bind. bind looks up each required child and stops at the first one that is
 * absent. It then either throws with that view's resource name or passes all the references to the
 * private constructor. The resulting object stores them in public final fields, exposes the root
 * through getRoot, and holds no other state.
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

import com.dalberex.ssds.common.widget.BottomLayout;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.market.LogisticsDeliveryView;
import com.dalberex.ssds.ui.ds.view.market.LogisticsLayout;
import com.dalberex.ssds.ui.ds.view.market.OrderDetailsItemView;

/**
 * Instances exist only as returned by bind, since the constructor is private. Each one belongs to
 * a single inflated tree, and its fields point into that tree for as long as the caller keeps the
 * object; nothing here rebinds them to a new tree.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out only through getRoot. It is the same
   * object bind received, after the cast to LinearLayout at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintIntoGroups;

  /**
   * A custom view from the market view package. The binding only stores the reference and calls
   * nothing on it, so any data it shows is set by code outside this class.
   */
  @NonNull
  public final OrderDetailsItemView detailItem;

  /**
   * Exposed with its exact declared type, so that class's own methods are reachable without a
   * cast. Its input handling is whatever ContainsEmojiEditText defines, not anything done here.
   */
  @NonNull
  public final ContainsEmojiEditText etCustomizedInfo;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconOrderStatus;

  @NonNull
  public final ImageView ivIntoGroups;

  @NonNull
  public final LogisticsDeliveryView ldSelectAddress;

  @NonNull
  public final LinearLayout llBefriend;

  @NonNull
  public final LinearLayout llBefriendPhone;

  @NonNull
  public final LinearLayout llCommentTime;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llGroupPurchaseFailTime;

  @NonNull
  public final LinearLayout llGroupPurchaseTime;

  /**
   * Declared as RelativeLayout even though most neighbouring container fields are LinearLayout.
   * Code that adds children or builds layout params for this view must follow the declared type.
   */
  @NonNull
  public final RelativeLayout llMerchandiseSubtotal;

  @NonNull
  public final LinearLayout llOrderCancel;

  /**
   * Declared as a TextView, not a container, so callers can set text on it directly. It is a
   * different view from tvOrderNo, found under its own ID, ll_order_no.
   */
  @NonNull
  public final TextView llOrderNo;

  @NonNull
  public final LinearLayout llOrderSource;

  @NonNull
  public final LinearLayout llPaymentTime;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llPurchaserNumber;

  @NonNull
  public final LinearLayout llReceiptTime;

  @NonNull
  public final LinearLayout llRefundTime;

  /**
   * Declared as RelativeLayout, like llMerchandiseSubtotal; the lookup in bind uses the same type,
   * so the layout element under ll_remark must be a RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout llRemark;

  @NonNull
  public final LinearLayout llTeacherPhone;

  @NonNull
  public final LinearLayout llTescoSign;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTutors;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LogisticsLayout logisticsLayout;

  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Declared as LinearLayout despite sitting among RelativeLayout fields; bind looks it up with
   * that type, so the element under rl_customized_info must match it.
   */
  @NonNull
  public final LinearLayout rlCustomizedInfo;

  @NonNull
  public final RelativeLayout rlFreight;

  /**
   * No adapter or layout manager is assigned in this class. Whatever the list shows depends
   * entirely on what code outside sets on it after binding.
   */
  @NonNull
  public final RecyclerView rvSpellGroupAvatar;

  /**
   * A separate field from llTotal, found under its own ID (total_layout rather than ll_total);
   * changing the visibility or contents of one does not touch the other.
   */
  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView tvBefriend;

  @NonNull
  public final TextView tvBefriendPhone;

  @NonNull
  public final TextView tvBuyerMessage;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomizedTitle;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGroupPurchaseFailTime;

  @NonNull
  public final TextView tvGroupPurchaseTime;

  @NonNull
  public final TextView tvIntoGroups;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvMerchandiseSubtotal;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvPurchaserNumber;

  @NonNull
  public final TextView tvReceiptTime;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeacherPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTutors;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only route in is bind, which has already found every argument. Parameters
   * arrive in the same order as the fields. Long runs of them share a type (dozens of TextViews in
   * a row), so a swapped argument still compiles and quietly wires the wrong view to a field.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayout bottomLayout, @NonNull ConstraintLayout constraintIntoGroups,
      @NonNull OrderDetailsItemView detailItem, @NonNull ContainsEmojiEditText etCustomizedInfo,
      @NonNull ImageView iconBack, @NonNull ImageView iconOrderStatus,
      @NonNull ImageView ivIntoGroups, @NonNull LogisticsDeliveryView ldSelectAddress,
      @NonNull LinearLayout llBefriend, @NonNull LinearLayout llBefriendPhone,
      @NonNull LinearLayout llCommentTime, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llDeliveryTime, @NonNull LinearLayout llGroupPurchaseFailTime,
      @NonNull LinearLayout llGroupPurchaseTime, @NonNull RelativeLayout llMerchandiseSubtotal,
      @NonNull LinearLayout llOrderCancel, @NonNull TextView llOrderNo,
      @NonNull LinearLayout llOrderSource, @NonNull LinearLayout llPaymentTime,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llPurchaserNumber,
      @NonNull LinearLayout llReceiptTime, @NonNull LinearLayout llRefundTime,
      @NonNull RelativeLayout llRemark, @NonNull LinearLayout llTeacherPhone,
      @NonNull LinearLayout llTescoSign, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTutors, @NonNull LinearLayout llUserName,
      @NonNull LogisticsLayout logisticsLayout, @NonNull RelativeLayout rlCoupon,
      @NonNull LinearLayout rlCustomizedInfo, @NonNull RelativeLayout rlFreight,
      @NonNull RecyclerView rvSpellGroupAvatar, @NonNull LinearLayout totalLayout,
      @NonNull TextView tvBefriend, @NonNull TextView tvBefriendPhone,
      @NonNull TextView tvBuyerMessage, @NonNull TextView tvCommentTime,
      @NonNull TextView tvContactService, @NonNull TextView tvCoupon,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomizedTitle,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvEvaluation, @NonNull TextView tvFreight,
      @NonNull TextView tvGroupPurchaseFailTime, @NonNull TextView tvGroupPurchaseTime,
      @NonNull TextView tvIntoGroups, @NonNull TextView tvItemMoney,
      @NonNull TextView tvMerchandiseSubtotal, @NonNull TextView tvOrderCancel,
      @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderSource,
      @NonNull TextView tvPaymentTime, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvProductDesc, @NonNull TextView tvPurchaserNumber,
      @NonNull TextView tvReceiptTime, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTeacherPhone, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTutors, @NonNull TextView tvUserName) {
    // Plain assignments only. No listeners, text, visibility or adapters are touched, so every
    // view keeps whatever state inflation gave it.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.constraintIntoGroups = constraintIntoGroups;
    this.detailItem = detailItem;
    this.etCustomizedInfo = etCustomizedInfo;
    this.iconBack = iconBack;
    this.iconOrderStatus = iconOrderStatus;
    this.ivIntoGroups = ivIntoGroups;
    this.ldSelectAddress = ldSelectAddress;
    this.llBefriend = llBefriend;
    this.llBefriendPhone = llBefriendPhone;
    this.llCommentTime = llCommentTime;
    this.llCreateTime = llCreateTime;
    this.llDeliveryTime = llDeliveryTime;
    this.llGroupPurchaseFailTime = llGroupPurchaseFailTime;
    this.llGroupPurchaseTime = llGroupPurchaseTime;
    this.llMerchandiseSubtotal = llMerchandiseSubtotal;
    this.llOrderCancel = llOrderCancel;
    this.llOrderNo = llOrderNo;
    this.llOrderSource = llOrderSource;
    this.llPaymentTime = llPaymentTime;
    this.llPhoneNumber = llPhoneNumber;
    this.llPurchaserNumber = llPurchaserNumber;
    this.llReceiptTime = llReceiptTime;
    this.llRefundTime = llRefundTime;
    this.llRemark = llRemark;
    this.llTeacherPhone = llTeacherPhone;
    this.llTescoSign = llTescoSign;
    this.llTotal = llTotal;
    this.llTutors = llTutors;
    this.llUserName = llUserName;
    this.logisticsLayout = logisticsLayout;
    this.rlCoupon = rlCoupon;
    this.rlCustomizedInfo = rlCustomizedInfo;
    this.rlFreight = rlFreight;
    this.rvSpellGroupAvatar = rvSpellGroupAvatar;
    this.totalLayout = totalLayout;
    this.tvBefriend = tvBefriend;
    this.tvBefriendPhone = tvBefriendPhone;
    this.tvBuyerMessage = tvBuyerMessage;
    this.tvCommentTime = tvCommentTime;
    this.tvContactService = tvContactService;
    this.tvCoupon = tvCoupon;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomizedTitle = tvCustomizedTitle;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvEvaluation = tvEvaluation;
    this.tvFreight = tvFreight;
    this.tvGroupPurchaseFailTime = tvGroupPurchaseFailTime;
    this.tvGroupPurchaseTime = tvGroupPurchaseTime;
    this.tvIntoGroups = tvIntoGroups;
    this.tvItemMoney = tvItemMoney;
    this.tvMerchandiseSubtotal = tvMerchandiseSubtotal;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderSource = tvOrderSource;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProductDesc = tvProductDesc;
    this.tvPurchaserNumber = tvPurchaserNumber;
    this.tvReceiptTime = tvReceiptTime;
    this.tvRefundTime = tvRefundTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTeacherPhone = tvTeacherPhone;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTutors = tvTutors;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent container at inflation time.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's own layout_ attributes from XML are not turned into params until some container adds
    // the view.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, parent.addView throws a NullPointerException before bind is ever reached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than parent. bind needs that, because it searches from this view and casts it to
    // LinearLayout. parent is still passed so the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attaching happens after inflation and before bind. If bind then throws for a missing view,
    // the root has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is always the inflated root, never parent, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate. findViewById searches the given
   * view and all its descendants, so every ID below must exist somewhere in that subtree, and the
   * view itself must be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this labeled block and lands on the lookup of the resource name
    // below, skipping the return. Because the block ends with that return, the code after it runs
    // only after a break.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the ID that
      // failed. Example: if bottom_layout is found but constraint_into_groups is not, the break
      // leaves id equal to R.id.constraint_into_groups, and the exception message names that entry
      // rather than the first one.
      id = R.id.bottom_layout;
      // findViewById is generic, so the assignment casts to the declared type. A view that exists
      // under this ID but is of another class ends in a ClassCastException here, not in the
      // missing-view exception below.
      BottomLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_into_groups;
      ConstraintLayout constraintIntoGroups = rootView.findViewById(id);
      if (constraintIntoGroups == null) {
        break missingId;
      }

      id = R.id.detail_item;
      // Custom view classes are constructed by the inflater during inflation, so any work their
      // constructors do has already happened by the time this lookup finds the view.
      OrderDetailsItemView detailItem = rootView.findViewById(id);
      if (detailItem == null) {
        break missingId;
      }

      id = R.id.et_customized_info;
      ContainsEmojiEditText etCustomizedInfo = rootView.findViewById(id);
      if (etCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_order_status;
      ImageView iconOrderStatus = rootView.findViewById(id);
      if (iconOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_into_groups;
      ImageView ivIntoGroups = rootView.findViewById(id);
      if (ivIntoGroups == null) {
        break missingId;
      }

      id = R.id.ld_select_address;
      LogisticsDeliveryView ldSelectAddress = rootView.findViewById(id);
      if (ldSelectAddress == null) {
        break missingId;
      }

      id = R.id.ll_befriend;
      LinearLayout llBefriend = rootView.findViewById(id);
      if (llBefriend == null) {
        break missingId;
      }

      id = R.id.ll_befriend_phone;
      LinearLayout llBefriendPhone = rootView.findViewById(id);
      if (llBefriendPhone == null) {
        break missingId;
      }

      id = R.id.ll_comment_time;
      LinearLayout llCommentTime = rootView.findViewById(id);
      if (llCommentTime == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_delivery_time;
      LinearLayout llDeliveryTime = rootView.findViewById(id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ll_group_purchase_fail_time;
      LinearLayout llGroupPurchaseFailTime = rootView.findViewById(id);
      if (llGroupPurchaseFailTime == null) {
        break missingId;
      }

      id = R.id.ll_group_purchase_time;
      LinearLayout llGroupPurchaseTime = rootView.findViewById(id);
      if (llGroupPurchaseTime == null) {
        break missingId;
      }

      id = R.id.ll_merchandise_subtotal;
      RelativeLayout llMerchandiseSubtotal = rootView.findViewById(id);
      if (llMerchandiseSubtotal == null) {
        break missingId;
      }

      id = R.id.ll_order_cancel;
      LinearLayout llOrderCancel = rootView.findViewById(id);
      if (llOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      // Looked up as a TextView. The layout must declare a TextView or subclass under ll_order_no,
      // or the implicit cast fails before the null check runs.
      TextView llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_source;
      LinearLayout llOrderSource = rootView.findViewById(id);
      if (llOrderSource == null) {
        break missingId;
      }

      id = R.id.ll_payment_time;
      LinearLayout llPaymentTime = rootView.findViewById(id);
      if (llPaymentTime == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_purchaser_number;
      LinearLayout llPurchaserNumber = rootView.findViewById(id);
      if (llPurchaserNumber == null) {
        break missingId;
      }

      id = R.id.ll_receipt_time;
      LinearLayout llReceiptTime = rootView.findViewById(id);
      if (llReceiptTime == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = rootView.findViewById(id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      RelativeLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_teacher_phone;
      LinearLayout llTeacherPhone = rootView.findViewById(id);
      if (llTeacherPhone == null) {
        break missingId;
      }

      id = R.id.ll_tesco_sign;
      LinearLayout llTescoSign = rootView.findViewById(id);
      if (llTescoSign == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_tutors;
      LinearLayout llTutors = rootView.findViewById(id);
      if (llTutors == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LogisticsLayout logisticsLayout = rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      // This ID, like rlFreight and tvEvaluation below, is written in camelCase while most others
      // use underscores. Renaming it in the layout means matching this exact spelling in R.id.
      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_customized_info;
      // Stored as LinearLayout to match the field; a RelativeLayout under rl_customized_info would
      // throw ClassCastException at this assignment.
      LinearLayout rlCustomizedInfo = rootView.findViewById(id);
      if (rlCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.rlFreight;
      RelativeLayout rlFreight = rootView.findViewById(id);
      if (rlFreight == null) {
        break missingId;
      }

      id = R.id.rv_spell_group_avatar;
      RecyclerView rvSpellGroupAvatar = rootView.findViewById(id);
      if (rvSpellGroupAvatar == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tv_befriend;
      TextView tvBefriend = rootView.findViewById(id);
      if (tvBefriend == null) {
        break missingId;
      }

      id = R.id.tv_befriend_phone;
      TextView tvBefriendPhone = rootView.findViewById(id);
      if (tvBefriendPhone == null) {
        break missingId;
      }

      id = R.id.tv_buyer_message;
      TextView tvBuyerMessage = rootView.findViewById(id);
      if (tvBuyerMessage == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customized_title;
      TextView tvCustomizedTitle = rootView.findViewById(id);
      if (tvCustomizedTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_group_purchase_fail_time;
      TextView tvGroupPurchaseFailTime = rootView.findViewById(id);
      if (tvGroupPurchaseFailTime == null) {
        break missingId;
      }

      id = R.id.tv_group_purchase_time;
      TextView tvGroupPurchaseTime = rootView.findViewById(id);
      if (tvGroupPurchaseTime == null) {
        break missingId;
      }

      id = R.id.tv_into_groups;
      TextView tvIntoGroups = rootView.findViewById(id);
      if (tvIntoGroups == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = rootView.findViewById(id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_subtotal;
      TextView tvMerchandiseSubtotal = rootView.findViewById(id);
      if (tvMerchandiseSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel;
      TextView tvOrderCancel = rootView.findViewById(id);
      if (tvOrderCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = rootView.findViewById(id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_number;
      TextView tvPurchaserNumber = rootView.findViewById(id);
      if (tvPurchaserNumber == null) {
        break missingId;
      }

      id = R.id.tv_receipt_time;
      TextView tvReceiptTime = rootView.findViewById(id);
      if (tvReceiptTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_phone;
      TextView tvTeacherPhone = rootView.findViewById(id);
      if (tvTeacherPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tutors;
      TextView tvTutors = rootView.findViewById(id);
      if (tvTutors == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means every ID above was found with a view of its
      // declared type; only presence and type are checked, not visibility or content.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is not guarded. Any other root type throws
      // ClassCastException here, after all lookups have succeeded. The argument order must match
      // the constructor's parameter list exactly.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, bottomLayout,
          constraintIntoGroups, detailItem, etCustomizedInfo, iconBack, iconOrderStatus,
          ivIntoGroups, ldSelectAddress, llBefriend, llBefriendPhone, llCommentTime, llCreateTime,
          llDeliveryTime, llGroupPurchaseFailTime, llGroupPurchaseTime, llMerchandiseSubtotal,
          llOrderCancel, llOrderNo, llOrderSource, llPaymentTime, llPhoneNumber, llPurchaserNumber,
          llReceiptTime, llRefundTime, llRemark, llTeacherPhone, llTescoSign, llTotal, llTutors,
          llUserName, logisticsLayout, rlCoupon, rlCustomizedInfo, rlFreight, rvSpellGroupAvatar,
          totalLayout, tvBefriend, tvBefriendPhone, tvBuyerMessage, tvCommentTime, tvContactService,
          tvCoupon, tvCreateTime, tvCustomizedTitle, tvDeliveryTime, tvEvaluation, tvFreight,
          tvGroupPurchaseFailTime, tvGroupPurchaseTime, tvIntoGroups, tvItemMoney,
          tvMerchandiseSubtotal, tvOrderCancel, tvOrderCopy, tvOrderNo, tvOrderSource,
          tvPaymentTime, tvPhoneNumber, tvProductDesc, tvPurchaserNumber, tvReceiptTime,
          tvRefundTime, tvRemainingTime, tvRemark, tvStatus, tvTeacherPhone, tvTitle, tvTotal,
          tvTotalPrice, tvTutors, tvUserName);
    }
    // getResourceName yields the full name in package:type/entry form, so the message names the
    // absent layout ID rather than a bare integer that would change between builds.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind get either a fully
    // populated binding or an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
