/*
 * Binds the common_share_poster_simple_dialog layout: a LinearLayout root holding a user-info
 * ConstraintLayout, a rounded poster image, an inner LinearLayout and five action TextViews.
 * inflate creates the view tree and passes it to bind. bind checks the eight children in a fixed
 * order and fails on the first one that is missing, so a returned object never holds a null field.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;

public final class CommonSharePosterSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintUserInfo;

  @NonNull
  public final SelectableRoundedImageView iconSharePoster;

  @NonNull
  public final LinearLayout llParent;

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

  private CommonSharePosterSimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintUserInfo,
      @NonNull SelectableRoundedImageView iconSharePoster, @NonNull LinearLayout llParent,
      @NonNull TextView tvCancel, @NonNull TextView tvCircleFriends, @NonNull TextView tvCopyLink,
      @NonNull TextView tvDownload, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.constraintUserInfo = constraintUserInfo;
    this.iconSharePoster = iconSharePoster;
    this.llParent = llParent;
    this.tvCancel = tvCancel;
    this.tvCircleFriends = tvCircleFriends;
    this.tvCopyLink = tvCopyLink;
    this.tvDownload = tvDownload;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSharePosterSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps its own layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSharePosterSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the layout params, and attaching is handled in the next
    // step. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.common_share_poster_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSharePosterSimpleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The ID is set before each lookup, so when the block exits, id holds the first child the tree
    // lacks.
    missingId: {
      id = R.id.constraint_user_info;
      ConstraintLayout constraintUserInfo = rootView.findViewById(id);
      if (constraintUserInfo == null) {
        break missingId;
      }

      id = R.id.icon_share_poster;
      SelectableRoundedImageView iconSharePoster = rootView.findViewById(id);
      if (iconSharePoster == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Three IDs here, tvCircleFriends, tvCopyLink and tvWeChat, are camel-case, while the others
      // are snake-case. Each lookup must use the exact R.id name from the layout, or it returns
      // null and binding fails.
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

      // The root is cast only after every child is found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new CommonSharePosterSimpleDialogBinding((LinearLayout) rootView, constraintUserInfo,
          iconSharePoster, llParent, tvCancel, tvCircleFriends, tvCopyLink, tvDownload, tvWeChat);
    }
    // Turns the numeric ID into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
