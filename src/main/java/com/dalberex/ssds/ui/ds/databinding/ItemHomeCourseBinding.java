/*
 * Exposes the seven child views of the item_home_course layout, including a nested RelativeLayout,
 * rlIsLive, which is found by ID rather than taken from the root. Both inflate overloads end in
 * bind, which checks every child in a fixed order and throws an exception naming the first absent
 * ID. A returned binding therefore never holds a null field. The root must be a RelativeLayout, as
 * both the field type and the cast in bind require.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemHomeCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlIsLive;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvIsLive;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private ItemHomeCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlIsLive, @NonNull TextView tvCommentCount,
      @NonNull TextView tvIsLive, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rlIsLive = rlIsLive;
    this.tvCommentCount = tvCommentCount;
    this.tvIsLive = tvIsLive;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the item view itself and the parent is not returned.
    View root = inflater.inflate(R.layout.item_home_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each check writes id first, so the exception names the failing view. For example, if
    // ivAvatar and ivIcon exist but rlIsLive does not, id is R.id.rlIsLive when the block exits.
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlIsLive;
      // Found by search like the other children, so a missing rlIsLive stops binding just as a
      // missing TextView would.
      RelativeLayout rlIsLive = rootView.findViewById(id);
      if (rlIsLive == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvIsLive;
      TextView tvIsLive = rootView.findViewById(id);
      if (tvIsLive == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemHomeCourseBinding((RelativeLayout) rootView, ivAvatar, ivIcon, rlIsLive,
          tvCommentCount, tvIsLive, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
