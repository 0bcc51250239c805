/*
 * Binds the signed-contract header item, whose RelativeLayout root holds the single text view
 * tvFill; inflate builds the layout and bind checks that tvFill exists before wrapping it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsContractSignedHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFill;

  /**
   * Only bind calls this, after tvFill has been found.
   */
  private DsContractSignedHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFill) {
    this.rootView = rootView;
    this.tvFill = tvFill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsContractSignedHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsContractSignedHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the header root itself; it is added to the parent
    // afterward only if requested.
    View root = inflater.inflate(R.layout.ds_contract_signed_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsContractSignedHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // With one lookup, the block either returns the binding or breaks with id set to tv_fill.
    missingId: {
      id = R.id.tv_fill;
      TextView tvFill = rootView.findViewById(id);
      if (tvFill == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DsContractSignedHeaderItemBinding((RelativeLayout) rootView, tvFill);
    }
    // Reports the missing view as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
