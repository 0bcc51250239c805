/*
 * Binds the coupon-receive success view, a ConstraintLayout root with two images, iconCircuitClose
 * and iconCover. Both inflate overloads funnel into bind. bind looks each image up by ID and
 * builds the binding only when both are present. A missing one causes an exception that names it.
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
 * Uses the same two view IDs as the sub-view binding but inflates its own layout, so the two
 * bindings wrap different view trees.
 */
public final class DsCouponReceiveSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  private DsCouponReceiveSuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover) {
    this.rootView = rootView;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout root; add this view to a parent when inflating detached.
    return rootView;
  }

  @NonNull
  public static DsCouponReceiveSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsCouponReceiveSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, comes back and is bound.
    View root = inflater.inflate(R.layout.ds_coupon_receive_success_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsCouponReceiveSuccessViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The first image not found breaks out with id still holding its ID; icon_circuit_close is
    // checked first.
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

      // Built only after both images are found; the layout root has to be a ConstraintLayout for
      // the cast.
      return new DsCouponReceiveSuccessViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover);
    }
    // Builds the error message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
