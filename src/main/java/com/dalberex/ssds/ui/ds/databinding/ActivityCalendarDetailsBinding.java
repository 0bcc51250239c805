/*
 * Holds typed references to the views of the activity_calendar_details layout. The inflate methods
 * build the view tree and hand it to bind, which looks up each required child by ID and packs the
 * results into an immutable instance. Both RecyclerView fields are found the same way, and the
 * root is kept separately for getRoot.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ActivityCalendarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvCalendarDetails;

  @NonNull
  public final RecyclerView rvRightCalendar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCalendarDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView rvCalendarDetails,
      @NonNull RecyclerView rvRightCalendar) {
    this.root = rootView;
    this.layout = layout;
    this.rvCalendarDetails = rvCalendarDetails;
    this.rvRightCalendar = rvRightCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent supplies only layout parameters and the
    // returned view is the inflated root rather than the parent; attaching is done by hand below
    // so bind receives that root.
    View root = inflater.inflate(R.layout.activity_calendar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rvCalendarDetails;
      RecyclerView rvCalendarDetails = (RecyclerView) rootView.findViewById(id);
      if (rvCalendarDetails == null) {
        break missingId;
      }

      id = R.id.rvRightCalendar;
      RecyclerView rvRightCalendar = (RecyclerView) rootView.findViewById(id);
      if (rvRightCalendar == null) {
        break missingId;
      }

      return new ActivityCalendarDetailsBinding((LinearLayout) rootView, layout,
          rvCalendarDetails, rvRightCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
