/*
 * Wraps the item_details_picture layout, a LinearLayout root holding one RoundRectImageView. bind
 * checks that single child and exposes the root twice, as the private rootView and as
 * layoutPicture.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemDetailsPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivPicture;

  @NonNull
  public final LinearLayout layoutPicture;

  private ItemDetailsPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivPicture, @NonNull LinearLayout layoutPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.layoutPicture = layoutPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied when the view is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_details_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_picture;
      RoundRectImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // layoutPicture is the root itself and needs no lookup. A root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout layoutPicture = (LinearLayout) rootView;

      return new ItemDetailsPictureBinding((LinearLayout) rootView, ivPicture, layoutPicture);
    }
    // Only one lookup can fail, so when this line runs, id is always R.id.iv_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
