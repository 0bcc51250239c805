/*
 * Inflates the item_market_header layout and keeps a typed reference to its ConstraintLayout root
 * and its single RecyclerView. Both inflate overloads pass the root to bind. bind builds the
 * binding only if rv_market_header is found, so the field is never null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemMarketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMarketHeader;

  private ItemMarketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMarketHeader) {
    this.rootView = rootView;
    this.rvMarketHeader = rvMarketHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. When attachToParent is true, the root is
    // attached by hand with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing RecyclerView always makes the exception name
      // rv_market_header.
      id = R.id.rv_market_header;
      RecyclerView rvMarketHeader = rootView.findViewById(id);
      if (rvMarketHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMarketHeaderBinding((ConstraintLayout) rootView, rvMarketHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
