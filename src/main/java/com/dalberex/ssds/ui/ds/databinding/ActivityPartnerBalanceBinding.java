/*
 * Binds the activity_partner_balance layout, whose LinearLayout root holds four EditText inputs,
 * two LinearLayout groups, a RecyclerView and ten TextView fields, to one immutable holder.
 * inflate builds the tree and passes it to bind. bind checks all sixteen child views in turn and
 * constructs the holder only when every one is present, so code that uses the fields never has to
 * test them for null. Instances are created only through bind, because the constructor is private.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final LinearLayout llCardName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvWithDraw;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNameDesc;

  @NonNull
  public final TextView tvCashAll;

  @NonNull
  public final TextView tvCashCord;

  @NonNull
  public final TextView tvCashRule;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Every argument has already passed its null check in bind, so the constructor only stores
   * references and validates nothing.
   */
  private ActivityPartnerBalanceBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull EditText etMoney, @NonNull EditText etPhoneNum, @NonNull EditText etRealName,
      @NonNull LinearLayout llCardName, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvWithDraw, @NonNull TextView tvAccountDesc,
      @NonNull TextView tvBalance, @NonNull TextView tvCardName, @NonNull TextView tvCardNameDesc,
      @NonNull TextView tvCashAll, @NonNull TextView tvCashCord, @NonNull TextView tvCashRule,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLabel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etMoney = etMoney;
    this.etPhoneNum = etPhoneNum;
    this.etRealName = etRealName;
    this.llCardName = llCardName;
    this.llUserInfo = llUserInfo;
    this.rvWithDraw = rvWithDraw;
    this.tvAccountDesc = tvAccountDesc;
    this.tvBalance = tvBalance;
    this.tvCardName = tvCardName;
    this.tvCardNameDesc = tvCardNameDesc;
    this.tvCashAll = tvCashAll;
    this.tvCashCord = tvCashCord;
    this.tvCashRule = tvCashRule;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the returned root is detached but carries layout parameters built
   * for parent. When it is true the root is added at the end of parent's children, so parent must
   * not be null.
   */
  @NonNull
  public static ActivityPartnerBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBalanceBinding bind(@NonNull View rootView) {
    // The labelled block works as an early exit: each failed lookup breaks out with id still set
    // to the ID that was not found. If etIdCard and etMoney are found but etPhoneNum is not, the
    // exception names etPhoneNum's resource, and nothing after it is looked up.
    int id;
    missingId: {
      id = R.id.etIdCard;
      EditText etIdCard = (EditText) rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = (EditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditText etPhoneNum = (EditText) rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = (EditText) rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.llCardName;
      LinearLayout llCardName = (LinearLayout) rootView.findViewById(id);
      if (llCardName == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = (LinearLayout) rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rvWithDraw;
      // A RecyclerView is matched like any other view here, and bind sets no adapter or layout
      // manager on it.
      RecyclerView rvWithDraw = (RecyclerView) rootView.findViewById(id);
      if (rvWithDraw == null) {
        break missingId;
      }

      id = R.id.tvAccountDesc;
      TextView tvAccountDesc = (TextView) rootView.findViewById(id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = (TextView) rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNameDesc;
      TextView tvCardNameDesc = (TextView) rootView.findViewById(id);
      if (tvCardNameDesc == null) {
        break missingId;
      }

      id = R.id.tvCashAll;
      TextView tvCashAll = (TextView) rootView.findViewById(id);
      if (tvCashAll == null) {
        break missingId;
      }

      id = R.id.tvCashCord;
      TextView tvCashCord = (TextView) rootView.findViewById(id);
      if (tvCashCord == null) {
        break missingId;
      }

      id = R.id.tvCashRule;
      TextView tvCashRule = (TextView) rootView.findViewById(id);
      if (tvCashRule == null) {
        break missingId;
      }

      // The resource ID here is tv_info_title while the field is tvInfoTitle, so renaming either
      // one in the layout or the code does not change the other.
      id = R.id.tv_info_title;
      TextView tvInfoTitle = (TextView) rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The holder is built only after all sixteen lookups succeed, so a partly bound instance can
      // never exist.
      return new ActivityPartnerBalanceBinding((LinearLayout) rootView, etIdCard, etMoney,
          etPhoneNum, etRealName, llCardName, llUserInfo, rvWithDraw, tvAccountDesc, tvBalance,
          tvCardName, tvCardNameDesc, tvCashAll, tvCashCord, tvCashRule, tvInfoTitle, tvLabel,
          tvSubmit);
    }
    // If the ID were not a known resource, getResourceName would throw Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
