/*
 * Gives typed fields for the views of the item_order_manager layout: status and price text,
 * several option buttons, two RecyclerViews and an envelope group. inflate builds the layout,
 * optionally adds it to a parent, and always ends in bind. bind checks each id in a fixed order,
 * reports the first absent one through an exception, and otherwise fills a holder whose fields are
 * final and non-null. The root view must be a ConstraintLayout; it is exposed both through getRoot
 * and through llOrderItem.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * Once built, an instance only holds references; it keeps no other state, and every view's content
 * is set by the caller through these fields.
 */
public final class ItemOrderManagerBinding implements ViewBinding {
  /**
   * Holds the same object as llOrderItem, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llEnvelopeSubsidy;

  @NonNull
  public final LinearLayout llMasonryBtnContainer;

  /**
   * Despite the prefix, this is a ConstraintLayout and is the root itself, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout llOrderItem;

  @NonNull
  public final LinearLayout llSpellGroup;

  /**
   * Nothing here sets an adapter or layout manager on this list or on rvSpellGroupAvatar, so the
   * caller must set both before either can show rows.
   */
  @NonNull
  public final RecyclerView rvItemView;

  @NonNull
  public final RecyclerView rvSpellGroupAvatar;

  @NonNull
  public final TextView tvClouds;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvEnvelopeSubsidy;

  @NonNull
  public final TextView tvLeftEnvelope;

  @NonNull
  public final TextView tvLeftOption;

  @NonNull
  public final TextView tvMasonryLeft;

  @NonNull
  public final TextView tvMasonryMiddle;

  @NonNull
  public final TextView tvMasonryMore;

  @NonNull
  public final TextView tvMasonryRight;

  @NonNull
  public final TextView tvMasonryService;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRealPayment;

  @NonNull
  public final TextView tvRedEnvelopeMoney;

  @NonNull
  public final TextView tvRightOption;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTransactionStatus;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so the only way to get an instance is bind, after all twenty-five
   * child lookups have passed.
   */
  private ItemOrderManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llEnvelopeSubsidy, @NonNull LinearLayout llMasonryBtnContainer,
      @NonNull ConstraintLayout llOrderItem, @NonNull LinearLayout llSpellGroup,
      @NonNull RecyclerView rvItemView, @NonNull RecyclerView rvSpellGroupAvatar,
      @NonNull TextView tvClouds, @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvEnvelopeSubsidy, @NonNull TextView tvLeftEnvelope,
      @NonNull TextView tvLeftOption, @NonNull TextView tvMasonryLeft,
      @NonNull TextView tvMasonryMiddle, @NonNull TextView tvMasonryMore,
      @NonNull TextView tvMasonryRight, @NonNull TextView tvMasonryService,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvRealPayment,
      @NonNull TextView tvRedEnvelopeMoney, @NonNull TextView tvRightOption,
      @NonNull TextView tvTotalDiscountPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTransactionStatus, @NonNull TextView tvUnpaidPayment,
      @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.llEnvelopeSubsidy = llEnvelopeSubsidy;
    this.llMasonryBtnContainer = llMasonryBtnContainer;
    this.llOrderItem = llOrderItem;
    this.llSpellGroup = llSpellGroup;
    this.rvItemView = rvItemView;
    this.rvSpellGroupAvatar = rvSpellGroupAvatar;
    this.tvClouds = tvClouds;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvEnvelopeSubsidy = tvEnvelopeSubsidy;
    this.tvLeftEnvelope = tvLeftEnvelope;
    this.tvLeftOption = tvLeftOption;
    this.tvMasonryLeft = tvMasonryLeft;
    this.tvMasonryMiddle = tvMasonryMiddle;
    this.tvMasonryMore = tvMasonryMore;
    this.tvMasonryRight = tvMasonryRight;
    this.tvMasonryService = tvMasonryService;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRealPayment = tvRealPayment;
    this.tvRedEnvelopeMoney = tvRedEnvelopeMoney;
    this.tvRightOption = tvRightOption;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view that inflate created or that was passed to bind; the type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * This form inflates without a parent, so the root's layout params from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static ItemOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params for the root. Passing true
    // for attachToRoot would make inflate return the parent rather than the item root.
    View root = inflater.inflate(R.layout.item_order_manager, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing view into a jump past the return. id always holds the
    // last id tried, which is the missing one when control reaches the error path.
    missingId: {
      id = R.id.ll_envelope_subsidy;
      LinearLayout llEnvelopeSubsidy = rootView.findViewById(id);
      if (llEnvelopeSubsidy == null) {
        break missingId;
      }

      id = R.id.ll_masonry_btn_container;
      LinearLayout llMasonryBtnContainer = rootView.findViewById(id);
      if (llMasonryBtnContainer == null) {
        break missingId;
      }

      // The root is cast without a lookup, and a root that is not a ConstraintLayout fails here
      // with ClassCastException. The two earlier lookups have already run by this point.
      ConstraintLayout llOrderItem = (ConstraintLayout) rootView;

      id = R.id.ll_spell_group;
      LinearLayout llSpellGroup = rootView.findViewById(id);
      if (llSpellGroup == null) {
        break missingId;
      }

      // Each generic findViewById result is cast to the declared type at assignment. A view with
      // this id but a different class fails with ClassCastException, not with the missing-view
      // error.
      id = R.id.rvItemView;
      RecyclerView rvItemView = rootView.findViewById(id);
      if (rvItemView == null) {
        break missingId;
      }

      id = R.id.rv_spell_group_avatar;
      RecyclerView rvSpellGroupAvatar = rootView.findViewById(id);
      if (rvSpellGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_clouds;
      TextView tvClouds = rootView.findViewById(id);
      if (tvClouds == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = rootView.findViewById(id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_envelope_subsidy;
      TextView tvEnvelopeSubsidy = rootView.findViewById(id);
      if (tvEnvelopeSubsidy == null) {
        break missingId;
      }

      id = R.id.tvLeftEnvelope;
      TextView tvLeftEnvelope = rootView.findViewById(id);
      if (tvLeftEnvelope == null) {
        break missingId;
      }

      id = R.id.tvLeftOption;
      TextView tvLeftOption = rootView.findViewById(id);
      if (tvLeftOption == null) {
        break missingId;
      }

      id = R.id.tv_masonry_left;
      TextView tvMasonryLeft = rootView.findViewById(id);
      if (tvMasonryLeft == null) {
        break missingId;
      }

      id = R.id.tv_masonry_middle;
      TextView tvMasonryMiddle = rootView.findViewById(id);
      if (tvMasonryMiddle == null) {
        break missingId;
      }

      id = R.id.tv_masonry_more;
      TextView tvMasonryMore = rootView.findViewById(id);
      if (tvMasonryMore == null) {
        break missingId;
      }

      id = R.id.tv_masonry_right;
      TextView tvMasonryRight = rootView.findViewById(id);
      if (tvMasonryRight == null) {
        break missingId;
      }

      id = R.id.tv_masonry_service;
      TextView tvMasonryService = rootView.findViewById(id);
      if (tvMasonryService == null) {
        break missingId;
      }

      // The same id constant is used in item_order_center. findViewById searches only this root
      // and its descendants, so the ids never resolve to views in another item.
      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_real_payment;
      TextView tvRealPayment = rootView.findViewById(id);
      if (tvRealPayment == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_money;
      TextView tvRedEnvelopeMoney = rootView.findViewById(id);
      if (tvRedEnvelopeMoney == null) {
        break missingId;
      }

      id = R.id.tvRightOption;
      TextView tvRightOption = rootView.findViewById(id);
      if (tvRightOption == null) {
        break missingId;
      }

      id = R.id.tv_total_discount_price;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView tvTransactionStatus = rootView.findViewById(id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_payment;
      TextView tvUnpaidPayment = rootView.findViewById(id);
      if (tvUnpaidPayment == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again here and passed as rootLayout, while llOrderItem holds the earlier
      // cast of the same object.
      return new ItemOrderManagerBinding((ConstraintLayout) rootView, llEnvelopeSubsidy,
          llMasonryBtnContainer, llOrderItem, llSpellGroup, rvItemView, rvSpellGroupAvatar,
          tvClouds, tvContactCustomerService, tvEnvelopeSubsidy, tvLeftEnvelope, tvLeftOption,
          tvMasonryLeft, tvMasonryMiddle, tvMasonryMore, tvMasonryRight, tvMasonryService,
          tvOrderNumber, tvRealPayment, tvRedEnvelopeMoney, tvRightOption, tvTotalDiscountPrice,
          tvTotalPrice, tvTransactionStatus, tvUnpaidPayment, viewDivider);
    }
    // The id is turned into its full resource name so the message names the layout entry. The
    // exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
