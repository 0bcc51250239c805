/*
 * Binds ds_activity_commission_center: nineteen views under a RelativeLayout root, mostly text
 * views plus a scroll view, two image views and several container layouts. Field names mirror
 * layout ids, converted to camelCase when the id uses underscores, so commission_scroll_view
 * becomes commissionScrollView. inflate creates the tree and hands it to bind, which checks every
 * id in the same order as the constructor arguments and fails at the first missing one, so an
 * instance always holds all nineteen.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances never change after construction: every field is final and set once in the constructor.
 */
public final class DsActivityCommissionCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView commissionScrollView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as LinearLayout and checked against that type in bind, whatever its name suggests; the
   * separate constraint field is the ConstraintLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSettledCommission;

  @NonNull
  public final LinearLayout llUnsettledCommission;

  /**
   * A RelativeLayout child distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout rlCommissionHead;

  @NonNull
  public final TextView tvAccumulatedRewards;

  @NonNull
  public final TextView tvCanWithdrawalValue;

  @NonNull
  public final TextView tvCashOutRewards;

  @NonNull
  public final TextView tvCommissionRule;

  @NonNull
  public final TextView tvCumulativeCommission;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSaleRecords;

  @NonNull
  public final TextView tvSettleTitle;

  @NonNull
  public final TextView tvSettledCommission;

  @NonNull
  public final TextView tvUnsettledCommission;

  /**
   * The only CustomTextView here; bind checks the found view against that class, so a plain
   * TextView under this id fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView tvWithdrawal;

  /**
   * Private; argument order matches the lookup order in bind, so adding a view means updating the
   * field, this parameter list, the lookup and the final constructor call together.
   */
  private DsActivityCommissionCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView commissionScrollView, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView iconBack,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llSettledCommission,
      @NonNull LinearLayout llUnsettledCommission, @NonNull RelativeLayout rlCommissionHead,
      @NonNull TextView tvAccumulatedRewards, @NonNull TextView tvCanWithdrawalValue,
      @NonNull TextView tvCashOutRewards, @NonNull TextView tvCommissionRule,
      @NonNull TextView tvCumulativeCommission, @NonNull TextView tvDetail,
      @NonNull TextView tvSaleRecords, @NonNull TextView tvSettleTitle,
      @NonNull TextView tvSettledCommission, @NonNull TextView tvUnsettledCommission,
      @NonNull CustomTextView tvWithdrawal) {
    this.rootView = rootView;
    this.commissionScrollView = commissionScrollView;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.iconBack = iconBack;
    this.ivTopBg = ivTopBg;
    this.llSettledCommission = llSettledCommission;
    this.llUnsettledCommission = llUnsettledCommission;
    this.rlCommissionHead = rlCommissionHead;
    this.tvAccumulatedRewards = tvAccumulatedRewards;
    this.tvCanWithdrawalValue = tvCanWithdrawalValue;
    this.tvCashOutRewards = tvCashOutRewards;
    this.tvCommissionRule = tvCommissionRule;
    this.tvCumulativeCommission = tvCumulativeCommission;
    this.tvDetail = tvDetail;
    this.tvSaleRecords = tvSaleRecords;
    this.tvSettleTitle = tvSettleTitle;
    this.tvSettledCommission = tvSettledCommission;
    this.tvUnsettledCommission = tvUnsettledCommission;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityCommissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityCommissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attaching happens
    // below, and passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ds_activity_commission_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityCommissionCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The typed assignment casts the found view, so a view of another class under this id throws
      // ClassCastException rather than breaking to the missing-id path.
      id = R.id.commission_scroll_view;
      CustomScrollView commissionScrollView = rootView.findViewById(id);
      if (commissionScrollView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both constraint and constraint_layout
      // missing, the message names constraint, since the search stops there.
      id = R.id.constraint_layout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llSettledCommission;
      LinearLayout llSettledCommission = rootView.findViewById(id);
      if (llSettledCommission == null) {
        break missingId;
      }

      id = R.id.llUnsettledCommission;
      LinearLayout llUnsettledCommission = rootView.findViewById(id);
      if (llUnsettledCommission == null) {
        break missingId;
      }

      id = R.id.rl_commission_head;
      RelativeLayout rlCommissionHead = rootView.findViewById(id);
      if (rlCommissionHead == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_rewards;
      TextView tvAccumulatedRewards = rootView.findViewById(id);
      if (tvAccumulatedRewards == null) {
        break missingId;
      }

      id = R.id.tvCanWithdrawalValue;
      TextView tvCanWithdrawalValue = rootView.findViewById(id);
      if (tvCanWithdrawalValue == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_rewards;
      TextView tvCashOutRewards = rootView.findViewById(id);
      if (tvCashOutRewards == null) {
        break missingId;
      }

      id = R.id.tvCommissionRule;
      TextView tvCommissionRule = rootView.findViewById(id);
      if (tvCommissionRule == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCommission;
      TextView tvCumulativeCommission = rootView.findViewById(id);
      if (tvCumulativeCommission == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSaleRecords;
      TextView tvSaleRecords = rootView.findViewById(id);
      if (tvSaleRecords == null) {
        break missingId;
      }

      id = R.id.tvSettleTitle;
      TextView tvSettleTitle = rootView.findViewById(id);
      if (tvSettleTitle == null) {
        break missingId;
      }

      id = R.id.tvSettledCommission;
      TextView tvSettledCommission = rootView.findViewById(id);
      if (tvSettledCommission == null) {
        break missingId;
      }

      id = R.id.tvUnsettledCommission;
      TextView tvUnsettledCommission = rootView.findViewById(id);
      if (tvUnsettledCommission == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      CustomTextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DsActivityCommissionCenterBinding((RelativeLayout) rootView,
          commissionScrollView, constraint, constraintLayout, iconBack, ivTopBg,
          llSettledCommission, llUnsettledCommission, rlCommissionHead, tvAccumulatedRewards,
          tvCanWithdrawalValue, tvCashOutRewards, tvCommissionRule, tvCumulativeCommission,
          tvDetail, tvSaleRecords, tvSettleTitle, tvSettledCommission, tvUnsettledCommission,
          tvWithdrawal);
    }
    // getResourceName turns the stored int back into the full resource name, so the message shows
    // which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
