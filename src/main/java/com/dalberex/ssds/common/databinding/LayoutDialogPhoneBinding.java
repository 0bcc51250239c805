/*
 * Binds the phone dialog layout under a RelativeLayout root. It holds the phone input, a close
 * icon, the phone row, and the area code, confirm and title text views. inflate builds the tree
 * and bind resolves each child by id once. A missing child stops binding with an exception that
 * names it. It uses some of the same ids as the phone-binding dialog, but each lookup is limited
 * to this root's own subtree.
 */
package com.dalberex.ssds.common.databinding;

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

import com.dalberex.ssds.common.R;

public final class LayoutDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView iconClose, @NonNull LinearLayout layoutPhone, @NonNull TextView tvAreaCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.iconClose = iconClose;
    this.layoutPhone = layoutPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so layout params from the root's attributes that need
    // a container are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is left to the explicit addView,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so after a break, id still names the
    // view that failed.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      // The tv_areaCode id is resolved against this root only, so the same view id in another
      // dialog layout does not interfere.
      id = R.id.tv_areaCode;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException even when
      // all six lookups succeeded.
      return new LayoutDialogPhoneBinding((RelativeLayout) rootView, etPhone, iconClose, layoutPhone,
          tvAreaCode, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
