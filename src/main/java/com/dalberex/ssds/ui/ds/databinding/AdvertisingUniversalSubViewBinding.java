/*
 * Binds advertising_universal_sub_view, a ConstraintLayout root with two ImageViews that bind
 * finds by ID. The inflate overloads create the tree, optionally attach it, and always finish in
 * bind.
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

public final class AdvertisingUniversalSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  private AdvertisingUniversalSubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover) {
    this.rootView = rootView;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingUniversalSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingUniversalSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the explicit addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.advertising_universal_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingUniversalSubViewBinding bind(@NonNull View rootView) {
    int id;
    // icon_circuit_close is checked before icon_cover, so when both are missing only
    // icon_circuit_close appears in the error.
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

      // The ConstraintLayout cast comes last; a root of another type throws ClassCastException
      // after both images were found.
      return new AdvertisingUniversalSubViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover);
    }
    // The leftover id, for example R.id.icon_cover, is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
