/*
 * Binds the ds_grid_market_child layout, a LinearLayout whose root doubles as the llMall view,
 * holding a FlowLayout, a rounded image and five text views. inflate builds the tree and hands it
 * to bind. bind finds seven children by ID and takes llMall from the root itself, then constructs
 * the binding or throws naming the first missing ID. Because llMall and the root are one object,
 * changes made through either reference affect the same view.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsGridMarketChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final SelectableRoundedImageView ivImage;

  /**
   * Holds the same object as rootView, since bind assigns the root to both. getRoot() and llMall
   * are therefore interchangeable.
   */
  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final TextView tvBlessingValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOfflineExclusive;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvStoreName;

  private DsGridMarketChildBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLabel,
      @NonNull SelectableRoundedImageView ivImage, @NonNull LinearLayout llMall,
      @NonNull TextView tvBlessingValue, @NonNull TextView tvDesc,
      @NonNull TextView tvOfflineExclusive, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.ivImage = ivImage;
    this.llMall = llMall;
    this.tvBlessingValue = tvBlessingValue;
    this.tvDesc = tvDesc;
    this.tvOfflineExclusive = tvOfflineExclusive;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsGridMarketChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsGridMarketChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching happens through addView
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_grid_market_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsGridMarketChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id is reassigned before each findViewById, so a break leaves it on the lookup that failed.
    // llMall is the one field that never goes through this path.
    missingId: {
      id = R.id.flLabel;
      FlowLayout flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SelectableRoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // llMall is not searched for: the root view itself is used, so this step can never report a
      // missing ID. If the root is not a LinearLayout, the cast throws ClassCastException here,
      // before the remaining text views are checked.
      LinearLayout llMall = (LinearLayout) rootView;

      id = R.id.tv_blessing_value;
      TextView tvBlessingValue = rootView.findViewById(id);
      if (tvBlessingValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_offline_exclusive;
      TextView tvOfflineExclusive = rootView.findViewById(id);
      if (tvOfflineExclusive == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both the root and llMall, so both fields
      // reference one view.
      return new DsGridMarketChildBinding((LinearLayout) rootView, flLabel, ivImage, llMall,
          tvBlessingValue, tvDesc, tvOfflineExclusive, tvOriginalPrice, tvStoreName);
    }
    // Only lookups with an ID reach this point, so the message always names one of the seven
    // searched views and never llMall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
