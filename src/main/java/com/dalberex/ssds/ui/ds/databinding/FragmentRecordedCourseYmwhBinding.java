/*
 * Wraps the fragment_recorded_course_ymwh layout: a LinearLayout root holding one CourseMenuView.
 * inflate creates the tree and hands it to bind, which finds that view by ID and builds the
 * instance, or throws a NullPointerException naming the ID when the view is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.course.CourseMenuView;
import com.dalberex.ssds.ui.ds.R;

public final class FragmentRecordedCourseYmwhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseMenuView viewCourseMenu;

  /**
   * Only bind calls this, after confirming viewCourseMenu is non-null.
   */
  private FragmentRecordedCourseYmwhBinding(@NonNull LinearLayout rootView,
      @NonNull CourseMenuView viewCourseMenu) {
    this.rootView = rootView;
    this.viewCourseMenu = viewCourseMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordedCourseYmwhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordedCourseYmwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the explicit addView below attaches the root when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recorded_course_ymwh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordedCourseYmwhBinding bind(@NonNull View rootView) {
    int id;
    // The only break target; with one lookup, the reported ID is always view_course_menu.
    missingId: {
      id = R.id.view_course_menu;
      // A view with this ID that is not a CourseMenuView throws ClassCastException here.
      CourseMenuView viewCourseMenu = (CourseMenuView) rootView.findViewById(id);
      if (viewCourseMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentRecordedCourseYmwhBinding((LinearLayout) rootView, viewCourseMenu);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
