/*
 * Gives typed access to the avatar and text views of the item_official_comment layout, whose root
 * is a ConstraintLayout. inflate builds the tree from that layout and hands it to bind. bind can
 * also wrap an existing tree, and it throws on the first required id it cannot find, so no field
 * of a returned binding is null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOfficialCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvReplyDesc;

  @NonNull
  public final TextView tvUserName;

  private ItemOfficialCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvOfficial,
      @NonNull TextView tvReplyDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvOfficial = tvOfficial;
    this.tvReplyDesc = tvReplyDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_official_comment, parent, false);
    // A null parent with attachToParent set to true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the error path with id still naming that view.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = rootView.findViewById(id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_reply_desc;
      TextView tvReplyDesc = rootView.findViewById(id);
      if (tvReplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a ConstraintLayout.
      return new ItemOfficialCommentBinding((ConstraintLayout) rootView, ivAvatar, tvOfficial,
          tvReplyDesc, tvUserName);
    }
    // Only the first missing id in lookup order is reported. For example, with both the avatar and
    // tv_user_name absent, the message names ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
