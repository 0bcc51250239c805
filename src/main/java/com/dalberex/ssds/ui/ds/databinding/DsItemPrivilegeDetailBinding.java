/*
 * Binds ds_item_privilege_detail, a LinearLayout root with an ImageView and two TextViews. Its
 * layout ids use underscores (iv_icon, tv_current_count, tv_unlock_current_rights) while the
 * fields use camel case, and bind maps each id to its field by hand. inflate creates the tree, and
 * bind checks all three children before the private constructor runs.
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

public final class DsItemPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvUnlockCurrentRights;

  private DsItemPrivilegeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCurrentCount, @NonNull TextView tvUnlockCurrentRights) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentCount = tvCurrentCount;
    this.tvUnlockCurrentRights = tvUnlockCurrentRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not generated. Sizing then falls to
    // whatever container the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; the inflate call itself never
    // attaches the root.
    View root = inflater.inflate(R.layout.ds_item_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemPrivilegeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Lookups stop at the first missing id. If only tv_unlock_current_rights is absent, ivIcon and
    // tvCurrentCount were already found and the message names tv_unlock_current_rights.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_count;
      TextView tvCurrentCount = rootView.findViewById(id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tv_unlock_current_rights;
      TextView tvUnlockCurrentRights = rootView.findViewById(id);
      if (tvUnlockCurrentRights == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DsItemPrivilegeDetailBinding((LinearLayout) rootView, ivIcon, tvCurrentCount,
          tvUnlockCurrentRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
