/*
 * Binds the ds_item_course_live layout, a RelativeLayout root, to a rounded course image, a tag
 * image, a bordered status label and two TextViews. inflate builds the tree and calls bind, which
 * resolves the five children in order. bind returns a fully populated binding or throws
 * NullPointerException with the first missing id's resource name. Callers then set content through
 * the public final fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemCourseLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivCourse;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCount;

  /**
   * tvStatus is a BorderLabelTextView, so the layout must declare that class for R.id.tvStatus or
   * the cast in bind fails.
   */
  @NonNull
  public final BorderLabelTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private DsItemCourseLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivCourse, @NonNull ImageView ivTag, @NonNull TextView tvCount,
      @NonNull BorderLabelTextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.ivTag = ivTag;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach false. Only the explicit addView attaches, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCourseLiveBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // The order of lookups decides the reported id. With ivTag and tvTitle both missing, the
    // message names ivTag because it is checked first.
    missingId: {
      id = R.id.ivCourse;
      RoundRectImageView ivCourse = (RoundRectImageView) rootView.findViewById(id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BorderLabelTextView tvStatus = (BorderLabelTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, because each one passed its own check before this return.
      return new DsItemCourseLiveBinding((RelativeLayout) rootView, ivCourse, ivTag, tvCount,
          tvStatus, tvTitle);
    }
    // Resolves the numeric id from the last assignment before the break into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
