/*
 * Maps the nine child views of R.layout.item_learning_report_two_poster, under a RelativeLayout
 * root, onto final public fields. Inflation goes through inflate, which passes the new tree to
 * bind, and bind also accepts a view inflated by other means. Each id is looked up in turn. The
 * first one not found ends the labeled block, and a NullPointerException carrying its resource
 * name is thrown, so callers never get a binding with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemLearningReportTwoPosterBinding implements ViewBinding {
  /**
   * Private root view; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView posterCover;

  @NonNull
  public final TextView tvCoursesLabel;

  @NonNull
  public final TextView tvCumulativeLabel;

  /**
   * This and two other fields are typed CustomTextView, so bind's casts require the layout to
   * declare those elements with that class.
   */
  @NonNull
  public final CustomTextView tvCumulativeLearning;

  @NonNull
  public final TextView tvInsistLabel;

  @NonNull
  public final CustomTextView tvInsistLearning;

  @NonNull
  public final CustomTextView tvLearningCourses;

  /**
   * Called only from bind, once all nine lookups have produced non-null views.
   */
  private ItemLearningReportTwoPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llContainer,
      @NonNull ImageView posterCover, @NonNull TextView tvCoursesLabel,
      @NonNull TextView tvCumulativeLabel, @NonNull CustomTextView tvCumulativeLearning,
      @NonNull TextView tvInsistLabel, @NonNull CustomTextView tvInsistLearning,
      @NonNull CustomTextView tvLearningCourses) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llContainer = llContainer;
    this.posterCover = posterCover;
    this.tvCoursesLabel = tvCoursesLabel;
    this.tvCumulativeLabel = tvCumulativeLabel;
    this.tvCumulativeLearning = tvCumulativeLearning;
    this.tvInsistLabel = tvInsistLabel;
    this.tvInsistLearning = tvInsistLearning;
    this.tvLearningCourses = tvLearningCourses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningReportTwoPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; to show the item, the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningReportTwoPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only shapes the layout params. The addView
    // that follows attaches instead, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_learning_report_two_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningReportTwoPosterBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Lookups go from layout_top to tv_learning_courses. For example, if tv_insist_label is
    // absent, id stops at R.id.tv_insist_label, and tv_insist_learning and tv_learning_courses are
    // never searched.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.poster_cover;
      ImageView posterCover = (ImageView) rootView.findViewById(id);
      if (posterCover == null) {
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

      // Runs only when every lookup succeeded; the root must be a RelativeLayout, or the cast
      // throws a ClassCastException.
      return new ItemLearningReportTwoPosterBinding((RelativeLayout) rootView, layoutTop,
          llContainer, posterCover, tvCoursesLabel, tvCumulativeLabel, tvCumulativeLearning,
          tvInsistLabel, tvInsistLearning, tvLearningCourses);
    }
    // Resolves the remembered id to its resource name so the exception says which element is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
