/*
 * Gives typed access to the RelativeLayout root of item_generate_live_poster and its five required
 * children: a ConstraintLayout, a RoundRectImageView, a plain ImageView and two TextViews. The
 * inflate overloads build the view tree and then delegate to bind, while bind alone checks the
 * children and builds the binding. If bind returns, every field is non-null; if not, it throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class ItemGenerateLivePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final ImageView posterCover;

  @NonNull
  public final TextView tvLiveSubTitle;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Reachable only through bind, so no field can hold null.
   */
  private ItemGenerateLivePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintTop, @NonNull RoundRectImageView iconCover,
      @NonNull ImageView posterCover, @NonNull TextView tvLiveSubTitle,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.constraintTop = constraintTop;
    this.iconCover = iconCover;
    this.posterCover = posterCover;
    this.tvLiveSubTitle = tvLiveSubTitle;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateLivePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so a
    // caller must set size and position on the root itself if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateLivePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while the
    // inflater still returns the item root. Attaching is a separate step below, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_generate_live_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateLivePosterBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still holds the one that
      // was not found.
      id = R.id.constraint_top;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.icon_cover;
      // findViewById is generic, so the cast to RoundRectImageView happens on assignment. A view
      // with this id but of a different type throws ClassCastException here instead of reaching
      // the missing-view error.
      RoundRectImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.poster_cover;
      ImageView posterCover = rootView.findViewById(id);
      if (posterCover == null) {
        break missingId;
      }

      id = R.id.tv_live_sub_title;
      TextView tvLiveSubTitle = rootView.findViewById(id);
      if (tvLiveSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ItemGenerateLivePosterBinding((RelativeLayout) rootView, constraintTop, iconCover,
          posterCover, tvLiveSubTitle, tvLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
