/*
 * Binds a refund image item: camera and close icons, the image itself, and a camera container
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * resolves the four child ids in order and throws on the first one absent. The root is also
 * exposed as llImage, so callers can reach it through that field or through getRoot.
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

public final class ItemRefundImageBinding implements ViewBinding {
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
   * Points at the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llImage;

  private ItemRefundImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull LinearLayout llCamera,
      @NonNull ConstraintLayout llImage) {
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
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled outside the inflater; a null parent together with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.item_refund_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      // llImage reuses the root without a lookup, so no id is checked for it. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout llImage = (ConstraintLayout) rootView;

      return new ItemRefundImageBinding((ConstraintLayout) rootView, ivCamera, ivClose, ivImage,
          llCamera, llImage);
    }
    // id still holds the last id assigned before the break, which is always one of the four
    // looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
