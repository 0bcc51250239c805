/*
 * Wraps a calendar label content layout: a LinearLayout root with a description TextView and a
 * title TextView. It uses the same tvLabelDesc id as the calendar label item binding, but bind
 * searches only this layout's own tree. Both inflate overloads end in bind, which requires both
 * children before it builds the instance.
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

public final class LayoutItemCalendarLabelContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvLabelTitle;

  private LayoutItemCalendarLabelContextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.tvLabelDesc = tvLabelDesc;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCalendarLabelContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCalendarLabelContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent, so bind
    // searches and casts the correct view.
    View root = inflater.inflate(R.layout.layout_item_calendar_label_context, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCalendarLabelContextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.tvLabelDesc is shared with the calendar label item layout; the lookup stays within
      // rootView, so the two layouts never see each other's views.
      id = R.id.tvLabelDesc;
      TextView tvLabelDesc = rootView.findViewById(id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      // Checked after the description, so it is reported only when the description was present.
      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after both lookups
      // have succeeded.
      return new LayoutItemCalendarLabelContextBinding((LinearLayout) rootView, tvLabelDesc,
          tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
