/*
 * Binds the image_dialog layout, whose RelativeLayout root holds a save-photo row with its label
 * and a PhotoView from the uk.co.senab.photoview library. The inflate overloads build the tree and
 * hand it to bind, which checks the children and wraps them through the private constructor. The
 * root itself is exposed twice, through getRoot and through rlImage.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

import uk.co.senab.photoview.PhotoView;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSavePhoto;

  @NonNull
  public final PhotoView manageImg;

  /**
   * The same object as rootView; bind assigns the root here instead of finding it by ID.
   */
  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvSavePhoto;

  private ImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSavePhoto,
      @NonNull PhotoView manageImg, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvSavePhoto) {
    this.rootView = rootView;
    this.llSavePhoto = llSavePhoto;
    this.manageImg = manageImg;
    this.rlImage = rlImage;
    this.tvSavePhoto = tvSavePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching; addView below attaches only when asked,
    // and a null parent with true fails there.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.llSavePhoto;
      LinearLayout llSavePhoto = rootView.findViewById(id);
      if (llSavePhoto == null) {
        break missingId;
      }

      id = R.id.manageImg;
      PhotoView manageImg = rootView.findViewById(id);
      if (manageImg == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.manageImg. The cast runs before the
      // tvSavePhoto check, so a root that is not a RelativeLayout throws ClassCastException even
      // if tvSavePhoto is also missing.
      RelativeLayout rlImage = (RelativeLayout) rootView;

      id = R.id.tvSavePhoto;
      TextView tvSavePhoto = rootView.findViewById(id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      return new ImageDialogBinding((RelativeLayout) rootView, llSavePhoto, manageImg, rlImage,
          tvSavePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
