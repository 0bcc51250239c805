/*
 * Binds the portrait live-player layout, whose FrameLayout root must contain one TXCloudVideoView.
 * inflate builds the tree and bind finds that view by ID, throwing a NullPointerException that
 * names the ID if it is absent.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ViewPortraitLivePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TXCloudVideoView viewLivePlay;

  private ViewPortraitLivePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TXCloudVideoView viewLivePlay) {
    this.root = rootView;
    this.viewLivePlay = viewLivePlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPortraitLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPortraitLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind needs;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_portrait_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPortraitLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block just routes a null result to the error path below
    // it.
    missingId: {
      id = R.id.view_live_play;
      TXCloudVideoView viewLivePlay = (TXCloudVideoView) rootView.findViewById(id);
      if (viewLivePlay == null) {
        break missingId;
      }

      return new ViewPortraitLivePlayerBinding((FrameLayout) rootView, viewLivePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
