/*
 * Binds the views of the ds_item_great_choose_header layout to typed fields so callers can reach
 * the avatar, status icon, avatar container and name text without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID and returns
 * a binding holding all four plus the root RelativeLayout. If any child is absent, it throws a
 * NullPointerException naming the first missing ID instead.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DsItemGreatChooseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvGreatName;

  private DsItemGreatChooseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvGreatName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.rlAvatar = rlAvatar;
    this.tvGreatName = tvGreatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemGreatChooseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so whoever adds the
    // view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemGreatChooseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is always
    // done separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_item_great_choose_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemGreatChooseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was missing. Checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvGreatName;
      TextView tvGreatName = (TextView) rootView.findViewById(id);
      if (tvGreatName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DsItemGreatChooseHeaderBinding((RelativeLayout) rootView, ivAvatar, ivStatus,
          rlAvatar, tvGreatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
