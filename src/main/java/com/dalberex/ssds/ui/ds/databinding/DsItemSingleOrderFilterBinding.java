/*
 * Binds the views of the ds_item_single_order_filter layout, a LinearLayout root with three
 * required children: ivSelected, rlCharge and tvName. inflate builds the layout and passes its
 * root to bind. bind returns a binding only when all three are found, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemSingleOrderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private DsItemSingleOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rlCharge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rlCharge = rlCharge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemSingleOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemSingleOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added to it on the next lines, and only
    // when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.ds_item_single_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemSingleOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivSelected, rlCharge, tvName; id keeps the last one tried, so a
    // break reports the first missing view.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rlCharge;
      RelativeLayout rlCharge = rootView.findViewById(id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DsItemSingleOrderFilterBinding((LinearLayout) rootView, ivSelected, rlCharge,
          tvName);
    }
    // For example, a layout without rlCharge leads to a message ending in package:id/rlCharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
