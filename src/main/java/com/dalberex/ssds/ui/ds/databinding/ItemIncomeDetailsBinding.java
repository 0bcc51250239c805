/*
 * Gives typed access to the three child views of R.layout.item_income_details, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up rv_item_income,
 * tv_income_withdrawal and tv_month in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemIncomeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemIncome;

  @NonNull
  public final TextView tvIncomeWithdrawal;

  @NonNull
  public final TextView tvMonth;

  private ItemIncomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemIncome, @NonNull TextView tvIncomeWithdrawal,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rvItemIncome = rvItemIncome;
    this.tvIncomeWithdrawal = tvIncomeWithdrawal;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDetailsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a break leaves it on the missing id. For example, if
    // only tv_month is absent, id is R.id.tv_month, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.rv_item_income;
      RecyclerView rvItemIncome = (RecyclerView) rootView.findViewById(id);
      if (rvItemIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_withdrawal;
      TextView tvIncomeWithdrawal = (TextView) rootView.findViewById(id);
      if (tvIncomeWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemIncomeDetailsBinding((LinearLayout) rootView, rvItemIncome, tvIncomeWithdrawal,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
