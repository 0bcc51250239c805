/*
 * Binds a layout rooted in a LinearLayout that holds a single text view. inflate creates the
 * hierarchy and calls bind, which finds tv_label, checks it, and wraps it with the root in an
 * immutable holder.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutMarketDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so a binding exists only after bind has found tv_label.
   */
  private LayoutMarketDialogItemBinding(@NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarketDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_market_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the error path is taken exactly when tv_label is absent, and id then names
   * R.id.tv_label.
   */
  @NonNull
  public static LayoutMarketDialogItemBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type fails here with a
      // ClassCastException.
      return new LayoutMarketDialogItemBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
