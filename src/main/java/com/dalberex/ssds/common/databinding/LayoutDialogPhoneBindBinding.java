/*
 * Binds the phone-binding dialog layout. It holds the phone and verification code inputs, the
 * title row, the phone row, the area code, bind-now, close, title and verification code text
 * views, and a plain divider view. inflate creates the tree under a RelativeLayout root and hands
 * it to bind. bind checks all ten ids in declaration order and gives up at the first one that is
 * absent. Every field is final and non-null once construction succeeds, so callers can wire
 * listeners without null checks.
 */
package com.dalberex.ssds.common.databinding;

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

import com.dalberex.ssds.common.R;

public final class LayoutDialogPhoneBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvBindNow;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * This field is typed as plain View, so any view class with the view_lines id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLines;

  private LayoutDialogPhoneBindBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout llPhone, @NonNull TextView tvAreaCode, @NonNull TextView tvBindNow,
      @NonNull TextView tvClose, @NonNull TextView tvTitle, @NonNull TextView tvVerificationCode,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.layoutTitle = layoutTitle;
    this.llPhone = llPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvBindNow = tvBindNow;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvVerificationCode = tvVerificationCode;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes in the layout's root that need a container's layout params are
    // dropped, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the single addView below is the only
    // attach. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree of rootView, so a view with a matching id at any
    // depth is accepted. If several ids are missing, only the first in this order is reported.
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

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_areaCode;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_now;
      TextView tvBindNow = rootView.findViewById(id);
      if (tvBindNow == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // This is the last of ten checks; reaching the return means every field is non-null.
      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; any other type throws ClassCastException
      // after all lookups have passed.
      return new LayoutDialogPhoneBindBinding((RelativeLayout) rootView, etPhone, etVerificationCode,
          layoutTitle, llPhone, tvAreaCode, tvBindNow, tvClose, tvTitle, tvVerificationCode,
          viewLines);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
