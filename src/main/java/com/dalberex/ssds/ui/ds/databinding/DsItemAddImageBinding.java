/*
 * Binds the ds_item_add_image layout, a LinearLayout root wrapping one ImageView, to a final
 * field. inflate builds the tree, and bind checks that the image view exists before returning.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsItemAddImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private DsItemAddImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemAddImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view. If it is absent, the break skips construction and the
      // exception reports the full resource name of ivImage.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new DsItemAddImageBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
