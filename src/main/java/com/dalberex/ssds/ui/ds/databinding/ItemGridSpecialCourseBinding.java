/*
 * Holds typed references to the nine child views of the item_grid_special_course layout, so
 * callers can reach them without repeated lookups. Either inflate overload creates the layout and
 * hands the root to bind. bind looks up each child by ID in a fixed order and builds an instance
 * through the private constructor only when all nine are present. The root must be a
 * ConstraintLayout. All references are final, so one instance stays tied to one inflated view
 * tree.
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

public final class ItemGridSpecialCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivLiveCover;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvHasReaded;

  @NonNull
  public final TextView tvLiveTeacher;

  @NonNull
  public final CustomTextView tvLiveTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTeacherInCover;

  @NonNull
  public final View viewBg;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private ItemGridSpecialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivLiveCover, @NonNull TextView tvChapter,
      @NonNull TextView tvCourseType, @NonNull TextView tvHasReaded,
      @NonNull TextView tvLiveTeacher, @NonNull CustomTextView tvLiveTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvTeacherInCover, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivLiveCover = ivLiveCover;
    this.tvChapter = tvChapter;
    this.tvCourseType = tvCourseType;
    this.tvHasReaded = tvHasReaded;
    this.tvLiveTeacher = tvLiveTeacher;
    this.tvLiveTitle = tvLiveTitle;
    this.tvPrice = tvPrice;
    this.tvTeacherInCover = tvTeacherInCover;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the returned
    // View is the layout root rather than the parent. A non-null parent still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.item_grid_special_course, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the item's own view. parent must be
      // non-null whenever attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSpecialCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that failed. For
    // example, if tv_price is absent, the block exits at that check, the later lookups never run,
    // and the message names tv_price.
    missingId: {
      id = R.id.iv_live_cover;
      RoundRectImageView ivLiveCover = rootView.findViewById(id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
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

      id = R.id.tv_live_teacher;
      TextView tvLiveTeacher = rootView.findViewById(id);
      if (tvLiveTeacher == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      CustomTextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_teacher_in_cover;
      TextView tvTeacherInCover = rootView.findViewById(id);
      if (tvTeacherInCover == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all nine lookups have succeeded.
      return new ItemGridSpecialCourseBinding((ConstraintLayout) rootView, ivLiveCover, tvChapter,
          tvCourseType, tvHasReaded, tvLiveTeacher, tvLiveTitle, tvPrice, tvTeacherInCover, viewBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
