/*
 * Turns a partner_item_cashlist view tree into an object holding its RelativeLayout root and five
 * children. inflate creates the tree and then delegates to bind. bind resolves each child by id in
 * a fixed order, then either constructs the binding or throws naming the first id it could not
 * find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class PartnerItemCashlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This RelativeLayout is a child found by id, separate from the private rootView, which is also
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvCashTime;

  @NonNull
  public final TextView tvCashType;

  @NonNull
  public final TextView tvReasonDesc;

  private PartnerItemCashlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCashAmount, @NonNull TextView tvCashTime,
      @NonNull TextView tvCashType, @NonNull TextView tvReasonDesc) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvCashAmount = tvCashAmount;
    this.tvCashTime = tvCashTime;
    this.tvCashType = tvCashType;
    this.tvReasonDesc = tvReasonDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemCashlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemCashlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. Attaching is done by hand afterwards, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.partner_item_cashlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemCashlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, the earliest in this sequence, starting with rlTop, decides the error.
      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCashAmount;
      TextView tvCashAmount = (TextView) rootView.findViewById(id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tvCashTime;
      TextView tvCashTime = (TextView) rootView.findViewById(id);
      if (tvCashTime == null) {
        break missingId;
      }

      id = R.id.tvCashType;
      TextView tvCashType = (TextView) rootView.findViewById(id);
      if (tvCashType == null) {
        break missingId;
      }

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = (TextView) rootView.findViewById(id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException here, even after all five children were found.
      return new PartnerItemCashlistBinding((RelativeLayout) rootView, rlTop, tvCashAmount,
          tvCashTime, tvCashType, tvReasonDesc);
    }
    // id still holds the value from the failed lookup, so the message names exactly the view that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
