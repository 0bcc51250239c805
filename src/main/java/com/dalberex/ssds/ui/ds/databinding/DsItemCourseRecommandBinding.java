/*
 * Binds the ds_item_course_recommand layout, a RelativeLayout root, to a rounded course image, two
 * ImageViews, five TextViews and rlCourse. rlCourse is not looked up: it is the root itself, so
 * that field and getRoot return the same object. inflate builds the layout and calls bind. bind
 * resolves the other children in order and either returns a complete binding or throws on the
 * first missing id.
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

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemCourseRecommandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivCourse;

  @NonNull
  public final ImageView ivSeries;

  @NonNull
  public final ImageView ivSingle;

  /**
   * Always the same instance as rootView, so changes made through rlCourse affect the whole item
   * view.
   */
  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DsItemCourseRecommandBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivCourse, @NonNull ImageView ivSeries, @NonNull ImageView ivSingle,
      @NonNull RelativeLayout rlCourse, @NonNull TextView tvCount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.ivSeries = ivSeries;
    this.ivSingle = ivSingle;
    this.rlCourse = rlCourse;
    this.tvCount = tvCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCourseRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCourseRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.ds_item_course_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCourseRecommandBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.ivCourse;
      RoundRectImageView ivCourse = (RoundRectImageView) rootView.findViewById(id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ivSeries;
      ImageView ivSeries = (ImageView) rootView.findViewById(id);
      if (ivSeries == null) {
        break missingId;
      }

      id = R.id.ivSingle;
      ImageView ivSingle = (ImageView) rootView.findViewById(id);
      if (ivSingle == null) {
        break missingId;
      }

      // The root layout itself is the course container.
      RelativeLayout rlCourse = (RelativeLayout) rootView;

      // The later lookups run only after the root cast succeeds, so a wrong root type throws
      // ClassCastException before any of these TextViews is checked.
      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlCourse, because both fields refer
      // to the same RelativeLayout.
      return new DsItemCourseRecommandBinding((RelativeLayout) rootView, ivCourse, ivSeries,
          ivSingle, rlCourse, tvCount, tvOriginalPrice, tvPrice, tvSubTitle, tvTitle);
    }
    // Example: if tvPrice is absent, id still holds R.id.tvPrice after the break. The message then
    // ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
