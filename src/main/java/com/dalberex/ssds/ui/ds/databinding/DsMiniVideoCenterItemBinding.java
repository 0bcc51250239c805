/*
 * Caches the seven views of the ds_mini_video_center_item layout, whose root is a
 * ConstraintLayout. inflate builds the tree and always finishes through bind, which resolves the
 * children in a fixed order and stops at the first one it cannot find. The resulting object is
 * immutable and reachable only through bind, so callers can use its fields without null checks.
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

public final class DsMiniVideoCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvReviewMsg;

  @NonNull
  public final TextView tvShelves;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_bg.
   */
  @NonNull
  public final View viewBg;

  private DsMiniVideoCenterItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconCover,
      @NonNull TextView tvLikeNum, @NonNull TextView tvPlayNum, @NonNull TextView tvReviewMsg,
      @NonNull TextView tvShelves, @NonNull TextView tvStatus, @NonNull View viewBg) {
    this.root = root;
    this.iconCover = iconCover;
    this.tvLikeNum = tvLikeNum;
    this.tvPlayNum = tvPlayNum;
    this.tvReviewMsg = tvReviewMsg;
    this.tvShelves = tvShelves;
    this.tvStatus = tvStatus;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, cast to ConstraintLayout.
    return root;
  }

  @NonNull
  public static DsMiniVideoCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsMiniVideoCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts; attaching happens
    // below only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.ds_mini_video_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsMiniVideoCenterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants; breaking out of this block skips the
    // constructor and goes to the error path with id still set.
    missingId: {
      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_review_msg;
      TextView tvReviewMsg = rootView.findViewById(id);
      if (tvReviewMsg == null) {
        break missingId;
      }

      id = R.id.tv_shelves;
      TextView tvShelves = rootView.findViewById(id);
      if (tvShelves == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DsMiniVideoCenterItemBinding((ConstraintLayout) rootView, iconCover, tvLikeNum,
          tvPlayNum, tvReviewMsg, tvShelves, tvStatus, viewBg);
    }
    // If only tv_status is missing, id stays R.id.tv_status and the message names that resource,
    // even though the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
