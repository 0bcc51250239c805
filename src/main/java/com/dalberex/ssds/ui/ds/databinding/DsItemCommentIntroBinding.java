/*
 * Exposes the views of the ds_item_comment_intro layout: a FlowLayout for tags, a circular avatar
 * and three TextViews, all inside a LinearLayout root. inflate builds the layout and passes it to
 * bind. bind resolves the five children in order and returns a binding only when all exist. On the
 * first missing child it throws a NullPointerException naming that child's id.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemCommentIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flCommentTag;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class for this id or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserName;

  private DsItemCommentIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flCommentTag, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvCommentDesc, @NonNull TextView tvCommentTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flCommentTag = flCommentTag;
    this.ivAvatar = ivAvatar;
    this.tvCommentDesc = tvCommentDesc;
    this.tvCommentTime = tvCommentTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCommentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemCommentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is not added to parent twice when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ds_item_comment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCommentIntroBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // A break leaves the block with id set to the failing lookup. The code after the block runs
    // only on failure, because success returns from inside.
    missingId: {
      id = R.id.flCommentTag;
      FlowLayout flCommentTag = (FlowLayout) rootView.findViewById(id);
      if (flCommentTag == null) {
        break missingId;
      }

      // The cast assumes the view is a CircleImageView, not just any image view.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentDesc;
      TextView tvCommentDesc = (TextView) rootView.findViewById(id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new DsItemCommentIntroBinding((LinearLayout) rootView, flCommentTag, ivAvatar,
          tvCommentDesc, tvCommentTime, tvUserName);
    }
    // The resource name gives a readable id in the message. For example, a missing R.id.tvUserName
    // is reported by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
