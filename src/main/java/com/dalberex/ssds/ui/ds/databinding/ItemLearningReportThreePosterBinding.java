/*
 * Holds typed references to the nine child views of R.layout.item_learning_report_three_poster
 * beneath a RelativeLayout root. The two inflate overloads build the layout and delegate to bind,
 * and bind is the only caller of the private constructor. bind resolves each id in order. It
 * either returns a binding with every field non-null or throws a NullPointerException naming the
 * first absent id.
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

public final class ItemLearningReportThreePosterBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout.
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
   * Typed CustomTextView, as are tvInsistLearning and tvLearningCourses, so the layout must use
   * that class for these ids or the cast in bind fails.
   */
  @NonNull
  public final CustomTextView tvCumulativeLearning;

  @NonNull
  public final TextView tvInsistLabel;

  @NonNull
  public final CustomTextView tvInsistLearning;

  @NonNull
  public final CustomTextView tvLearningCourses;

  private ItemLearningReportThreePosterBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLearningReportThreePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningReportThreePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when a parent is given, though the parent is
    // still used for layout params. Attaching is done by the addView call that follows, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_learning_report_three_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningReportThreePosterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left by break it names the missing view.
    int id;
    // The order is layout_top, ll_container, poster_cover, then the label and value views. If
    // ll_container is missing, the break comes there, and poster_cover and later ids are never
    // searched.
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

      // The root is cast last; a root of another type throws a ClassCastException rather than the
      // missing-view exception.
      return new ItemLearningReportThreePosterBinding((RelativeLayout) rootView, layoutTop,
          llContainer, posterCover, tvCoursesLabel, tvCumulativeLabel, tvCumulativeLearning,
          tvInsistLabel, tvInsistLearning, tvLearningCourses);
    }
    // Converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
