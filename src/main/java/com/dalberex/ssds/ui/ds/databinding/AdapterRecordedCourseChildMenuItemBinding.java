/*
 * Binds the adapter_recorded_course_child_menu_item layout, whose LinearLayout root doubles as the
 * llChild field, plus one TextView looked up by ID.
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

public final class AdapterRecordedCourseChildMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final TextView tvChildName;

  private AdapterRecordedCourseChildMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChild, @NonNull TextView tvChildName) {
    this.rootView = rootView;
    this.llChild = llChild;
    this.tvChildName = tvChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordedCourseChildMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordedCourseChildMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the parent only informs layout params unless
    // attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.adapter_recorded_course_child_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordedCourseChildMenuItemBinding bind(@NonNull View rootView) {
    // The root itself is the llChild view, so llChild and getRoot() return the same object. This
    // cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException before
    // tv_child_name is checked.
    LinearLayout llChild = (LinearLayout) rootView;

    int id;
    // Only tv_child_name can be missing. A null breaks out to the throw, which names that ID
    // through getResourceName.
    missingId: {
      id = R.id.tv_child_name;
      TextView tvChildName = rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      return new AdapterRecordedCourseChildMenuItemBinding((LinearLayout) rootView, llChild,
          tvChildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
