/*
 * Inflates the item_live_course_newest layout and keeps typed references to its RelativeLayout
 * root and fifteen descendant views. These include a SwipeLayout, a CustomizedProgressBar and
 * several layouts and text views. Both inflate overloads pass the inflated root to bind. bind
 * resolves the fifteen ids in a fixed order and builds the binding only if none is missing. The
 * private constructor therefore receives only non-null views. Callers may rely on every public
 * field from the moment inflate or bind returns. Each inflated view needs its own binding, because
 * the fields are final and point at one view tree.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemLiveCourseNewestBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final RoundRectImageView courseIcon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final CustomizedProgressBar pbBar;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final SwipeLayout slCourse;

  @NonNull
  public final CustomTextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvExemptionTime;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvPbValue;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvSpeak;

  /**
   * Callable only from bind, which has already checked every argument for null.
   */
  private ItemLiveCourseNewestBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintItem, @NonNull RoundRectImageView courseIcon,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llProgress,
      @NonNull CustomizedProgressBar pbBar, @NonNull RelativeLayout rlDelete,
      @NonNull SwipeLayout slCourse, @NonNull CustomTextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvExemptionTime, @NonNull TextView tvLecturerName,
      @NonNull TextView tvPbValue, @NonNull CustomTextView tvPrice, @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.constraintItem = constraintItem;
    this.courseIcon = courseIcon;
    this.llPrice = llPrice;
    this.llProgress = llProgress;
    this.pbBar = pbBar;
    this.rlDelete = rlDelete;
    this.slCourse = slCourse;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvExemptionTime = tvExemptionTime;
    this.tvLecturerName = tvLecturerName;
    this.tvPbValue = tvPbValue;
    this.tvPrice = tvPrice;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseNewestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent-derived LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the method returns the item's own root rather than the
    // parent. When attachToParent is true, the root is added with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_course_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseNewestBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before calling findViewById, so breaking out leaves id holding the
    // first id that was not found. For example, if pb_Bar is missing, the four layout lookups
    // before it succeeded, the ten after it are skipped, and the exception names pb_Bar.
    missingId: {
      id = R.id.constraint_item;
      ConstraintLayout constraintItem = rootView.findViewById(id);
      if (constraintItem == null) {
        break missingId;
      }

      id = R.id.course_icon;
      RoundRectImageView courseIcon = rootView.findViewById(id);
      if (courseIcon == null) {
        break missingId;
      }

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

      // The ids use several naming styles (pb_Bar, rlDelete, snake_case). They are fields of R.id,
      // so the layout must declare them with exactly these names or this will not compile.
      id = R.id.pb_Bar;
      CustomizedProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      // rlDelete is a RelativeLayout of its own, found by id inside the tree, and is separate from
      // the RelativeLayout root.
      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.sl_course;
      SwipeLayout slCourse = rootView.findViewById(id);
      if (slCourse == null) {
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

      id = R.id.tv_exemption_time;
      TextView tvExemptionTime = rootView.findViewById(id);
      if (tvExemptionTime == null) {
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

      // Reached only when all fifteen lookups return non-null. The cast then throws
      // ClassCastException if the bound root is not a RelativeLayout.
      return new ItemLiveCourseNewestBinding((RelativeLayout) rootView, constraintItem, courseIcon,
          llPrice, llProgress, pbBar, rlDelete, slCourse, tvCourseName, tvCourseType,
          tvDiscountPrice, tvExemptionTime, tvLecturerName, tvPbValue, tvPrice, tvSpeak);
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
