/*
 * Gives typed access to the item_partner_order layout: a LinearLayout root holding a
 * RelativeLayout and three TextViews. Creation always ends in bind, which resolves the four
 * children in declaration order and stops at the first one absent, so a half-filled binding can
 * never exist. Fields are final and never change after bind.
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

import com.dalberex.ssds.ui.ds.R;

public final class ItemPartnerOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPartnerOrder;

  @NonNull
  public final TextView tvPartnerOrderName;

  @NonNull
  public final TextView tvPartnerPrice;

  @NonNull
  public final TextView tvPartnerTime;

  private ItemPartnerOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPartnerOrder, @NonNull TextView tvPartnerOrderName,
      @NonNull TextView tvPartnerPrice, @NonNull TextView tvPartnerTime) {
    this.rootView = rootView;
    this.rlPartnerOrder = rlPartnerOrder;
    this.tvPartnerOrderName = tvPartnerOrderName;
    this.tvPartnerPrice = tvPartnerPrice;
    this.tvPartnerTime = tvPartnerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_partner_order, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rlPartnerOrder;
      // The cast fixes the expected type; if rlPartnerOrder were some other class in the layout,
      // this line would throw ClassCastException before reaching the null check.
      RelativeLayout rlPartnerOrder = (RelativeLayout) rootView.findViewById(id);
      if (rlPartnerOrder == null) {
        break missingId;
      }

      id = R.id.tvPartnerOrderName;
      TextView tvPartnerOrderName = (TextView) rootView.findViewById(id);
      if (tvPartnerOrderName == null) {
        break missingId;
      }

      id = R.id.tvPartnerPrice;
      TextView tvPartnerPrice = (TextView) rootView.findViewById(id);
      if (tvPartnerPrice == null) {
        break missingId;
      }

      id = R.id.tvPartnerTime;
      TextView tvPartnerTime = (TextView) rootView.findViewById(id);
      if (tvPartnerTime == null) {
        break missingId;
      }

      return new ItemPartnerOrderBinding((LinearLayout) rootView, rlPartnerOrder,
          tvPartnerOrderName, tvPartnerPrice, tvPartnerTime);
    }
    // id holds the last ID assigned before the break, for example R.id.tvPartnerPrice when that
    // view alone is missing, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
