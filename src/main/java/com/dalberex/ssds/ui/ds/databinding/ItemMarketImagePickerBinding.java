/*
 * Inflates the item_market_image_picker layout and gives typed access to its ConstraintLayout root
 * and to the camera, close and image views inside it. Both inflate overloads delegate to bind,
 * which looks up four children in a fixed order. It stops at the first absent child and throws
 * with that child's resource name. Fields are final and set once in the private constructor, so an
 * instance can only be obtained through inflate or bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

/**
 * 图片选择item
 */
public final class ItemMarketImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * llImage is the root view itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout llImage;

  private ItemMarketImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull LinearLayout llCamera, @NonNull ConstraintLayout llImage) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llCamera = llCamera;
    this.llImage = llImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_image_picker, parent, false);
    // If attachToParent is true, a null parent makes addView throw NullPointerException; otherwise
    // the root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketImagePickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent the exception names iv_camera
      // before iv_close, iv_image and ll_camera.
      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = (LinearLayout) rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type raises
      // ClassCastException only when every child is present.
      ConstraintLayout llImage = (ConstraintLayout) rootView;

      return new ItemMarketImagePickerBinding((ConstraintLayout) rootView, ivCamera, ivClose,
          ivImage, llCamera, llImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
