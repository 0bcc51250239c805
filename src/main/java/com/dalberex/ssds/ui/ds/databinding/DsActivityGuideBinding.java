/*
 * Binds the ds_activity_guide layout, whose root must be a LinearLayout, to nine typed child
 * views: inflate feeds bind, and bind finds every id under the root and then either builds the
 * instance or throws, naming the first missing id.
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

import com.dalberex.ssds.common.widget.CenterCheckBox;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CenterCheckBox, so the view under cb_guide_agree must be that class; a view of a
   * different class fails in bind with ClassCastException.
   */
  @NonNull
  public final CenterCheckBox cbGuideAgree;

  @NonNull
  public final LinearLayout llGuideIconName;

  @NonNull
  public final LinearLayout llGuideWxLogin;

  @NonNull
  public final TextView tvGuideAgree;

  @NonNull
  public final TextView tvGuideIconName;

  @NonNull
  public final TextView tvGuidePhone;

  @NonNull
  public final TextView tvGuideSlogan;

  @NonNull
  public final TextView tvGuideSloganDesc;

  @NonNull
  public final TextView tvJustAround;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private DsActivityGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCheckBox cbGuideAgree, @NonNull LinearLayout llGuideIconName,
      @NonNull LinearLayout llGuideWxLogin, @NonNull TextView tvGuideAgree,
      @NonNull TextView tvGuideIconName, @NonNull TextView tvGuidePhone,
      @NonNull TextView tvGuideSlogan, @NonNull TextView tvGuideSloganDesc,
      @NonNull TextView tvJustAround) {
    this.rootView = rootView;
    this.cbGuideAgree = cbGuideAgree;
    this.llGuideIconName = llGuideIconName;
    this.llGuideWxLogin = llGuideWxLogin;
    this.tvGuideAgree = tvGuideAgree;
    this.tvGuideIconName = tvGuideIconName;
    this.tvGuidePhone = tvGuidePhone;
    this.tvGuideSlogan = tvGuideSlogan;
    this.tvGuideSloganDesc = tvGuideSloganDesc;
    this.tvJustAround = tvJustAround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while still
    // returning the layout root; since attaching happens next, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ds_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so each R.id reference
      // must be kept paired with its field by hand when the layout changes.
      id = R.id.cb_guide_agree;
      CenterCheckBox cbGuideAgree = rootView.findViewById(id);
      if (cbGuideAgree == null) {
        break missingId;
      }

      id = R.id.ll_guide_icon_name;
      LinearLayout llGuideIconName = rootView.findViewById(id);
      if (llGuideIconName == null) {
        break missingId;
      }

      id = R.id.ll_guide_wx_login;
      LinearLayout llGuideWxLogin = rootView.findViewById(id);
      if (llGuideWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_guide_agree;
      TextView tvGuideAgree = rootView.findViewById(id);
      if (tvGuideAgree == null) {
        break missingId;
      }

      id = R.id.tv_guide_icon_name;
      TextView tvGuideIconName = rootView.findViewById(id);
      if (tvGuideIconName == null) {
        break missingId;
      }

      id = R.id.tv_guide_phone;
      TextView tvGuidePhone = rootView.findViewById(id);
      if (tvGuidePhone == null) {
        break missingId;
      }

      id = R.id.tv_guide_slogan;
      TextView tvGuideSlogan = rootView.findViewById(id);
      if (tvGuideSlogan == null) {
        break missingId;
      }

      id = R.id.tv_guide_slogan_desc;
      TextView tvGuideSloganDesc = rootView.findViewById(id);
      if (tvGuideSloganDesc == null) {
        break missingId;
      }

      // Example: if only tv_just_around is missing, the eight earlier lookups succeed, id holds
      // R.id.tv_just_around at the break, and the message names that id.
      id = R.id.tv_just_around;
      TextView tvJustAround = rootView.findViewById(id);
      if (tvJustAround == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass; a root of another type throws
      // ClassCastException here.
      return new DsActivityGuideBinding((LinearLayout) rootView, cbGuideAgree, llGuideIconName,
          llGuideWxLogin, tvGuideAgree, tvGuideIconName, tvGuidePhone, tvGuideSlogan,
          tvGuideSloganDesc, tvJustAround);
    }
    // Converts the failing id to its resource name for the message; the NullPointerException below
    // is the only failure signal bind gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
