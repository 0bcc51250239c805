/*
 * Binds a one-line calendar item: a LinearLayout root holding the tvRightCalendar text view.
 * inflate creates the tree and hands it to bind, which requires that single child and then builds
 * the binding.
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

public final class ItemRightCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRightCalendar;

  private ItemRightCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRightCalendar) {
    this.rootView = rootView;
    this.tvRightCalendar = tvRightCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, gives the root parent layout
    // params; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_right_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id here is the camelCase tvRightCalendar, unlike the snake_case ids in the
      // neighbouring bindings, so a rename in the layout must keep this exact name.
      id = R.id.tvRightCalendar;
      TextView tvRightCalendar = rootView.findViewById(id);
      if (tvRightCalendar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemRightCalendarBinding((LinearLayout) rootView, tvRightCalendar);
    }
    // Only this one lookup can fail, so the exception always names tvRightCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
