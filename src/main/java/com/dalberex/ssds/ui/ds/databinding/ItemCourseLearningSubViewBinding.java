/*
 * Binds the item_course_learning_sub_view layout: a ConstraintLayout root holding a rounded image,
 * two inner LinearLayouts, a progress bar, and plain and custom text views. inflate builds the
 * tree, and bind resolves eleven children by ID in order, returning a binding only when all are
 * present. The root is kept both as the private rootView and as llParentRoot, so both fields
 * always point at one object. findViewById's generic result is cast to each variable's type on
 * assignment, so a widget type that does not match the layout throws ClassCastException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemCourseLearningSubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView courseIcon;

  /**
   * The same object as rootView, exposed publicly under this name; no separate view with its own
   * ID backs it.
   */
  @NonNull
  public final ConstraintLayout llParentRoot;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Declared as CustomizedProgressBar, so the view with the pb_Bar ID must be that widget or a
   * subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomizedProgressBar pbBar;

  @NonNull
  public final CustomTextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvPbValue;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvSpeak;

  private ItemCourseLearningSubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView courseIcon, @NonNull ConstraintLayout llParentRoot,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llProgress,
      @NonNull CustomizedProgressBar pbBar, @NonNull CustomTextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvLecturerName, @NonNull TextView tvPbValue, @NonNull CustomTextView tvPrice,
      @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.courseIcon = courseIcon;
    this.llParentRoot = llParentRoot;
    this.llPrice = llPrice;
    this.llProgress = llProgress;
    this.pbBar = pbBar;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvLecturerName = tvLecturerName;
    this.tvPbValue = tvPbValue;
    this.tvPrice = tvPrice;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLearningSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent. Callers that need a parent's layout parameters must use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLearningSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_learning_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLearningSubViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // With eleven lookups, an item missing only tv_speak still runs the ten checks before it.
      // The exception names tv_speak because id was set to it just before the failing check.
      id = R.id.course_icon;
      RoundRectImageView courseIcon = rootView.findViewById(id);
      if (courseIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, and cast only after course_icon is found. A root of
      // another type therefore surfaces as a ClassCastException only once the image is present.
      ConstraintLayout llParentRoot = (ConstraintLayout) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_Bar;
      CustomizedProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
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

      id = R.id.tv_pb_value;
      TextView tvPbValue = rootView.findViewById(id);
      if (tvPbValue == null) {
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

      // The constructor receives the root twice, as rootView and as llParentRoot, and stores each
      // reference as given.
      return new ItemCourseLearningSubViewBinding((ConstraintLayout) rootView, courseIcon,
          llParentRoot, llPrice, llProgress, pbBar, tvCourseName, tvCourseType, tvDiscountPrice,
          tvLecturerName, tvPbValue, tvPrice, tvSpeak);
    }
    // If getResourceName cannot resolve the ID, it throws its own exception instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
