/*
 * Binds the item_circle_avatar layout: a ConstraintLayout root and a circular image view with the
 * ivAvatar ID. inflate produces the tree and bind resolves the image. The root is exposed twice:
 * as the private root returned by getRoot, and as the public constraintAvatar field.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  private ItemCircleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAvatar, @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.constraintAvatar = constraintAvatar;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // constraintAvatar is the root itself, not a child, so it needs no lookup and can never be
      // the missing ID. This cast runs before any lookup, so a root of the wrong type throws
      // ClassCastException before the image is checked.
      ConstraintLayout constraintAvatar = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new ItemCircleAvatarBinding((ConstraintLayout) rootView, constraintAvatar, ivAvatar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
