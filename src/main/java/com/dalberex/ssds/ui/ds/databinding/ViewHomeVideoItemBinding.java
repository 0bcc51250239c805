/*
 * Wraps the home video item layout: a rounded cover, a like count, a title and a background view,
 * plus the root, which is also exposed as llParent. bind finds the four children by id and builds
 * the instance only when all of them exist, so no public field is null. The inflate overloads
 * inflate the layout and then call bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivCover;

  /**
   * The same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  private ViewHomeVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivCover, @NonNull ConstraintLayout llParent,
      @NonNull TextView tvLikeNum, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llParent = llParent;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeVideoItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundRectImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so it never becomes the reported id. The cast
      // runs after iv_cover is found, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_like_num is checked.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewHomeVideoItemBinding((ConstraintLayout) rootView, ivCover, llParent, tvLikeNum,
          tvTitle, viewBg);
    }
    // id holds the first missing view in the order iv_cover, tv_like_num, tv_title, view_bg, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
