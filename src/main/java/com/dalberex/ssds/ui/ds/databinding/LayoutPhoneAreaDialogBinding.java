/*
 * Binds the layout_phone_area_dialog layout to a LinearLayout root and two children found by ID,
 * an ImageView and a RecyclerView. inflate builds the tree and passes it to bind. bind creates the
 * instance only if both children exist, so neither field is ever null on an instance.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutPhoneAreaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view is bound here. Any adapter or layout manager has to be set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvPhoneArea;

  private LayoutPhoneAreaDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPhoneArea) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPhoneArea = rvPhoneArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // inflater receives parent only to build layout params.
    View root = inflater.inflate(R.layout.layout_phone_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so if iv_close is absent the break leaves R.id.iv_close
      // for the message and rv_phone_area is never looked up.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_phone_area;
      RecyclerView rvPhoneArea = (RecyclerView) rootView.findViewById(id);
      if (rvPhoneArea == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a non-LinearLayout root fails with
      // ClassCastException.
      return new LayoutPhoneAreaDialogBinding((LinearLayout) rootView, ivClose, rvPhoneArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
