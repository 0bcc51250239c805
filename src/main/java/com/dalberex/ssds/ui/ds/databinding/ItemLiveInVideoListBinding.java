/*
 * Inflates the item_live_in_video_list layout and keeps typed references to its ConstraintLayout
 * root and eight child views. These include a CircleImageView, a plain View and a
 * PortraitLivePlayerView. bind looks up the eight ids in order and stops at the first one missing.
 * The constructor therefore only ever receives non-null views, and the public fields never hold
 * null. The root is available through getRoot with its ConstraintLayout type.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.live.PortraitLivePlayerView;
import com.dalberex.ssds.ui.ds.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveInVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAnchor;

  /**
   * Holds the PortraitLivePlayerView instance from the inflated layout. The binding only keeps the
   * reference and does not configure the player.
   */
  @NonNull
  public final PortraitLivePlayerView viewLivePlayer;

  private ItemLiveInVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCover, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFollow, @NonNull TextView tvAuthor, @NonNull TextView tvTitle,
      @NonNull TextView tvTodo, @NonNull View viewAnchor,
      @NonNull PortraitLivePlayerView viewLivePlayer) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.tvTodo = tvTodo;
    this.viewAnchor = viewAnchor;
    this.viewLivePlayer = viewLivePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the layout's root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    // Attaching with addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_in_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first id that was not found.
    // For example, if tv_author is missing, icon_cover, iv_avatar and iv_follow were found and
    // tv_title onward are never searched.
    missingId: {
      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = rootView.findViewById(id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.view_live_player;
      PortraitLivePlayerView viewLivePlayer = rootView.findViewById(id);
      if (viewLivePlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLiveInVideoListBinding((ConstraintLayout) rootView, iconCover, ivAvatar,
          ivFollow, tvAuthor, tvTitle, tvTodo, viewAnchor, viewLivePlayer);
    }
    // The id is turned into its resource name so the exception names the view. An id without a
    // name throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
