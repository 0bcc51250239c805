/*
 * Binds the ds_banned_dialog layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * to an object referencing a FlowLayout and three TextViews. Inflate supplies the tree to bind.
 * Bind resolves four IDs in order and either returns a complete object or throws naming the first
 * absent one.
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

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

public final class DsBannedDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot below narrows the ViewBinding return type to LinearLayout and
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * tvNegative and tvPositive are both TextView, so only argument order in the constructor call
   * keeps them apart.
   */
  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DsBannedDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull FlowLayout flowLayout, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DsBannedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsBannedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.ds_banned_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsBannedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // flow_layout is checked first and tv_title last. If flow_layout and tv_title are both
    // missing, only flow_layout is reported.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a ConstraintLayout or any other root type throws
      // ClassCastException here.
      return new DsBannedDialogBinding((LinearLayout) rootView, flowLayout, tvNegative, tvPositive,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
