/*
 * Gives typed, non-null access to the views of the ds_item_quick_test layout, whose root must be a
 * LinearLayout. Callers either inflate a fresh tree through one of the inflate overloads or pass
 * an existing root to bind, and both paths end in bind. bind checks seven children in a fixed
 * order and builds the binding only when all of them are present.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemQuickTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundRectImageView, so the view under this id must be of that type or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DsItemQuickTestBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDesc, @NonNull TextView tvTestCount,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDesc = tvDesc;
    this.tvTestCount = tvTestCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemQuickTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemQuickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root, since it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.ds_item_quick_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemQuickTestBinding bind(@NonNull View rootView) {
    // Only the first missing view is reported, because each failed lookup leaves the block at once
    // and skips the rest.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = (TextView) rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView tvTestCount = (TextView) rootView.findViewById(id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DsItemQuickTestBinding((LinearLayout) rootView, ivAvatar, tvCollectCount,
          tvCommentCount, tvDesc, tvTestCount, tvTitle, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id saved before the failed
    // lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
