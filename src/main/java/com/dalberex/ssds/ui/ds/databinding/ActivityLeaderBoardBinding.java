/*
 * Inflates or wraps a layout resource and resolves twenty-three child views by ID into typed,
 * final public fields under a RelativeLayout root. The children include a Banner, a
 * CircleImageView, an EmptyView, several RecyclerViews and a nested CommonToolBarBinding for an
 * included toolbar. Both inflate overloads end in bind, which checks every lookup before it calls
 * the private constructor, so a returned instance has no null fields. Lookups run in a fixed
 * order, and the first missing ID ends the search with a NullPointerException that names that ID.
 * bind needs a root that is a RelativeLayout and a subtree containing every listed ID.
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

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is assigned once in the constructor, so the binding stays tied to the view tree
 * passed to bind; a new tree needs a new bind call.
 */
public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner advertiseTop;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView iconNationalAgent;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Holds a nested binding rather than a View, so the toolbar's children are reached through it;
   * it is built from the view found under R.id.layoutBar.
   */
  @NonNull
  public final CommonToolBarBinding layoutBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRecruit;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvRecruitment;

  @NonNull
  public final RecyclerView rvRecruitmentLast;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final RecyclerView rvSalesLast;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecruitLastMonth;

  @NonNull
  public final TextView tvRecruitMonth;

  @NonNull
  public final TextView tvRecruitmentList;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvSaleLastMonth;

  @NonNull
  public final TextView tvSaleMonth;

  @NonNull
  public final TextView tvSalesList;

  /**
   * Private so that bind is the only way to create an instance; it only stores the arguments and
   * relies on bind having rejected every null.
   */
  private ActivityLeaderBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner advertiseTop, @NonNull EmptyView emptyView,
      @NonNull ImageView iconNationalAgent, @NonNull CircleImageView ivAvatar,
      @NonNull CommonToolBarBinding layoutBar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRecruit, @NonNull LinearLayout llSale, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvRecruitment, @NonNull RecyclerView rvRecruitmentLast,
      @NonNull RecyclerView rvSales, @NonNull RecyclerView rvSalesLast, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRecruitLastMonth,
      @NonNull TextView tvRecruitMonth, @NonNull TextView tvRecruitmentList,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvSaleLastMonth,
      @NonNull TextView tvSaleMonth, @NonNull TextView tvSalesList) {
    this.rootView = rootView;
    this.advertiseTop = advertiseTop;
    this.emptyView = emptyView;
    this.iconNationalAgent = iconNationalAgent;
    this.ivAvatar = ivAvatar;
    this.layoutBar = layoutBar;
    this.llBottom = llBottom;
    this.llRecruit = llRecruit;
    this.llSale = llSale;
    this.llType = llType;
    this.rvRecruitment = rvRecruitment;
    this.rvRecruitmentLast = rvRecruitmentLast;
    this.rvSales = rvSales;
    this.rvSalesLast = rvSalesLast;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRecruitLastMonth = tvRecruitLastMonth;
    this.tvRecruitMonth = tvRecruitMonth;
    this.tvRecruitmentList = tvRecruitmentList;
    this.tvRuleDesc = tvRuleDesc;
    this.tvSaleLastMonth = tvSaleLastMonth;
    this.tvSaleMonth = tvSaleMonth;
    this.tvSalesList = tvSalesList;
  }

  /**
   * Returns the same object passed to bind, which is the view to place in a window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so no parent layout params are applied and the view is
   * not attached.
   */
  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's root instead of the parent;
    // when a parent is given, it only supplies layout params, and attaching happens in the
    // separate addView step below.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which ID is reported. For example, if rv_sales were missing, the
   * lookups from advertiseTop through rvRecruitmentLast succeed, id is set to R.id.rv_sales, and
   * the break sends that ID to the error path.
   */
  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID so that it still names the missing view once control leaves
    // the labelled block.
    int id;
    // Labelled block: on success the method returns from inside it, and any break jumps past the
    // return to the error path.
    missingId: {
      id = R.id.advertiseTop;
      Banner advertiseTop = (Banner) rootView.findViewById(id);
      if (advertiseTop == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon_national_agent;
      ImageView iconNationalAgent = (ImageView) rootView.findViewById(id);
      if (iconNationalAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      // Fetched as a plain View with no cast, because it is not stored directly; it becomes the
      // input to the nested binding below.
      View layoutBar = rootView.findViewById(id);
      if (layoutBar == null) {
        break missingId;
      }
      // Built right after the null check, before the remaining lookups, so an exception thrown
      // inside CommonToolBarBinding.bind leaves this method before the later views are checked.
      CommonToolBarBinding binding_layoutBar = CommonToolBarBinding.bind(layoutBar);

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRecruit;
      LinearLayout llRecruit = (LinearLayout) rootView.findViewById(id);
      if (llRecruit == null) {
        break missingId;
      }

      id = R.id.llSale;
      LinearLayout llSale = (LinearLayout) rootView.findViewById(id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_recruitment;
      RecyclerView rvRecruitment = (RecyclerView) rootView.findViewById(id);
      if (rvRecruitment == null) {
        break missingId;
      }

      id = R.id.rv_recruitment_last;
      RecyclerView rvRecruitmentLast = (RecyclerView) rootView.findViewById(id);
      if (rvRecruitmentLast == null) {
        break missingId;
      }

      id = R.id.rv_sales;
      RecyclerView rvSales = (RecyclerView) rootView.findViewById(id);
      if (rvSales == null) {
        break missingId;
      }

      id = R.id.rv_sales_last;
      RecyclerView rvSalesLast = (RecyclerView) rootView.findViewById(id);
      if (rvSalesLast == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRecruitLastMonth;
      TextView tvRecruitLastMonth = (TextView) rootView.findViewById(id);
      if (tvRecruitLastMonth == null) {
        break missingId;
      }

      id = R.id.tvRecruitMonth;
      TextView tvRecruitMonth = (TextView) rootView.findViewById(id);
      if (tvRecruitMonth == null) {
        break missingId;
      }

      id = R.id.tv_recruitment_list;
      TextView tvRecruitmentList = (TextView) rootView.findViewById(id);
      if (tvRecruitmentList == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = (TextView) rootView.findViewById(id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tvSaleLastMonth;
      TextView tvSaleLastMonth = (TextView) rootView.findViewById(id);
      if (tvSaleLastMonth == null) {
        break missingId;
      }

      id = R.id.tvSaleMonth;
      TextView tvSaleMonth = (TextView) rootView.findViewById(id);
      if (tvSaleMonth == null) {
        break missingId;
      }

      id = R.id.tv_sales_list;
      TextView tvSalesList = (TextView) rootView.findViewById(id);
      if (tvSalesList == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every child has been found and the
      // toolbar binding has been built.
      return new ActivityLeaderBoardBinding((RelativeLayout) rootView, advertiseTop, emptyView,
          iconNationalAgent, ivAvatar, binding_layoutBar, llBottom, llRecruit, llSale, llType,
          rvRecruitment, rvRecruitmentLast, rvSales, rvSalesLast, tvMoney, tvName, tvRank,
          tvRecruitLastMonth, tvRecruitMonth, tvRecruitmentList, tvRuleDesc, tvSaleLastMonth,
          tvSaleMonth, tvSalesList);
    }
    // Turns the numeric ID into its package:type/entry resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with a descriptive message instead of
    // being left as a null field for callers to trip over later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
