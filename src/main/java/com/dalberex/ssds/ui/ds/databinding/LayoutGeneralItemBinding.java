/*
 * Wraps a name and value item layout: a LinearLayout root with two TextViews found by id. Both
 * inflate overloads inflate without attaching, optionally add the result to parent, and then call
 * bind. bind resolves both children before the private constructor runs, so an instance never has
 * a null field.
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

public final class LayoutGeneralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGeneralName;

  @NonNull
  public final TextView tvGeneralValue;

  private LayoutGeneralItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGeneralName, @NonNull TextView tvGeneralValue) {
    this.rootView = rootView;
    this.tvGeneralName = tvGeneralName;
    this.tvGeneralValue = tvGeneralValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false ensures that root is this item's own LinearLayout, which bind
    // needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_general_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The name view is looked up before the value view, so when both are absent the name id is
      // the one reported.
      id = R.id.tv_general_name;
      TextView tvGeneralName = rootView.findViewById(id);
      if (tvGeneralName == null) {
        break missingId;
      }

      id = R.id.tv_general_value;
      TextView tvGeneralValue = rootView.findViewById(id);
      if (tvGeneralValue == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new LayoutGeneralItemBinding((LinearLayout) rootView, tvGeneralName, tvGeneralValue);
    }
    // The message carries the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
