/*
 * Caches the children of a LinearLayout-rooted item layout: the image view ivRight, the
 * RelativeLayout rlPartnerLevel and the text views tvDesc, tvNameLevel and tvNowLevelTip. Both
 * inflate overloads lead to bind, the only place an instance is constructed, so a binding either
 * exists with all five views set or the call threw. Callers use the fields to fill the row and
 * getRoot to place it.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemPartnerLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlPartnerLevel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNameLevel;

  @NonNull
  public final TextView tvNowLevelTip;

  private DsItemPartnerLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlPartnerLevel, @NonNull TextView tvDesc,
      @NonNull TextView tvNameLevel, @NonNull TextView tvNowLevelTip) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlPartnerLevel = rlPartnerLevel;
    this.tvDesc = tvDesc;
    this.tvNameLevel = tvNameLevel;
    this.tvNowLevelTip = tvNowLevelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPartnerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPartnerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params while
    // leaving the add to the explicit branch below.
    View root = inflater.inflate(R.layout.ds_item_partner_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPartnerLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order ivRight, rlPartnerLevel, tvDesc, tvNameLevel, tvNowLevelTip;
    // only the first missing one is reported even if several are absent.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rlPartnerLevel;
      RelativeLayout rlPartnerLevel = (RelativeLayout) rootView.findViewById(id);
      if (rlPartnerLevel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNameLevel;
      TextView tvNameLevel = (TextView) rootView.findViewById(id);
      if (tvNameLevel == null) {
        break missingId;
      }

      id = R.id.tvNowLevelTip;
      TextView tvNowLevelTip = (TextView) rootView.findViewById(id);
      if (tvNowLevelTip == null) {
        break missingId;
      }

      // At this point all five lookups succeeded; the remaining cast of rootView to LinearLayout
      // is the last way bind can fail.
      return new DsItemPartnerLevelBinding((LinearLayout) rootView, ivRight, rlPartnerLevel, tvDesc,
          tvNameLevel, tvNowLevelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
