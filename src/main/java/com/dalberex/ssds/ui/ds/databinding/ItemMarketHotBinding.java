/*
 * Inflates the item_market_hot layout and holds typed references to its RelativeLayout root, a
 * RecyclerView and a TextView. Both inflate overloads end in bind, which casts the root, looks up
 * each child by id, and either builds the holder or throws naming the first missing id. The fields
 * never change after construction.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemMarketHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlMarketHot is the same object as the root returned by getRoot, not a separate child; bind
   * assigns it from the cast root.
   */
  @NonNull
  public final RelativeLayout rlMarketHot;

  @NonNull
  public final RecyclerView rvMarketHot;

  @NonNull
  public final TextView tvHotRecommended;

  private ItemMarketHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMarketHot, @NonNull RecyclerView rvMarketHot,
      @NonNull TextView tvHotRecommended) {
    this.rootView = rootView;
    this.rlMarketHot = rlMarketHot;
    this.rvMarketHot = rvMarketHot;
    this.tvHotRecommended = tvHotRecommended;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root and leaves attachment to the next step; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_market_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHotBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of a missing-view error.
      RelativeLayout rlMarketHot = (RelativeLayout) rootView;

      id = R.id.rv_market_hot;
      RecyclerView rvMarketHot = (RecyclerView) rootView.findViewById(id);
      if (rvMarketHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_recommended;
      TextView tvHotRecommended = (TextView) rootView.findViewById(id);
      if (tvHotRecommended == null) {
        break missingId;
      }

      return new ItemMarketHotBinding((RelativeLayout) rootView, rlMarketHot, rvMarketHot,
          tvHotRecommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
