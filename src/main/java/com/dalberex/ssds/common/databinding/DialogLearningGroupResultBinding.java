/*
 * Binds the dialog_learning_group_result layout: a LinearLayout root with two ImageViews, a
 * LinearLayout, a RelativeLayout and two TextViews. Inflation always ends in bind, which resolves
 * six child IDs in a fixed order and passes them with the root to the private constructor. The
 * object holds nothing but these final view references.
 */
package com.dalberex.ssds.common.databinding;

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

import com.dalberex.ssds.common.R;

public final class DialogLearningGroupResultBinding implements ViewBinding {
  /**
   * The root passed to bind; nested containers such as llResult and rlLearningGroup are separate
   * fields found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlLearningGroup;

  @NonNull
  public final TextView tvStudyDesc;

  @NonNull
  public final TextView tvStudyName;

  private DialogLearningGroupResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout rlLearningGroup, @NonNull TextView tvStudyDesc,
      @NonNull TextView tvStudyName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.llResult = llResult;
    this.rlLearningGroup = rlLearningGroup;
    this.tvStudyDesc = tvStudyDesc;
    this.tvStudyName = tvStudyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearningGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearningGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_learning_group_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearningGroupResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // llResult is a child container looked up by ID, not a reference to the root, so a layout
      // without it fails this check.
      id = R.id.llResult;
      LinearLayout llResult = (LinearLayout) rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rlLearningGroup;
      RelativeLayout rlLearningGroup = (RelativeLayout) rootView.findViewById(id);
      if (rlLearningGroup == null) {
        break missingId;
      }

      // The last two IDs use snake_case (tv_study_desc, tv_study_name) while the fields are
      // camelCase; renaming an ID in the layout must be matched here.
      id = R.id.tv_study_desc;
      TextView tvStudyDesc = (TextView) rootView.findViewById(id);
      if (tvStudyDesc == null) {
        break missingId;
      }

      id = R.id.tv_study_name;
      TextView tvStudyName = (TextView) rootView.findViewById(id);
      if (tvStudyName == null) {
        break missingId;
      }

      return new DialogLearningGroupResultBinding((LinearLayout) rootView, ivClose, ivQrCode,
          llResult, rlLearningGroup, tvStudyDesc, tvStudyName);
    }
    // With ivClose and ivQrCode present but llResult missing, the message names llResult's
    // resource; the first missing ID in lookup order always wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
