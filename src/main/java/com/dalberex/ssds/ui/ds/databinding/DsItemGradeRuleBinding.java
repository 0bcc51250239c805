/*
 * Binds the ds_item_grade_rule layout, a RelativeLayout root with an icon, a RoundRectImageView
 * background, an inner RelativeLayout and two text views. As with the other bindings, inflate
 * builds the tree and bind resolves the children by id before the private constructor stores them.
 * One field differs: llGradeStatus is not looked up but is the root itself, so it and getRoot
 * return the same object and changes through either reach the same view.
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

public final class DsItemGradeRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconGradeRule;

  @NonNull
  public final RoundRectImageView ivBg;

  /**
   * Same instance as rootView, so setting visibility or a background here changes the whole row.
   */
  @NonNull
  public final RelativeLayout llGradeStatus;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvGradeRule;

  private DsItemGradeRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconGradeRule, @NonNull RoundRectImageView ivBg,
      @NonNull RelativeLayout llGradeStatus, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvGradeRule) {
    this.rootView = rootView;
    this.iconGradeRule = iconGradeRule;
    this.ivBg = ivBg;
    this.llGradeStatus = llGradeStatus;
    this.rlParent = rlParent;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvGradeRule = tvGradeRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemGradeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemGradeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView means the row's layout params come from
    // parent even when the caller adds it somewhere else later.
    View root = inflater.inflate(R.layout.ds_item_grade_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemGradeRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.icon_grade_rule;
      ImageView iconGradeRule = rootView.findViewById(id);
      if (iconGradeRule == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundRectImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root layout itself is the grade status container.
      RelativeLayout llGradeStatus = (RelativeLayout) rootView;

      // The root-as-llGradeStatus step assigns no id and cannot fail, so id still holds R.id.ivBg
      // until this line replaces it; a failure is therefore never blamed on the status container.
      id = R.id.rlParent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = rootView.findViewById(id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_grade_rule;
      TextView tvGradeRule = rootView.findViewById(id);
      if (tvGradeRule == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llGradeStatus, after a second cast
      // of the same object.
      return new DsItemGradeRuleBinding((RelativeLayout) rootView, iconGradeRule, ivBg,
          llGradeStatus, rlParent, tvCurrentStatus, tvGradeRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
