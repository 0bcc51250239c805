/*
 * Wraps the home top-three layout and keeps its root plus a "more" frame, two images and an item
 * container. bind looks up the four children by id, then builds the instance with the root passed
 * twice, so the public rootView field and getRoot() return the same ConstraintLayout. The inflate
 * overloads create the layout and defer to bind.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewHomeTop3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llItemContainer;

  /**
   * Holds the same object as rootLayout, since bind passes the cast root for both. It is not
   * looked up by id, so it can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ViewHomeTop3Binding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout flMore,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llItemContainer, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.flMore = flMore;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.llItemContainer = llItemContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewHomeTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_home_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTop3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    // Checked in the order fl_more, iv_icon, iv_title, ll_item_container. If iv_icon and
    // ll_item_container are both absent, iv_icon is reported.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      // Reached only when all four children exist. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view NullPointerException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ViewHomeTop3Binding((ConstraintLayout) rootView, flMore, ivIcon, ivTitle,
          llItemContainer, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
