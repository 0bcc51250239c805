/*
 * Binds R.layout.item_learning_report_one_poster, rooted in a RelativeLayout, to thirteen typed
 * public fields. inflate builds the tree from the layout and passes it to bind; bind can also wrap
 * a view inflated elsewhere. bind walks the ids in a fixed order and breaks out of the labeled
 * block at the first absent view. It then throws a NullPointerException with that id's resource
 * name, so only a fully resolved set of views ever reaches the private constructor.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemLearningReportOnePosterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final LinearLayout llCourseProgress;

  @NonNull
  public final ImageView posterCover;

  /**
   * Five fields are typed CustomTextView. Each matching layout element must be of that class, or
   * its cast in bind throws a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CustomTextView tvCourseProgress;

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
  public final CustomTextView tvLearningCourses;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Only bind calls this constructor, and only after all thirteen lookups returned non-null views.
   */
  private ItemLearningReportOnePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull RoundRectImageView iconCover,
      @NonNull LinearLayout llCourseProgress, @NonNull ImageView posterCover,
      @NonNull CustomTextView tvCourseProgress, @NonNull TextView tvCoursesLabel,
      @NonNull TextView tvCumulativeLabel, @NonNull CustomTextView tvCumulativeLearning,
      @NonNull TextView tvInsistLabel, @NonNull CustomTextView tvInsistLearning,
      @NonNull CustomTextView tvLearningCourses, @NonNull CustomTextView tvName,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.iconCover = iconCover;
    this.llCourseProgress = llCourseProgress;
    this.posterCover = posterCover;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCoursesLabel = tvCoursesLabel;
    this.tvCumulativeLabel = tvCumulativeLabel;
    this.tvCumulativeLearning = tvCumulativeLearning;
    this.tvInsistLabel = tvInsistLabel;
    this.tvInsistLearning = tvInsistLearning;
    this.tvLearningCourses = tvLearningCourses;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attachment, so no parent is available to turn the root's layout_
   * attributes into layout params.
   */
  @NonNull
  public static ItemLearningReportOnePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningReportOnePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false stops the
    // inflater from attaching. The explicit addView that follows attaches instead, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_learning_report_one_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningReportOnePosterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is exactly the first one missing.
    int id;
    // Lookups are ordered from constraint_top to tv_sub_title. If both poster_cover and tv_name
    // were absent, the break happens at poster_cover, so only that id is reported and the later
    // ones are never searched.
    missingId: {
      id = R.id.constraint_top;
      ConstraintLayout constraintTop = (ConstraintLayout) rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      RoundRectImageView iconCover = (RoundRectImageView) rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.ll_course_progress;
      LinearLayout llCourseProgress = (LinearLayout) rootView.findViewById(id);
      if (llCourseProgress == null) {
        break missingId;
      }

      id = R.id.poster_cover;
      // findViewById searches rootView and all of its descendants, so the element may sit at any
      // depth under the root.
      ImageView posterCover = (ImageView) rootView.findViewById(id);
      if (posterCover == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      CustomTextView tvCourseProgress = (CustomTextView) rootView.findViewById(id);
      if (tvCourseProgress == null) {
        break missingId;
      }

      id = R.id.tv_courses_label;
      TextView tvCoursesLabel = (TextView) rootView.findViewById(id);
      if (tvCoursesLabel == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_label;
      TextView tvCumulativeLabel = (TextView) rootView.findViewById(id);
      if (tvCumulativeLabel == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_learning;
      CustomTextView tvCumulativeLearning = (CustomTextView) rootView.findViewById(id);
      if (tvCumulativeLearning == null) {
        break missingId;
      }

      id = R.id.tv_insist_label;
      TextView tvInsistLabel = (TextView) rootView.findViewById(id);
      if (tvInsistLabel == null) {
        break missingId;
      }

      id = R.id.tv_insist_learning;
      CustomTextView tvInsistLearning = (CustomTextView) rootView.findViewById(id);
      if (tvInsistLearning == null) {
        break missingId;
      }

      id = R.id.tv_learning_courses;
      CustomTextView tvLearningCourses = (CustomTextView) rootView.findViewById(id);
      if (tvLearningCourses == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = (CustomTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup; a root that is not a
      // RelativeLayout throws a ClassCastException.
      return new ItemLearningReportOnePosterBinding((RelativeLayout) rootView, constraintTop,
          iconCover, llCourseProgress, posterCover, tvCourseProgress, tvCoursesLabel,
          tvCumulativeLabel, tvCumulativeLearning, tvInsistLabel, tvInsistLearning,
          tvLearningCourses, tvName, tvSubTitle);
    }
    // getResourceName turns the stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
