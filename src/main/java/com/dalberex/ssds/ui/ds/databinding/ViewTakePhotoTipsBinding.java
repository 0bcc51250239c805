/*
 * Binds a tips layout rooted in a RelativeLayout with no ID-bound children; inflate creates the
 * tree and bind only checks and casts the root that getRoot returns.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewTakePhotoTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ViewTakePhotoTipsBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTakePhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakePhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, is returned;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_take_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakePhotoTipsBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so null is rejected here with the message
    // rootView; a root that is not a RelativeLayout fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTakePhotoTipsBinding((RelativeLayout) rootView);
  }
}
