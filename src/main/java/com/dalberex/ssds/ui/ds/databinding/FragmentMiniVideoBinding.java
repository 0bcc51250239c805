/*
 * Holds typed references to the views of the fragment_mini_video layout: an add ImageView, a
 * TabLayout, a LiveTreasureBoxView and a HackyViewPager under a ConstraintLayout root. Both
 * inflate overloads produce the tree and pass it to bind, which looks up the four children in
 * order and builds the instance only when all are present. Otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.LiveTreasureBoxView;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMiniVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the view passed to bind, not one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TabLayout tlMiniVideo;

  @NonNull
  public final LiveTreasureBoxView viewBox;

  @NonNull
  public final HackyViewPager vpMiniVideo;

  private FragmentMiniVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TabLayout tlMiniVideo, @NonNull LiveTreasureBoxView viewBox,
      @NonNull HackyViewPager vpMiniVideo) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tlMiniVideo = tlMiniVideo;
    this.viewBox = viewBox;
    this.vpMiniVideo = vpMiniVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the explicit addView below does the attaching, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mini_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniVideoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks past the return with id still set. If both iv_add and vp_mini_video
    // are missing, the iv_add break fires first and only that name reaches the message.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tl_mini_video;
      TabLayout tlMiniVideo = (TabLayout) rootView.findViewById(id);
      if (tlMiniVideo == null) {
        break missingId;
      }

      id = R.id.view_box;
      // A view with this ID that is not a LiveTreasureBoxView throws ClassCastException at this
      // cast.
      LiveTreasureBoxView viewBox = (LiveTreasureBoxView) rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      id = R.id.vp_mini_video;
      HackyViewPager vpMiniVideo = (HackyViewPager) rootView.findViewById(id);
      if (vpMiniVideo == null) {
        break missingId;
      }

      // Cast only after every child lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMiniVideoBinding((ConstraintLayout) rootView, ivAdd, tlMiniVideo, viewBox,
          vpMiniVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
