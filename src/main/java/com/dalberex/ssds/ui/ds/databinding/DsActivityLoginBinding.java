/*
 * Gives the login screen typed access to every view in the ds_activity_login layout, so callers
 * avoid repeated lookups. Every instance is built by bind. The two inflate methods build the view
 * tree and pass its root to bind. bind finds each required id in turn and stops at the first one
 * that is absent. When all are present, the private constructor stores them in final fields, so
 * the references never change for the object's life. The included guide layout is wrapped in its
 * own DsActivityGuideBinding rather than kept as a plain view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CenterCheckBox;
import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityLoginBinding implements ViewBinding {
  /**
   * Its type is LinearLayout because bind casts the given root to that type. A tree whose top view
   * is of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null once construction ends. They point at the live views,
   * so any change made through them appears on screen directly.
   */
  @NonNull
  public final CenterCheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView iconEtClear;

  @NonNull
  public final SelectableRoundedImageView iconLauncher;

  /**
   * This is a nested binding, not a View. bind passes the view found under include_layout to
   * DsActivityGuideBinding.bind, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final DsActivityGuideBinding includeLayout;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLoginMethod;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final RelativeLayout rlLauncher;

  @NonNull
  public final TextView tvAccountPassword;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvRetrievePassword;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView tvVerificationCodeLogin;

  @NonNull
  public final TextView tvVoiceVerificationCode;

  @NonNull
  public final View viewLines;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null before it is stored.
   */
  private DsActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CenterCheckBox cbAgree,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etVerificationCode,
      @NonNull ImageView iconEtClear, @NonNull SelectableRoundedImageView iconLauncher,
      @NonNull DsActivityGuideBinding includeLayout, @NonNull ImageView ivShowPwd,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llLoginMethod,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout llYzm, @NonNull RelativeLayout rlLauncher,
      @NonNull TextView tvAccountPassword, @NonNull TextView tvAgree, @NonNull TextView tvArea,
      @NonNull TextView tvBindPhone, @NonNull CustomTextView tvName,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvRetrievePassword,
      @NonNull TextView tvVerificationCode, @NonNull TextView tvVerificationCodeLogin,
      @NonNull TextView tvVoiceVerificationCode, @NonNull View viewLines) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.iconEtClear = iconEtClear;
    this.iconLauncher = iconLauncher;
    this.includeLayout = includeLayout;
    this.ivShowPwd = ivShowPwd;
    this.llAgree = llAgree;
    this.llLoginMethod = llLoginMethod;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llToolbar = llToolbar;
    this.llYzm = llYzm;
    this.rlLauncher = rlLauncher;
    this.tvAccountPassword = tvAccountPassword;
    this.tvAgree = tvAgree;
    this.tvArea = tvArea;
    this.tvBindPhone = tvBindPhone;
    this.tvName = tvName;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvRetrievePassword = tvRetrievePassword;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVerificationCodeLogin = tvVerificationCodeLogin;
    this.tvVoiceVerificationCode = tvVoiceVerificationCode;
    this.viewLines = viewLines;
  }

  /**
   * Returns the same view that was passed to bind, not any parent it was later added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params
   * from a container. The caller must attach getRoot() somewhere itself.
   */
  @NonNull
  public static DsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent, if given, still supplies the layout params, and the view is added by hand
    // below only when asked.
    View root = inflater.inflate(R.layout.ds_activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate. findViewById
   * searches the whole subtree, so the order of the checks below only decides which missing id is
   * reported first.
   */
  @NonNull
  public static DsActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_agree;
      CenterCheckBox cbAgree = (CenterCheckBox) rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = (EditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.icon_et_clear;
      ImageView iconEtClear = (ImageView) rootView.findViewById(id);
      if (iconEtClear == null) {
        break missingId;
      }

      id = R.id.icon_launcher;
      SelectableRoundedImageView iconLauncher = (SelectableRoundedImageView) rootView.findViewById(id);
      if (iconLauncher == null) {
        break missingId;
      }

      // The include is found by the id on the include tag. Any failure inside
      // DsActivityGuideBinding.bind propagates from here before the remaining ids are checked.
      id = R.id.include_layout;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      DsActivityGuideBinding binding_includeLayout = DsActivityGuideBinding.bind(includeLayout);

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = (ImageView) rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = (LinearLayout) rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_login_method;
      LinearLayout llLoginMethod = (LinearLayout) rootView.findViewById(id);
      if (llLoginMethod == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = (LinearLayout) rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = (LinearLayout) rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.rl_launcher;
      RelativeLayout rlLauncher = (RelativeLayout) rootView.findViewById(id);
      if (rlLauncher == null) {
        break missingId;
      }

      id = R.id.tv_account_password;
      TextView tvAccountPassword = (TextView) rootView.findViewById(id);
      if (tvAccountPassword == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = (TextView) rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = (CustomTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = (TextView) rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView tvRetrievePassword = (TextView) rootView.findViewById(id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = (TextView) rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_login;
      TextView tvVerificationCodeLogin = (TextView) rootView.findViewById(id);
      if (tvVerificationCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_voice_verification_code;
      TextView tvVoiceVerificationCode = (TextView) rootView.findViewById(id);
      if (tvVoiceVerificationCode == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // Kept as a plain View with no cast, so a view of any class with this id is accepted.
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // The root is cast only after every id has been found. A missing view is therefore reported
      // ahead of a root of the wrong type.
      return new DsActivityLoginBinding((LinearLayout) rootView, cbAgree, etPhone, etPwd,
          etVerificationCode, iconEtClear, iconLauncher, binding_includeLayout, ivShowPwd, llAgree,
          llLoginMethod, llPhone, llPwd, llToolbar, llYzm, rlLauncher, tvAccountPassword, tvAgree,
          tvArea, tvBindPhone, tvName, tvPhoneLogin, tvRetrievePassword, tvVerificationCode,
          tvVerificationCodeLogin, tvVoiceVerificationCode, viewLines);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching. getResourceName turns it into the package, type and entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
