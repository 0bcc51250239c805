/*
 * Binds the activity_special_course_list layout, a LinearLayout root holding a CommonTitleBar and
 * a HackyViewPager. Both inflate methods inflate the layout detached, add the root to parent if
 * asked, and then call bind. bind finds the two ids in order and throws, naming the first one that
 * is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;

public final class ActivitySpecialCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final HackyViewPager vpSpecialCourse;

  private ActivitySpecialCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull HackyViewPager vpSpecialCourse) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vpSpecialCourse = vpSpecialCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root pick up layout params for parent,
    // while attachment stays under the caller's flag. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_special_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCourseListBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_special_course;
      HackyViewPager vpSpecialCourse = rootView.findViewById(id);
      if (vpSpecialCourse == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even when both children were
      // found.
      return new ActivitySpecialCourseListBinding((LinearLayout) rootView, titleBar,
          vpSpecialCourse);
    }
    // Reached only through break, so id holds the lookup that failed. If neither view exists, it
    // is title_bar, since that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
