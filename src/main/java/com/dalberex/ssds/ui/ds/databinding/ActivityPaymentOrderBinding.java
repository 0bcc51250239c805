/*
 * Builds a typed holder for every view in the activity_payment_order layout, so callers reach each
 * widget through a field instead of looking it up by id. A caller gets one by calling inflate,
 * which inflates the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up each required id under that root, in a fixed order, and passes the results to the
 * private constructor. If any lookup returns null, bind stops at that point and throws a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.ui.ds.R;

/**
 * Immutable once built: every field is final and set in the constructor, and the only ways to get
 * an instance are inflate and bind. The binding keeps strong references to all bound views for as
 * long as the binding itself is reachable.
 */
public final class ActivityPaymentOrderBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts whatever
   * view it is given to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields are matched by id only. They carry no listeners or input filters from this
   * class; any text handling is added by whoever uses the binding.
   */
  @NonNull
  public final EditText etCardNumber;

  /**
   * Typed as the project's ContainsEmojiEditText rather than plain EditText. The lookup in bind
   * assigns the found view to this type, so the layout must declare that class for these ids or
   * the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ContainsEmojiEditText etCustomizedInfo;

  @NonNull
  public final ContainsEmojiEditText etLeaveMessage;

  @NonNull
  public final EditText etMakePhone;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Image views bound as plain ImageView. Clicks, images or visibility are left to the code that
   * uses the binding.
   */
  @NonNull
  public final ImageView icCoupon;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconPhoneCall;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivRight;

  /**
   * Container rows held as LinearLayout. A caller can show or hide a whole group of child views by
   * changing the visibility of one of these.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llInDistribution;

  @NonNull
  public final LinearLayout llMakeName;

  @NonNull
  public final LinearLayout llMakePhone;

  @NonNull
  public final LinearLayout llOfflineExclusive;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llTutors;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final ImageView phoneSeparator;

  /**
   * The radio buttons are bound separately from their groups. The layout decides which group each
   * button belongs to, so the checked-button id read from a RadioGroup can be compared with these
   * buttons' ids.
   */
  @NonNull
  public final RadioButton rbLogisticsDelivery;

  @NonNull
  public final RadioButton rbNoDelivery;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final RadioButton rbSelf;

  @NonNull
  public final RadioButton rbSinceLift;

  /**
   * The two RadioGroup fields. Each enforces one checked button among its own RadioButton
   * children, and listeners on it see changes to any of them.
   */
  @NonNull
  public final RadioGroup rgDelivery;

  @NonNull
  public final RadioGroup rgOrderFor;

  /**
   * Its id in R is rlCoupon in camel case, unlike the snake_case ids of its neighbours. Renaming
   * either the id or the field means updating the matching lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Declared as LinearLayout although its name starts with rl like the RelativeLayout fields. The
   * field type must match the layout element for bind to succeed, and casting this field to
   * RelativeLayout would fail.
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

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here, so it shows
   * no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvPaymentOrder;

  /**
   * Looked up with R.id.scrollView, a camel-case id, so the field name and the id happen to be
   * spelled alike.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Text views are bound by id with no initial text set in code. Whatever the layout XML defines
   * stays in place until a caller changes it.
   */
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

  /**
   * Its id is tv_make_areaCode, which mixes snake_case and camel case. The lookup in bind must use
   * exactly that spelling.
   */
  @NonNull
  public final TextView tvMakeAreaCode;

  @NonNull
  public final TextView tvMakeName;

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
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSpellGroupMoney;

  @NonNull
  public final TextView tvSpellGroupSubsidies;

  @NonNull
  public final TextView tvSubmitOrders;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorsPhone;

  @NonNull
  public final TextView tvUserAreaCode;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Private so that instances come only from bind, after every view has been found non-null. The
   * parameter order must match the argument order in the call at the end of bind, because many
   * parameters share a type. A swap between two TextViews would compile but bind the wrong widget.
   */
  private ActivityPaymentOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardNumber,
      @NonNull ContainsEmojiEditText etCustomizedInfo, @NonNull ContainsEmojiEditText etLeaveMessage,
      @NonNull EditText etMakePhone, @NonNull EditText etPhoneNumber, @NonNull EditText etUserName,
      @NonNull EditText etVerificationCode, @NonNull ImageView icCoupon, @NonNull ImageView iconBack,
      @NonNull ImageView iconPhoneCall, @NonNull ImageView ivAddress, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout llCardNumber,
      @NonNull LinearLayout llInDistribution, @NonNull LinearLayout llMakeName,
      @NonNull LinearLayout llMakePhone, @NonNull LinearLayout llOfflineExclusive,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llTutors,
      @NonNull LinearLayout llUserName, @NonNull LinearLayout llVerificationCode,
      @NonNull ImageView phoneSeparator, @NonNull RadioButton rbLogisticsDelivery,
      @NonNull RadioButton rbNoDelivery, @NonNull RadioButton rbOthers,
      @NonNull RadioButton rbSelf, @NonNull RadioButton rbSinceLift, @NonNull RadioGroup rgDelivery,
      @NonNull RadioGroup rgOrderFor, @NonNull RelativeLayout rlCoupon,
      @NonNull LinearLayout rlCustomizedInfo, @NonNull RelativeLayout rlFreight,
      @NonNull RelativeLayout rlParticipate, @NonNull RelativeLayout rlPiece,
      @NonNull RelativeLayout rlSelectAddress, @NonNull RelativeLayout rlSpellGroup,
      @NonNull RecyclerView rvPaymentOrder, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddressName, @NonNull TextView tvBuyerMessage,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCope, @NonNull TextView tvCoupon,
      @NonNull TextView tvCustomizedTip, @NonNull TextView tvCustomizedTitle,
      @NonNull TextView tvDeliveryMethod, @NonNull TextView tvDistributionTip,
      @NonNull TextView tvExpressDelivery, @NonNull TextView tvFreight,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvIncrease, @NonNull TextView tvItemMoney,
      @NonNull TextView tvMakeAreaCode, @NonNull TextView tvMakeName,
      @NonNull TextView tvMerchandiseSubtotal, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvParticipate, @NonNull TextView tvPhone, @NonNull TextView tvPiece,
      @NonNull TextView tvReduce, @NonNull TextView tvSearch,
      @NonNull TextView tvSpellGroupMoney, @NonNull TextView tvSpellGroupSubsidies,
      @NonNull TextView tvSubmitOrders, @NonNull TextView tvTitle,
      @NonNull TextView tvTutorsPhone, @NonNull TextView tvUserAreaCode,
      @NonNull TextView tvVerificationCode) {
    // Plain field copies with no checks. Non-null values are guaranteed by bind, which reaches
    // this constructor only after every lookup succeeded.
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.etCustomizedInfo = etCustomizedInfo;
    this.etLeaveMessage = etLeaveMessage;
    this.etMakePhone = etMakePhone;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.icCoupon = icCoupon;
    this.iconBack = iconBack;
    this.iconPhoneCall = iconPhoneCall;
    this.ivAddress = ivAddress;
    this.ivRight = ivRight;
    this.layoutAddress = layoutAddress;
    this.llCardNumber = llCardNumber;
    this.llInDistribution = llInDistribution;
    this.llMakeName = llMakeName;
    this.llMakePhone = llMakePhone;
    this.llOfflineExclusive = llOfflineExclusive;
    this.llPhoneNumber = llPhoneNumber;
    this.llTutors = llTutors;
    this.llUserName = llUserName;
    this.llVerificationCode = llVerificationCode;
    this.phoneSeparator = phoneSeparator;
    this.rbLogisticsDelivery = rbLogisticsDelivery;
    this.rbNoDelivery = rbNoDelivery;
    this.rbOthers = rbOthers;
    this.rbSelf = rbSelf;
    this.rbSinceLift = rbSinceLift;
    this.rgDelivery = rgDelivery;
    this.rgOrderFor = rgOrderFor;
    this.rlCoupon = rlCoupon;
    this.rlCustomizedInfo = rlCustomizedInfo;
    this.rlFreight = rlFreight;
    this.rlParticipate = rlParticipate;
    this.rlPiece = rlPiece;
    this.rlSelectAddress = rlSelectAddress;
    this.rlSpellGroup = rlSpellGroup;
    this.rvPaymentOrder = rvPaymentOrder;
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
    this.tvMakeAreaCode = tvMakeAreaCode;
    this.tvMakeName = tvMakeName;
    this.tvMerchandiseSubtotal = tvMerchandiseSubtotal;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvParticipate = tvParticipate;
    this.tvPhone = tvPhone;
    this.tvPiece = tvPiece;
    this.tvReduce = tvReduce;
    this.tvSearch = tvSearch;
    this.tvSpellGroupMoney = tvSpellGroupMoney;
    this.tvSpellGroupSubsidies = tvSpellGroupSubsidies;
    this.tvSubmitOrders = tvSubmitOrders;
    this.tvTitle = tvTitle;
    this.tvTutorsPhone = tvTutorsPhone;
    this.tvUserAreaCode = tvUserAreaCode;
    this.tvVerificationCode = tvVerificationCode;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers get the
   * root as that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated without a parent, so any layout_width or
   * layout_height on the root element is not turned into layout params here. The view gets params
   * only when a container later adds it.
   */
  @NonNull
  public static ActivityPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView runs on it
   * directly. With attachToParent false, parent may be null or non-null, and it only affects how
   * the root's layout params are built.
   */
  @NonNull
  public static ActivityPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Passing parent still
    // lets LayoutInflater build the root's layout params from the parent type. Attaching is then
    // done by hand on the next lines, so inflate always returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_payment_order, parent, false);
    // Adds the root as the last child of parent. The root then keeps the layout params created
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required ids, not only one produced by
   * inflate. Each findViewById searches rootView and its descendants and returns the first match.
   * If an id occurs twice in the tree, the first one found is the view that gets bound.
   */
  @NonNull
  public static ActivityPaymentOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block used in place of nested ifs. Each break jumps past the return, straight to
    // the error reporting after the block. Code after the block therefore runs only when some
    // lookup returned null, and id still holds the id that failed.
    missingId: {
      // Lookups run in the same order as the fields, so only the first missing view in that order
      // is reported. If both et_card_number and tv_title are absent, the exception names
      // et_card_number, and tv_title is never looked up.
      id = R.id.et_card_number;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_customized_info;
      ContainsEmojiEditText etCustomizedInfo = rootView.findViewById(id);
      if (etCustomizedInfo == null) {
        break missingId;
      }

      id = R.id.et_leave_message;
      ContainsEmojiEditText etLeaveMessage = rootView.findViewById(id);
      if (etLeaveMessage == null) {
        break missingId;
      }

      id = R.id.et_make_phone;
      EditText etMakePhone = rootView.findViewById(id);
      if (etMakePhone == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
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

      id = R.id.icon_phone_call;
      ImageView iconPhoneCall = rootView.findViewById(id);
      if (iconPhoneCall == null) {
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

      id = R.id.ll_card_number;
      LinearLayout llCardNumber = rootView.findViewById(id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_in_distribution;
      LinearLayout llInDistribution = rootView.findViewById(id);
      if (llInDistribution == null) {
        break missingId;
      }

      id = R.id.ll_make_name;
      LinearLayout llMakeName = rootView.findViewById(id);
      if (llMakeName == null) {
        break missingId;
      }

      id = R.id.ll_make_phone;
      LinearLayout llMakePhone = rootView.findViewById(id);
      if (llMakePhone == null) {
        break missingId;
      }

      id = R.id.ll_offline_exclusive;
      LinearLayout llOfflineExclusive = rootView.findViewById(id);
      if (llOfflineExclusive == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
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

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.phone_separator;
      ImageView phoneSeparator = rootView.findViewById(id);
      if (phoneSeparator == null) {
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

      id = R.id.rb_others;
      RadioButton rbOthers = rootView.findViewById(id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rb_self;
      RadioButton rbSelf = rootView.findViewById(id);
      if (rbSelf == null) {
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

      id = R.id.rg_order_for;
      RadioGroup rgOrderFor = rootView.findViewById(id);
      if (rgOrderFor == null) {
        break missingId;
      }

      // The found view is assigned to a RelativeLayout variable. If the layout uses another class
      // for this id, the assignment throws a ClassCastException rather than the missing-view
      // NullPointerException.
      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      // Assigned to LinearLayout, matching the field type. The layout element for
      // rl_customized_info must be a LinearLayout or a subclass of it.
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

      id = R.id.rv_payment_order;
      RecyclerView rvPaymentOrder = rootView.findViewById(id);
      if (rvPaymentOrder == null) {
        break missingId;
      }

      // Like every other lookup here, a ScrollView that is nested deeper in the tree is still
      // found, since findViewById searches the whole subtree.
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

      // The id spelling must match the resource exactly; a snake_case guess such as
      // tv_make_area_code would not compile against R.
      id = R.id.tv_make_areaCode;
      TextView tvMakeAreaCode = rootView.findViewById(id);
      if (tvMakeAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_make_name;
      TextView tvMakeName = rootView.findViewById(id);
      if (tvMakeName == null) {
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

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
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

      id = R.id.tv_tutors_phone;
      TextView tvTutorsPhone = rootView.findViewById(id);
      if (tvTutorsPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_areaCode;
      TextView tvUserAreaCode = rootView.findViewById(id);
      if (tvUserAreaCode == null) {
        break missingId;
      }

      // The last required lookup. Only when this succeeds does control fall through to the
      // constructor call, so adding a new required view means adding its lookup inside the block,
      // before this return.
      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all lookups have passed. A root
      // of another type therefore raises a ClassCastException here rather than the missing-view
      // message. The argument list must follow the constructor's parameter order one for one.
      return new ActivityPaymentOrderBinding((LinearLayout) rootView, etCardNumber,
          etCustomizedInfo, etLeaveMessage, etMakePhone, etPhoneNumber, etUserName,
          etVerificationCode, icCoupon, iconBack, iconPhoneCall, ivAddress, ivRight, layoutAddress,
          llCardNumber, llInDistribution, llMakeName, llMakePhone, llOfflineExclusive, llPhoneNumber,
          llTutors, llUserName, llVerificationCode, phoneSeparator, rbLogisticsDelivery, rbNoDelivery,
          rbOthers, rbSelf, rbSinceLift, rgDelivery, rgOrderFor, rlCoupon, rlCustomizedInfo,
          rlFreight, rlParticipate, rlPiece, rlSelectAddress, rlSpellGroup, rvPaymentOrder,
          scrollView, tvAddressName, tvBuyerMessage, tvContactPhone, tvCope, tvCoupon,
          tvCustomizedTip, tvCustomizedTitle, tvDeliveryMethod, tvDistributionTip, tvExpressDelivery,
          tvFreight, tvGroupDesc, tvIncrease, tvItemMoney, tvMakeAreaCode, tvMakeName,
          tvMerchandiseSubtotal, tvMoney, tvName, tvParticipate, tvPhone, tvPiece, tvReduce,
          tvSearch, tvSpellGroupMoney, tvSpellGroupSubsidies, tvSubmitOrders, tvTitle, tvTutorsPhone,
          tvUserAreaCode, tvVerificationCode);
    }
    // Turns the numeric id that failed into its full resource name of the form package:id/entry.
    // For example, a missing tv_freight is reported by that name, not as a bare integer, which
    // keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch it
    // see the missing id in the message, and no binding object exists for them to misuse.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
