/*
 * Binds the floating window layout. It exposes the ConstraintLayout root, a RelativeLayout display
 * container and the close and full text views. inflate creates the tree and passes it to bind.
 * bind casts the root and then checks three ids in order, throwing at the first one that is
 * absent. The display container field gives callers a fixed place to put content.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class LayoutFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView. bind takes it from a cast rather than a lookup,
   * so no missing-view error can come from it.
   */
  @NonNull
  public final ConstraintLayout constraintFloatWindow;

  @NonNull
  public final RelativeLayout rlDisplayContainer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFull;

  private LayoutFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFloatWindow,
      @NonNull RelativeLayout rlDisplayContainer, @NonNull TextView tvClose,
      @NonNull TextView tvFull) {
    this.rootView = rootView;
    this.constraintFloatWindow = constraintFloatWindow;
    this.rlDisplayContainer = rlDisplayContainer;
    this.tvClose = tvClose;
    this.tvFull = tvFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching the view; the explicit addView is the single
    // attach point and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout constraintFloatWindow = (ConstraintLayout) rootView;

      id = R.id.rl_display_container;
      RelativeLayout rlDisplayContainer = rootView.findViewById(id);
      if (rlDisplayContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = rootView.findViewById(id);
      if (tvFull == null) {
        break missingId;
      }

      return new LayoutFloatWindowBinding((ConstraintLayout) rootView, constraintFloatWindow,
          rlDisplayContainer, tvClose, tvFull);
    }
    // id holds the first id whose lookup returned null. For example, a missing tv_close is
    // reported while tv_full is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
