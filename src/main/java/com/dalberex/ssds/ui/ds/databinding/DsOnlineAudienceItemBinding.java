/*
 * Binds the ds_online_audience_item layout, a LinearLayout root with a CircleImageView and four
 * text views. inflate produces the tree and passes it to bind, which resolves the five children
 * one by one and throws a NullPointerException naming the first missing id. On success the private
 * constructor stores the references, and callers read them through the final fields and getRoot.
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

public final class DsOnlineAudienceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up as R.id.ivAvatar, the one camel-case id in this binding, so the layout must declare
   * exactly that name.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvBanned;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvKickedOut;

  @NonNull
  public final TextView tvUserName;

  private DsOnlineAudienceItemBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvBanned,
      @NonNull TextView tvContributionValue, @NonNull TextView tvKickedOut,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvBanned = tvBanned;
    this.tvContributionValue = tvContributionValue;
    this.tvKickedOut = tvKickedOut;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DsOnlineAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsOnlineAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind casts; attaching happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_online_audience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsOnlineAudienceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so if tv_kicked_out is absent the error names it, not the
    // three ids found before it.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_banned;
      TextView tvBanned = rootView.findViewById(id);
      if (tvBanned == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_kicked_out;
      TextView tvKickedOut = rootView.findViewById(id);
      if (tvKickedOut == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DsOnlineAudienceItemBinding((LinearLayout) rootView, ivAvatar, tvBanned,
          tvContributionValue, tvKickedOut, tvUserName);
    }
    // Resolves the last assigned id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
