/*
 * Keeps typed references to the views of the layout_market_simple_dialog layout: a CardView, an
 * ImageView and five text views under a LinearLayout root. Instances come only from inflate or
 * bind. inflate builds the view tree and hands it to bind, which looks up every required id and
 * either returns a filled instance or throws. All fields are final, so the references never change
 * afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutMarketSimpleDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final ImageView ivSharePhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCircleFriends;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private LayoutMarketSimpleDialogBinding(@NonNull LinearLayout root,
      @NonNull CardView cvCardView, @NonNull ImageView ivSharePhoto, @NonNull TextView tvCancel,
      @NonNull TextView tvCircleFriends, @NonNull TextView tvCopyLink, @NonNull TextView tvDownload,
      @NonNull TextView tvWeChat) {
    this.root = root;
    this.cvCardView = cvCardView;
    this.ivSharePhoto = ivSharePhoto;
    this.tvCancel = tvCancel;
    this.tvCircleFriends = tvCircleFriends;
    this.tvCopyLink = tvCopyLink;
    this.tvDownload = tvDownload;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarketSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater resolve the root's layout
    // parameters against that parent without adding the root to it. Adding happens below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.layout_market_simple_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // one-argument inflate always passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketSimpleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvCardView;
      CardView cvCardView = rootView.findViewById(id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.ivSharePhoto;
      ImageView ivSharePhoto = rootView.findViewById(id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCircleFriends;
      TextView tvCircleFriends = rootView.findViewById(id);
      if (tvCircleFriends == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type ends
      // in a ClassCastException rather than the missing-view exception.
      return new LayoutMarketSimpleDialogBinding((LinearLayout) rootView, cvCardView, ivSharePhoto,
          tvCancel, tvCircleFriends, tvCopyLink, tvDownload, tvWeChat);
    }
    // Example: if ivSharePhoto and tv_cancel are both absent, the checks stop at ivSharePhoto.
    // Only its package-qualified name, ending in id/ivSharePhoto, appears in the message, and
    // tv_cancel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
