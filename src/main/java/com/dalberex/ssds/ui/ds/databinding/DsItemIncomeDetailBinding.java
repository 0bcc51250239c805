/*
 * Exposes the four text views and the divider of the ds_item_income_detail layout, whose root is a
 * LinearLayout. inflate creates the tree and optionally adds it to a parent before calling bind.
 * bind resolves the children in field order and constructs the binding. The first ID it cannot
 * find is turned into its resource name and thrown in a NullPointerException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommissionInExpenditure;

  @NonNull
  public final TextView tvCommissionMoney;

  @NonNull
  public final TextView tvCommissionTime;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the layout may use any widget for this ID.
   */
  @NonNull
  public final View viewLine;

  private DsItemIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommissionInExpenditure, @NonNull TextView tvCommissionMoney,
      @NonNull TextView tvCommissionTime, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCommissionInExpenditure = tvCommissionInExpenditure;
    this.tvCommissionMoney = tvCommissionMoney;
    this.tvCommissionTime = tvCommissionTime;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemIncomeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource IDs use underscores while the fields use camelCase; renaming an ID in the
      // layout means changing the R.id reference here, not the field.
      id = R.id.tv_commission_in_expenditure;
      TextView tvCommissionInExpenditure = (TextView) rootView.findViewById(id);
      if (tvCommissionInExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_commission_money;
      TextView tvCommissionMoney = (TextView) rootView.findViewById(id);
      if (tvCommissionMoney == null) {
        break missingId;
      }

      id = R.id.tv_commission_time;
      TextView tvCommissionTime = (TextView) rootView.findViewById(id);
      if (tvCommissionTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied, so any view carrying this ID is accepted; only its absence fails.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The constructor takes the views in the order found, so a reordered argument list would
      // silently assign views to the wrong fields of the same type.
      return new DsItemIncomeDetailBinding((LinearLayout) rootView, tvCommissionInExpenditure,
          tvCommissionMoney, tvCommissionTime, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
