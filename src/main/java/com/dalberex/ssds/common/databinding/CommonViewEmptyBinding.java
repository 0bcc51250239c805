/*
 * Binds common__view_empty: an ImageView and two TextViews are looked up, and the root
 * LinearLayout itself fills llEmptyParent. inflate builds the tree and delegates to bind, which
 * throws if any looked-up child is absent. llEmptyParent and getRoot therefore always return the
 * same object.
 */
package com.dalberex.ssds.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.R;

public final class CommonViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * The same instance as rootView, never a separate child, so a change through either reference
   * affects one view.
   */
  @NonNull
  public final LinearLayout llEmptyParent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTodo;

  private CommonViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llEmptyParent, @NonNull TextView tvTip, @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llEmptyParent = llEmptyParent;
    this.tvTip = tvTip;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.common__view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only three ids are searched. llEmptyParent takes no lookup and can never trigger the
    // exception.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root layout itself is the empty-view parent
      LinearLayout llEmptyParent = (LinearLayout) rootView;

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTodo;
      TextView tvTodo = (TextView) rootView.findViewById(id);
      if (tvTodo == null) {
        break missingId;
      }

      // rootView is already cast for llEmptyParent above, so a root that is not a LinearLayout
      // fails there, once ivPic has been found.
      return new CommonViewEmptyBinding((LinearLayout) rootView, ivPic, llEmptyParent, tvTip,
          tvTodo);
    }
    // When tvTip is missing, for example, id holds its value and the message ends in that
    // resource's id/tvTip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
