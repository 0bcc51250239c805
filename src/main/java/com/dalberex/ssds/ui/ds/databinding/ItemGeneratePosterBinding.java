/*
 * Binds the item_generate_poster layout: a LinearLayout root holding a QR-code image, a circular
 * avatar, two nested LinearLayouts and two TextViews. Both inflate overloads only build the tree
 * and hand its root to bind. bind resolves the six children by id and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGeneratePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconQrCode;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private because only bind may supply the views, after it has checked that each one exists.
   */
  private ItemGeneratePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconQrCode,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llParentContainer, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.iconQrCode = iconQrCode;
    this.ivAvatar = ivAvatar;
    this.llParent = llParent;
    this.llParentContainer = llParentContainer;
    this.tvInvitationCode = tvInvitationCode;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root rather than parent.
    // attachToParent then adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_generate_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratePosterBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Six lookups in a fixed order; a break leaves id at the first one that returned null.
      id = R.id.icon_qr_code;
      ImageView iconQrCode = rootView.findViewById(id);
      if (iconQrCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // CircleImageView draws its image cropped to a circle. If the view under ivAvatar has
      // another type, the assignment fails with ClassCastException, not with the missing-view
      // error.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_parent_container;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; this is the same object
      // that getRoot returns.
      return new ItemGeneratePosterBinding((LinearLayout) rootView, iconQrCode, ivAvatar, llParent,
          llParentContainer, tvInvitationCode, tvUserName);
    }
    // The id left by the break is turned into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
