/*
 * Binds the common_layout_text_view layout, whose ConstraintLayout root holds two text views and
 * one further view. inflate creates the tree, and bind resolves the three children by id. bind
 * returns an instance only when all three exist and throws NullPointerException naming the first
 * one that is absent.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonLayoutTextViewBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so that must be the class of the layout's top
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLines;

  private CommonLayoutTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTextViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    // The checks run left text, then right text, then view_lines; the first null stops the search,
    // and its id is the one reported.
    missingId: {
      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      return new CommonLayoutTextViewBinding((ConstraintLayout) rootView, tvTitleLeft, tvTitleRight,
          viewLines);
    }
    // Turns the numeric id back into its resource name so the message can be read; it ends in
    // ":id/view_lines" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
