/*
 * Gives typed access to the thirteen child views of the ds_view_header_intercept layout, with a
 * LinearLayout root. The children include two CircleImageView images, two BorderLabelTextView
 * labels, plain TextViews and nested layouts. inflate builds the layout, optionally adds it to a
 * parent, then hands the root to bind. bind finds every child by id in field order and only then
 * calls the private constructor. A missing id stops the lookup at that point and raises a
 * NullPointerException naming it, so no binding ever holds a null field.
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

import com.dalberex.ssds.common.widget.view.BorderLabelTextView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsViewHeaderInterceptBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is assigned to CircleImageView. A plain ImageView placed under this id
   * would be found, but bind would then throw a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView ivHeaderGreat;

  @NonNull
  public final ImageView ivHeaderSound;

  @NonNull
  public final CircleImageView ivHeaderUser;

  @NonNull
  public final LinearLayout llHeaderGreat;

  @NonNull
  public final RelativeLayout rlHeaderIntercept;

  @NonNull
  public final RelativeLayout rlHeaderTop;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderDesc;

  /**
   * A widget from the codebase's common widget package. This class only keeps the reference and
   * sets no text or style on it.
   */
  @NonNull
  public final BorderLabelTextView tvHeaderLevel;

  @NonNull
  public final TextView tvHeaderMount;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderScore;

  @NonNull
  public final BorderLabelTextView tvHeaderTag;

  /**
   * The constructor is private, so instances come only from bind, after it has checked all
   * thirteen lookups.
   */
  private DsViewHeaderInterceptBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeaderGreat, @NonNull ImageView ivHeaderSound,
      @NonNull CircleImageView ivHeaderUser, @NonNull LinearLayout llHeaderGreat,
      @NonNull RelativeLayout rlHeaderIntercept, @NonNull RelativeLayout rlHeaderTop,
      @NonNull TextView tvHeaderDate, @NonNull TextView tvHeaderDesc,
      @NonNull BorderLabelTextView tvHeaderLevel, @NonNull TextView tvHeaderMount,
      @NonNull TextView tvHeaderName, @NonNull TextView tvHeaderScore,
      @NonNull BorderLabelTextView tvHeaderTag) {
    this.rootView = rootView;
    this.ivHeaderGreat = ivHeaderGreat;
    this.ivHeaderSound = ivHeaderSound;
    this.ivHeaderUser = ivHeaderUser;
    this.llHeaderGreat = llHeaderGreat;
    this.rlHeaderIntercept = rlHeaderIntercept;
    this.rlHeaderTop = rlHeaderTop;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderLevel = tvHeaderLevel;
    this.tvHeaderMount = tvHeaderMount;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderScore = tvHeaderScore;
    this.tvHeaderTag = tvHeaderTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsViewHeaderInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsViewHeaderInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so the inflater returns the inflated root itself and
    // bind receives the layout's LinearLayout. It would otherwise return the parent. The explicit
    // addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_view_header_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsViewHeaderInterceptBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so nested children such as those
      // inside rlHeaderTop are found from the root. The lookup order decides which id is reported
      // when several are absent.
      id = R.id.ivHeaderGreat;
      CircleImageView ivHeaderGreat = rootView.findViewById(id);
      if (ivHeaderGreat == null) {
        break missingId;
      }

      id = R.id.ivHeaderSound;
      ImageView ivHeaderSound = rootView.findViewById(id);
      if (ivHeaderSound == null) {
        break missingId;
      }

      id = R.id.ivHeaderUser;
      CircleImageView ivHeaderUser = rootView.findViewById(id);
      if (ivHeaderUser == null) {
        break missingId;
      }

      id = R.id.llHeaderGreat;
      LinearLayout llHeaderGreat = rootView.findViewById(id);
      if (llHeaderGreat == null) {
        break missingId;
      }

      id = R.id.rlHeaderIntercept;
      RelativeLayout rlHeaderIntercept = rootView.findViewById(id);
      if (rlHeaderIntercept == null) {
        break missingId;
      }

      id = R.id.rlHeaderTop;
      RelativeLayout rlHeaderTop = rootView.findViewById(id);
      if (rlHeaderTop == null) {
        break missingId;
      }

      id = R.id.tvHeaderDate;
      TextView tvHeaderDate = rootView.findViewById(id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      TextView tvHeaderDesc = rootView.findViewById(id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderLevel;
      BorderLabelTextView tvHeaderLevel = rootView.findViewById(id);
      if (tvHeaderLevel == null) {
        break missingId;
      }

      id = R.id.tvHeaderMount;
      TextView tvHeaderMount = rootView.findViewById(id);
      if (tvHeaderMount == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = rootView.findViewById(id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderScore;
      TextView tvHeaderScore = rootView.findViewById(id);
      if (tvHeaderScore == null) {
        break missingId;
      }

      id = R.id.tvHeaderTag;
      BorderLabelTextView tvHeaderTag = rootView.findViewById(id);
      if (tvHeaderTag == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded. A root of the wrong type therefore
      // fails here with a ClassCastException, not with the missing-view message.
      return new DsViewHeaderInterceptBinding((LinearLayout) rootView, ivHeaderGreat, ivHeaderSound,
          ivHeaderUser, llHeaderGreat, rlHeaderIntercept, rlHeaderTop, tvHeaderDate, tvHeaderDesc,
          tvHeaderLevel, tvHeaderMount, tvHeaderName, tvHeaderScore, tvHeaderTag);
    }
    // getResourceName turns the int id back into its package:id/name text. Example: a layout
    // lacking tvHeaderScore but having every earlier view fails with a message ending in
    // id/tvHeaderScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
