/*
 * Wraps the home special-course layout: a title, a "more" label and a WrapContentHeightViewPager,
 * plus the root. bind resolves each of these by id from the given root and only then builds the
 * instance, so every public field is non-null. The inflate overloads inflate the layout first and
 * then call bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager;

public final class ViewHomeSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final CustomTextView tvViewTitle;

  @NonNull
  public final WrapContentHeightViewPager vpSpecialCourse;

  private ViewHomeSpecialCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMore,
      @NonNull CustomTextView tvViewTitle, @NonNull WrapContentHeightViewPager vpSpecialCourse) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvViewTitle = tvViewTitle;
    this.vpSpecialCourse = vpSpecialCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSpecialCourseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // findViewById searches the root and its descendants. The first id that returns null stops the
    // checks, so tv_more is reported ahead of tv_view_title or vp_special_course.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_view_title;
      CustomTextView tvViewTitle = rootView.findViewById(id);
      if (tvViewTitle == null) {
        break missingId;
      }

      id = R.id.vp_special_course;
      WrapContentHeightViewPager vpSpecialCourse = rootView.findViewById(id);
      if (vpSpecialCourse == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type could raise a ClassCastException.
      return new ViewHomeSpecialCourseBinding((ConstraintLayout) rootView, tvMore, tvViewTitle,
          vpSpecialCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
