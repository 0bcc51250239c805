/*
 * Binds the views of the view_fm_player layout: a seek bar, five image views and two time labels
 * under a ConstraintLayout root. Both inflate methods end in bind. bind looks up every child by
 * id, then either builds an instance holding all of them or throws naming the first id it could
 * not find. The fields are final and set once in the private constructor, so a binding always
 * points at the views found at bind time.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewFmPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar fmSeekbar;

  @NonNull
  public final ImageView ivFastBackward;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPassTime;

  @NonNull
  public final TextView tvTotalTime;

  private ViewFmPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar fmSeekbar, @NonNull ImageView ivFastBackward,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull TextView tvPassTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.fmSeekbar = fmSeekbar;
    this.ivFastBackward = ivFastBackward;
    this.ivFastForward = ivFastForward;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.tvPassTime = tvPassTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching is done by hand below, so the returned root is always the inflated view
    // and never parent. As a result, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFmPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fm_seekbar;
      // findViewById searches rootView and all its descendants and returns the first match, so
      // each id must be unique within the layout for the right view to be picked.
      AppCompatSeekBar fmSeekbar = rootView.findViewById(id);
      if (fmSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_fast_backward;
      ImageView ivFastBackward = rootView.findViewById(id);
      if (ivFastBackward == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = rootView.findViewById(id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_pass_time;
      TextView tvPassTime = rootView.findViewById(id);
      if (tvPassTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast runs only here, so a missing child is always reported before a wrong root type.
      return new ViewFmPlayerBinding((ConstraintLayout) rootView, fmSeekbar, ivFastBackward,
          ivFastForward, ivLast, ivNext, ivPlay, tvPassTime, tvTotalTime);
    }
    // id always holds the lookup that just failed. For example, if iv_last is missing, fm_seekbar,
    // iv_fast_backward and iv_fast_forward are found and then dropped, id is R.id.iv_last, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
