/*
 * Holds typed references into the partner_item_order_percent layout: a LinearLayout root, one
 * RelativeLayout and three TextViews. bind is the single place where the references are found and
 * checked. Both inflate overloads end by calling it.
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

public final class PartnerItemOrderPercentBinding implements ViewBinding {
  /**
   * The root type differs from the bankcard and cashlist bindings. getRoot and the cast in bind
   * both depend on the layout's top element being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvRewardPart;

  @NonNull
  public final TextView tvRewardPrice;

  @NonNull
  public final TextView tvRewardType;

  private PartnerItemOrderPercentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlReward, @NonNull TextView tvRewardPart,
      @NonNull TextView tvRewardPrice, @NonNull TextView tvRewardType) {
    this.rootView = rootView;
    this.rlReward = rlReward;
    this.tvRewardPart = tvRewardPart;
    this.tvRewardPrice = tvRewardPrice;
    this.tvRewardType = tvRewardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemOrderPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemOrderPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, the view is built with no parent layout params
    // and is not added anywhere. The caller must place it.
    View root = inflater.inflate(R.layout.partner_item_order_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemOrderPercentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rlReward;
      RelativeLayout rlReward = (RelativeLayout) rootView.findViewById(id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tvRewardPart;
      TextView tvRewardPart = (TextView) rootView.findViewById(id);
      if (tvRewardPart == null) {
        break missingId;
      }

      id = R.id.tvRewardPrice;
      TextView tvRewardPrice = (TextView) rootView.findViewById(id);
      if (tvRewardPrice == null) {
        break missingId;
      }

      id = R.id.tvRewardType;
      TextView tvRewardType = (TextView) rootView.findViewById(id);
      if (tvRewardType == null) {
        break missingId;
      }

      // This is reached only if rlReward, tvRewardPart, tvRewardPrice and tvRewardType were all
      // found.
      return new PartnerItemOrderPercentBinding((LinearLayout) rootView, rlReward, tvRewardPart,
          tvRewardPrice, tvRewardType);
    }
    // The exception is a NullPointerException carrying the resource name, not a null return, so
    // callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
