/*
 * Binds view_home_free_today: a ConstraintLayout root with a cover image, a nested course
 * ConstraintLayout, seven plain text views and two CustomTextView titles. The inflate overloads
 * produce the root and pass it to bind. bind looks up all eleven children in field order and
 * either builds the binding or throws with the first missing id. The hours, minutes and seconds
 * are separate TextViews, so whatever fills them must set each one on its own.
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
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeFreeTodayBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the caller places in a hierarchy; it is a different object
   * from layoutCourse, even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivCover;

  /**
   * A ConstraintLayout found by id like any other child; it is never the root.
   */
  @NonNull
  public final ConstraintLayout layoutCourse;

  @NonNull
  public final TextView tvContentDes;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final CustomTextView tvContentTitle;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvHasReaded;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final CustomTextView tvViewTitle;

  private ViewHomeFreeTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivCover, @NonNull ConstraintLayout layoutCourse,
      @NonNull TextView tvContentDes, @NonNull TextView tvContentTip,
      @NonNull CustomTextView tvContentTitle, @NonNull TextView tvCourseType,
      @NonNull TextView tvHasReaded, @NonNull TextView tvHours, @NonNull TextView tvMin,
      @NonNull TextView tvSeconds, @NonNull CustomTextView tvViewTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCourse = layoutCourse;
    this.tvContentDes = tvContentDes;
    this.tvContentTip = tvContentTip;
    this.tvContentTitle = tvContentTitle;
    this.tvCourseType = tvCourseType;
    this.tvHasReaded = tvHasReaded;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvSeconds = tvSeconds;
    this.tvViewTitle = tvViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFreeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFreeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_free_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFreeTodayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eleven lookups run in order, and a missing view ends the search at once, so later ids
    // are never checked. For example, a layout lacking both tv_min and tv_seconds reports only
    // tv_min.
    missingId: {
      id = R.id.iv_cover;
      RoundRectImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_course;
      // The generic findViewById casts to ConstraintLayout on assignment, so a layout_course of
      // another type throws ClassCastException rather than the missing-view error.
      ConstraintLayout layoutCourse = rootView.findViewById(id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.tv_content_des;
      TextView tvContentDes = rootView.findViewById(id);
      if (tvContentDes == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      CustomTextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_has_readed;
      TextView tvHasReaded = rootView.findViewById(id);
      if (tvHasReaded == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_view_title;
      CustomTextView tvViewTitle = rootView.findViewById(id);
      if (tvViewTitle == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found.
      return new ViewHomeFreeTodayBinding((ConstraintLayout) rootView, ivCover, layoutCourse,
          tvContentDes, tvContentTip, tvContentTitle, tvCourseType, tvHasReaded, tvHours, tvMin,
          tvSeconds, tvViewTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
