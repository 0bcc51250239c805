/*
 * Wraps an inflated partner-percent layout, holding direct references to its root RelativeLayout
 * and seven child views so callers reach them without repeated lookups. Both inflate overloads
 * funnel into bind, which finds every child by ID and either builds the holder or throws naming
 * the first absent one. Instances exist only through these static methods, since the constructor
 * is private, and every field is final, so the references never change after binding.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityPartnerPercentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btToUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llGotoUp;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvUpgradeDesc;

  private ActivityPartnerPercentBinding(@NonNull RelativeLayout rootView, @NonNull Button btToUp,
      @NonNull ImageView ivBack, @NonNull ListView list, @NonNull LinearLayout llGotoUp,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTopName, @NonNull TextView tvUpgradeDesc) {
    this.rootView = rootView;
    this.btToUp = btToUp;
    this.ivBack = ivBack;
    this.list = list;
    this.llGotoUp = llGotoUp;
    this.rlTop = rlTop;
    this.tvTopName = tvTopName;
    this.tvUpgradeDesc = tvUpgradeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_partner_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPercentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below. Lookups run in field order, so if several views are missing only the first
    // one, starting with btToUp, is reported.
    missingId: {
      id = R.id.btToUp;
      Button btToUp = rootView.findViewById(id);
      if (btToUp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This child uses the platform's android.R.id.list rather than an app ID, so an error for it
      // would name it under the android package.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llGotoUp;
      LinearLayout llGotoUp = rootView.findViewById(id);
      if (llGotoUp == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDesc;
      TextView tvUpgradeDesc = rootView.findViewById(id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityPartnerPercentBinding((RelativeLayout) rootView, btToUp, ivBack, list,
          llGotoUp, rlTop, tvTopName, tvUpgradeDesc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // rlTop yields a message ending in ":id/rlTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
