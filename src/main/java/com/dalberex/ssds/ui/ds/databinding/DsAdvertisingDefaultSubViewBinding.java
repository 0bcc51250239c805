/*
 * Binds the ds_advertising_default_sub_view layout, exposing only its ConstraintLayout root and
 * two image views. Inflate hands the new tree to bind. Bind checks for icon_circuit_close and then
 * icon_cover, and either builds the object with both or throws naming the missing one.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsAdvertisingDefaultSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  private DsAdvertisingDefaultSubViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover) {
    this.rootLayout = rootLayout;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAdvertisingDefaultSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdvertisingDefaultSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-based layout params while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.ds_advertising_default_sub_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdvertisingDefaultSubViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // With two lookups there are three outcomes. If both are found, a binding is returned. If
    // icon_circuit_close is missing, that ID is reported and icon_cover is never checked. If only
    // icon_cover is missing, icon_cover is reported.
    missingId: {
      id = R.id.icon_circuit_close;
      ImageView iconCircuitClose = rootView.findViewById(id);
      if (iconCircuitClose == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // though both lookups passed.
      return new DsAdvertisingDefaultSubViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
