/*
 * Holds typed references to the views of the ds_mine_user_info_view layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and finish in bind, which looks up ten
 * child views by id in a fixed order. If any child is missing, bind throws a NullPointerException
 * naming the first id it could not find. Otherwise it hands every reference to the private
 * constructor, and callers then read the public final fields or getRoot without any further
 * lookups.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * Instances come only from bind, so every field refers to a view that was actually found in the
 * bound tree.
 */
public final class DsMineUserInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout llAward;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llMyPurse;

  @NonNull
  public final CustomTextView tvAward;

  @NonNull
  public final TextView tvAwardLabel;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvCoupons;

  @NonNull
  public final CustomTextView tvIntegral;

  /**
   * Private so that bind is the only entry point; it stores the references without checking them
   * and relies on bind's null checks.
   */
  private DsMineUserInfoViewBinding(@NonNull LinearLayout root, @NonNull RelativeLayout llAward,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llMyPurse,
      @NonNull CustomTextView tvAward, @NonNull TextView tvAwardLabel,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvCoupons,
      @NonNull CustomTextView tvIntegral) {
    this.root = root;
    this.llAward = llAward;
    this.llBalance = llBalance;
    this.llCoupons = llCoupons;
    this.llIntegral = llIntegral;
    this.llMyPurse = llMyPurse;
    this.tvAward = tvAward;
    this.tvAwardLabel = tvAwardLabel;
    this.tvBalance = tvBalance;
    this.tvCoupons = tvCoupons;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsMineUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsMineUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which is
    // the view bind must cast; a non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.ds_mine_user_info_view, parent, false);
    // Attaching by hand keeps the returned root the same either way; attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsMineUserInfoViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id at the view that was
    // absent. For example, if ll_balance is missing, id equals R.id.ll_balance even though
    // ll_award was found.
    missingId: {
      id = R.id.ll_award;
      RelativeLayout llAward = rootView.findViewById(id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = rootView.findViewById(id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_my_purse;
      LinearLayout llMyPurse = rootView.findViewById(id);
      if (llMyPurse == null) {
        break missingId;
      }

      id = R.id.tv_award;
      CustomTextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_award_label;
      TextView tvAwardLabel = rootView.findViewById(id);
      if (tvAwardLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      CustomTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      CustomTextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      CustomTextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DsMineUserInfoViewBinding((LinearLayout) rootView, llAward, llBalance, llCoupons,
          llIntegral, llMyPurse, tvAward, tvAwardLabel, tvBalance, tvCoupons, tvIntegral);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
