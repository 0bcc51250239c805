/*
 * Wraps the ds_mini_video_center_add_item layout, whose root is itself a TextView, so the binding
 * exposes one view under two names. inflate delegates to bind, which does no child lookups.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

import java.util.Objects;

public final class DsMiniVideoCenterAddItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvPostVideo;

  private DsMiniVideoCenterAddItemBinding(@NonNull TextView root, @NonNull TextView tvPostVideo) {
    this.root = root;
    this.tvPostVideo = tvPostVideo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DsMiniVideoCenterAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsMiniVideoCenterAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_mini_video_center_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsMiniVideoCenterAddItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a null rootView fails here with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // tvPostVideo is the root itself, not a child, so root and tvPostVideo are the same object; a
    // root of another class throws ClassCastException.
    TextView tvPostVideo = (TextView) rootView;

    return new DsMiniVideoCenterAddItemBinding((TextView) rootView, tvPostVideo);
  }
}
