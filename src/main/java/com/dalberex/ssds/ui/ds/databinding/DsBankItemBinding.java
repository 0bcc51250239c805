/*
 * Binds the ds_bank_item layout to an object that exposes its root twice, once through getRoot and
 * once as constraintBank, plus a TextView with ID tv_name. Inflate feeds the new tree to bind,
 * which needs only one lookup. The whole object therefore depends on two conditions: the root is a
 * ConstraintLayout, and tv_name exists beneath it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsBankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Never looked up by ID: bind assigns the root itself, so constraintBank and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintBank;

  @NonNull
  public final TextView tvName;

  private DsBankItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintBank, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.constraintBank = constraintBank;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ds_bank_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsBankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // even when tv_name exists.
      ConstraintLayout constraintBank = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Passes rootView twice, so both fields reference one view.
      return new DsBankItemBinding((ConstraintLayout) rootView, constraintBank, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
