/*
 * Gives typed access to the authentication layout, whose root is a LinearLayout, and to twenty
 * views inside it. Calls run from inflate to bind to the private constructor. inflate builds the
 * view tree, and bind looks up every required child by ID, then either builds the object or throws
 * naming the first absent ID. Each field is final and set once from checked lookups, so a returned
 * instance never holds a null view. Callers usually hand getRoot() to the screen and then work
 * through the public fields.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CenterCheckBox;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityAuthenticationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterCheckBox cbAgreement;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final RoundRectImageView ivFrontPhotoIdentity;

  @NonNull
  public final RoundRectImageView ivReversePhotoIdentity;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final RelativeLayout reversePhotoIdentity;

  @NonNull
  public final RelativeLayout rlFrontPhotoIdentity;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFrontPhotoIdentity;

  @NonNull
  public final TextView tvFrontUploadAgain;

  @NonNull
  public final TextView tvReversePhotoIdentity;

  @NonNull
  public final TextView tvReverseUploadAgain;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final CommonTitleBar tvTitleBar;

  @NonNull
  public final TextView tvUploadIdCard;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Private, so every instance comes from bind, which has already ruled out nulls. The argument
   * order must match the call in bind: there are four EditText and eight TextView parameters, and
   * a swap between same-typed neighbours still compiles but wires the wrong view to a field.
   */
  private DsActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCheckBox cbAgreement, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etVerificationCode,
      @NonNull RoundRectImageView ivFrontPhotoIdentity,
      @NonNull RoundRectImageView ivReversePhotoIdentity, @NonNull LinearLayout llYzm,
      @NonNull RelativeLayout reversePhotoIdentity, @NonNull RelativeLayout rlFrontPhotoIdentity,
      @NonNull TextView tvAgree, @NonNull TextView tvArea, @NonNull TextView tvFrontPhotoIdentity,
      @NonNull TextView tvFrontUploadAgain, @NonNull TextView tvReversePhotoIdentity,
      @NonNull TextView tvReverseUploadAgain, @NonNull CustomTextView tvSubmit,
      @NonNull CommonTitleBar tvTitleBar, @NonNull TextView tvUploadIdCard,
      @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivFrontPhotoIdentity = ivFrontPhotoIdentity;
    this.ivReversePhotoIdentity = ivReversePhotoIdentity;
    this.llYzm = llYzm;
    this.reversePhotoIdentity = reversePhotoIdentity;
    this.rlFrontPhotoIdentity = rlFrontPhotoIdentity;
    this.tvAgree = tvAgree;
    this.tvArea = tvArea;
    this.tvFrontPhotoIdentity = tvFrontPhotoIdentity;
    this.tvFrontUploadAgain = tvFrontUploadAgain;
    this.tvReversePhotoIdentity = tvReversePhotoIdentity;
    this.tvReverseUploadAgain = tvReverseUploadAgain;
    this.tvSubmit = tvSubmit;
    this.tvTitleBar = tvTitleBar;
    this.tvUploadIdCard = tvUploadIdCard;
    this.tvVerificationCode = tvVerificationCode;
  }

  /**
   * Returns the same LinearLayout on each call; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params are not built for any container
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static DsActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the new root when asked to attach, and bind must get the layout's own root. The
    // parent is still passed in so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.ds_activity_authentication, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. The root must be a LinearLayout, and each view found
   * under an ID must have its field's type, or a ClassCastException is thrown.
   */
  @NonNull
  public static DsActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. Lookups run in field order, so if
      // both cb_agreement and et_name are absent, id still holds cb_agreement when the block is
      // left and only that name is reported.
      id = R.id.cb_agreement;
      CenterCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_front_photo_identity;
      RoundRectImageView ivFrontPhotoIdentity = rootView.findViewById(id);
      if (ivFrontPhotoIdentity == null) {
        break missingId;
      }

      id = R.id.iv_reverse_photo_identity;
      RoundRectImageView ivReversePhotoIdentity = rootView.findViewById(id);
      if (ivReversePhotoIdentity == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.reverse_photo_identity;
      RelativeLayout reversePhotoIdentity = rootView.findViewById(id);
      if (reversePhotoIdentity == null) {
        break missingId;
      }

      id = R.id.rl_front_photo_identity;
      RelativeLayout rlFrontPhotoIdentity = rootView.findViewById(id);
      if (rlFrontPhotoIdentity == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_front_photo_identity;
      TextView tvFrontPhotoIdentity = rootView.findViewById(id);
      if (tvFrontPhotoIdentity == null) {
        break missingId;
      }

      id = R.id.tv_front_upload_again;
      TextView tvFrontUploadAgain = rootView.findViewById(id);
      if (tvFrontUploadAgain == null) {
        break missingId;
      }

      id = R.id.tv_reverse_photo_identity;
      TextView tvReversePhotoIdentity = rootView.findViewById(id);
      if (tvReversePhotoIdentity == null) {
        break missingId;
      }

      id = R.id.tv_reverse_upload_again;
      TextView tvReverseUploadAgain = rootView.findViewById(id);
      if (tvReverseUploadAgain == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CustomTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      CommonTitleBar tvTitleBar = rootView.findViewById(id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_upload_id_card;
      TextView tvUploadIdCard = rootView.findViewById(id);
      if (tvUploadIdCard == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new DsActivityAuthenticationBinding((LinearLayout) rootView, cbAgreement, etIdCard,
          etName, etPhone, etVerificationCode, ivFrontPhotoIdentity, ivReversePhotoIdentity, llYzm,
          reversePhotoIdentity, rlFrontPhotoIdentity, tvAgree, tvArea, tvFrontPhotoIdentity,
          tvFrontUploadAgain, tvReversePhotoIdentity, tvReverseUploadAgain, tvSubmit, tvTitleBar,
          tvUploadIdCard, tvVerificationCode);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout edit that drops or renames one of these IDs fails here, at bind time, so no
    // half-filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
