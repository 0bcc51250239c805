/*
 * Binds the message_view_empty layout into a RelativeLayout root and one LinearLayout child,
 * ll_kf. inflate creates the view and calls bind. bind looks up ll_kf and returns the binding, or
 * throws with the missing ID's resource name.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class MessageViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llKf;

  /**
   * Refers to the same object as rootView and getRoot(), so changes made through any of them apply
   * to one view.
   */
  @NonNull
  public final RelativeLayout rlEmptyView;

  private MessageViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llKf,
      @NonNull RelativeLayout rlEmptyView) {
    this.rootView = rootView;
    this.llKf = llKf;
    this.rlEmptyView = rlEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The view is attached by addView afterwards, when
    // requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.message_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_kf is the only ID that can send control to the exception. The root cannot be missing
      // because it is the argument itself.
      id = R.id.ll_kf;
      LinearLayout llKf = (LinearLayout) rootView.findViewById(id);
      if (llKf == null) {
        break missingId;
      }

      // The root layout itself is the empty view container.
      RelativeLayout rlEmptyView = (RelativeLayout) rootView;

      // The same rootView fills both the root and rlEmptyView slots. A root that is not a
      // RelativeLayout fails on the earlier cast before this point.
      return new MessageViewEmptyBinding((RelativeLayout) rootView, llKf, rlEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
