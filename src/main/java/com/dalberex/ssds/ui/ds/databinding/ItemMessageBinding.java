/*
 * Inflates the item_message layout and binds its RelativeLayout root to nine children: an avatar
 * ImageView, a LinearLayout, three RelativeLayouts and four TextViews. Both inflate overloads call
 * bind, which finds each child by id in order and throws on the first one missing, reporting its
 * resource name. The private constructor only stores the references, so every public field is
 * non-null once bind returns and stays fixed.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llItem;

  /**
   * rlDelete and rlMessage are looked up by the ids R.id.rlDelete and R.id.rlMessage, unlike the
   * other fields, whose ids use underscores. Renaming either id in the layout means changing the
   * matching lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llItem, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvMsgCount, @NonNull TextView tvMsgDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llItem = llItem;
    this.rlDelete = rlDelete;
    this.rlMessage = rlMessage;
    this.rlUserInfo = rlUserInfo;
    this.tvMsgCount = tvMsgCount;
    this.tvMsgDesc = tvMsgDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. For example, with
      // iv_avatar present and both ll_item and tv_time absent, the exception names ll_item.
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = (TextView) rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = (TextView) rootView.findViewById(id);
      if (tvMsgDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ItemMessageBinding((RelativeLayout) rootView, ivAvatar, llItem, rlDelete,
          rlMessage, rlUserInfo, tvMsgCount, tvMsgDesc, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
