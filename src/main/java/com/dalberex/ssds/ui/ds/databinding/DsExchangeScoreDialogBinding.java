/*
 * Holds references to the views of the ds_exchange_score_dialog layout, whose root is a
 * LinearLayout. The inflate methods create the view tree and hand it to bind. bind finds each of
 * the fourteen children by id, stops at the first one not found, and otherwise passes them all to
 * the private constructor. Callers then reach the views, including the EditText and the
 * CustomTextView instances, through public final fields, and reach the root through getRoot.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Final with a private constructor, so every instance comes from bind and always carries a
 * complete set of views.
 */
public final class DsExchangeScoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RelativeLayout rlScoreDesc;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomTextView tvExchangeSubmit;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final CustomTextView tvScoreRecharge;

  @NonNull
  public final CustomTextView tvTitle;

  private DsExchangeScoreDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etScore,
      @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivMinus,
      @NonNull LinearLayout llArrow, @NonNull LinearLayout llBalance,
      @NonNull RelativeLayout rlScoreDesc, @NonNull CustomTextView tvBalance,
      @NonNull TextView tvDesc, @NonNull CustomTextView tvExchangeSubmit,
      @NonNull TextView tvRemainingBalance, @NonNull TextView tvScoreDesc,
      @NonNull CustomTextView tvScoreRecharge, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivMinus = ivMinus;
    this.llArrow = llArrow;
    this.llBalance = llBalance;
    this.rlScoreDesc = rlScoreDesc;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
    this.tvExchangeSubmit = tvExchangeSubmit;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvScoreDesc = tvScoreDesc;
    this.tvScoreRecharge = tvScoreRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsExchangeScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no parent and no attachment; the caller must add getRoot() to a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsExchangeScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the root's layout
    // attributes, yet still returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.ds_exchange_score_dialog, parent, false);
    // A true flag adds the root by hand; this calls addView on parent and so requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies that every required child exists under rootView before any binding is created.
   */
  @NonNull
  public static DsExchangeScoreDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId:
    {
      // Each step records the id first, so a break carries that id out of the labelled block; the
      // first absent view in this order, starting with et_score, is the one reported.
      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = rootView.findViewById(id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.rl_score_desc;
      RelativeLayout rlScoreDesc = rootView.findViewById(id);
      if (rlScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // The result of findViewById is cast to the declared type on assignment, so a view with this
      // id that is not a CustomTextView fails with ClassCastException here rather than at the null
      // check.
      CustomTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange_submit;
      CustomTextView tvExchangeSubmit = rootView.findViewById(id);
      if (tvExchangeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextView tvRemainingBalance = rootView.findViewById(id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = rootView.findViewById(id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_score_recharge;
      CustomTextView tvScoreRecharge = rootView.findViewById(id);
      if (tvScoreRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to be one; otherwise it throws
      // ClassCastException.
      return new DsExchangeScoreDialogBinding((LinearLayout) rootView, etScore, ivAdd, ivClose,
          ivMinus, llArrow, llBalance, rlScoreDesc, tvBalance, tvDesc, tvExchangeSubmit,
          tvRemainingBalance, tvScoreDesc, tvScoreRecharge, tvTitle);
    }
    // Reached only after a break. The resource name, for example one ending in id/tv_title when
    // that view is absent, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
