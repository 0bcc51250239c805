/*
 * Binds the activity_scan layout: a root RelativeLayout holding a CameraView, a ScanView, a
 * ThreeQuarterCircleView and a set of image, text and layout views. inflate hands off to bind,
 * which looks up each id in declaration order. bind either throws a NullPointerException naming
 * the first absent id or passes everything to the private constructor. The field root is never
 * looked up: it is the root view itself, so it and getRoot always return the same object. Fourteen
 * ids are checked, and the root makes the fifteenth field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.face.ScanView;
import com.dalberex.ssds.ui.ds.view.ThreeQuarterCircleView;
import com.google.android.cameraview.CameraView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its class comes from the com.google.android.cameraview library, so the layout must declare a
   * CameraView under this id or bind fails.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInSite;

  /**
   * Declared as ThreeQuarterCircleView, so the view under ivMiddle must be of that class even
   * though its name starts like the ImageView fields.
   */
  @NonNull
  public final ThreeQuarterCircleView ivMiddle;

  @NonNull
  public final ImageView ivOutSite;

  @NonNull
  public final ImageView ivShare;

  /**
   * A TextView, not an ImageView, matching the class the layout uses under this id;
   * ivSwitchPicture below is the same.
   */
  @NonNull
  public final TextView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchFlash;

  @NonNull
  public final TextView ivSwitchPicture;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final RelativeLayout rlAmination;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Set from the same object as rootView, so this field and getRoot() are two references to one
   * view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TextView tv1;

  /**
   * Receives the root twice, once as rootView and once as root; both arguments are the same
   * RelativeLayout.
   */
  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull ImageView ivBack, @NonNull ImageView ivInSite,
      @NonNull ThreeQuarterCircleView ivMiddle, @NonNull ImageView ivOutSite,
      @NonNull ImageView ivShare, @NonNull TextView ivSwitchCamera,
      @NonNull ImageView ivSwitchFlash, @NonNull TextView ivSwitchPicture,
      @NonNull ImageView ivTakePicture, @NonNull RelativeLayout rlAmination,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout root, @NonNull ScanView scanView,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivBack = ivBack;
    this.ivInSite = ivInSite;
    this.ivMiddle = ivMiddle;
    this.ivOutSite = ivOutSite;
    this.ivShare = ivShare;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchFlash = ivSwitchFlash;
    this.ivSwitchPicture = ivSwitchPicture;
    this.ivTakePicture = ivTakePicture;
    this.rlAmination = rlAmination;
    this.rlTitle = rlTitle;
    this.root = root;
    this.scanView = scanView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves its id in `id` for the error message.
    int id;
    // All fourteen lookups must succeed before the return; a break at any of them goes to the
    // throw.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInSite;
      ImageView ivInSite = rootView.findViewById(id);
      if (ivInSite == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      ThreeQuarterCircleView ivMiddle = rootView.findViewById(id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivOutSite;
      ImageView ivOutSite = rootView.findViewById(id);
      if (ivOutSite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      TextView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivSwitchFlash;
      ImageView ivSwitchFlash = rootView.findViewById(id);
      if (ivSwitchFlash == null) {
        break missingId;
      }

      id = R.id.ivSwitchPicture;
      TextView ivSwitchPicture = rootView.findViewById(id);
      if (ivSwitchPicture == null) {
        break missingId;
      }

      id = R.id.ivTakePicture;
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.rlAmination;
      RelativeLayout rlAmination = rootView.findViewById(id);
      if (rlAmination == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup and no change to id: root is rootView itself, so it cannot be missing and a
      // failure report never names it.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scanView;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The earlier cast for root has already thrown ClassCastException if the root is not a
      // RelativeLayout, before scanView and tv1 were looked up.
      return new ActivityScanBinding((RelativeLayout) rootView, camera, ivBack, ivInSite,
          ivMiddle, ivOutSite, ivShare, ivSwitchCamera, ivSwitchFlash, ivSwitchPicture,
          ivTakePicture, rlAmination, rlTitle, root, scanView, tv1);
    }
    // Example: if scanView is missing, every lookup through rlTitle succeeds, id holds
    // R.id.scanView, and the message names scanView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
