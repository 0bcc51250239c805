/*
 * Binds a layout rooted in a LinearLayout that holds a text view and a plain view. inflate creates
 * the hierarchy, and bind resolves and null-checks both children before building the immutable
 * holder. The two paths share no state beyond the returned object.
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

public final class LayoutLiveThematicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLiveThematicName;

  /**
   * Typed only as View, so callers get generic view methods such as visibility and layout, with no
   * subclass API.
   */
  @NonNull
  public final View viewLines;

  /**
   * Stores the checked references. It is reachable only through bind.
   */
  private LayoutLiveThematicItemBinding(@NonNull LinearLayout root,
      @NonNull TextView tvLiveThematicName, @NonNull View viewLines) {
    this.root = root;
    this.tvLiveThematicName = tvLiveThematicName;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLiveThematicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveThematicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, if requested, follows via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_thematic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_live_thematic_name first. If it is absent, the break fires with that ID, and
   * view_lines is never searched.
   */
  @NonNull
  public static LayoutLiveThematicItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_live_thematic_name;
      TextView tvLiveThematicName = rootView.findViewById(id);
      if (tvLiveThematicName == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Both children were found, and the cast assumes the layout's root is a LinearLayout.
      return new LayoutLiveThematicItemBinding((LinearLayout) rootView, tvLiveThematicName,
          viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
