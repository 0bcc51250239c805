/*
 * Binds activity_living, a FrameLayout root that holds a PortraitLivePusherView, a
 * LivingOperateView and a LivePrepareView. Every instance comes from bind: inflate builds the tree
 * and optionally adds it to a parent. bind then finds live_pusher_view, operate_view and
 * prepare_view in that order. It either builds the binding or throws naming the first absent ID.
 * The three view references are final and set once.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.live.LivePrepareView;
import com.bc.ymwh.main.view.live.PortraitLivePusherView;
import com.bc.ymwh.main.view.live.operateview.LivingOperateView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityLivingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final PortraitLivePusherView livePusherView;

  @NonNull
  public final LivingOperateView operateView;

  @NonNull
  public final LivePrepareView prepareView;

  /**
   * Private, so every instance comes from bind, which has already checked all three views for
   * null.
   */
  private ActivityLivingBinding(@NonNull FrameLayout rootLayout,
      @NonNull PortraitLivePusherView livePusherView, @NonNull LivingOperateView operateView,
      @NonNull LivePrepareView prepareView) {
    this.rootLayout = rootLayout;
    this.livePusherView = livePusherView;
    this.operateView = operateView;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw with id still holding the ID just
    // tried. For example, when only operate_view is absent, the message names operate_view.
    missingId: {
      id = R.id.live_pusher_view;
      PortraitLivePusherView livePusherView = (PortraitLivePusherView) rootView.findViewById(id);
      if (livePusherView == null) {
        break missingId;
      }

      id = R.id.operate_view;
      LivingOperateView operateView = (LivingOperateView) rootView.findViewById(id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      LivePrepareView prepareView = (LivePrepareView) rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityLivingBinding((FrameLayout) rootView, livePusherView, operateView,
          prepareView);
    }
    // Turns the integer ID left in id into its resource name, so the exception states which of the
    // three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
