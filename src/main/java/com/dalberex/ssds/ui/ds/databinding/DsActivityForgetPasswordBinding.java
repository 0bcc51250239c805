/*
 * Holds references to the twenty-one required children of the LinearLayout-rooted
 * ds_activity_forget_password layout. These are four EditText, three ImageView, one
 * SelectableRoundedImageView, five layouts, five text views and three plain View elements. Every
 * instance comes from bind, called directly or through either inflate overload. bind looks each ID
 * up under the root in a fixed order and either sets every field or throws a NullPointerException
 * naming the first missing ID. Resource IDs are snake_case and map to camelCase fields, for
 * example R.id.et_verification_code to etVerificationCode.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.ui.ds.R;

/**
 * All fields are public final and set once in the private constructor, so callers read them
 * directly and never see null.
 */
public final class DsActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRePwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView iconEtClear;

  /**
   * Declared as SelectableRoundedImageView, so the element with ID icon_launcher must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectableRoundedImageView iconLauncher;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivShowRePwd;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llRePwd;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final RelativeLayout rlLauncher;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Same type rule as iconLauncher: the tv_name element must be a CustomTextView, or bind fails on
   * assignment rather than on the null check.
   */
  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView tvVoiceVerificationCode;

  /**
   * Typed as plain View, so any widget carrying view_lines satisfies the binding; these three
   * fields are only null-checked, never type-checked.
   */
  @NonNull
  public final View viewLines;

  @NonNull
  public final View viewLinesPwd;

  @NonNull
  public final View viewLinesRePwd;

  /**
   * Parameters come in the order bind passes them. Many share a type, such as four EditText and
   * four TextView, so reordering them would still compile yet wire fields to the wrong views.
   */
  private DsActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etRePwd,
      @NonNull EditText etVerificationCode, @NonNull ImageView iconEtClear,
      @NonNull SelectableRoundedImageView iconLauncher, @NonNull ImageView ivShowPwd,
      @NonNull ImageView ivShowRePwd, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llRePwd, @NonNull LinearLayout llYzm,
      @NonNull RelativeLayout rlLauncher, @NonNull TextView tvArea, @NonNull TextView tvForgetPwd,
      @NonNull CustomTextView tvName, @NonNull TextView tvVerificationCode,
      @NonNull TextView tvVoiceVerificationCode, @NonNull View viewLines,
      @NonNull View viewLinesPwd, @NonNull View viewLinesRePwd) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etRePwd = etRePwd;
    this.etVerificationCode = etVerificationCode;
    this.iconEtClear = iconEtClear;
    this.iconLauncher = iconLauncher;
    this.ivShowPwd = ivShowPwd;
    this.ivShowRePwd = ivShowRePwd;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llRePwd = llRePwd;
    this.llYzm = llYzm;
    this.rlLauncher = rlLauncher;
    this.tvArea = tvArea;
    this.tvForgetPwd = tvForgetPwd;
    this.tvName = tvName;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVoiceVerificationCode = tvVoiceVerificationCode;
    this.viewLines = viewLines;
    this.viewLinesPwd = viewLinesPwd;
    this.viewLinesRePwd = viewLinesRePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ds_activity_forget_password, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so a missing view throws while the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all twenty-one lookups pass, so a wrong root type
   * gives ClassCastException, not the missing-view message.
   */
  @NonNull
  public static DsActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup order fixes which ID gets reported. If both et_phone and view_lines_re_pwd are
      // absent, the exception names et_phone and the later lookups never run.
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_re_pwd;
      EditText etRePwd = rootView.findViewById(id);
      if (etRePwd == null) {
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

      id = R.id.icon_launcher;
      SelectableRoundedImageView iconLauncher = rootView.findViewById(id);
      if (iconLauncher == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.iv_show_re_pwd;
      ImageView ivShowRePwd = rootView.findViewById(id);
      if (ivShowRePwd == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_re_pwd;
      LinearLayout llRePwd = rootView.findViewById(id);
      if (llRePwd == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.rl_launcher;
      RelativeLayout rlLauncher = rootView.findViewById(id);
      if (rlLauncher == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // A plain-View lookup cannot fail on type, so the only way these three checks break out is
      // an absent ID.
      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.view_lines_pwd;
      View viewLinesPwd = rootView.findViewById(id);
      if (viewLinesPwd == null) {
        break missingId;
      }

      id = R.id.view_lines_re_pwd;
      View viewLinesRePwd = rootView.findViewById(id);
      if (viewLinesRePwd == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order one for one.
      return new DsActivityForgetPasswordBinding((LinearLayout) rootView, etPhone, etPwd, etRePwd,
          etVerificationCode, iconEtClear, iconLauncher, ivShowPwd, ivShowRePwd, llPhone, llPwd,
          llRePwd, llYzm, rlLauncher, tvArea, tvForgetPwd, tvName, tvVerificationCode,
          tvVoiceVerificationCode, viewLines, viewLinesPwd, viewLinesRePwd);
    }
    // Resolves the failing numeric ID to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
