/*
 * Holds a RelativeLayout-rooted item layout together with its LinearLayout llGone and four text
 * views: tvEarningType, tvTypeHeight, tvTypeLow and tvTypeMiddle. inflate turns the layout
 * resource into a view tree and passes it to bind, which resolves the five children in that order
 * and throws on the first one not found. Every instance therefore carries five non-null references
 * that callers can use directly.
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

public final class DsItemPartnerEarningTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGone;

  @NonNull
  public final TextView tvEarningType;

  @NonNull
  public final TextView tvTypeHeight;

  @NonNull
  public final TextView tvTypeLow;

  @NonNull
  public final TextView tvTypeMiddle;

  private DsItemPartnerEarningTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGone, @NonNull TextView tvEarningType,
      @NonNull TextView tvTypeHeight, @NonNull TextView tvTypeLow,
      @NonNull TextView tvTypeMiddle) {
    this.rootView = rootView;
    this.llGone = llGone;
    this.tvEarningType = tvEarningType;
    this.tvTypeHeight = tvTypeHeight;
    this.tvTypeLow = tvTypeLow;
    this.tvTypeMiddle = tvTypeMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPartnerEarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; a null parent only works with false,
    // since true calls addView on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPartnerEarningTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; this keeps a single add path
    // below regardless of attachToParent.
    View root = inflater.inflate(R.layout.ds_item_partner_earning_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPartnerEarningTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llGone;
      // The cast is to LinearLayout, so a view with ID llGone of a different type throws
      // ClassCastException instead of being reported missing.
      LinearLayout llGone = (LinearLayout) rootView.findViewById(id);
      if (llGone == null) {
        break missingId;
      }

      id = R.id.tvEarningType;
      TextView tvEarningType = (TextView) rootView.findViewById(id);
      if (tvEarningType == null) {
        break missingId;
      }

      id = R.id.tvTypeHeight;
      TextView tvTypeHeight = (TextView) rootView.findViewById(id);
      if (tvTypeHeight == null) {
        break missingId;
      }

      id = R.id.tvTypeLow;
      TextView tvTypeLow = (TextView) rootView.findViewById(id);
      if (tvTypeLow == null) {
        break missingId;
      }

      id = R.id.tvTypeMiddle;
      TextView tvTypeMiddle = (TextView) rootView.findViewById(id);
      if (tvTypeMiddle == null) {
        break missingId;
      }

      return new DsItemPartnerEarningTypeBinding((RelativeLayout) rootView, llGone, tvEarningType,
          tvTypeHeight, tvTypeLow, tvTypeMiddle);
    }
    // Builds the error text from the ID left in id by the last lookup attempted. For example, if
    // the first three views are found and tvTypeLow is missing, the message names tvTypeLow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
