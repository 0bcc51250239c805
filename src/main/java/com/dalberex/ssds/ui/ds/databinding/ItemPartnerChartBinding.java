/*
 * Binds item_partner_chart, whose root is a RelativeLayout, exposing a ProgressBar and two
 * TextViews. inflate builds the tree, bind locates the three views in a fixed order, and the
 * private constructor stores them with the root. getRoot narrows the ViewBinding return type to
 * RelativeLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemPartnerChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPartner;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvBuy;

  private ItemPartnerChartBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPartner,
      @NonNull TextView text, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.pbPartner = pbPartner;
    this.text = text;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the view is added by hand below, so the
    // returned view stays the RelativeLayout root.
    View root = inflater.inflate(R.layout.item_partner_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerChartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run pbPartner, text, then tvBuy; if several views are absent, only the first in
      // this order is named in the exception.
      id = R.id.pbPartner;
      ProgressBar pbPartner = (ProgressBar) rootView.findViewById(id);
      if (pbPartner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other class fails with ClassCastException
      // even when all three children exist.
      return new ItemPartnerChartBinding((RelativeLayout) rootView, pbPartner, text, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
