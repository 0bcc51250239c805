/*
 * Binds the ds_dialog_enterprise layout: a ConstraintLayout root, two EditTexts, an ImageView, a
 * CustomTextView and a TextView. These are exposed as final fields that are set once, in the
 * private constructor. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves the five children in a fixed order and refuses to build an instance if any is missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsDialogEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCreditCode;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DsDialogEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCreditCode, @NonNull EditText etSearch, @NonNull ImageView iconClose,
      @NonNull CustomTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCreditCode = etCreditCode;
    this.etSearch = etSearch;
    this.iconClose = iconClose;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the result is always the layout root. The parent is used
    // only for layout params here and is attached to explicitly below.
    View root = inflater.inflate(R.layout.ds_dialog_enterprise, parent, false);
    // A null parent together with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogEnterpriseBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // Lookups stop at the first absent view. For example, if et_credit_code and et_search exist
    // but icon_close does not, id stays R.id.icon_close, and tv_submit and tv_title are not
    // searched.
    missingId: {
      id = R.id.et_credit_code;
      EditText etCreditCode = rootView.findViewById(id);
      if (etCreditCode == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The view found for tv_submit is checked against CustomTextView on assignment. A plain
      // TextView with that id throws ClassCastException here, not NullPointerException.
      CustomTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DsDialogEnterpriseBinding((ConstraintLayout) rootView, etCreditCode, etSearch,
          iconClose, tvSubmit, tvTitle);
    }
    // The int id of the missing view is mapped to its resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
