/*
 * Gives typed access to the fragment_fm_comment layout under a ConstraintLayout root: a like
 * button, a vertical swipe-refresh container, an empty view, a comment view and the tv_input text
 * view. The inflate methods create the view tree and pass it to bind. Rather than returning a
 * binding with null fields, bind fails fast with a NullPointerException that names the first
 * absent id. Fields are final and assigned only in the private constructor, so the set of views is
 * fixed for the life of the instance.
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

import com.bc.ymwh.view.CommentView;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout;
import com.dalberex.ssds.ui.ds.R;
import com.like.LikeButton;

public final class FragmentFmCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final VerticalSwipeRefreshLayout commentRefresh;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CommentView fmViewComment;

  @NonNull
  public final TextView tvInput;

  private FragmentFmCommentBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnLike,
      @NonNull VerticalSwipeRefreshLayout commentRefresh, @NonNull EmptyView emptyView,
      @NonNull CommentView fmViewComment, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.commentRefresh = commentRefresh;
    this.emptyView = emptyView;
    this.fmViewComment = fmViewComment;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_fm_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_like;
      LikeButton btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.comment_refresh;
      VerticalSwipeRefreshLayout commentRefresh = rootView.findViewById(id);
      if (commentRefresh == null) {
        break missingId;
      }

      // This looks up empty_view, which is a different id from the emptyView used in the
      // course-by-category binding, so the layout must declare exactly this name.
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fm_view_comment;
      CommentView fmViewComment = rootView.findViewById(id);
      if (fmViewComment == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // even when all five children were found.
      return new FragmentFmCommentBinding((ConstraintLayout) rootView, btnLike, commentRefresh,
          emptyView, fmViewComment, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
