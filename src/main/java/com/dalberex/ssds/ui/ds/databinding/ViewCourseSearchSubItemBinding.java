/*
 * Binds a view_course_search_sub_item layout, whose LinearLayout root also serves as the llParent
 * field, plus an image view and six text views. inflate builds the tree and passes its root to
 * bind. bind looks up the other seven children by id and takes llParent directly from the root. It
 * either returns the binding or throws with the name of the first child not found.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewCourseSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView iconCourse;

  /**
   * Same object as the one getRoot returns, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  private ViewCourseSearchSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView iconCourse, @NonNull LinearLayout llParent,
      @NonNull TextView tvCourseType, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvLecturerName, @NonNull TextView tvPrice, @NonNull TextView tvSpeak,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconCourse = iconCourse;
    this.llParent = llParent;
    this.tvCourseType = tvCourseType;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvLecturerName = tvLecturerName;
    this.tvPrice = tvPrice;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the root itself, with layout params from parent
    // when one is given.
    View root = inflater.inflate(R.layout.view_course_search_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseSearchSubItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_course;
      RoundRectImageView iconCourse = rootView.findViewById(id);
      if (iconCourse == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is the llParent view, so id is not
      // updated for it. The cast happens before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException at this point, before any missing text view could
      // be reported.
      LinearLayout llParent = (LinearLayout) rootView;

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

      // findViewById searches only beneath this root, so the same tv_price and tv_title ids used
      // in other layouts cannot resolve to views outside it.
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = rootView.findViewById(id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llParent, so both fields refer to
      // one view.
      return new ViewCourseSearchSubItemBinding((LinearLayout) rootView, iconCourse, llParent,
          tvCourseType, tvDiscountPrice, tvLecturerName, tvPrice, tvSpeak, tvTitle);
    }
    // Reports the first id, in lookup order, whose view was not found; llParent can never be the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
