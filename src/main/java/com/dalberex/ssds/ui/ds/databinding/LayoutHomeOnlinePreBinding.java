/*
 * Wraps a layout whose root is a ShimmerLayout from the shimmerlayout library, exposed both as the
 * root and as the slHomePre field. bind makes no child lookups, so the only ways it can fail are a
 * null root or a root that is not a ShimmerLayout.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class LayoutHomeOnlinePreBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout slHomePre;

  private LayoutHomeOnlinePreBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout slHomePre) {
    this.rootView = rootView;
    this.slHomePre = slHomePre;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOnlinePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOnlinePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the ShimmerLayout itself and bind can cast
    // it directly.
    View root = inflater.inflate(R.layout.layout_home_online_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOnlinePreBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check gives a null root a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // slHomePre is the root itself, so slHomePre and getRoot() always return the same object.
    ShimmerLayout slHomePre = (ShimmerLayout) rootView;

    return new LayoutHomeOnlinePreBinding((ShimmerLayout) rootView, slHomePre);
  }
}
