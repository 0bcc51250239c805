/*
 * Binds the ds_item_charge layout, whose root is a ConstraintLayout holding a RelativeLayout
 * container and gold, label and price texts. inflate creates the tree and hands it to bind, which
 * finds the four children by ID and builds the holder only when all are present.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemChargeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  private DsItemChargeBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout rlCharge,
      @NonNull TextView tvGold, @NonNull TextView tvLabel, @NonNull TextView tvPrice) {
    this.root = root;
    this.rlCharge = rlCharge;
    this.tvGold = tvGold;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind always receives the item's own root; attaching is
    // done separately when asked for.
    View root = inflater.inflate(R.layout.ds_item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemChargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving that ID in id.
    missingId: {
      id = R.id.rlCharge;
      RelativeLayout rlCharge = (RelativeLayout) rootView.findViewById(id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout.
      return new DsItemChargeBinding((ConstraintLayout) rootView, rlCharge, tvGold, tvLabel,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
