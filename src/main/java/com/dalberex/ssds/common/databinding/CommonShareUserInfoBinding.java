/*
 * Binds the common_share_user_info layout: a ConstraintLayout root with a circular avatar, a
 * QR-code image and a user-name TextView. The inflate methods create the tree and hand it to bind.
 * bind takes the root itself as constraintRoot and looks up the three children in order, throwing
 * if one is absent.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonShareUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final CircleImageView iconPosterAvatar;

  @NonNull
  public final ImageView iconQrCode;

  @NonNull
  public final TextView tvUserName;

  private CommonShareUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull CircleImageView iconPosterAvatar,
      @NonNull ImageView iconQrCode, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.iconPosterAvatar = iconPosterAvatar;
    this.iconQrCode = iconQrCode;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens separately below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_share_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // constraintRoot is the root view cast, not a searched child, so it can never trigger the
      // missing-view path. A root of another type throws ClassCastException before any child is
      // searched.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // From here each ID is recorded before its lookup, so a break reports the first missing
      // child.
      id = R.id.icon_poster_avatar;
      CircleImageView iconPosterAvatar = rootView.findViewById(id);
      if (iconPosterAvatar == null) {
        break missingId;
      }

      id = R.id.icon_qr_code;
      ImageView iconQrCode = rootView.findViewById(id);
      if (iconQrCode == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and constraintRoot refer to the same object, so getRoot() and constraintRoot are
      // interchangeable.
      return new CommonShareUserInfoBinding((ConstraintLayout) rootView, constraintRoot,
          iconPosterAvatar, iconQrCode, tvUserName);
    }
    // Reached only by a break, it names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
