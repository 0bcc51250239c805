/*
 * Binds a user_item_tools layout: a LinearLayout root with an icon, a RelativeLayout and three
 * text views. inflate creates the views and calls bind. bind finds the five children by id and
 * returns a binding only when all of them exist. Otherwise it throws with the name of the first
 * missing id.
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

public final class UserItemToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout may use any ImageView subclass for iv_icon; the assignment cast accepts subclasses.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlItemIconName;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSmallRedCount;

  private UserItemToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlItemIconName, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSmallRedCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlItemIconName = rlItemIconName;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvItemSmallRedCount = tvItemSmallRedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent supplies layout params while the root
    // remains the returned view.
    View root = inflater.inflate(R.layout.user_item_tools, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemToolsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order iv_icon, rlItemIconName, tv_item_count, tv_item_name,
    // tv_item_small_red_count decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This id is camel-case and is matched exactly against the layout's declaration.
      id = R.id.rlItemIconName;
      RelativeLayout rlItemIconName = rootView.findViewById(id);
      if (rlItemIconName == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_small_red_count;
      TextView tvItemSmallRedCount = rootView.findViewById(id);
      if (tvItemSmallRedCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top element throws
      // ClassCastException here.
      return new UserItemToolsBinding((LinearLayout) rootView, ivIcon, rlItemIconName, tvItemCount,
          tvItemName, tvItemSmallRedCount);
    }
    // Builds the message from the id left over from the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
