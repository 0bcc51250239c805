/*
 * Binds the view_portrait_live_detail layout: a ConstraintLayout root holding two image views, a
 * LinearLayout, a text view and two views of the classes PortraitLiveOperateView and
 * PortraitLivePlayerView. inflate creates the layout and passes its root to bind. bind checks each
 * child in a fixed order, casting it to the declared class. It returns the binding when all six
 * are present and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.live.PortraitLiveOperateView;
import com.bc.ymwh.main.view.live.PortraitLivePlayerView;
import com.dalberex.ssds.ui.ds.R;

public final class ViewPortraitLiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvPortraitTodo;

  /**
   * bind casts the view under view_live_operate to this class, so the layout must use exactly this
   * type or a subclass of it there.
   */
  @NonNull
  public final PortraitLiveOperateView viewLiveOperate;

  @NonNull
  public final PortraitLivePlayerView viewLivePlayer;

  private ViewPortraitLiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivLoading, @NonNull LinearLayout llLoading,
      @NonNull TextView tvPortraitTodo, @NonNull PortraitLiveOperateView viewLiveOperate,
      @NonNull PortraitLivePlayerView viewLivePlayer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.tvPortraitTodo = tvPortraitTodo;
    this.viewLiveOperate = viewLiveOperate;
    this.viewLivePlayer = viewLivePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPortraitLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to addView below, so
    // passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.view_portrait_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitLiveDetailBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found ends up in the exception message.
    int id;
    // The order iv_cover, iv_loading, ll_loading, tv_portrait_todo, view_live_operate,
    // view_live_player fixes which id is reported. If only the two custom views are missing, the
    // break happens at view_live_operate.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_portrait_todo;
      TextView tvPortraitTodo = (TextView) rootView.findViewById(id);
      if (tvPortraitTodo == null) {
        break missingId;
      }

      id = R.id.view_live_operate;
      // A view found under this id but of another class throws ClassCastException here, before the
      // null check can run.
      PortraitLiveOperateView viewLiveOperate = (PortraitLiveOperateView) rootView.findViewById(id);
      if (viewLiveOperate == null) {
        break missingId;
      }

      id = R.id.view_live_player;
      PortraitLivePlayerView viewLivePlayer = (PortraitLivePlayerView) rootView.findViewById(id);
      if (viewLivePlayer == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups, so a root that is not a ConstraintLayout
      // fails only once every child was found.
      return new ViewPortraitLiveDetailBinding((ConstraintLayout) rootView, ivCover, ivLoading,
          llLoading, tvPortraitTodo, viewLiveOperate, viewLivePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
