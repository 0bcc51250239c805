/*
 * Binds a coupon-receive sub view whose ConstraintLayout root holds two images, iconCircuitClose
 * and iconCover. inflate builds the layout and passes it to bind. bind finds both images by ID,
 * then either returns the binding or throws an exception naming the image that is missing.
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

/**
 * Reachable only through bind, which guarantees both image fields are non-null.
 */
public final class DsCouponReceiveSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  private DsCouponReceiveSubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover) {
    this.rootView = rootView;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that contains both images.
    return rootView;
  }

  @NonNull
  public static DsCouponReceiveSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsCouponReceiveSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this view's root; a parent, if given, only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.ds_coupon_receive_sub_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsCouponReceiveSubViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // icon_circuit_close is checked before icon_cover, so when both are missing the message names
    // icon_circuit_close.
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

      // The layout root must be a ConstraintLayout or this cast throws.
      return new DsCouponReceiveSubViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover);
    }
    // Names the missing image by resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
