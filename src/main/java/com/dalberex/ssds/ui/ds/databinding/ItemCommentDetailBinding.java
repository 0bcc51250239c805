/*
 * Binds the item_comment_detail layout: a LinearLayout root with an avatar image, an inner
 * layout_item container and six text views. inflate creates the tree, and bind resolves each child
 * in a fixed order. It stops at the first child that findViewById cannot find beneath the root. On
 * success, all ten references, including the root under two names, go to the private constructor,
 * which is the only way to build an instance.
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

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Refers to the same object as the root, so code that changes llCommon changes the whole item.
   */
  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoreHide;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvReplyDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout llCommon, @NonNull TextView tvDelete, @NonNull TextView tvMoreHide,
      @NonNull TextView tvOfficial, @NonNull TextView tvReplyDesc, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutItem = layoutItem;
    this.llCommon = llCommon;
    this.tvDelete = tvDelete;
    this.tvMoreHide = tvMoreHide;
    this.tvOfficial = tvOfficial;
    this.tvReplyDesc = tvReplyDesc;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this order: ivAvatar, layout_item, tv_delete, tv_more_hide, tv_official,
      // tv_reply_desc, tv_time, tv_user_name. If both tv_delete and tv_time are absent, only
      // tv_delete is named, because the break happens at the first null.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so llCommon can never be reported
      // missing. The cast happens only after the first two children are found. A root of the wrong
      // type with a missing avatar still gives the missing-ID message first.
      LinearLayout llCommon = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_more_hide;
      TextView tvMoreHide = rootView.findViewById(id);
      if (tvMoreHide == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCommentDetailBinding((LinearLayout) rootView, ivAvatar, layoutItem, llCommon,
          tvDelete, tvMoreHide, tvOfficial, tvReplyDesc, tvTime, tvUserName);
    }
    // Reached only through a break, when id names the child that failed. The exception type is
    // NullPointerException, so callers catching that type also catch a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
