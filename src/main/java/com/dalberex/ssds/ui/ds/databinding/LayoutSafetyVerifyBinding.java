/*
 * Binds the layout_safety_verify layout: a LinearLayout root holding a text view and a plain View,
 * located by bind and kept as final fields. inflate makes the tree and always routes through bind,
 * so no instance exists without both views present.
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

import com.dalberex.ssds.ui.ds.R;

public final class LayoutSafetyVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVerifyName;

  /**
   * Typed only as View, so any widget class with this id passes the lookup; callers get only View
   * methods without casting.
   */
  @NonNull
  public final View viewLines;

  private LayoutSafetyVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVerifyName, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvVerifyName = tvVerifyName;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_safety_verify, parent, false);
    // addView runs after inflation, so the parent's existing children stay in place and the new
    // root is appended at the end.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafetyVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_verify_name;
      TextView tvVerifyName = rootView.findViewById(id);
      if (tvVerifyName == null) {
        break missingId;
      }

      // Checked after tv_verify_name, so when both views are absent the exception names
      // tv_verify_name.
      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      return new LayoutSafetyVerifyBinding((LinearLayout) rootView, tvVerifyName, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
