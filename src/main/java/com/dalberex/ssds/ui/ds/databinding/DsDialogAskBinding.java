/*
 * Inflates or wraps the ds_dialog_ask layout and exposes its RelativeLayout root, one EditText,
 * one ImageView and two TextViews as final fields. Both inflate overloads end in bind, and bind is
 * the only place the private constructor is called. So once an instance exists, every field holds
 * a non-null view from the same tree. Callers read the views from the fields and give getRoot to
 * whatever hosts the layout.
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

public final class DsDialogAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDetailWords;

  @NonNull
  public final ImageView ivQuitDialog;

  @NonNull
  public final TextView tvDetailFontCount;

  @NonNull
  public final TextView tvSubmit;

  private DsDialogAskBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDetailWords,
      @NonNull ImageView ivQuitDialog, @NonNull TextView tvDetailFontCount,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDetailWords = etDetailWords;
    this.ivQuitDialog = ivQuitDialog;
    this.tvDetailFontCount = tvDetailFontCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsDialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. Because of this, inflate returns the layout root itself rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.ds_dialog_ask, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsDialogAskBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if etDetailWords and
    // ivQuitDialog are found but tvDetailFontCount is not, id still holds R.id.tvDetailFontCount,
    // tvSubmit is never searched, and that name is reported.
    missingId: {
      id = R.id.etDetailWords;
      EditText etDetailWords = rootView.findViewById(id);
      if (etDetailWords == null) {
        break missingId;
      }

      id = R.id.ivQuitDialog;
      ImageView ivQuitDialog = rootView.findViewById(id);
      if (ivQuitDialog == null) {
        break missingId;
      }

      id = R.id.tvDetailFontCount;
      TextView tvDetailFontCount = rootView.findViewById(id);
      if (tvDetailFontCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, even when all four children exist.
      return new DsDialogAskBinding((RelativeLayout) rootView, etDetailWords, ivQuitDialog,
          tvDetailFontCount, tvSubmit);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
