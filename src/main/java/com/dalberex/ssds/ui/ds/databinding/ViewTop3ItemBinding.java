/*
 * Typed holder for the views of the view_top3_item layout. It inflates that layout and then finds
 * each child by id, in a fixed order, and fills the public final fields once. The fields are never
 * reassigned after construction, so callers read the same view instances for the life of the
 * binding. If any required child is missing, binding stops at the first missing id and throws with
 * that id's resource name. The root must be a ConstraintLayout, or the cast during construction
 * throws ClassCastException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewTop3ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvHasLearned;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final CustomTextView tvTitle;

  private ViewTop3ItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPrice,
      @NonNull RoundRectImageView ivCover, @NonNull TextView tvChapter,
      @NonNull TextView tvCourseType, @NonNull TextView tvHasLearned,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvRealPrice,
      @NonNull TextView tvTeacher, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.groupPrice = groupPrice;
    this.ivCover = ivCover;
    this.tvChapter = tvChapter;
    this.tvCourseType = tvCourseType;
    this.tvHasLearned = tvHasLearned;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTop3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTop3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given, so the parent only
    // supplies layout params; attaching happens below through addView, which lets bind receive the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_top3_item, parent, false);
    // A parent is required when attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that already hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static ViewTop3ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before checking for null, so a break out of this labeled
    // block leaves id holding the first missing child. For example, if tv_chapter is absent,
    // group_price and iv_cover resolve and the exception names tv_chapter.
    missingId: {
      id = R.id.group_price;
      Group groupPrice = (Group) rootView.findViewById(id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundRectImageView ivCover = (RoundRectImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = (TextView) rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = (TextView) rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_has_learned;
      TextView tvHasLearned = (TextView) rootView.findViewById(id);
      if (tvHasLearned == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = (TextView) rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast succeeds only for a
      // ConstraintLayout root.
      return new ViewTop3ItemBinding((ConstraintLayout) rootView, groupPrice, ivCover, tvChapter,
          tvCourseType, tvHasLearned, tvOriginalPrice, tvRealPrice, tvTeacher, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception message names the layout
    // child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
