/*
 * Binds the common_count_down_pop layout, a FrameLayout root holding one ImageView, and exposes
 * that image as ivCountDown. inflate creates the tree and passes it to bind. bind either returns a
 * complete binding or throws, naming the missing id.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonCountDownPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountDown;

  private CommonCountDownPopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountDown) {
    this.rootView = rootView;
    this.ivCountDown = ivCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCountDownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCountDownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The parent only shapes the root's LayoutParams,
    // and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.common_count_down_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCountDownPopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_count_down;
      // If iv_count_down belongs to a view that is not an ImageView, this assignment throws
      // ClassCastException rather than breaking out.
      ImageView ivCountDown = rootView.findViewById(id);
      if (ivCountDown == null) {
        break missingId;
      }

      // The root of the bound tree must itself be a FrameLayout for this cast to succeed.
      return new CommonCountDownPopBinding((FrameLayout) rootView, ivCountDown);
    }
    // The id still holds iv_count_down here, because it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
