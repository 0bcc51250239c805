/*
 * Inflates the item_message_recycler layout and gives typed access to its ConstraintLayout root, a
 * CircleImageView avatar, four TextViews and a plain View. Both inflate overloads hand the
 * inflated root to bind, which finds the six children by id in order. It throws at the first
 * absent child, naming it. All references are fixed at construction.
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

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so the element with id view_msg_count_guide can be any widget type without
   * breaking the binding.
   */
  @NonNull
  public final View viewMsgCountGuide;

  private ItemMessageRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvMsgCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewMsgCountGuide) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewMsgCountGuide = viewMsgCountGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attachment is left to the check below. A
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_message_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The cast requires the iv_avatar element to be a CircleImageView or a subclass; any other
      // ImageView throws ClassCastException here.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = (TextView) rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_msg_count_guide;
      // There is no cast here, so this lookup can fail only when the id is absent.
      View viewMsgCountGuide = rootView.findViewById(id);
      if (viewMsgCountGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new ItemMessageRecyclerBinding((ConstraintLayout) rootView, ivAvatar, tvContent,
          tvMsgCount, tvTime, tvTitle, viewMsgCountGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
