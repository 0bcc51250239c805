/*
 * Binds a recorded-course item layout: a rounded image, two custom text views and five plain text
 * views under a LinearLayout root. inflate produces the tree and bind resolves every child once by
 * id, reporting the first one absent. After that, callers set course data through the final public
 * fields and never search the tree again.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * 录播课程
 */
public final class ItemRecordedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById infers its return type from the assignment, so the layout must declare this exact
   * widget class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundRectImageView courseIcon;

  @NonNull
  public final CustomTextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTip;

  private ItemRecordedCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView courseIcon, @NonNull CustomTextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvLecturerName, @NonNull CustomTextView tvPrice, @NonNull TextView tvSpeak,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.courseIcon = courseIcon;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvLecturerName = tvLecturerName;
    this.tvPrice = tvPrice;
    this.tvSpeak = tvSpeak;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the optional addView below is the only attach step, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recorded_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordedCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order through tv_tip; id is reassigned before each lookup so a break
      // always carries the id of the view that was not found.
      id = R.id.course_icon;
      RoundRectImageView courseIcon = rootView.findViewById(id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      CustomTextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_name;
      TextView tvLecturerName = rootView.findViewById(id);
      if (tvLecturerName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CustomTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = rootView.findViewById(id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed; the LinearLayout cast is the one
      // remaining way bind can fail.
      return new ItemRecordedCourseBinding((LinearLayout) rootView, courseIcon, tvCourseName,
          tvCourseType, tvDiscountPrice, tvLecturerName, tvPrice, tvSpeak, tvTip);
    }
    // Reports the missing view by resource name, for example tv_speak when the layout lacks that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
