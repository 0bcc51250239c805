/*
 * Wraps the offline order details screen layout and gives typed, non-null access to each of its
 * child views. A caller gets an instance from one of the static factories: `inflate` builds the
 * view tree and `bind` resolves the children from an existing one. `bind` looks up every required
 * view by resource ID, checks each against null and casts it to the type of its field. It then
 * hands all of them to the private constructor, which stores them in final fields for the life of
 * the instance. When a required view is absent, `bind` builds no object and throws, naming the
 * resource of the first ID that failed.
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
import com.dalberex.ssds.ui.ds.view.offlinemarket.OfflineOrderDetailsItemView;

/**
 * Implements `ViewBinding`, so `getRoot` returns the top of the tree that all the public fields
 * belong to. The constructor is private and `bind` only reaches it after every lookup has passed.
 * So, once an instance exists, none of its fields is null and each refers to a view under the same
 * root.
 */
public final class ActivityOfflineOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`, which narrows its return type to
   * `LinearLayout`. `bind` casts the view it is given to this type, so the layout's top element
   * has to be a `LinearLayout`.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the project widget `BottomLayout` directly, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final BottomLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintIntoGroups;

  /**
   * Typed as `OfflineOrderDetailsItemView` rather than a plain view, which fixes the class the
   * layout must declare at `R.id.detail_item`; any other class makes the cast in `bind` throw.
   */
  @NonNull
  public final OfflineOrderDetailsItemView detailItem;

  /**
   * `ContainsEmojiEditText` is the only editable field among these views. Whatever text it holds
   * stays in the view itself and is not copied or kept by this binding.
   */
  @NonNull
  public final ContainsEmojiEditText etCustomizedInfo;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconOrderStatus;

  @NonNull
  public final ImageView ivIntoGroups;

  /**
   * Typed as the project view `LogisticsDeliveryView`, so the element at `R.id.ld_select_address`
   * has to be that class or a subclass of it.
   */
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
   * Typed as `RelativeLayout` despite the `ll` prefix; the field type follows the cast in `bind`,
   * not the name.
   */
  @NonNull
  public final RelativeLayout llMerchandiseSubtotal;

  @NonNull
  public final LinearLayout llOrderCancel;

  /**
   * Despite the `ll` prefix this is a `TextView`, and it is a separate view from `tvOrderNo`,
   * which is looked up by `R.id.tv_order_no`.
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
   * A `RelativeLayout` despite its prefix; the text inside it is reached through `tvRemark`.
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

  /**
   * Typed as the project class `LogisticsLayout`, a different type from `ldSelectAddress` even
   * though both carry logistics names.
   */
  @NonNull
  public final LogisticsLayout logisticsLayout;

  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Typed as `LinearLayout` despite the `rl` prefix, and looked up by the snake-case ID
   * `R.id.rl_customized_info`.
   */
  @NonNull
  public final LinearLayout rlCustomizedInfo;

  @NonNull
  public final RelativeLayout rlFreight;

  /**
   * Only the reference is held here. Nothing in this binding sets an adapter or layout manager on
   * the `RecyclerView`, so showing any items is up to the code that owns the binding.
   */
  @NonNull
  public final RecyclerView rvSpellGroupAvatar;

  /**
   * A different view from `llTotal`; the two are found by separate IDs (`R.id.total_layout` and
   * `R.id.ll_total`), so changing one has no effect on the other.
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
   * Private, so the only way in is through `bind`, which passes the parameters in the same order
   * as this list. Since several parameters share a type (dozens of `TextView`s and
   * `LinearLayout`s), swapping two names at the call in `bind` would still compile but would bind
   * the wrong views.
   */
  private ActivityOfflineOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayout bottomLayout, @NonNull ConstraintLayout constraintIntoGroups,
      @NonNull OfflineOrderDetailsItemView detailItem, @NonNull ContainsEmojiEditText etCustomizedInfo,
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
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvEvaluation,
      @NonNull TextView tvFreight, @NonNull TextView tvGroupPurchaseFailTime,
      @NonNull TextView tvGroupPurchaseTime, @NonNull TextView tvIntoGroups,
      @NonNull TextView tvItemMoney, @NonNull TextView tvMerchandiseSubtotal,
      @NonNull TextView tvOrderCancel, @NonNull TextView tvOrderCopy,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderSource,
      @NonNull TextView tvPaymentTime, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvProductDesc, @NonNull TextView tvPurchaserNumber,
      @NonNull TextView tvReceiptTime, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTeacherPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice, @NonNull TextView tvTutors,
      @NonNull TextView tvUserName) {
    // `rootView` goes into the private `root` field, which `getRoot` returns; every other
    // parameter is copied into the public field of the same name.
    this.root = rootView;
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
   * Returns the same instance every time and never null, because the field is final and is set
   * from the non-null view that was passed to `bind`.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * For a caller with no parent yet, such as an activity that passes the root to `setContentView`
   * afterwards.
   */
  @NonNull
  public static ActivityOfflineOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent means the root's layout parameters are not built from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because it receives `addView`
   * directly. With a false flag a null parent is accepted.
   */
  @NonNull
  public static ActivityOfflineOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `false` to the inflater in every case, so `inflate` returns the layout's own root and
    // not the parent, which is what `bind` needs. `parent` is still passed so that the root gets
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_offline_order_details, parent, false);
    // Attaching here, rather than through the inflater, keeps the returned view equal to the new
    // root while still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups run. If `bind` then throws for a missing view, the
    // root stays added to `parent`.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID. The view itself must be a
   * `LinearLayout`, or the cast at the end throws `ClassCastException`. Because `findViewById`
   * searches the whole subtree, an ID that appears more than once resolves to whichever match the
   * search finds first.
   */
  @NonNull
  public static ActivityOfflineOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check leave with one `break` and reach the shared error
    // path below. A normal run never leaves the block that way, because it returns from inside it.
    missingId: {
      // `id` is assigned before each lookup, so after a `break` it still holds the ID that failed.
      // For example, if `R.id.constraint_into_groups` is absent, `id` holds that value when the
      // error path runs.
      id = R.id.bottom_layout;
      // The cast is unchecked until run time. A view that exists under this ID but has another
      // class throws `ClassCastException` here, not the missing-view exception.
      BottomLayout bottomLayout = (BottomLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_into_groups;
      ConstraintLayout constraintIntoGroups = (ConstraintLayout) rootView.findViewById(id);
      if (constraintIntoGroups == null) {
        break missingId;
      }

      id = R.id.detail_item;
      OfflineOrderDetailsItemView detailItem = (OfflineOrderDetailsItemView) rootView.findViewById(id);
      if (detailItem == null) {
        break missingId;
      }

      id = R.id.et_customized_info;
      ContainsEmojiEditText etCustomizedInfo = (ContainsEmojiEditText) rootView.findViewById(id);
      if (etCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_order_status;
      ImageView iconOrderStatus = (ImageView) rootView.findViewById(id);
      if (iconOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_into_groups;
      ImageView ivIntoGroups = (ImageView) rootView.findViewById(id);
      if (ivIntoGroups == null) {
        break missingId;
      }

      id = R.id.ld_select_address;
      LogisticsDeliveryView ldSelectAddress = (LogisticsDeliveryView) rootView.findViewById(id);
      if (ldSelectAddress == null) {
        break missingId;
      }

      // The lookups go in the order of the constructor's parameters, so this order decides which
      // view is named when several are missing: with `ll_befriend` and `tv_title` both absent,
      // only `ll_befriend` is reported.
      id = R.id.ll_befriend;
      LinearLayout llBefriend = (LinearLayout) rootView.findViewById(id);
      if (llBefriend == null) {
        break missingId;
      }

      id = R.id.ll_befriend_phone;
      LinearLayout llBefriendPhone = (LinearLayout) rootView.findViewById(id);
      if (llBefriendPhone == null) {
        break missingId;
      }

      id = R.id.ll_comment_time;
      LinearLayout llCommentTime = (LinearLayout) rootView.findViewById(id);
      if (llCommentTime == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = (LinearLayout) rootView.findViewById(id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_delivery_time;
      LinearLayout llDeliveryTime = (LinearLayout) rootView.findViewById(id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ll_group_purchase_fail_time;
      LinearLayout llGroupPurchaseFailTime = (LinearLayout) rootView.findViewById(id);
      if (llGroupPurchaseFailTime == null) {
        break missingId;
      }

      id = R.id.ll_group_purchase_time;
      LinearLayout llGroupPurchaseTime = (LinearLayout) rootView.findViewById(id);
      if (llGroupPurchaseTime == null) {
        break missingId;
      }

      id = R.id.ll_merchandise_subtotal;
      RelativeLayout llMerchandiseSubtotal = (RelativeLayout) rootView.findViewById(id);
      if (llMerchandiseSubtotal == null) {
        break missingId;
      }

      id = R.id.ll_order_cancel;
      LinearLayout llOrderCancel = (LinearLayout) rootView.findViewById(id);
      if (llOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      // A `TextView` cast, so the element at `R.id.ll_order_no` must be a text view and not a
      // container, despite its `ll` prefix.
      TextView llOrderNo = (TextView) rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_source;
      LinearLayout llOrderSource = (LinearLayout) rootView.findViewById(id);
      if (llOrderSource == null) {
        break missingId;
      }

      id = R.id.ll_payment_time;
      LinearLayout llPaymentTime = (LinearLayout) rootView.findViewById(id);
      if (llPaymentTime == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = (LinearLayout) rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_purchaser_number;
      LinearLayout llPurchaserNumber = (LinearLayout) rootView.findViewById(id);
      if (llPurchaserNumber == null) {
        break missingId;
      }

      id = R.id.ll_receipt_time;
      LinearLayout llReceiptTime = (LinearLayout) rootView.findViewById(id);
      if (llReceiptTime == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = (LinearLayout) rootView.findViewById(id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      RelativeLayout llRemark = (RelativeLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_teacher_phone;
      LinearLayout llTeacherPhone = (LinearLayout) rootView.findViewById(id);
      if (llTeacherPhone == null) {
        break missingId;
      }

      id = R.id.ll_tesco_sign;
      LinearLayout llTescoSign = (LinearLayout) rootView.findViewById(id);
      if (llTescoSign == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = (LinearLayout) rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_tutors;
      LinearLayout llTutors = (LinearLayout) rootView.findViewById(id);
      if (llTutors == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = (LinearLayout) rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LogisticsLayout logisticsLayout = (LogisticsLayout) rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      // This ID and `R.id.rlFreight` use camel case where most others use snake case. Renaming
      // either in the layout means changing the `R.id` reference here to match.
      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_customized_info;
      // Cast to `LinearLayout`, matching the field type, despite the `rl` prefix.
      LinearLayout rlCustomizedInfo = (LinearLayout) rootView.findViewById(id);
      if (rlCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.rlFreight;
      RelativeLayout rlFreight = (RelativeLayout) rootView.findViewById(id);
      if (rlFreight == null) {
        break missingId;
      }

      id = R.id.rv_spell_group_avatar;
      RecyclerView rvSpellGroupAvatar = (RecyclerView) rootView.findViewById(id);
      if (rvSpellGroupAvatar == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = (LinearLayout) rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tv_befriend;
      TextView tvBefriend = (TextView) rootView.findViewById(id);
      if (tvBefriend == null) {
        break missingId;
      }

      id = R.id.tv_befriend_phone;
      TextView tvBefriendPhone = (TextView) rootView.findViewById(id);
      if (tvBefriendPhone == null) {
        break missingId;
      }

      id = R.id.tv_buyer_message;
      TextView tvBuyerMessage = (TextView) rootView.findViewById(id);
      if (tvBuyerMessage == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = (TextView) rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customized_title;
      TextView tvCustomizedTitle = (TextView) rootView.findViewById(id);
      if (tvCustomizedTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = (TextView) rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      // Another camel-case ID among snake-case ones. The view it finds is stored in
      // `tvEvaluation`.
      id = R.id.tvEvaluation;
      TextView tvEvaluation = (TextView) rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = (TextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_group_purchase_fail_time;
      TextView tvGroupPurchaseFailTime = (TextView) rootView.findViewById(id);
      if (tvGroupPurchaseFailTime == null) {
        break missingId;
      }

      id = R.id.tv_group_purchase_time;
      TextView tvGroupPurchaseTime = (TextView) rootView.findViewById(id);
      if (tvGroupPurchaseTime == null) {
        break missingId;
      }

      id = R.id.tv_into_groups;
      TextView tvIntoGroups = (TextView) rootView.findViewById(id);
      if (tvIntoGroups == null) {
        break missingId;
      }

      id = R.id.tv_item_money;
      TextView tvItemMoney = (TextView) rootView.findViewById(id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_subtotal;
      TextView tvMerchandiseSubtotal = (TextView) rootView.findViewById(id);
      if (tvMerchandiseSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel;
      TextView tvOrderCancel = (TextView) rootView.findViewById(id);
      if (tvOrderCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = (TextView) rootView.findViewById(id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView tvOrderSource = (TextView) rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = (TextView) rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = (TextView) rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_number;
      TextView tvPurchaserNumber = (TextView) rootView.findViewById(id);
      if (tvPurchaserNumber == null) {
        break missingId;
      }

      id = R.id.tv_receipt_time;
      TextView tvReceiptTime = (TextView) rootView.findViewById(id);
      if (tvReceiptTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = (TextView) rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = (TextView) rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_phone;
      TextView tvTeacherPhone = (TextView) rootView.findViewById(id);
      if (tvTeacherPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tutors;
      TextView tvTutors = (TextView) rootView.findViewById(id);
      if (tvTutors == null) {
        break missingId;
      }

      // The last check. Getting past it means every required view was found, so the constructor
      // call below gets only non-null arguments.
      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup has passed. So a root of the wrong type
      // is reported as `ClassCastException`, and only when no child was missing.
      return new ActivityOfflineOrderDetailsBinding((LinearLayout) rootView, bottomLayout,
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
    // Reached only through a `break`, so `id` always names a view that was not found.
    // `getResourceName` gives the full qualified name (package, type and entry), which makes the
    // message clearer than the raw integer. It can throw `Resources.NotFoundException` if the ID
    // is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses `NullPointerException` to signal a missing required view. With `R.id.tv_remark` absent,
    // for example, the message reads "Missing required view with ID: " followed by the qualified
    // name of `tv_remark`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
