/*
 * Gives typed, non-null access to the views of the ds_activity_partner_renewals layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each of the 39
 * child views by ID in a fixed order and hands them all to the private constructor. The binding
 * keeps only final references, so it never changes after it is created. If any view is missing, no
 * binding is made and bind throws a NullPointerException naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.common.widget.view.CustomNumberText;
import com.dalberex.ssds.common.widget.view.ShadowLayout;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.view.MeasureListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view plus the root. Instances come only from bind, so
 * every public field is non-null once a caller holds a binding.
 */
public final class DsActivityPartnerRenewalsBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, narrowed to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. Bind assigns the generic findViewById
   * result to this type, so a layout that puts a different view class at this ID fails with
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final ImageView ivLevelDoubt;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final LinearLayout llMoneyAbout;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRight;

  /**
   * MeasureListView is a project class. The three lv fields share this type and are looked up one
   * after another in bind.
   */
  @NonNull
  public final MeasureListView lvLeftDesc;

  @NonNull
  public final MeasureListView lvRight;

  @NonNull
  public final MeasureListView lvRightDesc;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final RelativeLayout rlPartnerDesc;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlUpgradeDesc;

  /**
   * Plain RecyclerView that the binding only exposes, so any adapter or layout manager setup
   * belongs to the caller.
   */
  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final ShadowLayout shadowLayoutLowest;

  @NonNull
  public final TextView tvContinueDesc;

  @NonNull
  public final TextView tvEarnDesc;

  /**
   * As with the other CustomNumberText fields, the declared class must match the element in the
   * layout, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CustomNumberText tvEarnMoney;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftProportion;

  @NonNull
  public final TextView tvLevelTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomNumberText tvNextContinueMoney;

  @NonNull
  public final GradientTextView tvNowLevelTip;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPaySave;

  @NonNull
  public final TextView tvRepaymentOption;

  @NonNull
  public final CustomNumberText tvRepaymentSchedule;

  @NonNull
  public final CustomNumberText tvRepaymentTime;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightProportion;

  @NonNull
  public final TextView tvSaveDesc;

  @NonNull
  public final CustomNumberText tvSaveMoney;

  @NonNull
  public final TextView tvUpgradeDesc;

  /**
   * Typed as plain View, so any view class at this ID passes the lookup; only the absence of the
   * ID makes bind fail.
   */
  @NonNull
  public final View vDivider;

  private DsActivityPartnerRenewalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDoubt,
      @NonNull ImageView ivLevelDoubt, @NonNull ImageView ivVS, @NonNull LinearLayout llMoneyAbout,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRight, @NonNull MeasureListView lvLeftDesc,
      @NonNull MeasureListView lvRight, @NonNull MeasureListView lvRightDesc,
      @NonNull RelativeLayout rlDivider, @NonNull RelativeLayout rlPartnerDesc,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlUpgradeDesc,
      @NonNull RecyclerView rvLevel, @NonNull ShadowLayout shadowLayoutLowest,
      @NonNull TextView tvContinueDesc, @NonNull TextView tvEarnDesc,
      @NonNull CustomNumberText tvEarnMoney, @NonNull TextView tvExpire,
      @NonNull TextView tvExpireDate, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftProportion, @NonNull TextView tvLevelTip, @NonNull TextView tvName,
      @NonNull CustomNumberText tvNextContinueMoney, @NonNull GradientTextView tvNowLevelTip,
      @NonNull TextView tvOption, @NonNull TextView tvPaySave, @NonNull TextView tvRepaymentOption,
      @NonNull CustomNumberText tvRepaymentSchedule, @NonNull CustomNumberText tvRepaymentTime,
      @NonNull TextView tvRightName, @NonNull TextView tvRightProportion,
      @NonNull TextView tvSaveDesc, @NonNull CustomNumberText tvSaveMoney,
      @NonNull TextView tvUpgradeDesc, @NonNull View vDivider) {
    // Plain reference copies in parameter order. A new view has to be added to the fields, the
    // parameter list, these assignments and the constructor call in bind together.
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivDoubt = ivDoubt;
    this.ivLevelDoubt = ivLevelDoubt;
    this.ivVS = ivVS;
    this.llMoneyAbout = llMoneyAbout;
    this.llName = llName;
    this.llRight = llRight;
    this.lvLeftDesc = lvLeftDesc;
    this.lvRight = lvRight;
    this.lvRightDesc = lvRightDesc;
    this.rlDivider = rlDivider;
    this.rlPartnerDesc = rlPartnerDesc;
    this.rlProgress = rlProgress;
    this.rlUpgradeDesc = rlUpgradeDesc;
    this.rvLevel = rvLevel;
    this.shadowLayoutLowest = shadowLayoutLowest;
    this.tvContinueDesc = tvContinueDesc;
    this.tvEarnDesc = tvEarnDesc;
    this.tvEarnMoney = tvEarnMoney;
    this.tvExpire = tvExpire;
    this.tvExpireDate = tvExpireDate;
    this.tvLeftName = tvLeftName;
    this.tvLeftProportion = tvLeftProportion;
    this.tvLevelTip = tvLevelTip;
    this.tvName = tvName;
    this.tvNextContinueMoney = tvNextContinueMoney;
    this.tvNowLevelTip = tvNowLevelTip;
    this.tvOption = tvOption;
    this.tvPaySave = tvPaySave;
    this.tvRepaymentOption = tvRepaymentOption;
    this.tvRepaymentSchedule = tvRepaymentSchedule;
    this.tvRepaymentTime = tvRepaymentTime;
    this.tvRightName = tvRightName;
    this.tvRightProportion = tvRightProportion;
    this.tvSaveDesc = tvSaveDesc;
    this.tvSaveMoney = tvSaveMoney;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.vDivider = vDivider;
  }

  /**
   * Returns the top-level RelativeLayout of the layout, which is the view a caller places into its
   * window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityPartnerRenewalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false). With no parent, the root's layout parameters
    // are not resolved against any container, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityPartnerRenewalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given, because LayoutInflater would
    // otherwise return the parent instead of the layout's root. The parent is used only to build
    // the root's layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.ds_activity_partner_renewals, parent, false);
    // attachToParent true requires a non-null parent; with null, this dereference throws
    // NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind then throws for a missing view, the root
    // remains added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which contains every listed ID,
   * whether the tree was inflated here or elsewhere.
   */
  @NonNull
  public static DsActivityPartnerRenewalsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id pointing at the view just
      // searched for. The order of these steps is the order in which missing views are reported.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      // Example: if ivArrow is found but ivAvatar is not, the block exits here with id equal to
      // R.id.ivAvatar. The thrown message then names ivAvatar, even if later views are also
      // missing.
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDoubt;
      ImageView ivDoubt = rootView.findViewById(id);
      if (ivDoubt == null) {
        break missingId;
      }

      id = R.id.ivLevelDoubt;
      ImageView ivLevelDoubt = rootView.findViewById(id);
      if (ivLevelDoubt == null) {
        break missingId;
      }

      id = R.id.ivVS;
      ImageView ivVS = rootView.findViewById(id);
      if (ivVS == null) {
        break missingId;
      }

      id = R.id.llMoneyAbout;
      LinearLayout llMoneyAbout = rootView.findViewById(id);
      if (llMoneyAbout == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.lvLeftDesc;
      MeasureListView lvLeftDesc = rootView.findViewById(id);
      if (lvLeftDesc == null) {
        break missingId;
      }

      id = R.id.lvRight;
      MeasureListView lvRight = rootView.findViewById(id);
      if (lvRight == null) {
        break missingId;
      }

      id = R.id.lvRightDesc;
      MeasureListView lvRightDesc = rootView.findViewById(id);
      if (lvRightDesc == null) {
        break missingId;
      }

      id = R.id.rlDivider;
      RelativeLayout rlDivider = rootView.findViewById(id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.rlPartnerDesc;
      RelativeLayout rlPartnerDesc = rootView.findViewById(id);
      if (rlPartnerDesc == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlUpgradeDesc;
      RelativeLayout rlUpgradeDesc = rootView.findViewById(id);
      if (rlUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.rvLevel;
      RecyclerView rvLevel = rootView.findViewById(id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.shadowLayoutLowest;
      ShadowLayout shadowLayoutLowest = rootView.findViewById(id);
      if (shadowLayoutLowest == null) {
        break missingId;
      }

      id = R.id.tvContinueDesc;
      TextView tvContinueDesc = rootView.findViewById(id);
      if (tvContinueDesc == null) {
        break missingId;
      }

      id = R.id.tvEarnDesc;
      TextView tvEarnDesc = rootView.findViewById(id);
      if (tvEarnDesc == null) {
        break missingId;
      }

      id = R.id.tvEarnMoney;
      CustomNumberText tvEarnMoney = rootView.findViewById(id);
      if (tvEarnMoney == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftProportion;
      TextView tvLeftProportion = rootView.findViewById(id);
      if (tvLeftProportion == null) {
        break missingId;
      }

      id = R.id.tvLevelTip;
      TextView tvLevelTip = rootView.findViewById(id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextContinueMoney;
      CustomNumberText tvNextContinueMoney = rootView.findViewById(id);
      if (tvNextContinueMoney == null) {
        break missingId;
      }

      id = R.id.tvNowLevelTip;
      GradientTextView tvNowLevelTip = rootView.findViewById(id);
      if (tvNowLevelTip == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvPaySave;
      TextView tvPaySave = rootView.findViewById(id);
      if (tvPaySave == null) {
        break missingId;
      }

      id = R.id.tvRepaymentOption;
      TextView tvRepaymentOption = rootView.findViewById(id);
      if (tvRepaymentOption == null) {
        break missingId;
      }

      id = R.id.tvRepaymentSchedule;
      CustomNumberText tvRepaymentSchedule = rootView.findViewById(id);
      if (tvRepaymentSchedule == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime;
      CustomNumberText tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightProportion;
      TextView tvRightProportion = rootView.findViewById(id);
      if (tvRightProportion == null) {
        break missingId;
      }

      id = R.id.tvSaveDesc;
      TextView tvSaveDesc = rootView.findViewById(id);
      if (tvSaveDesc == null) {
        break missingId;
      }

      id = R.id.tvSaveMoney;
      CustomNumberText tvSaveMoney = rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDesc;
      TextView tvUpgradeDesc = rootView.findViewById(id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 views were found.
      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A tree whose root is not a
      // RelativeLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new DsActivityPartnerRenewalsBinding((RelativeLayout) rootView, ivArrow, ivAvatar,
          ivDoubt, ivLevelDoubt, ivVS, llMoneyAbout, llName, llRight, lvLeftDesc, lvRight,
          lvRightDesc, rlDivider, rlPartnerDesc, rlProgress, rlUpgradeDesc, rvLevel,
          shadowLayoutLowest, tvContinueDesc, tvEarnDesc, tvEarnMoney, tvExpire, tvExpireDate,
          tvLeftName, tvLeftProportion, tvLevelTip, tvName, tvNextContinueMoney, tvNowLevelTip,
          tvOption, tvPaySave, tvRepaymentOption, tvRepaymentSchedule, tvRepaymentTime, tvRightName,
          tvRightProportion, tvSaveDesc, tvSaveMoney, tvUpgradeDesc, vDivider);
    }
    // Reached only through a break. Turns the numeric ID into its package:type/entry name, so a
    // missing tvName gives a name ending in id/tvName. The local string reuses the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
