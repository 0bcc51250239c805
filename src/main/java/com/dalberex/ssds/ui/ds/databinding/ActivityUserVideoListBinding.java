/*
 * Binds the user video list screen, rooted at a FrameLayout, to a FrameLayout container, an
 * ImageView and a LiveTreasureBoxView. bind resolves the three children by id in that order and
 * throws a NullPointerException naming the first missing one, so a returned object has every field
 * set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.view.LiveTreasureBoxView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityUserVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LiveTreasureBoxView viewBox;

  private ActivityUserVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull LiveTreasureBoxView viewBox) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.viewBox = viewBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_video_list, parent, false);
    // Attachment happens here rather than in the inflater, and only when asked for; parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVideoListBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failure reports the id tried last.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_box;
      LiveTreasureBoxView viewBox = (LiveTreasureBoxView) rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root itself is cast to FrameLayout.
      return new ActivityUserVideoListBinding((FrameLayout) rootView, flContainer, ivBack, viewBox);
    }
    // Example: with fl_container and iv_back present but view_box absent, id is R.id.view_box and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
