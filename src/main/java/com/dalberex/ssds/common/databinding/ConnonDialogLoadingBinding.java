/*
 * Binds connon_dialog_loading: a LinearLayout root holding a ProgressBar and a TextView, both
 * required. inflate builds the layout and passes it to bind, which throws on the first child not
 * found and otherwise wraps both in public final fields.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class ConnonDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingBar;

  @NonNull
  public final TextView tvLoading;

  private ConnonDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadingBar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.pbLoadingBar = pbLoadingBar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens below, so the inflater returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.connon_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnonDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // pb_loading_bar is checked before tv_loading. If both are missing, the message names
    // pb_loading_bar.
    missingId: {
      id = R.id.pb_loading_bar;
      ProgressBar pbLoadingBar = (ProgressBar) rootView.findViewById(id);
      if (pbLoadingBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new ConnonDialogLoadingBinding((LinearLayout) rootView, pbLoadingBar, tvLoading);
    }
    // Names the missing id in package:type/entry form, built from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
