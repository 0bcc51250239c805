/*
 * Holds typed references to the seven required children of the ds_item_release layout under its
 * LinearLayout root: two ImageViews, four TextViews and a divider View. Callers get an instance
 * from an inflate overload, which inflates the layout and forwards its root, or from bind directly
 * with a root they already have. bind resolves the children in a fixed order. It either constructs
 * the binding with all of them or throws a NullPointerException naming the first id it could not
 * find.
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

public final class DsItemReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivItemRadio;

  @NonNull
  public final TextView tvItemDiscount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOriginal;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Plain View type, so bind applies no cast and any widget may carry this id.
   */
  @NonNull
  public final View vDivider;

  private DsItemReleaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivItemRadio, @NonNull TextView tvItemDiscount,
      @NonNull TextView tvItemName, @NonNull TextView tvItemOriginal,
      @NonNull TextView tvItemTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.ivItemRadio = ivItemRadio;
    this.tvItemDiscount = tvItemDiscount;
    this.tvItemName = tvItemName;
    this.tvItemOriginal = tvItemOriginal;
    this.tvItemTitle = tvItemTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // On this path the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The attachToParent flag is honoured by the addView below
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ds_item_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItemImage;
      // Each typed lookup also casts, so a view with this id but of another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      ImageView ivItemImage = (ImageView) rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ivItemRadio;
      ImageView ivItemRadio = (ImageView) rootView.findViewById(id);
      if (ivItemRadio == null) {
        break missingId;
      }

      id = R.id.tvItemDiscount;
      TextView tvItemDiscount = (TextView) rootView.findViewById(id);
      if (tvItemDiscount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginal;
      TextView tvItemOriginal = (TextView) rootView.findViewById(id);
      if (tvItemOriginal == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = (TextView) rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DsItemReleaseBinding((LinearLayout) rootView, ivItemImage, ivItemRadio,
          tvItemDiscount, tvItemName, tvItemOriginal, tvItemTitle, vDivider);
    }
    // Example: if ivItemImage, ivItemRadio and tvItemDiscount exist but tvItemName does not, the
    // break leaves id at R.id.tvItemName and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
