/*
 * Turns the ds_advertising_bridal_sub_view layout into an object holding typed, non-null
 * references to its ConstraintLayout root and five child views. Both inflate overloads end in
 * bind. Bind looks up each required ID in a fixed order and calls the private constructor only
 * when all five are found. Otherwise it throws, naming the first missing ID, so a half-filled
 * instance never exists.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsAdvertisingBridalSubViewBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, stored after the cast, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconCircuitClose;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DsAdvertisingBridalSubViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconCircuitClose, @NonNull ImageView iconCover,
      @NonNull CustomTextView tvSubTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.iconCircuitClose = iconCircuitClose;
    this.iconCover = iconCover;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAdvertisingBridalSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdvertisingBridalSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // never left to the inflater. With attachToRoot true, inflate would return the parent instead
    // of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.ds_advertising_bridal_sub_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdvertisingBridalSubViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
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

      id = R.id.tv_sub_title;
      CustomTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new DsAdvertisingBridalSubViewBinding((ConstraintLayout) rootView, iconCircuitClose,
          iconCover, tvSubTitle, tvSubmit, tvTitle);
    }
    // Here id still holds the last ID tried. For example, if icon_circuit_close is found but
    // icon_cover is not, the message names icon_cover, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
