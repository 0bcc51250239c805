/*
 * Wraps one inflated layout as a set of typed references to its avatar, line chart, divider and
 * text views, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * the single place where the references are resolved and checked. bind can also be called directly
 * on a view that was inflated elsewhere. The fields are final and set once, so a binding always
 * reflects the hierarchy it was built from. No binding object exists unless every required view
 * was found.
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
import com.github.mikephil.charting.charts.LineChart;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLearningLabelBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot. bind fills it by casting the passed view
   * to ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LineChart learningLineChart;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAverageStudyTime;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvCoursesLabel;

  @NonNull
  public final TextView tvCumulativeLabel;

  @NonNull
  public final CustomTextView tvCumulativeLearning;

  @NonNull
  public final TextView tvInsistLabel;

  @NonNull
  public final CustomTextView tvInsistLearning;

  @NonNull
  public final TextView tvLastDays;

  @NonNull
  public final CustomTextView tvLearningCourses;

  @NonNull
  public final CustomTextView tvStudySevenTime;

  /**
   * Only stores the references, in the same order bind passes them. All lookup and null checking
   * happens in bind, and the private access means instances come only from bind or inflate.
   */
  private LayoutLearningLabelBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView ivAvatar, @NonNull LineChart learningLineChart,
      @NonNull View lineView, @NonNull TextView tvAverageStudyTime, @NonNull TextView tvClassTime,
      @NonNull TextView tvCoursesLabel, @NonNull TextView tvCumulativeLabel,
      @NonNull CustomTextView tvCumulativeLearning, @NonNull TextView tvInsistLabel,
      @NonNull CustomTextView tvInsistLearning, @NonNull TextView tvLastDays,
      @NonNull CustomTextView tvLearningCourses, @NonNull CustomTextView tvStudySevenTime) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.learningLineChart = learningLineChart;
    this.lineView = lineView;
    this.tvAverageStudyTime = tvAverageStudyTime;
    this.tvClassTime = tvClassTime;
    this.tvCoursesLabel = tvCoursesLabel;
    this.tvCumulativeLabel = tvCumulativeLabel;
    this.tvCumulativeLearning = tvCumulativeLearning;
    this.tvInsistLabel = tvInsistLabel;
    this.tvInsistLearning = tvInsistLearning;
    this.tvLastDays = tvLastDays;
    this.tvLearningCourses = tvLearningCourses;
    this.tvStudySevenTime = tvStudySevenTime;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's XML layout params have no container to be resolved against, and the
   * view is not attached. The caller must add it somewhere itself.
   */
  @NonNull
  public static LayoutLearningLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params for the root while leaving
    // attachment to the code below. The inflater then returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_learning_label, parent, false);
    // Attaching by hand keeps the returned root as the layout's own view. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and stops at the first absent one. For example, if only
   * tv_class_time is absent, the first four lookups succeed and the fifth leaves id set to
   * R.id.tv_class_time. The break then skips the constructor call, and the exception names that
   * ID. Later views such as tv_last_days are never looked up.
   */
  @NonNull
  public static LayoutLearningLabelBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block gives every failed check one exit. Any break jumps past the return to the
    // error path below, with id still holding the ID that was just searched for.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.learning_line_chart;
      LineChart learningLineChart = rootView.findViewById(id);
      if (learningLineChart == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_average_study_time;
      TextView tvAverageStudyTime = rootView.findViewById(id);
      if (tvAverageStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = rootView.findViewById(id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_courses_label;
      TextView tvCoursesLabel = rootView.findViewById(id);
      if (tvCoursesLabel == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_label;
      TextView tvCumulativeLabel = rootView.findViewById(id);
      if (tvCumulativeLabel == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_learning;
      CustomTextView tvCumulativeLearning = rootView.findViewById(id);
      if (tvCumulativeLearning == null) {
        break missingId;
      }

      id = R.id.tv_insist_label;
      TextView tvInsistLabel = rootView.findViewById(id);
      if (tvInsistLabel == null) {
        break missingId;
      }

      id = R.id.tv_insist_learning;
      CustomTextView tvInsistLearning = rootView.findViewById(id);
      if (tvInsistLearning == null) {
        break missingId;
      }

      id = R.id.tv_last_days;
      TextView tvLastDays = rootView.findViewById(id);
      if (tvLastDays == null) {
        break missingId;
      }

      id = R.id.tv_learning_courses;
      CustomTextView tvLearningCourses = rootView.findViewById(id);
      if (tvLearningCourses == null) {
        break missingId;
      }

      id = R.id.tv_study_seven_time;
      CustomTextView tvStudySevenTime = rootView.findViewById(id);
      if (tvStudySevenTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, which is what lets every field be
      // marked @NonNull.
      return new LayoutLearningLabelBinding((ConstraintLayout) rootView, ivAvatar,
          learningLineChart, lineView, tvAverageStudyTime, tvClassTime, tvCoursesLabel,
          tvCumulativeLabel, tvCumulativeLearning, tvInsistLabel, tvInsistLearning, tvLastDays,
          tvLearningCourses, tvStudySevenTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
