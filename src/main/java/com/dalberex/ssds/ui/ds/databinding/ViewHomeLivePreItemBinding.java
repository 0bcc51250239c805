/*
 * Wraps the home live-preview item layout and keeps its root and six required children in final
 * fields, among them a ConstraintLayout Group and a rounded cover image. The inflate overloads
 * build the view tree and hand it to bind. bind can also be given a root inflated elsewhere, such
 * as a reused item view. It looks up every child before the private constructor runs, so a
 * returned instance never holds a null view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeLivePreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than to a single child.
   */
  @NonNull
  public final Group groupAll;

  @NonNull
  public final RoundRectImageView ivLiveCover;

  @NonNull
  public final TextView tvHasReaded;

  @NonNull
  public final TextView tvLiveTeacher;

  @NonNull
  public final CustomTextView tvLiveTitle;

  @NonNull
  public final TextView tvTime;

  private ViewHomeLivePreItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAll,
      @NonNull RoundRectImageView ivLiveCover, @NonNull TextView tvHasReaded,
      @NonNull TextView tvLiveTeacher, @NonNull CustomTextView tvLiveTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.groupAll = groupAll;
    this.ivLiveCover = ivLiveCover;
    this.tvHasReaded = tvHasReaded;
    this.tvLiveTeacher = tvLiveTeacher;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLivePreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLivePreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_live_pre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLivePreItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // The six ids are checked from group_all through tv_time. If tv_has_readed and tv_time are
    // both missing, tv_has_readed is the one reported.
    missingId: {
      id = R.id.group_all;
      Group groupAll = rootView.findViewById(id);
      if (groupAll == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      RoundRectImageView ivLiveCover = rootView.findViewById(id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_has_readed;
      TextView tvHasReaded = rootView.findViewById(id);
      if (tvHasReaded == null) {
        break missingId;
      }

      id = R.id.tv_live_teacher;
      TextView tvLiveTeacher = rootView.findViewById(id);
      if (tvLiveTeacher == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      CustomTextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewHomeLivePreItemBinding((ConstraintLayout) rootView, groupAll, ivLiveCover,
          tvHasReaded, tvLiveTeacher, tvLiveTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
