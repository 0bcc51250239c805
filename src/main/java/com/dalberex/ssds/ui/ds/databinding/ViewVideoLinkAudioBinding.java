/*
 * Typed holder for the three children of the view_video_link_audio layout: one image and two text
 * views under a ConstraintLayout root. inflate creates the layout and passes its root to bind,
 * which looks up each child by id and builds the binding only when all three are present. A
 * missing child ends binding with a NullPointerException that names the child's resource. The
 * fields are final and set once.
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
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewVideoLinkAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvPlayOnline;

  private ViewVideoLinkAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNote,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvPlayOnline) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlayOnline = tvPlayOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLinkAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLinkAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the optional attach
    // below adds the root explicitly.
    View root = inflater.inflate(R.layout.view_video_link_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLinkAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed, which
    // is what the message reports.
    missingId: {
      id = R.id.iv_note;
      ImageView ivNote = (ImageView) rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = (TextView) rootView.findViewById(id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_online;
      TextView tvPlayOnline = (TextView) rootView.findViewById(id);
      if (tvPlayOnline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even when all three children exist.
      return new ViewVideoLinkAudioBinding((ConstraintLayout) rootView, ivNote, tvAudioTitle,
          tvPlayOnline);
    }
    // Resolves the failing id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
