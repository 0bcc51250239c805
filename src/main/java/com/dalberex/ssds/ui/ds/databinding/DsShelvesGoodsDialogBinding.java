/*
 * Binds the shelves goods dialog layout: a LinearLayout root with a container layout, description
 * text, and title, submit and cancel CustomTextViews. Callers get it from an inflate overload or
 * by passing an existing root to bind. bind checks all five ids before building the binding, and
 * getRoot returns the same root that was passed in.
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

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class DsShelvesGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the LinearLayout itself, so callers can add or remove its children at run time.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final CustomTextView tvTitle;

  private DsShelvesGoodsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull CustomTextView tvCancel,
      @NonNull TextView tvDesc, @NonNull CustomTextView tvSubmit, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsShelvesGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsShelvesGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps layout params from the parent while bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ds_shelves_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsShelvesGoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, ll_container first. If tv_cancel and tv_submit were both absent,
    // the message names tv_cancel.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CustomTextView tvCancel = (CustomTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CustomTextView tvSubmit = (CustomTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires ds_shelves_goods_dialog to have a LinearLayout at its root.
      return new DsShelvesGoodsDialogBinding((LinearLayout) rootView, llContainer, tvCancel, tvDesc,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
