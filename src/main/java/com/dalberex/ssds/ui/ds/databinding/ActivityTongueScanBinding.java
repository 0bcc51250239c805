/*
 * Holds typed references to the views of the tongue scan screen layout, so callers reach them as
 * fields instead of looking each one up by id. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required child under the root and constructs the holder only
 * when all of them exist. A missing child ends binding with a NullPointerException naming the
 * resource, so a returned instance always has every field filled. The toolbar is exposed as a
 * nested CommonToolBarBinding rather than as a bare view.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.databinding.CommonToolBarBinding;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.tongue.TongueFaceView;

public final class ActivityTongueScanBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * stored in constraintRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainCamera;

  @NonNull
  public final ConstraintLayout constrainTake;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView iconTakePicture;

  @NonNull
  public final LinearLayout llButtonBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TongueFaceView tongueFaceView;

  /**
   * Nested binding built from the view with id tool_bar, giving access to that layout's own
   * children.
   */
  @NonNull
  public final CommonToolBarBinding toolBar;

  @NonNull
  public final TextView tvDetermineUpload;

  @NonNull
  public final TextView tvReTakePictures;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTip;

  private ActivityTongueScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainCamera, @NonNull ConstraintLayout constrainTake,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView iconTakePicture,
      @NonNull LinearLayout llButtonBar, @NonNull PreviewView previewView,
      @NonNull TongueFaceView tongueFaceView, @NonNull CommonToolBarBinding toolBar,
      @NonNull TextView tvDetermineUpload, @NonNull TextView tvReTakePictures,
      @NonNull TextView tvSwitchCamera, @NonNull TextView tvTakePhoto, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.constrainCamera = constrainCamera;
    this.constrainTake = constrainTake;
    this.constraintRoot = constraintRoot;
    this.iconTakePicture = iconTakePicture;
    this.llButtonBar = llButtonBar;
    this.previewView = previewView;
    this.tongueFaceView = tongueFaceView;
    this.toolBar = toolBar;
    this.tvDetermineUpload = tvDetermineUpload;
    this.tvReTakePictures = tvReTakePictures;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongueScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongueScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the layout's own root is returned; a non-null parent is
    // still used to build layout params for it.
    View root = inflater.inflate(R.layout.activity_tongue_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongueScanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path, so reaching
    // the return means all required views exist. Lookups run in the listed order, and only the
    // first missing view is reported.
    missingId: {
      id = R.id.constrain_camera;
      ConstraintLayout constrainCamera = (ConstraintLayout) rootView.findViewById(id);
      if (constrainCamera == null) {
        break missingId;
      }

      id = R.id.constrain_take;
      ConstraintLayout constrainTake = (ConstraintLayout) rootView.findViewById(id);
      if (constrainTake == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used for this field, so the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.icon_take_picture;
      ImageView iconTakePicture = (ImageView) rootView.findViewById(id);
      if (iconTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_button_bar;
      LinearLayout llButtonBar = (LinearLayout) rootView.findViewById(id);
      if (llButtonBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tongue_face_view;
      TongueFaceView tongueFaceView = (TongueFaceView) rootView.findViewById(id);
      if (tongueFaceView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The bare toolbar view is wrapped in its own binding, and that binding is what the toolBar
      // field holds.
      CommonToolBarBinding binding_toolBar = CommonToolBarBinding.bind(toolBar);

      id = R.id.tv_determine_upload;
      TextView tvDetermineUpload = (TextView) rootView.findViewById(id);
      if (tvDetermineUpload == null) {
        break missingId;
      }

      id = R.id.tv_re_take_pictures;
      TextView tvReTakePictures = (TextView) rootView.findViewById(id);
      if (tvReTakePictures == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      TextView tvSwitchCamera = (TextView) rootView.findViewById(id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = (TextView) rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityTongueScanBinding((ConstraintLayout) rootView, constrainCamera,
          constrainTake, constraintRoot, iconTakePicture, llButtonBar, previewView, tongueFaceView,
          binding_toolBar, tvDetermineUpload, tvReTakePictures, tvSwitchCamera, tvTakePhoto,
          tvTip);
    }
    // Example: if tv_tip is absent while all earlier views exist, id still holds R.id.tv_tip and
    // the message ends with its full name in package:id/tv_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
