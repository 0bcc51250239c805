/*
 * Binds child_item_market_hot to references for its label flow, icon, market row, name and
 * exclusivity text. Here llGoods is the root itself, while every other field is a found child.
 * inflate builds the view tree and calls bind, which checks each child ID in order and throws,
 * naming the first one missing.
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

public final class ChildItemMarketHotBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. It is the same object stored in llGoods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final SelectableRoundedImageView iconMarketHot;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfflineExclusive;

  /**
   * llGoods and rootView receive the same reference from bind.
   */
  private ChildItemMarketHotBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLabel,
      @NonNull SelectableRoundedImageView iconMarketHot, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llMarket, @NonNull TextView tvName,
      @NonNull TextView tvOfflineExclusive) {
    this.rootView = rootView;
    this.flLabel = flLabel;
    this.iconMarketHot = iconMarketHot;
    this.llGoods = llGoods;
    this.llMarket = llMarket;
    this.tvName = tvName;
    this.tvOfflineExclusive = tvOfflineExclusive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemMarketHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemMarketHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_item_market_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemMarketHotBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.flLabel;
      FlowLayout flLabel = rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.icon_market_hot;
      SelectableRoundedImageView iconMarketHot = rootView.findViewById(id);
      if (iconMarketHot == null) {
        break missingId;
      }

      // No lookup and no null check: llGoods is the root cast to LinearLayout. Because of this, it
      // can never be reported as missing, but a root of another type fails with
      // ClassCastException.
      LinearLayout llGoods = (LinearLayout) rootView;

      // id is not updated for llGoods, so the next reportable failure starts with ll_market.
      id = R.id.ll_market;
      LinearLayout llMarket = rootView.findViewById(id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline_exclusive;
      TextView tvOfflineExclusive = rootView.findViewById(id);
      if (tvOfflineExclusive == null) {
        break missingId;
      }

      // All five looked-up children are non-null, and llGoods duplicates the root.
      return new ChildItemMarketHotBinding((LinearLayout) rootView, flLabel, iconMarketHot,
          llGoods, llMarket, tvName, tvOfflineExclusive);
    }
    // id holds the last ID looked up, which names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
