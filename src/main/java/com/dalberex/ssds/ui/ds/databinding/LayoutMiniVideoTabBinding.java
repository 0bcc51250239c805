/*
 * Binds the layout_mini_video_tab layout, a LinearLayout holding one text view and one plain view,
 * to typed fields. inflate creates the tree and defers to bind. bind finds tv_text and then
 * view_dot, and returns an instance only when both exist; otherwise it throws naming the first id
 * that was not found.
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

public final class LayoutMiniVideoTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so the element with id view_dot may be of any view class; bind checks
   * only that it is present.
   */
  @NonNull
  public final View viewDot;

  private LayoutMiniVideoTabBinding(@NonNull LinearLayout root, @NonNull TextView tvText,
      @NonNull View viewDot) {
    this.root = root;
    this.tvText = tvText;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMiniVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, when given, is used only to resolve the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_mini_video_tab, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniVideoTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. tvText and viewDot may be anywhere beneath it, not only
      // direct children, because findViewById searches all descendants.
      return new LayoutMiniVideoTabBinding((LinearLayout) rootView, tvText, viewDot);
    }
    // With tv_text missing, view_dot is never searched, and the message names only tv_text in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
