/*
 * Binds the ds_activity_order_payment layout and exposes thirty-three views under a LinearLayout
 * root. These are seven ImageView views, eight row containers, a Switch, a LinearLayout and
 * sixteen TextView views. Callers get a binding through inflate, which inflates detached and then
 * optionally attaches, or through bind on an existing tree. bind resolves each id in a fixed order
 * and stops at the first one absent, turning that id's resource name into the message of a
 * NullPointerException. Only a full set of non-null views reaches the private constructor, and the
 * instance holds no other state and never looks views up again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsActivityOrderPaymentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, only cast; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView fields follow bind's lookup order. Every one except ivPointInfo shares its
   * suffix with an rl row field, as ivWeChatPayMini does with rlWeChatPayMini, while
   * rlChooseCoupon and rlJifenPay have no matching ImageView.
   */
  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAliPayPlutus;

  @NonNull
  public final ImageView ivBalancePay;

  @NonNull
  public final ImageView ivPointInfo;

  @NonNull
  public final ImageView ivStripePay;

  @NonNull
  public final ImageView ivWeChatPay;

  @NonNull
  public final ImageView ivWeChatPayMini;

  @NonNull
  public final LinearLayout llChangeCard;

  /**
   * Typed as android.widget.Switch, so the layout's view with id rbIsUse must be a Switch or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final Switch rbIsUse;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlAliPayPlutus;

  @NonNull
  public final RelativeLayout rlBalancePay;

  @NonNull
  public final RelativeLayout rlChooseCoupon;

  @NonNull
  public final RelativeLayout rlJifenPay;

  /**
   * Unlike the other rl fields this is a ConstraintLayout, so code that handles all rows alike has
   * to use a common supertype such as ViewGroup or View.
   */
  @NonNull
  public final ConstraintLayout rlStripePay;

  @NonNull
  public final RelativeLayout rlWeChatPay;

  @NonNull
  public final RelativeLayout rlWeChatPayMini;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvChangeCard;

  @NonNull
  public final TextView tvCutMoney;

  @NonNull
  public final TextView tvIsUse;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyJiFen;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderQuestion;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvStripeTitle;

  /**
   * The field name mirrors R.id.tvisChecked exactly, lowercase i included; renaming only the field
   * would leave the lookup unchanged.
   */
  @NonNull
  public final TextView tvisChecked;

  /**
   * Takes the views by position, in field order. With thirty-four arguments of repeating types,
   * swapping two arguments of the same type would still compile but store views under the wrong
   * fields, so this signature and the call at the end of bind must change together.
   */
  private DsActivityOrderPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivAliPayPlutus, @NonNull ImageView ivBalancePay,
      @NonNull ImageView ivPointInfo, @NonNull ImageView ivStripePay,
      @NonNull ImageView ivWeChatPay, @NonNull ImageView ivWeChatPayMini,
      @NonNull LinearLayout llChangeCard, @NonNull Switch rbIsUse, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlAliPayPlutus, @NonNull RelativeLayout rlBalancePay,
      @NonNull RelativeLayout rlChooseCoupon, @NonNull RelativeLayout rlJifenPay,
      @NonNull ConstraintLayout rlStripePay, @NonNull RelativeLayout rlWeChatPay,
      @NonNull RelativeLayout rlWeChatPayMini, @NonNull TextView tv1, @NonNull TextView tvBalance,
      @NonNull TextView tvCanUse, @NonNull TextView tvCardNumber, @NonNull TextView tvChangeCard,
      @NonNull TextView tvCutMoney, @NonNull TextView tvIsUse, @NonNull TextView tvMoney,
      @NonNull TextView tvMyJiFen, @NonNull TextView tvOrderName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderQuestion, @NonNull TextView tvPay, @NonNull TextView tvPayTip,
      @NonNull TextView tvStripeTitle, @NonNull TextView tvisChecked) {
    this.rootView = rootView;
    this.ivAliPay = ivAliPay;
    this.ivAliPayPlutus = ivAliPayPlutus;
    this.ivBalancePay = ivBalancePay;
    this.ivPointInfo = ivPointInfo;
    this.ivStripePay = ivStripePay;
    this.ivWeChatPay = ivWeChatPay;
    this.ivWeChatPayMini = ivWeChatPayMini;
    this.llChangeCard = llChangeCard;
    this.rbIsUse = rbIsUse;
    this.rlAliPay = rlAliPay;
    this.rlAliPayPlutus = rlAliPayPlutus;
    this.rlBalancePay = rlBalancePay;
    this.rlChooseCoupon = rlChooseCoupon;
    this.rlJifenPay = rlJifenPay;
    this.rlStripePay = rlStripePay;
    this.rlWeChatPay = rlWeChatPay;
    this.rlWeChatPayMini = rlWeChatPayMini;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvCanUse = tvCanUse;
    this.tvCardNumber = tvCardNumber;
    this.tvChangeCard = tvChangeCard;
    this.tvCutMoney = tvCutMoney;
    this.tvIsUse = tvIsUse;
    this.tvMoney = tvMoney;
    this.tvMyJiFen = tvMyJiFen;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderQuestion = tvOrderQuestion;
    this.tvPay = tvPay;
    this.tvPayTip = tvPayTip;
    this.tvStripeTitle = tvStripeTitle;
    this.tvisChecked = tvisChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout params until someone attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // LinearLayout; parent is still used only to build layout params.
    View root = inflater.inflate(R.layout.ds_activity_order_payment, parent, false);
    // A caller passing true must also pass a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityOrderPaymentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the block is left by a break it holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivAliPay;
      ImageView ivAliPay = rootView.findViewById(id);
      if (ivAliPay == null) {
        break missingId;
      }

      // The XML ids ivAliPay_plutus and rlAliPay_plutus keep their underscore while the fields
      // drop it, so search by the R.id name, not the field name, when editing the layout.
      id = R.id.ivAliPay_plutus;
      ImageView ivAliPayPlutus = rootView.findViewById(id);
      if (ivAliPayPlutus == null) {
        break missingId;
      }

      id = R.id.ivBalancePay;
      ImageView ivBalancePay = rootView.findViewById(id);
      if (ivBalancePay == null) {
        break missingId;
      }

      id = R.id.ivPointInfo;
      ImageView ivPointInfo = rootView.findViewById(id);
      if (ivPointInfo == null) {
        break missingId;
      }

      id = R.id.ivStripePay;
      ImageView ivStripePay = rootView.findViewById(id);
      if (ivStripePay == null) {
        break missingId;
      }

      id = R.id.ivWeChatPay;
      ImageView ivWeChatPay = rootView.findViewById(id);
      if (ivWeChatPay == null) {
        break missingId;
      }

      id = R.id.ivWeChatPayMini;
      ImageView ivWeChatPayMini = rootView.findViewById(id);
      if (ivWeChatPayMini == null) {
        break missingId;
      }

      id = R.id.llChangeCard;
      LinearLayout llChangeCard = rootView.findViewById(id);
      if (llChangeCard == null) {
        break missingId;
      }

      id = R.id.rbIsUse;
      // The generic findViewById result is cast to Switch on assignment; a view of another class
      // under this id fails with ClassCastException here rather than with a missing-id message.
      Switch rbIsUse = rootView.findViewById(id);
      if (rbIsUse == null) {
        break missingId;
      }

      id = R.id.rlAliPay;
      RelativeLayout rlAliPay = rootView.findViewById(id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rlAliPay_plutus;
      RelativeLayout rlAliPayPlutus = rootView.findViewById(id);
      if (rlAliPayPlutus == null) {
        break missingId;
      }

      id = R.id.rlBalancePay;
      RelativeLayout rlBalancePay = rootView.findViewById(id);
      if (rlBalancePay == null) {
        break missingId;
      }

      id = R.id.rlChooseCoupon;
      RelativeLayout rlChooseCoupon = rootView.findViewById(id);
      if (rlChooseCoupon == null) {
        break missingId;
      }

      id = R.id.rlJifenPay;
      RelativeLayout rlJifenPay = rootView.findViewById(id);
      if (rlJifenPay == null) {
        break missingId;
      }

      id = R.id.rlStripePay;
      // The same cast rule applies here: the layout must declare rlStripePay as a ConstraintLayout
      // or a subclass, unlike the RelativeLayout rows around it.
      ConstraintLayout rlStripePay = rootView.findViewById(id);
      if (rlStripePay == null) {
        break missingId;
      }

      id = R.id.rlWeChatPay;
      RelativeLayout rlWeChatPay = rootView.findViewById(id);
      if (rlWeChatPay == null) {
        break missingId;
      }

      id = R.id.rlWeChatPayMini;
      RelativeLayout rlWeChatPayMini = rootView.findViewById(id);
      if (rlWeChatPayMini == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCanUse;
      TextView tvCanUse = rootView.findViewById(id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvChangeCard;
      TextView tvChangeCard = rootView.findViewById(id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tvCutMoney;
      TextView tvCutMoney = rootView.findViewById(id);
      if (tvCutMoney == null) {
        break missingId;
      }

      id = R.id.tvIsUse;
      TextView tvIsUse = rootView.findViewById(id);
      if (tvIsUse == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMyJiFen;
      TextView tvMyJiFen = rootView.findViewById(id);
      if (tvMyJiFen == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderQuestion;
      TextView tvOrderQuestion = rootView.findViewById(id);
      if (tvOrderQuestion == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayTip;
      TextView tvPayTip = rootView.findViewById(id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tvStripeTitle;
      TextView tvStripeTitle = rootView.findViewById(id);
      if (tvStripeTitle == null) {
        break missingId;
      }

      id = R.id.tvisChecked;
      TextView tvisChecked = rootView.findViewById(id);
      if (tvisChecked == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups are non-null. The arguments follow the
      // constructor's parameter order, and the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DsActivityOrderPaymentBinding((LinearLayout) rootView, ivAliPay, ivAliPayPlutus,
          ivBalancePay, ivPointInfo, ivStripePay, ivWeChatPay, ivWeChatPayMini, llChangeCard,
          rbIsUse, rlAliPay, rlAliPayPlutus, rlBalancePay, rlChooseCoupon, rlJifenPay, rlStripePay,
          rlWeChatPay, rlWeChatPayMini, tv1, tvBalance, tvCanUse, tvCardNumber, tvChangeCard,
          tvCutMoney, tvIsUse, tvMoney, tvMyJiFen, tvOrderName, tvOrderNum, tvOrderQuestion, tvPay,
          tvPayTip, tvStripeTitle, tvisChecked);
    }
    // Example: if every view through tvStripeTitle exists but tvisChecked does not, id equals
    // R.id.tvisChecked at the break and the message ends with a name of the form
    // package:id/tvisChecked. If ivAliPay were also missing, only ivAliPay would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
