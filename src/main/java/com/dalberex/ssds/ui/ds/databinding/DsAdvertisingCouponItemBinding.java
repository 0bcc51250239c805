/*
 * Binds the ds_advertising_coupon_item layout to an object holding non-null references to its
 * ConstraintLayout root and four child views. Inflate builds the view tree and passes it to bind.
 * Bind resolves the required IDs in order and constructs the object only when every one exists, so
 * callers never need their own null checks on these fields.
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

public final class DsAdvertisingCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconCouponCover;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so a view of any type carrying ID view_lines satisfies bind.
   */
  @NonNull
  public final View viewLines;

  private DsAdvertisingCouponItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconCouponCover, @NonNull CustomTextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View viewLines) {
    this.rootLayout = rootLayout;
    this.iconCouponCover = iconCouponCover;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsAdvertisingCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdvertisingCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it. Layout params therefore come from the parent,
    // while the returned view is the item root itself and not the parent.
    View root = inflater.inflate(R.layout.ds_advertising_coupon_item, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdvertisingCouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Each lookup overwrites id before its null test. The exception below therefore reports the
    // first of the four IDs, in this sequence, that findViewById could not find in rootView or its
    // descendants.
    missingId: {
      id = R.id.icon_coupon_cover;
      ImageView iconCouponCover = rootView.findViewById(id);
      if (iconCouponCover == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CustomTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DsAdvertisingCouponItemBinding((ConstraintLayout) rootView, iconCouponCover,
          tvPrice, tvTitle, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
