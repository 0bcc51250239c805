/*
 * Binds the popup_video_add_type layout: a LinearLayout root with two CustomTextView children,
 * tv_start_live and tv_upload_video. inflate creates the tree and hands it to bind. bind resolves
 * both children in that order and constructs the binding only when neither is missing.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.ui.ds.R;

public final class PopupVideoAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomTextView rather than TextView. The layout element with this id must be that
   * class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final CustomTextView tvStartLive;

  @NonNull
  public final CustomTextView tvUploadVideo;

  private PopupVideoAddTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvStartLive, @NonNull CustomTextView tvUploadVideo) {
    this.rootView = rootView;
    this.tvStartLive = tvStartLive;
    this.tvUploadVideo = tvUploadVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching to it is done
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_video_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoAddTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_start_live;
      CustomTextView tvStartLive = (CustomTextView) rootView.findViewById(id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      CustomTextView tvUploadVideo = (CustomTextView) rootView.findViewById(id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      // Reached only after both CustomTextViews are found. The root cast to LinearLayout is the
      // last thing that can fail.
      return new PopupVideoAddTypeBinding((LinearLayout) rootView, tvStartLive, tvUploadVideo);
    }
    // The message names whichever of tv_start_live or tv_upload_video was looked up last before
    // the exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
