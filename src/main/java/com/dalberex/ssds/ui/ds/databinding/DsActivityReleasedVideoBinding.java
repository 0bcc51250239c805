/*
 * Gives typed access to the views of the ds_activity_released_video layout, rooted in a
 * LinearLayout. inflate builds the tree and delegates to bind. bind looks up the eleven children
 * by id, stopping at the first one that is absent, and passes them all to the private constructor.
 * The views are declared as concrete widget classes such as RoundRectImageView and CustomTextView,
 * so the layout must use those exact classes, or their subclasses, under the matching ids.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.CustomTextView;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsActivityReleasedVideoBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView icVideoAbout;

  @NonNull
  public final ImageView iconBack;

  /**
   * iconUpdateCover and iconVideo are both RoundRectImageView, each found under its own id.
   */
  @NonNull
  public final RoundRectImageView iconUpdateCover;

  @NonNull
  public final RoundRectImageView iconVideo;

  @NonNull
  public final TextView tvCount;

  /**
   * Held as CustomTextView rather than TextView, so callers can use that class's own members.
   */
  @NonNull
  public final CustomTextView tvSubmit;

  @NonNull
  public final TextView tvUpdateCover;

  @NonNull
  public final TextView tvUploadAgainPicture;

  @NonNull
  public final TextView tvUploadAgainVideo;

  @NonNull
  public final TextView tvUploadVideo;

  private DsActivityReleasedVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ImageView icVideoAbout, @NonNull ImageView iconBack,
      @NonNull RoundRectImageView iconUpdateCover, @NonNull RoundRectImageView iconVideo,
      @NonNull TextView tvCount, @NonNull CustomTextView tvSubmit,
      @NonNull TextView tvUpdateCover, @NonNull TextView tvUploadAgainPicture,
      @NonNull TextView tvUploadAgainVideo, @NonNull TextView tvUploadVideo) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.icVideoAbout = icVideoAbout;
    this.iconBack = iconBack;
    this.iconUpdateCover = iconUpdateCover;
    this.iconVideo = iconVideo;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvUpdateCover = tvUpdateCover;
    this.tvUploadAgainPicture = tvUploadAgainPicture;
    this.tvUploadAgainVideo = tvUploadAgainVideo;
    this.tvUploadVideo = tvUploadVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsActivityReleasedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsActivityReleasedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so inflate returns the layout root itself; attaching happens
    // afterwards with addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_activity_released_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsActivityReleasedVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The label's block runs the lookups in order; any break skips the constructor and goes
    // straight to the exception below.
    missingId: {
      // Each id is stored before its lookup, so after a break the variable names exactly the
      // missing view.
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ic_video_about;
      ImageView icVideoAbout = rootView.findViewById(id);
      if (icVideoAbout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_update_cover;
      RoundRectImageView iconUpdateCover = rootView.findViewById(id);
      if (iconUpdateCover == null) {
        break missingId;
      }

      id = R.id.icon_video;
      RoundRectImageView iconVideo = rootView.findViewById(id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CustomTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_update_cover;
      TextView tvUpdateCover = rootView.findViewById(id);
      if (tvUpdateCover == null) {
        break missingId;
      }

      id = R.id.tv_upload_again_picture;
      TextView tvUploadAgainPicture = rootView.findViewById(id);
      if (tvUploadAgainPicture == null) {
        break missingId;
      }

      id = R.id.tv_upload_again_video;
      TextView tvUploadAgainVideo = rootView.findViewById(id);
      if (tvUploadAgainVideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      TextView tvUploadVideo = rootView.findViewById(id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      // Every view is non-null here. The cast throws ClassCastException if bind got a root of
      // another type.
      return new DsActivityReleasedVideoBinding((LinearLayout) rootView, etDesc, icVideoAbout,
          iconBack, iconUpdateCover, iconVideo, tvCount, tvSubmit, tvUpdateCover,
          tvUploadAgainPicture, tvUploadAgainVideo, tvUploadVideo);
    }
    // Example: with tv_submit missing, the lookups for et_desc through tv_count succeed, then the
    // break leaves id equal to R.id.tv_submit, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
