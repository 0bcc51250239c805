/*
 * Binds the share panel layout: a PercentRelativeLayout root holding one ImageView card and six
 * TextView entries for cancel and the share targets. inflate creates the tree and passes it to
 * bind. bind looks up each ID in field order and builds the binding only if all seven views are
 * found. A missing ID ends in a NullPointerException carrying that ID's resource name, and a root
 * of another type fails the cast with a ClassCastException.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.PercentRelativeLayout;
import com.dalberex.ssds.ui.ds.R;

/**
 * All fields are final and assigned once, so the binding always refers to the views found at bind
 * time.
 */
public final class ViewSharePartnerBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout root;

  @NonNull
  public final ImageView ivPopupCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendCircle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeiBo;

  private ViewSharePartnerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivPopupCard, @NonNull TextView tvCancel, @NonNull TextView tvFriend,
      @NonNull TextView tvFriendCircle, @NonNull TextView tvQq, @NonNull TextView tvWechat,
      @NonNull TextView tvWeiBo) {
    this.root = rootView;
    this.ivPopupCard = ivPopupCard;
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvFriendCircle = tvFriendCircle;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
    this.tvWeiBo = tvWeiBo;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSharePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, and the parent only shapes its
    // LayoutParams; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_share_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePartnerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found, for
    // example R.id.tvQq when only that view is absent.
    int id;
    missingId: {
      id = R.id.ivPopupCard;
      ImageView ivPopupCard = (ImageView) rootView.findViewById(id);
      if (ivPopupCard == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = (TextView) rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvFriendCircle;
      TextView tvFriendCircle = (TextView) rootView.findViewById(id);
      if (tvFriendCircle == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tvWeiBo;
      TextView tvWeiBo = (TextView) rootView.findViewById(id);
      if (tvWeiBo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; six of them are TextViews, so a swap would
      // compile yet wire the wrong views to the fields.
      return new ViewSharePartnerBinding((PercentRelativeLayout) rootView, ivPopupCard, tvCancel,
          tvFriend, tvFriendCircle, tvQq, tvWechat, tvWeiBo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
