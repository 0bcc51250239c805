/*
 * Binds the dialog_video_comment layout, a ConstraintLayout holding the group_empty Group, the
 * iv_empty image, three texts and a CommentView. inflate builds the tree and hands the root to
 * bind, which looks the six children up in order. bind either returns a fully populated binding or
 * throws naming the first missing id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.CommentView;
import com.dalberex.ssds.ui.ds.R;

public final class DialogVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout, so several views can be toggled through this one field.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * The type comes from another package, so the cast in bind requires the layout to declare that
   * class at view_comment.
   */
  @NonNull
  public final CommentView viewComment;

  private DialogVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty,
      @NonNull TextView tvInput, @NonNull TextView tvTitle, @NonNull CommentView viewComment) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below keeps root as the inflated ConstraintLayout; inflating with
    // attach true would return the parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Group is found like any other child because it is a View in the tree; if it is missing,
      // the block is left at the first step and none of the other five ids are searched.
      id = R.id.group_empty;
      Group groupEmpty = (Group) rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = (TextView) rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_comment;
      CommentView viewComment = (CommentView) rootView.findViewById(id);
      if (viewComment == null) {
        break missingId;
      }

      return new DialogVideoCommentBinding((ConstraintLayout) rootView, groupEmpty, ivEmpty, tvEmpty,
          tvInput, tvTitle, viewComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
