/*
 * Wraps the inflated service-master layout, whose root is a LinearLayout, and exposes its
 * RecyclerView as a field. Callers either use one of the inflate overloads, which all end in bind,
 * or pass an already inflated view to bind directly. bind looks up the RecyclerView once, so later
 * code reads the field instead of searching the tree again.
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

public final class FragmentServiceMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMaster;

  private FragmentServiceMasterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMaster) {
    this.rootView = rootView;
    this.rvMaster = rvMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still gives the new root the parent's layout parameters, but the inflater
    // returns the root itself rather than the parent, so bind receives the right view. Attaching
    // to the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_service_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rvMaster;
      RecyclerView rvMaster = rootView.findViewById(id);
      if (rvMaster == null) {
        break missingId;
      }

      return new FragmentServiceMasterBinding((LinearLayout) rootView, rvMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
