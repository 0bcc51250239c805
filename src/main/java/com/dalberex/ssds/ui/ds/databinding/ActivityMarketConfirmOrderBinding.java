/*
 * Holds typed references to every view of the activity_market_confirm_order layout, so callers
 * reach them without repeated lookups. Instances come only from inflate or bind. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each required
 * child by id, stops at the first one absent, and otherwise passes them all to the private
 * constructor. Afterwards every field is final and non-null, and getRoot returns the LinearLayout
 * the whole tree hangs from.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.market.ProductContainerLayout;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. The class is final and
 * its constructor private, so the static factories are the only way to get an instance, and they
 * guarantee every field is set.
 */
public final class ActivityMarketConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete LinearLayout. bind
   * casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is one child found by id in bind, declared with the exact class it has in
   * the layout, so callers can use class-specific methods without casting; each is assigned once
   * in the constructor.
   */
  @NonNull
  public final ContainsEmojiEditText etCustomizedInfo;

  @NonNull
  public final EditText etLeaveMessage;

  @NonNull
  public final ImageView icCoupon;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llInDistribution;

  /**
   * bind assigns whatever findViewById returns for product_payment_order to
   * ProductContainerLayout. The layout element must therefore be that class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ProductContainerLayout productPaymentOrder;

  @NonNull
  public final RadioButton rbLogisticsDelivery;

  @NonNull
  public final RadioButton rbNoDelivery;

  @NonNull
  public final RadioButton rbSinceLift;

  @NonNull
  public final RadioGroup rgDelivery;

  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Declared as LinearLayout, and bind looks up rl_customized_info with that type. Changing the
   * element's class in the layout means changing this field, the constructor parameter and the
   * local in bind together.
   */
  @NonNull
  public final LinearLayout rlCustomizedInfo;

  @NonNull
  public final RelativeLayout rlFreight;

  @NonNull
  public final RelativeLayout rlParticipate;

  @NonNull
  public final RelativeLayout rlPiece;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final RelativeLayout rlSpellGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvBuyerMessage;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCope;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCustomizedTip;

  @NonNull
  public final TextView tvCustomizedTitle;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvDistributionTip;

  @NonNull
  public final TextView tvExpressDelivery;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvMerchandiseSubtotal;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPieceCount;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvRealPayment;

  @NonNull
  public final TextView tvRealPaymentMoney;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSpellGroupMoney;

  @NonNull
  public final TextView tvSpellGroupSubsidies;

  @NonNull
  public final TextView tvSubmitOrders;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument is non-null, so no checks are repeated
   * here. Adding a view means adding it in four places kept in the same order: the field list,
   * these parameters, the assignments, and the constructor call at the end of bind.
   */
  private ActivityMarketConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etCustomizedInfo, @NonNull EditText etLeaveMessage,
      @NonNull ImageView icCoupon, @NonNull ImageView iconBack, @NonNull ImageView ivAddress,
      @NonNull ImageView ivRight, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout llInDistribution, @NonNull ProductContainerLayout productPaymentOrder,
      @NonNull RadioButton rbLogisticsDelivery, @NonNull RadioButton rbNoDelivery,
      @NonNull RadioButton rbSinceLift, @NonNull RadioGroup rgDelivery,
      @NonNull RelativeLayout rlCoupon, @NonNull LinearLayout rlCustomizedInfo,
      @NonNull RelativeLayout rlFreight, @NonNull RelativeLayout rlParticipate,
      @NonNull RelativeLayout rlPiece, @NonNull RelativeLayout rlSelectAddress,
      @NonNull RelativeLayout rlSpellGroup, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddressName, @NonNull TextView tvBuyerMessage,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCope, @NonNull TextView tvCoupon,
      @NonNull TextView tvCustomizedTip, @NonNull TextView tvCustomizedTitle,
      @NonNull TextView tvDeliveryMethod, @NonNull TextView tvDistributionTip,
      @NonNull TextView tvExpressDelivery, @NonNull TextView tvFreight,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvIncrease, @NonNull TextView tvItemMoney,
      @NonNull TextView tvMerchandiseSubtotal, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvParticipate, @NonNull TextView tvPhone, @NonNull TextView tvPiece,
      @NonNull TextView tvPieceCount, @NonNull TextView tvProductDesc,
      @NonNull TextView tvRealPayment, @NonNull TextView tvRealPaymentMoney,
      @NonNull TextView tvReduce, @NonNull TextView tvSpellGroupMoney,
      @NonNull TextView tvSpellGroupSubsidies, @NonNull TextView tvSubmitOrders,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCustomizedInfo = etCustomizedInfo;
    this.etLeaveMessage = etLeaveMessage;
    this.icCoupon = icCoupon;
    this.iconBack = iconBack;
    this.ivAddress = ivAddress;
    this.ivRight = ivRight;
    this.layoutAddress = layoutAddress;
    this.llInDistribution = llInDistribution;
    this.productPaymentOrder = productPaymentOrder;
    this.rbLogisticsDelivery = rbLogisticsDelivery;
    this.rbNoDelivery = rbNoDelivery;
    this.rbSinceLift = rbSinceLift;
    this.rgDelivery = rgDelivery;
    this.rlCoupon = rlCoupon;
    this.rlCustomizedInfo = rlCustomizedInfo;
    this.rlFreight = rlFreight;
    this.rlParticipate = rlParticipate;
    this.rlPiece = rlPiece;
    this.rlSelectAddress = rlSelectAddress;
    this.rlSpellGroup = rlSpellGroup;
    this.scrollView = scrollView;
    this.tvAddressName = tvAddressName;
    this.tvBuyerMessage = tvBuyerMessage;
    this.tvContactPhone = tvContactPhone;
    this.tvCope = tvCope;
    this.tvCoupon = tvCoupon;
    this.tvCustomizedTip = tvCustomizedTip;
    this.tvCustomizedTitle = tvCustomizedTitle;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDistributionTip = tvDistributionTip;
    this.tvExpressDelivery = tvExpressDelivery;
    this.tvFreight = tvFreight;
    this.tvGroupDesc = tvGroupDesc;
    this.tvIncrease = tvIncrease;
    this.tvItemMoney = tvItemMoney;
    this.tvMerchandiseSubtotal = tvMerchandiseSubtotal;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvParticipate = tvParticipate;
    this.tvPhone = tvPhone;
    this.tvPiece = tvPiece;
    this.tvPieceCount = tvPieceCount;
    this.tvProductDesc = tvProductDesc;
    this.tvRealPayment = tvRealPayment;
    this.tvRealPaymentMoney = tvRealPaymentMoney;
    this.tvReduce = tvReduce;
    this.tvSpellGroupMoney = tvSpellGroupMoney;
    this.tvSpellGroupSubsidies = tvSpellGroupSubsidies;
    this.tvSubmitOrders = tvSubmitOrders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind; the covariant return type spares callers a
    // cast from View.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityMarketConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * directly when the flag is true.
   */
  @NonNull
  public static ActivityMarketConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. Passing false
    // for attaching makes the call return the layout's own root rather than parent, so bind always
    // gets the right tree.
    View root = inflater.inflate(R.layout.activity_market_confirm_order, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params the inflater
      // generated for it.
      parent.addView(root);
    }
    // bind runs on the inflated root, never on parent, so lookups cover only this layout's tree.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a LinearLayout
   * containing every required id; otherwise it throws rather than returning a partly filled
   * binding.
   */
  @NonNull
  public static ActivityMarketConfirmOrderBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a failed lookup leaves the block
    // the error path knows which one was missing without extra bookkeeping.
    int id;
    // The labeled block serves as a forward jump: each failed lookup breaks to the error path, and
    // only a run where all lookups succeed reaches the return inside. Lookups go in fixed order,
    // so when several views are missing, the first in this order is reported. For example, with
    // et_customized_info present and et_leave_message absent, the break happens while id is
    // R.id.et_leave_message, and the message names that entry.
    missingId: {
      id = R.id.et_customized_info;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id. The result goes straight into the declared class, so a view with this id but another
      // class throws ClassCastException instead of being reported missing.
      ContainsEmojiEditText etCustomizedInfo = rootView.findViewById(id);
      if (etCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.et_leave_message;
      EditText etLeaveMessage = rootView.findViewById(id);
      if (etLeaveMessage == null) {
        break missingId;
      }

      id = R.id.ic_coupon;
      ImageView icCoupon = rootView.findViewById(id);
      if (icCoupon == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.ll_in_distribution;
      LinearLayout llInDistribution = rootView.findViewById(id);
      if (llInDistribution == null) {
        break missingId;
      }

      id = R.id.product_payment_order;
      ProductContainerLayout productPaymentOrder = rootView.findViewById(id);
      if (productPaymentOrder == null) {
        break missingId;
      }

      id = R.id.rb_logistics_delivery;
      RadioButton rbLogisticsDelivery = rootView.findViewById(id);
      if (rbLogisticsDelivery == null) {
        break missingId;
      }

      id = R.id.rb_no_delivery;
      RadioButton rbNoDelivery = rootView.findViewById(id);
      if (rbNoDelivery == null) {
        break missingId;
      }

      id = R.id.rb_since_lift;
      RadioButton rbSinceLift = rootView.findViewById(id);
      if (rbSinceLift == null) {
        break missingId;
      }

      id = R.id.rg_delivery;
      RadioGroup rgDelivery = rootView.findViewById(id);
      if (rgDelivery == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as rlCoupon and scrollView beside snake_case ids. Each
      // line must name the exact R.id entry from the layout.
      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_customized_info;
      LinearLayout rlCustomizedInfo = rootView.findViewById(id);
      if (rlCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.rl_freight;
      RelativeLayout rlFreight = rootView.findViewById(id);
      if (rlFreight == null) {
        break missingId;
      }

      id = R.id.rl_participate;
      RelativeLayout rlParticipate = rootView.findViewById(id);
      if (rlParticipate == null) {
        break missingId;
      }

      id = R.id.rl_piece;
      RelativeLayout rlPiece = rootView.findViewById(id);
      if (rlPiece == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = rootView.findViewById(id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rl_spell_group;
      RelativeLayout rlSpellGroup = rootView.findViewById(id);
      if (rlSpellGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_buyer_message;
      TextView tvBuyerMessage = rootView.findViewById(id);
      if (tvBuyerMessage == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_cope;
      TextView tvCope = rootView.findViewById(id);
      if (tvCope == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_customized_tip;
      TextView tvCustomizedTip = rootView.findViewById(id);
      if (tvCustomizedTip == null) {
        break missingId;
      }

      id = R.id.tv_customized_title;
      TextView tvCustomizedTitle = rootView.findViewById(id);
      if (tvCustomizedTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method;
      TextView tvDeliveryMethod = rootView.findViewById(id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tv_distribution_tip;
      TextView tvDistributionTip = rootView.findViewById(id);
      if (tvDistributionTip == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery;
      TextView tvExpressDelivery = rootView.findViewById(id);
      if (tvExpressDelivery == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      TextView tvParticipate = rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = rootView.findViewById(id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_piece_count;
      TextView tvPieceCount = rootView.findViewById(id);
      if (tvPieceCount == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_payment;
      TextView tvRealPayment = rootView.findViewById(id);
      if (tvRealPayment == null) {
        break missingId;
      }

      id = R.id.tv_real_payment_money;
      TextView tvRealPaymentMoney = rootView.findViewById(id);
      if (tvRealPaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_money;
      TextView tvSpellGroupMoney = rootView.findViewById(id);
      if (tvSpellGroupMoney == null) {
        break missingId;
      }

      id = R.id.tv_spell_group_subsidies;
      TextView tvSpellGroupSubsidies = rootView.findViewById(id);
      if (tvSpellGroupSubsidies == null) {
        break missingId;
      }

      id = R.id.tv_submit_orders;
      TextView tvSubmitOrders = rootView.findViewById(id);
      if (tvSubmitOrders == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 50 lookups succeeded. The cast throws ClassCastException unless the
      // layout's root element is a LinearLayout. Arguments must follow the constructor's parameter
      // order exactly: many share the TextView type, so swapping two would still compile but bind
      // the wrong views.
      return new ActivityMarketConfirmOrderBinding((LinearLayout) rootView, etCustomizedInfo,
          etLeaveMessage, icCoupon, iconBack, ivAddress, ivRight, layoutAddress, llInDistribution,
          productPaymentOrder, rbLogisticsDelivery, rbNoDelivery, rbSinceLift, rgDelivery, rlCoupon,
          rlCustomizedInfo, rlFreight, rlParticipate, rlPiece, rlSelectAddress, rlSpellGroup,
          scrollView, tvAddressName, tvBuyerMessage, tvContactPhone, tvCope, tvCoupon,
          tvCustomizedTip, tvCustomizedTitle, tvDeliveryMethod, tvDistributionTip,
          tvExpressDelivery, tvFreight, tvGroupDesc, tvIncrease, tvItemMoney,
          tvMerchandiseSubtotal, tvMoney, tvName, tvParticipate, tvPhone, tvPiece, tvPieceCount,
          tvProductDesc, tvRealPayment, tvRealPaymentMoney, tvReduce, tvSpellGroupMoney,
          tvSpellGroupSubsidies, tvSubmitOrders, tvTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path; the view that would have filled a @NonNull field
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
