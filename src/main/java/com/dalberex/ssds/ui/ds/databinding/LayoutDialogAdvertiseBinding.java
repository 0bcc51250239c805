/*
 * Wraps a dialog layout with a LinearLayout root, a cancel ImageView and a RoundRectImageView for
 * the content image. Inflating with or without a parent always funnels into bind, which finds both
 * children by id before anything is built. A caller therefore gets either a binding whose fields
 * are all set, or a NullPointerException naming the first id that could not be found.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutDialogAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundRectImageView ivContent;

  private LayoutDialogAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RoundRectImageView ivContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root stays the layout's root;
    // attaching, when asked, happens in the next step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAdvertiseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivContent;
      // findViewById is generic, so this assignment casts to RoundRectImageView, and a view with
      // this id of another type throws a ClassCastException instead of breaking out.
      RoundRectImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // The root cast is checked only after both children were found, so a missing child is
      // reported before a wrong root type.
      return new LayoutDialogAdvertiseBinding((LinearLayout) rootView, ivCancel, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
