/*
 * Binds the common_layout_verify_simple_dialog layout, which has a NumberCode widget and four text
 * views under a LinearLayout root. inflate turns the layout into views and passes the root to
 * bind. bind finds each child by id, checks it for null and builds the instance through the
 * private constructor. A missing child stops the process with a NullPointerException naming its
 * id, so a returned instance never holds a null field.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.NumberCode;

public final class CommonLayoutVerifySimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the module's NumberCode widget; findViewById's result is assigned to this type, so an
   * element with this id of another class fails with ClassCastException during the lookup.
   */
  @NonNull
  public final NumberCode numberCode;

  @NonNull
  public final TextView tvApplyUnbinding;

  @NonNull
  public final TextView tvConfirmOnce;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvUserName;

  private CommonLayoutVerifySimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberCode numberCode, @NonNull TextView tvApplyUnbinding,
      @NonNull TextView tvConfirmOnce, @NonNull TextView tvInputNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.numberCode = numberCode;
    this.tvApplyUnbinding = tvApplyUnbinding;
    this.tvConfirmOnce = tvConfirmOnce;
    this.tvInputNumber = tvInputNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutVerifySimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutVerifySimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params; the conditional addView attaches the
    // view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_verify_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutVerifySimpleDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // number_code is checked first, so if it and later views are all missing, the message names
      // number_code.
      id = R.id.number_code;
      NumberCode numberCode = rootView.findViewById(id);
      if (numberCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_unbinding;
      TextView tvApplyUnbinding = rootView.findViewById(id);
      if (tvApplyUnbinding == null) {
        break missingId;
      }

      id = R.id.tv_confirm_once;
      TextView tvConfirmOnce = rootView.findViewById(id);
      if (tvConfirmOnce == null) {
        break missingId;
      }

      id = R.id.tv_input_number;
      TextView tvInputNumber = rootView.findViewById(id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new CommonLayoutVerifySimpleDialogBinding((LinearLayout) rootView, numberCode,
          tvApplyUnbinding, tvConfirmOnce, tvInputNumber, tvUserName);
    }
    // Runs only after a break from the block above, because a successful pass returns before
    // reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
