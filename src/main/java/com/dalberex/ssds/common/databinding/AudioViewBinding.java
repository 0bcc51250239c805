/*
 * Wraps the audio_view layout, whose ConstraintLayout root must contain one AudioControllerView,
 * and exposes that child as a typed field. inflate creates the tree and defers to bind. bind
 * returns a binding only after the single lookup succeeds and otherwise throws with the resource
 * name of the missing id.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.AudioControllerView;

public final class AudioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioControllerView audioControllerView;

  private AudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioControllerView audioControllerView) {
    this.rootView = rootView;
    this.audioControllerView = audioControllerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and attaching happens separately below,
    // so bind always receives the root of the newly inflated layout.
    View root = inflater.inflate(R.layout.audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.audio_controller_view;
      // The lookup searches rootView and all of its descendants. A view with this id but of
      // another class fails the implicit cast to AudioControllerView instead of returning null.
      AudioControllerView audioControllerView = rootView.findViewById(id);
      if (audioControllerView == null) {
        break missingId;
      }

      // bind can also wrap a tree inflated elsewhere, but that tree's root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new AudioViewBinding((ConstraintLayout) rootView, audioControllerView);
    }
    // This is reached only through the break above, when audio_controller_view is not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
