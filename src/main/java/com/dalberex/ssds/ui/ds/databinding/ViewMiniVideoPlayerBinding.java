/*
 * Binds the view_mini_video_player layout, whose root is a FrameLayout, to typed fields for the
 * like and collect buttons, the avatar and cover images, several text views and the audio view.
 * Both inflate overloads end in bind. bind resolves each required id in a fixed order, casts it to
 * its declared type and throws on the first one that is absent. The private constructor then
 * stores the resolved set, and the binding keeps no state beyond these final references.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.video.LikeLayout;
import com.bc.ymwh.main.view.video.VideoLinkAudioView;
import com.dalberex.ssds.ui.ds.R;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewMiniVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LikeButton btnCollect;

  @NonNull
  public final LikeButton btnLike;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references.
   * It is looked up and stored like any other view.
   */
  @NonNull
  public final Group groupVideoRightBtn;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LikeLayout layoutLike;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransmit;

  /**
   * Typed as plain View, so bind accepts any class carrying view_anchor and performs no cast.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final VideoLinkAudioView viewFm;

  /**
   * Private: only bind creates instances, and it passes each argument only after a non-null
   * lookup.
   */
  private ViewMiniVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull LikeButton btnCollect,
      @NonNull LikeButton btnLike, @NonNull Group groupVideoRightBtn,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivFollow,
      @NonNull LikeLayout layoutLike, @NonNull TextView tvAuthor, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvGoods, @NonNull TextView tvLike,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvTitle, @NonNull TextView tvTransmit,
      @NonNull View viewAnchor, @NonNull VideoLinkAudioView viewFm) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnLike = btnLike;
    this.groupVideoRightBtn = groupVideoRightBtn;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivFollow = ivFollow;
    this.layoutLike = layoutLike;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvGoods = tvGoods;
    this.tvLike = tvLike;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
    this.tvTransmit = tvTransmit;
    this.viewAnchor = viewAnchor;
    this.viewFm = viewFm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static ViewMiniVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so that inflate returns the inflated root, not the parent,
    // for bind to use. The addView below attaches it when requested, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_mini_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniVideoPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name the view that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. With both btn_collect and
      // view_fm absent, only btn_collect appears in the message.
      id = R.id.btn_collect;
      LikeButton btnCollect = (LikeButton) rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_like;
      LikeButton btnLike = (LikeButton) rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.group_video_right_btn;
      Group groupVideoRightBtn = (Group) rootView.findViewById(id);
      if (groupVideoRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = (ImageView) rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LikeLayout layoutLike = (LikeLayout) rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = (TextView) rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transmit;
      TextView tvTransmit = (TextView) rootView.findViewById(id);
      if (tvTransmit == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.view_fm;
      VideoLinkAudioView viewFm = (VideoLinkAudioView) rootView.findViewById(id);
      if (viewFm == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child is found, so a wrong root
      // type shows up as ClassCastException only once all lookups have passed.
      return new ViewMiniVideoPlayerBinding((FrameLayout) rootView, btnCollect, btnLike,
          groupVideoRightBtn, ivAvatar, ivCover, ivFollow, layoutLike, tvAuthor, tvCollect,
          tvComment, tvGoods, tvLike, tvLiveStatus, tvTitle, tvTransmit, viewAnchor, viewFm);
    }
    // Reached only through a break. The resource name of the failing id, for example one ending in
    // id/tv_title, is appended to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
