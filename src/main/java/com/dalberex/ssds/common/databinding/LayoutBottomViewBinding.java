/*
 * Holds direct references to the views of the layout_bottom_view layout so callers reach them
 * without repeated lookups. Both inflate overloads produce a root view and hand it to bind. bind
 * finds the four text views and the view_lines view by id, casts the root to RelativeLayout and
 * stores everything in final fields. The constructor is private, so a binding comes only from
 * inflate or bind, and getRoot returns the same root the lookups ran against.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLines;

  private LayoutBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle, @NonNull TextView tvMore, @NonNull TextView tvRight,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvMore = tvMore;
    this.tvRight = tvRight;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always off here and is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomViewBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that after a break it still names the view that was not
    // found. If tv_left and tv_middle are present but tv_more is absent, the break leaves id equal
    // to R.id.tv_more and later ids are never looked up.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = (TextView) rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = rootView.findViewById(id);
      if (viewLines == null) {
        break missingId;
      }

      return new LayoutBottomViewBinding((RelativeLayout) rootView, tvLeft, tvMiddle, tvMore,
          tvRight, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
