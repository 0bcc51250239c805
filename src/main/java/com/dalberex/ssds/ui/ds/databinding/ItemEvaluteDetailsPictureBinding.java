/*
 * Holds the two views of item_evalute_details_picture: the LinearLayout root, also exposed as
 * layoutPicture, and one ImageView. bind checks that single child and throws with its resource
 * name if it is absent.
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

public final class ItemEvaluteDetailsPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout layoutPicture;

  private ItemEvaluteDetailsPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull LinearLayout layoutPicture) {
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
  public static ItemEvaluteDetailsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluteDetailsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView below rather than by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evalute_details_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluteDetailsPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_picture;
      // ivPicture is typed as ImageView, so any ImageView subclass with the iv_picture id is
      // accepted.
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root doubles as layoutPicture. If the root is not a LinearLayout, this cast throws a
      // ClassCastException.
      LinearLayout layoutPicture = (LinearLayout) rootView;

      return new ItemEvaluteDetailsPictureBinding((LinearLayout) rootView, ivPicture,
          layoutPicture);
    }
    // iv_picture is the only lookup that can fail, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
