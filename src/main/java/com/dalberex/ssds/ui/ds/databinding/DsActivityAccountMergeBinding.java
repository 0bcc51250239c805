/*
 * Binds the views of the ds_activity_account_merge layout to typed public fields, so screen code
 * reaches each one without its own lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes a root it already has straight to
 * bind. bind looks up the thirteen required ids in a fixed order and builds the instance only when
 * every one is found. Otherwise it throws, so a returned binding never holds a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

/**
 * 账户合并
 */
public final class DsActivityAccountMergeBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which is
   * what the ViewBinding interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView iconEtClear;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final CustomTextView tvMerge;

  @NonNull
  public final TextView tvTipBound;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView tvVoiceVerificationCode;

  @NonNull
  public final CommonTitleBar tvvTitleBar;

  @NonNull
  public final View viewLines;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field receives a
   * view already checked as non-null.
   */
  private DsActivityAccountMergeBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull ImageView iconEtClear,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llYzm, @NonNull TextView tvArea,
      @NonNull CustomTextView tvMerge, @NonNull TextView tvTipBound, @NonNull TextView tvTips,
      @NonNull TextView tvVerificationCode, @NonNull TextView tvVoiceVerificationCode,
      @NonNull CommonTitleBar tvvTitleBar, @NonNull View viewLines) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.iconEtClear = iconEtClear;
    this.llPhone = llPhone;
    this.llYzm = llYzm;
    this.tvArea = tvArea;
    this.tvMerge = tvMerge;
    this.tvTipBound = tvTipBound;
    this.tvTips = tvTips;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVoiceVerificationCode = tvVoiceVerificationCode;
    this.tvvTitleBar = tvvTitleBar;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not resolved against any
    // container. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent, which
    // is what bind must receive. The parent still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.ds_activity_account_merge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityAccountMergeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path while
    // id still holds the id that failed. For example, if et_phone is found but
    // et_verification_code is not, id equals R.id.et_verification_code at the break, and none of
    // the later eleven lookups run.
    missingId: {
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

      id = R.id.icon_et_clear;
      ImageView iconEtClear = rootView.findViewById(id);
      if (iconEtClear == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      CustomTextView tvMerge = rootView.findViewById(id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tv_tip_bound;
      TextView tvTipBound = rootView.findViewById(id);
      if (tvTipBound == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_voice_verification_code;
      TextView tvVoiceVerificationCode = rootView.findViewById(id);
      if (tvVoiceVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvv_title_bar;
      CommonTitleBar tvvTitleBar = rootView.findViewById(id);
      if (tvvTitleBar == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DsActivityAccountMergeBinding((LinearLayout) rootView, etPhone, etVerificationCode,
          iconEtClear, llPhone, llYzm, tvArea, tvMerge, tvTipBound, tvTips, tvVerificationCode,
          tvVoiceVerificationCode, tvvTitleBar, viewLines);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
