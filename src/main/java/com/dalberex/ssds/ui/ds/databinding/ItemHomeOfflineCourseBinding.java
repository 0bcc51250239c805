/*
 * Wraps the views of R.layout.item_home_offline_course in typed, non-null fields so callers can
 * use them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which is the only path to the private constructor; bind can also wrap a view that was
 * inflated elsewhere. bind resolves twelve child ids under a ShadowLayout root. It throws a
 * NullPointerException naming the first id it cannot find, so any binding it returns has every
 * field set.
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
import com.shadow.view.ShadowLayout;

public final class ItemHomeOfflineCourseBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to ShadowLayout, and getRoot returns it so callers
   * can place the whole item on screen.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final LinearLayout llApplicants;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNumberApplicants;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvRegisteryFee;

  @NonNull
  public final TextView tvRemainingPlaces;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemHomeOfflineCourseBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundRectImageView ivCover, @NonNull LinearLayout llApplicants,
      @NonNull TextView tvAddress, @NonNull TextView tvDo, @NonNull TextView tvIntro,
      @NonNull TextView tvNumberApplicants, @NonNull CustomTextView tvPrice,
      @NonNull TextView tvRegisteryFee, @NonNull TextView tvRemainingPlaces,
      @NonNull TextView tvTime, @NonNull CustomTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llApplicants = llApplicants;
    this.tvAddress = tvAddress;
    this.tvDo = tvDo;
    this.tvIntro = tvIntro;
    this.tvNumberApplicants = tvNumberApplicants;
    this.tvPrice = tvPrice;
    this.tvRegisteryFee = tvRegisteryFee;
    this.tvRemainingPlaces = tvRemainingPlaces;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent is available to turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static ItemHomeOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching. The attach, if asked for, happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_offline_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOfflineCourseBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on break, so after the block it holds the
    // first id whose view was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if only tv_do is
    // absent, the block breaks with id equal to R.id.tv_do and the later ids are never searched.
    missingId: {
      id = R.id.iv_cover;
      RoundRectImageView ivCover = (RoundRectImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_applicants;
      LinearLayout llApplicants = (LinearLayout) rootView.findViewById(id);
      if (llApplicants == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = (TextView) rootView.findViewById(id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_number_applicants;
      TextView tvNumberApplicants = (TextView) rootView.findViewById(id);
      if (tvNumberApplicants == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CustomTextView tvPrice = (CustomTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_registery_fee;
      TextView tvRegisteryFee = (TextView) rootView.findViewById(id);
      if (tvRegisteryFee == null) {
        break missingId;
      }

      id = R.id.tv_remaining_places;
      TextView tvRemainingPlaces = (TextView) rootView.findViewById(id);
      if (tvRemainingPlaces == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the root view itself to be
      // a ShadowLayout, otherwise a ClassCastException is thrown.
      return new ItemHomeOfflineCourseBinding((ShadowLayout) rootView, ivCover, llApplicants,
          tvAddress, tvDo, tvIntro, tvNumberApplicants, tvPrice, tvRegisteryFee, tvRemainingPlaces,
          tvTime, tvTitle, viewLine);
    }
    // Turns the failing numeric id into its full resource name, so the exception message names the
    // missing element instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
