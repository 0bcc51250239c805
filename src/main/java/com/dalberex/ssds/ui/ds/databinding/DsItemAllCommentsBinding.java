/*
 * Binds one row of the ds_item_all_comments layout into final typed fields: a LinearLayout root
 * with two circular avatars, a RelativeLayout block and five text views. Either inflate overload
 * creates the tree and passes it to bind. bind resolves the eight ids in declaration order and
 * returns a binding only when every one is found. Otherwise it throws, naming the first missing
 * id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemAllCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarGreat;

  @NonNull
  public final CircleImageView ivAvatarUser;

  @NonNull
  public final RelativeLayout rlGreat;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGreatName;

  @NonNull
  public final TextView tvUserName;

  private DsItemAllCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatarGreat, @NonNull CircleImageView ivAvatarUser,
      @NonNull RelativeLayout rlGreat, @NonNull TextView tvCommentScore, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvGreatName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatarGreat = ivAvatarGreat;
    this.ivAvatarUser = ivAvatarUser;
    this.rlGreat = rlGreat;
    this.tvCommentScore = tvCommentScore;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvGreatName = tvGreatName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and then added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_all_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemAllCommentsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labelled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.ivAvatarGreat;
      CircleImageView ivAvatarGreat = rootView.findViewById(id);
      if (ivAvatarGreat == null) {
        break missingId;
      }

      id = R.id.ivAvatarUser;
      CircleImageView ivAvatarUser = rootView.findViewById(id);
      if (ivAvatarUser == null) {
        break missingId;
      }

      id = R.id.rlGreat;
      RelativeLayout rlGreat = rootView.findViewById(id);
      if (rlGreat == null) {
        break missingId;
      }

      id = R.id.tvCommentScore;
      TextView tvCommentScore = rootView.findViewById(id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DsItemAllCommentsBinding((LinearLayout) rootView, ivAvatarGreat, ivAvatarUser,
          rlGreat, tvCommentScore, tvDate, tvDesc, tvGreatName, tvUserName);
    }
    // For example, if both avatars and rlGreat are found but tvCommentScore is not, id is
    // R.id.tvCommentScore and the last four lookups never run. The message then ends with
    // tvCommentScore's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
