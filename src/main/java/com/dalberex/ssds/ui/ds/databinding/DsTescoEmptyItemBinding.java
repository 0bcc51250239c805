/*
 * Binds the ds_tesco_empty_item layout: two background images and an empty-state text directly
 * under a ConstraintLayout root, with no nested container. inflate creates the tree and passes the
 * root to bind, which finds the three views in order. bind either returns all of them or throws
 * naming the first missing id.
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

import com.dalberex.ssds.ui.ds.R;

public final class DsTescoEmptyItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. No separate container field exists for this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final ImageView iconEmptyBg;

  @NonNull
  public final TextView tvEmpty;

  private DsTescoEmptyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBg,
      @NonNull ImageView iconEmptyBg, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.iconEmptyBg = iconEmptyBg;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsTescoEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsTescoEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params. Attaching happens below when requested, and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ds_tesco_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsTescoEmptyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups go through the root's subtree, so these views may sit at any depth under it.
      id = R.id.icon_bg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_empty_bg;
      ImageView iconEmptyBg = rootView.findViewById(id);
      if (iconEmptyBg == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new DsTescoEmptyItemBinding((ConstraintLayout) rootView, iconBg, iconEmptyBg,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. one ending in id/tv_empty if the text view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
