/*
 * Binds the twenty-one views of the ds_activity_partner_orderdetails layout, under a LinearLayout
 * root, into public final fields. inflate produces the view tree and hands its root to bind; bind
 * searches that tree for each id in a fixed order and returns a fully populated instance only if
 * none is missing. On the first missing id it leaves the block and throws a NullPointerException
 * whose message carries that id's resource name, so a binding is either complete or not created at
 * all.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsActivityPartnerOrderdetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every other field is found by searching the tree from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; bind stores it with no
   * extra setup.
   */
  @NonNull
  public final CircleImageView ivAvatarTeam;

  /**
   * A ListView, so its rows come from an adapter the caller sets; this binding never sets one.
   */
  @NonNull
  public final ListView listPercent;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llComponent;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final RelativeLayout rlMarketingCost;

  @NonNull
  public final RelativeLayout rlPayCost;

  @NonNull
  public final RelativeLayout rlUserPay;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvMarketingCost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderMoneyAward;

  @NonNull
  public final TextView tvOrderMoneyPrice;

  @NonNull
  public final TextView tvPayCost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final TextView tvUserPrice;

  /**
   * view0, view1 and view2 are held as plain View, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameters follow the order in which bind passes its locals; adding a view means changing the
   * field, this signature and the call in bind together.
   */
  private DsActivityPartnerOrderdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull CircleImageView ivAvatarTeam,
      @NonNull ListView listPercent, @NonNull LinearLayout llBenefit,
      @NonNull LinearLayout llComponent, @NonNull LinearLayout llOrderDetail,
      @NonNull RelativeLayout rlMarketingCost, @NonNull RelativeLayout rlPayCost,
      @NonNull RelativeLayout rlUserPay, @NonNull TextView tvCommission,
      @NonNull TextView tvMarketingCost, @NonNull TextView tvName,
      @NonNull TextView tvOrderMoneyAward, @NonNull TextView tvOrderMoneyPrice,
      @NonNull TextView tvPayCost, @NonNull TextView tvTitle, @NonNull TextView tvTradeTime,
      @NonNull TextView tvUserPrice, @NonNull View view0, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTeam = ivAvatarTeam;
    this.listPercent = listPercent;
    this.llBenefit = llBenefit;
    this.llComponent = llComponent;
    this.llOrderDetail = llOrderDetail;
    this.rlMarketingCost = rlMarketingCost;
    this.rlPayCost = rlPayCost;
    this.rlUserPay = rlUserPay;
    this.tvCommission = tvCommission;
    this.tvMarketingCost = tvMarketingCost;
    this.tvName = tvName;
    this.tvOrderMoneyAward = tvOrderMoneyAward;
    this.tvOrderMoneyPrice = tvOrderMoneyPrice;
    this.tvPayCost = tvPayCost;
    this.tvTitle = tvTitle;
    this.tvTradeTime = tvTradeTime;
    this.tvUserPrice = tvUserPrice;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so root LayoutParams from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the layout root itself, which is what bind expects; the
    // optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.ds_activity_partner_orderdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityPartnerOrderdetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each step writes id before its lookup, so when a null result breaks out, id names exactly
    // that view; with listPercent missing, the exception reads Missing required view with ID:
    // followed by the resource name of listPercent.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarTeam;
      CircleImageView ivAvatarTeam = rootView.findViewById(id);
      if (ivAvatarTeam == null) {
        break missingId;
      }

      id = R.id.listPercent;
      // findViewById is generic, so assigning its result inserts a cast; a view with this id that
      // is not a ListView throws ClassCastException here instead of reaching the null check.
      ListView listPercent = rootView.findViewById(id);
      if (listPercent == null) {
        break missingId;
      }

      id = R.id.llBenefit;
      LinearLayout llBenefit = rootView.findViewById(id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.llComponent;
      LinearLayout llComponent = rootView.findViewById(id);
      if (llComponent == null) {
        break missingId;
      }

      id = R.id.llOrderDetail;
      LinearLayout llOrderDetail = rootView.findViewById(id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.rlMarketingCost;
      RelativeLayout rlMarketingCost = rootView.findViewById(id);
      if (rlMarketingCost == null) {
        break missingId;
      }

      id = R.id.rlPayCost;
      RelativeLayout rlPayCost = rootView.findViewById(id);
      if (rlPayCost == null) {
        break missingId;
      }

      id = R.id.rlUserPay;
      RelativeLayout rlUserPay = rootView.findViewById(id);
      if (rlUserPay == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvMarketingCost;
      TextView tvMarketingCost = rootView.findViewById(id);
      if (tvMarketingCost == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderMoneyAward;
      TextView tvOrderMoneyAward = rootView.findViewById(id);
      if (tvOrderMoneyAward == null) {
        break missingId;
      }

      id = R.id.tvOrderMoneyPrice;
      TextView tvOrderMoneyPrice = rootView.findViewById(id);
      if (tvOrderMoneyPrice == null) {
        break missingId;
      }

      id = R.id.tvPayCost;
      TextView tvPayCost = rootView.findViewById(id);
      if (tvPayCost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTradeTime;
      TextView tvTradeTime = rootView.findViewById(id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.tvUserPrice;
      TextView tvUserPrice = rootView.findViewById(id);
      if (tvUserPrice == null) {
        break missingId;
      }

      // view0 through view2 are required like the rest, even though they are typed as plain View.
      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Every local is non-null once control reaches here; the cast requires the bound root to be
      // a LinearLayout.
      return new DsActivityPartnerOrderdetailsBinding((LinearLayout) rootView, ivAvatar,
          ivAvatarTeam, listPercent, llBenefit, llComponent, llOrderDetail, rlMarketingCost,
          rlPayCost, rlUserPay, tvCommission, tvMarketingCost, tvName, tvOrderMoneyAward,
          tvOrderMoneyPrice, tvPayCost, tvTitle, tvTradeTime, tvUserPrice, view0, view1, view2);
    }
    // getResourceName converts the int id into a package:type/entry string, and this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
