/*
 * Binds the ds_dialog_item_renew layout, whose root is a RelativeLayout, to eight final fields: an
 * ImageView, two LinearLayouts and four TextViews. The inflate overloads produce the tree and
 * delegate to bind. bind resolves the seven children in declaration order and builds an instance
 * only when all are present. Because the constructor is private, a binding cannot be created with
 * any view left unset.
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

import com.dalberex.ssds.ui.ds.R;

public final class DsDialogItemRenewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvBenefitAfter;

  @NonNull
  public final TextView tvBenefitNow;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpValue;

  private DsDialogItemRenewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView tvBenefitAfter, @NonNull TextView tvBenefitNow, @NonNull TextView tvType,
      @NonNull TextView tvUpValue) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvBenefitAfter = tvBenefitAfter;
    this.tvBenefitNow = tvBenefitNow;
    this.tvType = tvType;
    this.tvUpValue = tvUpValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogItemRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogItemRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the value handed to bind. The parent, when
    // present, only informs layout params before the optional addView below.
    View root = inflater.inflate(R.layout.ds_dialog_item_renew, parent, false);
    // Calling with attachToParent true and a null parent fails on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogItemRenewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // Seven ids are checked in a fixed sequence, and the first miss ends the search. For example,
    // with ivCenter, llLeft, llRight, tvBenefitAfter and tvBenefitNow found but tvType absent, id
    // stays R.id.tvType and tvUpValue is never searched.
    missingId: {
      id = R.id.ivCenter;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tvBenefitAfter;
      TextView tvBenefitAfter = rootView.findViewById(id);
      if (tvBenefitAfter == null) {
        break missingId;
      }

      id = R.id.tvBenefitNow;
      TextView tvBenefitNow = rootView.findViewById(id);
      if (tvBenefitNow == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUpValue;
      TextView tvUpValue = rootView.findViewById(id);
      if (tvUpValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException after all
      // seven lookups have passed.
      return new DsDialogItemRenewBinding((RelativeLayout) rootView, ivCenter, llLeft, llRight,
          tvBenefitAfter, tvBenefitNow, tvType, tvUpValue);
    }
    // Maps the missing int id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
