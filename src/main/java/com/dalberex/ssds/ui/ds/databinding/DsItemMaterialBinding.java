/*
 * Exposes the views of the ds_item_material layout as typed fields: avatar, picture-preview list,
 * copy text, item description, name, time and a save-picture label. inflate builds the tree and
 * calls bind, which finds seven ids in a fixed order. bind stops at the first absent one with a
 * NullPointerException naming it, so every field of a returned binding is non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Only the reference is captured. Nothing here sets an adapter or layout manager, so the caller
   * must supply both before any preview item is shown.
   */
  @NonNull
  public final RecyclerView rvPicturePreview;

  @NonNull
  public final TextView tvCopyWriting;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvSavePicture;

  private DsItemMaterialBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView rvPicturePreview, @NonNull TextView tvCopyWriting,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemName, @NonNull TextView tvItemTime,
      @NonNull TextView tvSavePicture) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvPicturePreview = rvPicturePreview;
    this.tvCopyWriting = tvCopyWriting;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.tvSavePicture = tvSavePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root. When attachToParent is true, the root is
    // added below by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Ids here use underscores while the fields use camel case, so rvPicturePreview is found
      // under R.id.rv_picture_preview. Renaming the id in the layout breaks this lookup.
      id = R.id.rv_picture_preview;
      RecyclerView rvPicturePreview = rootView.findViewById(id);
      if (rvPicturePreview == null) {
        break missingId;
      }

      id = R.id.tv_copy_writing;
      TextView tvCopyWriting = rootView.findViewById(id);
      if (tvCopyWriting == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_save_picture;
      TextView tvSavePicture = rootView.findViewById(id);
      if (tvSavePicture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven views resolve. Another root type
      // throws ClassCastException here, not the missing-view error.
      return new DsItemMaterialBinding((LinearLayout) rootView, ivAvatar, rvPicturePreview,
          tvCopyWriting, tvItemDesc, tvItemName, tvItemTime, tvSavePicture);
    }
    // Resolves the id of the failed lookup into its full resource name, for example one ending in
    // id/tv_save_picture, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
