/*
 * Gives typed access to the views of the unbind screen layout: two EditTexts, their LinearLayout
 * containers, a Button, an ImageView, three TextViews and three children kept as plain View. bind
 * resolves them one at a time by id under the given root and builds the holder only after all
 * thirteen lookups succeed. The inflate overloads just produce the tree and delegate to bind. The
 * child with id ctb is wrapped in a CommonToolBarBinding rather than stored as a view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityUnbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnbound;

  /**
   * Nested binding for the child with id ctb, not the raw view.
   */
  @NonNull
  public final CommonToolBarBinding ctb;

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
  public final TextView tvFunctionDeclarationTitle;

  @NonNull
  public final TextView tvGetVerificationCode;

  /**
   * viewLines and the two fields after it only need to exist; they are stored as plain View, so no
   * cast can fail on them.
   */
  @NonNull
  public final View viewLines;

  @NonNull
  public final View viewLines1;

  @NonNull
  public final View viewLines2;

  private ActivityUnbindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUnbound,
      @NonNull CommonToolBarBinding ctb, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull ImageView iconEtClear,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llYzm, @NonNull TextView tvArea,
      @NonNull TextView tvFunctionDeclarationTitle, @NonNull TextView tvGetVerificationCode,
      @NonNull View viewLines, @NonNull View viewLines1, @NonNull View viewLines2) {
    this.rootView = rootView;
    this.btnUnbound = btnUnbound;
    this.ctb = ctb;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.iconEtClear = iconEtClear;
    this.llPhone = llPhone;
    this.llYzm = llYzm;
    this.tvArea = tvArea;
    this.tvFunctionDeclarationTitle = tvFunctionDeclarationTitle;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.viewLines = viewLines;
    this.viewLines1 = viewLines1;
    this.viewLines2 = viewLines2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, which the optional addView below
    // does instead, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the one reported in the
    // exception.
    int id;
    missingId: {
      id = R.id.btn_unbound;
      Button btnUnbound = (Button) rootView.findViewById(id);
      if (btnUnbound == null) {
        break missingId;
      }

      id = R.id.ctb;
      // Fetched as a plain View because it is handed to CommonToolBarBinding.bind instead of being
      // cast.
      View ctb = rootView.findViewById(id);
      if (ctb == null) {
        break missingId;
      }
      CommonToolBarBinding binding_ctb = CommonToolBarBinding.bind(ctb);

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = (LinearLayout) rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_function_declaration_title;
      TextView tvFunctionDeclarationTitle = (TextView) rootView.findViewById(id);
      if (tvFunctionDeclarationTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = (TextView) rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.view_lines1;
      View viewLines1 = rootView.findViewById(id);
      if (viewLines1 == null) {
        break missingId;
      }

      id = R.id.view_lines2;
      View viewLines2 = rootView.findViewById(id);
      if (viewLines2 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup has
      // succeeded.
      return new ActivityUnbindBinding((ConstraintLayout) rootView, btnUnbound, binding_ctb, etPhone,
          etVerificationCode, iconEtClear, llPhone, llYzm, tvArea, tvFunctionDeclarationTitle,
          tvGetVerificationCode, viewLines, viewLines1, viewLines2);
    }
    // Example: if et_verification_code is missing, btn_unbound, ctb and et_phone were found first,
    // so id is R.id.et_verification_code and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
