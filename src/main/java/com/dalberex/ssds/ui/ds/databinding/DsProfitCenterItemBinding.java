/*
 * Binds the profit center row layout, a LinearLayout root with six TextView children, so each
 * row's fields can be filled directly. Callers inflate through either inflate overload or pass an
 * existing view to bind. Every path builds the binding only after all six ids resolve, so no field
 * is ever left null.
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

public final class DsProfitCenterItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvMatters;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private DsProfitCenterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEarnings,
      @NonNull TextView tvMatters, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvEarnings = tvEarnings;
    this.tvMatters = tvMatters;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsProfitCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsProfitCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the inflated root itself, which is what bind needs;
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.ds_profit_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsProfitCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, tv_earnings first and tv_time last. If tv_name and tv_time were
    // both absent, the break at tv_name fires first and only tv_name appears in the message.
    missingId: {
      id = R.id.tv_earnings;
      TextView tvEarnings = (TextView) rootView.findViewById(id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tv_matters;
      TextView tvMatters = (TextView) rootView.findViewById(id);
      if (tvMatters == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DsProfitCenterItemBinding((LinearLayout) rootView, tvEarnings, tvMatters, tvName,
          tvNickname, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An
    // exception is thrown rather than null returned, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
