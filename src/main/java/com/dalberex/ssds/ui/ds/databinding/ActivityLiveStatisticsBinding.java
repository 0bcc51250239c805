/*
 * Binds activity_live_statistics, a FrameLayout root with one LivePrepareEndView child. bind makes
 * the single lookup for prepare_end_view. It either returns a binding holding that view or throws,
 * naming the ID. inflate only creates the view tree, optionally adds it to a parent, and hands the
 * root to bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bc.ymwh.main.view.live.LivePrepareEndView;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityLiveStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LivePrepareEndView prepareEndView;

  private ActivityLiveStatisticsBinding(@NonNull FrameLayout rootLayout,
      @NonNull LivePrepareEndView prepareEndView) {
    this.rootLayout = rootLayout;
    this.prepareEndView = prepareEndView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the missing-ID path can only ever report prepare_end_view.
      id = R.id.prepare_end_view;
      LivePrepareEndView prepareEndView = (LivePrepareEndView) rootView.findViewById(id);
      if (prepareEndView == null) {
        break missingId;
      }

      // rootView is both the searched tree and the stored root, so it must itself be a FrameLayout
      // or this cast throws ClassCastException.
      return new ActivityLiveStatisticsBinding((FrameLayout) rootView, prepareEndView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
