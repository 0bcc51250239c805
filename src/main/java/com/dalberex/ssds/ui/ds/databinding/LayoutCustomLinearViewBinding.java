/*
 * Wraps a layout whose root is a RelativeLayout and exposes two TextViews and a plain View as
 * public final fields. Both inflate overloads inflate the layout and then call bind, and bind can
 * also take a view tree built elsewhere. bind resolves every child by id before the private
 * constructor runs, so a returned instance always holds all three views, and a missing one ends in
 * an exception instead of a null field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutCustomLinearViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View viewLines;

  private LayoutCustomLinearViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightTitle, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomLinearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomLinearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and return the
    // layout's own root; with true it would return parent, and bind would then search the wrong
    // root.
    View root = inflater.inflate(R.layout.layout_custom_linear_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomLinearViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new LayoutCustomLinearViewBinding((RelativeLayout) rootView, tvLeftTitle, tvRightTitle,
          viewLines);
    }
    // Only the first missing id in lookup order is reported; for example, if tv_right_title and
    // view_lines are both absent, the message names tv_right_title alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
