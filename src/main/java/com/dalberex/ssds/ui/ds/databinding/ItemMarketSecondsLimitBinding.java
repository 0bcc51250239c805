/*
 * Inflates the item_market_seconds_limit layout, whose LinearLayout root holds one required
 * RecyclerView. Both inflate overloads delegate to bind, which looks that view up by id and either
 * returns the holder or throws naming the missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * 限时秒杀item
 */
public final class ItemMarketSecondsLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMarketSecondsLimit;

  private ItemMarketSecondsLimitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMarketSecondsLimit) {
    this.rootView = rootView;
    this.rvMarketSecondsLimit = rvMarketSecondsLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSecondsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSecondsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_seconds_limit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSecondsLimitBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_market_seconds_limit;
      RecyclerView rvMarketSecondsLimit = (RecyclerView) rootView.findViewById(id);
      if (rvMarketSecondsLimit == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup. A root that is not a LinearLayout fails with
      // ClassCastException, while a missing RecyclerView fails earlier with the
      // NullPointerException below.
      return new ItemMarketSecondsLimitBinding((LinearLayout) rootView, rvMarketSecondsLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
