/*
 * Wraps the manulitem layout, a LinearLayout root holding two images, a RelativeLayout, a nested
 * RecyclerView, a TextView and two plain Views. inflate and bind work together: inflate creates
 * the view tree, optionally adds it to a parent, and delegates to bind. bind resolves all seven
 * children in a fixed order. Any missing child stops binding with an exception that names it, so a
 * returned instance always has every field set.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ManulitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageDown;

  /**
   * Typed as RelativeLayout because bind casts the found view to that class. A different widget
   * under llItem throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvName;

  /**
   * viewDivider and viewright are found without a cast, so bind accepts any View subclass under
   * these IDs; only their presence is checked.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewright;

  private ManulitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageDown, @NonNull RelativeLayout llItem,
      @NonNull RecyclerView rvItem, @NonNull TextView tvName, @NonNull View viewDivider,
      @NonNull View viewright) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageDown = ivImageDown;
    this.llItem = llItem;
    this.rvItem = rvItem;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
    this.viewright = viewright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManulitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManulitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attachment happens on the next lines, which
    // keeps root as the inflated LinearLayout passed to bind.
    View root = inflater.inflate(R.layout.manulitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManulitemBinding bind(@NonNull View rootView) {
    int id;
    // Label target for the failure path. Any null lookup breaks here, skipping the return and
    // falling through to the exception below.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageDown;
      ImageView ivImageDown = (ImageView) rootView.findViewById(id);
      if (ivImageDown == null) {
        break missingId;
      }

      id = R.id.llItem;
      RelativeLayout llItem = (RelativeLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rvItem;
      // The nested RecyclerView is only located here. It gets no adapter or layout manager from
      // bind, so callers must set one before it shows items.
      RecyclerView rvItem = (RecyclerView) rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewright;
      View viewright = rootView.findViewById(id);
      if (viewright == null) {
        break missingId;
      }

      return new ManulitemBinding((LinearLayout) rootView, ivImage, ivImageDown, llItem, rvItem,
          tvName, viewDivider, viewright);
    }
    // Reached only through a break. id is never left unassigned here because it is set before each
    // lookup, so getResourceName receives the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
