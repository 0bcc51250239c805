/*
 * Gives typed access to the two child views of the activity_address_manager layout: an EmptyView
 * and a RecyclerView. Callers either call inflate, which builds the layout and passes its root to
 * bind, or call bind on a root they already have. Both paths end with a complete binding or a
 * NullPointerException that names the first view not found.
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

import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvAddressManager;

  private ActivityAddressManagerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvAddressManager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvAddressManager = rvAddressManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // without adding the view to it; adding happens separately just below.
    View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the null check, so a break leaves id on the missing view; for
    // example, an absent RecyclerView makes the message name rv_address_manager.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_address_manager;
      RecyclerView rvAddressManager = rootView.findViewById(id);
      if (rvAddressManager == null) {
        break missingId;
      }

      return new ActivityAddressManagerBinding((LinearLayout) rootView, emptyView,
          rvAddressManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
