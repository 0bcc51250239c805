/*
 * Wraps the ds_dialog_custom_price layout and exposes its RelativeLayout root, an EditText, an
 * ImageView and a TextView as final fields. The inflate overloads build the view tree and pass it
 * to bind, which finds each child by id and fails fast if one is absent. An instance therefore
 * exists only when all three children were found under the root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsDialogCustomPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final TextView tvSubmit;

  private DsDialogCustomPriceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPrice,
      @NonNull ImageView ivQuitDialog, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivQuitDialog = ivQuitDialog;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogCustomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogCustomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is always the layout root.
    // When attachToParent is true, it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ds_dialog_custom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogCustomPriceBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // Each failed lookup leaves id pointing at the view that was not found. For example, if
    // etPrice resolves but ivQuitDialog does not, id is R.id.ivQuitDialog and tvSubmit is never
    // looked up.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivQuitDialog;
      ImageView ivQuitDialog = rootView.findViewById(id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Passing a view whose type is not RelativeLayout throws ClassCastException here, after all
      // lookups have succeeded.
      return new DsDialogCustomPriceBinding((RelativeLayout) rootView, etPrice, ivQuitDialog,
          tvSubmit);
    }
    // The resource name of the last id tried becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
