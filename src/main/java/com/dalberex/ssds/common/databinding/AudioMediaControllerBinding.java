/*
 * Holds typed references to the views of the audio_media_controller layout: a ConstraintLayout
 * root with one SeekBar and seven TextViews. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child by id and calls the private constructor
 * only once all are found, so an instance never exists with a missing view. Callers read the
 * public final fields directly and use getRoot to place the tree in a window or container.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class AudioMediaControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayerDuration;

  @NonNull
  public final TextView tvPlayerProgress;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvRewind;

  private AudioMediaControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar playerSeekBar, @NonNull TextView tvForward, @NonNull TextView tvNext,
      @NonNull TextView tvPlay, @NonNull TextView tvPlayerDuration,
      @NonNull TextView tvPlayerProgress, @NonNull TextView tvPrevious,
      @NonNull TextView tvRewind) {
    this.rootView = rootView;
    this.playerSeekBar = playerSeekBar;
    this.tvForward = tvForward;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
    this.tvPlayerDuration = tvPlayerDuration;
    this.tvPlayerProgress = tvPlayerProgress;
    this.tvPrevious = tvPrevious;
    this.tvRewind = tvRewind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent LayoutParams type to build from, so the root's
    // layout_ attributes are dropped and the caller's container applies its own defaults when the
    // root is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching is always left to the addView below, so both the attached and the
    // detached path end in bind on the same root view.
    View root = inflater.inflate(R.layout.audio_media_controller, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, even though the parameter is marked
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMediaControllerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Views are checked in the order below, and the first failure stops the lookups. For example,
    // with tv_next and tv_rewind both absent, the error names tv_next.
    missingId: {
      id = R.id.player_seek_bar;
      SeekBar playerSeekBar = rootView.findViewById(id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_player_duration;
      TextView tvPlayerDuration = rootView.findViewById(id);
      if (tvPlayerDuration == null) {
        break missingId;
      }

      id = R.id.tv_player_progress;
      TextView tvPlayerProgress = rootView.findViewById(id);
      if (tvPlayerProgress == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_rewind;
      TextView tvRewind = rootView.findViewById(id);
      if (tvRewind == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child was found.
      return new AudioMediaControllerBinding((ConstraintLayout) rootView, playerSeekBar,
          tvForward, tvNext, tvPlay, tvPlayerDuration, tvPlayerProgress, tvPrevious, tvRewind);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
