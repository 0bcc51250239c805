/*
 * Holds typed references to the views of the item_cp_com_ratios layout, whose LinearLayout root
 * also serves as llCpComRatios. Both inflate overloads end in bind, which looks up each child by
 * id and either builds the holder or throws, naming the first id it could not find.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemCpComRatiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCpComRatios;

  @NonNull
  public final CustomTextView tvCpComRatios;

  @NonNull
  public final TextView tvCpRatiosName;

  private ItemCpComRatiosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCpComRatios, @NonNull CustomTextView tvCpComRatios,
      @NonNull TextView tvCpRatiosName) {
    this.rootView = rootView;
    this.llCpComRatios = llCpComRatios;
    this.tvCpComRatios = tvCpComRatios;
    this.tvCpRatiosName = tvCpRatiosName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpComRatiosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the row's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpComRatiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_com_ratios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpComRatiosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any id
      // lookup runs.
      LinearLayout llCpComRatios = (LinearLayout) rootView;

      id = R.id.tv_cp_com_ratios;
      CustomTextView tvCpComRatios = rootView.findViewById(id);
      if (tvCpComRatios == null) {
        break missingId;
      }

      id = R.id.tv_cp_ratios_name;
      TextView tvCpRatiosName = rootView.findViewById(id);
      if (tvCpRatiosName == null) {
        break missingId;
      }

      return new ItemCpComRatiosBinding((LinearLayout) rootView, llCpComRatios, tvCpComRatios,
          tvCpRatiosName);
    }
    // This line is reached only by a break. For example, if tv_cp_com_ratios is found but
    // tv_cp_ratios_name is not, id still holds R.id.tv_cp_ratios_name, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
