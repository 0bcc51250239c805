/*
 * Binds a search sub-item row: a LinearLayout root with a cover image, a title and a subtitle.
 * bind finds the three child views by ID and exposes the root twice, through getRoot and as
 * llParent, so both fields are the same object. A missing child ID raises a NullPointerException
 * that names it.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ViewSingleProductSearchSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewSingleProductSearchSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCover, @NonNull LinearLayout llParent, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.iconCover = iconCover;
    this.llParent = llParent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSingleProductSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleProductSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row root, not the parent, is returned; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_single_product_search_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleProductSearchSubItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The llParent step assigns no ID because it needs no
    // search, so it can never be the one reported missing.
    int id;
    missingId: {
      id = R.id.icon_cover;
      ImageView iconCover = (ImageView) rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      // The root view itself is the llParent layout
      LinearLayout llParent = (LinearLayout) rootView;

      // llParent was cast from rootView before this point, so a root that is not a LinearLayout
      // throws ClassCastException before tv_sub_title or tv_title is checked.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed as both the root and llParent, so changing the root's type in the
      // layout affects both fields.
      return new ViewSingleProductSearchSubItemBinding((LinearLayout) rootView, iconCover,
          llParent, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
