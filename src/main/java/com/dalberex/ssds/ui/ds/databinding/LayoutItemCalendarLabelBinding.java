/*
 * Wraps a calendar label item: a LinearLayout root holding a description and a name TextView. The
 * inflate overloads inflate without attaching, add the result to parent on request, and hand it to
 * bind, which finds both children by id before building the instance.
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

public final class LayoutItemCalendarLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvLabelName;

  private LayoutItemCalendarLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelDesc = tvLabelDesc;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCalendarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCalendarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's LinearLayout rather than parent, which bind
    // depends on when it casts the root.
    View root = inflater.inflate(R.layout.layout_item_calendar_label, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCalendarLabelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The description is looked up first, so it is the id reported when both views are missing.
      id = R.id.tvLabelDesc;
      // findViewById only searches inside rootView, so views with the same id elsewhere in the
      // window are never picked up.
      TextView tvLabelDesc = rootView.findViewById(id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after both lookups
      // have passed.
      return new LayoutItemCalendarLabelBinding((LinearLayout) rootView, tvLabelDesc, tvLabelName);
    }
    // The message uses the resource name of the first missing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
