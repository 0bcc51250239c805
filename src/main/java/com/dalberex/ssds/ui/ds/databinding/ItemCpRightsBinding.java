/*
 * Binds the item_cp_rights layout to typed fields for an icon, a name label and an inner
 * LinearLayout called llParent. Inflation hands the new view to bind, which either returns the
 * holder or throws with the resource name of the first view it cannot find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemCpRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvItemName;

  private ItemCpRightsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull LinearLayout llParent, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.llParent = llParent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent-built params. The caller
    // must set params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView adds the view exactly once. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_cp_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpRightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // llParent is found by id rather than taken from the root. findViewById also checks the root
      // itself, so this matches the root only if the root carries that id.
      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all three
      // lookups have succeeded.
      return new ItemCpRightsBinding((LinearLayout) rootView, ivItemIcon, llParent, tvItemName);
    }
    // Lookups run in field order, so only the first gap is reported. If iv_item_icon is missing,
    // the check stops there and never tries llParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
