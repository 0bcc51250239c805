/*
 * Binds the ds_single_three_item layout: a ConstraintLayout root holding background and gradient
 * images, left and right icons, a title bar with a name text and a RecyclerView. bind takes the
 * root itself as constraintSingle, then resolves six children by id in declaration order. The
 * RecyclerView reference gives callers one place to attach an adapter and layout manager, which
 * this class never does. If any view is absent, binding stops with an exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class DsSingleThreeItemBinding implements ViewBinding {
  /**
   * Set to the same object as constraintSingle, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSingle;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final ImageView iconGradientBg;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Returned as found. Its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvSingle;

  @NonNull
  public final TextView tvSingleName;

  private DsSingleThreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSingle, @NonNull ImageView iconBg,
      @NonNull ImageView iconGradientBg, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull LinearLayout llTitleBar, @NonNull RecyclerView rvSingle,
      @NonNull TextView tvSingleName) {
    this.rootView = rootView;
    this.constraintSingle = constraintSingle;
    this.iconBg = iconBg;
    this.iconGradientBg = iconGradientBg;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.llTitleBar = llTitleBar;
    this.rvSingle = rvSingle;
    this.tvSingleName = tvSingleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsSingleThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsSingleThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs for its cast
    // and lookups.
    View root = inflater.inflate(R.layout.ds_single_three_item, parent, false);
    if (attachToParent) {
      // Explicit add after inflation. A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsSingleThreeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The root is reused as the container without a lookup, so id is first assigned only at the
      // next step. Every break follows an assignment, so the exception always has a defined id to
      // name.
      ConstraintLayout constraintSingle = (ConstraintLayout) rootView;

      id = R.id.icon_bg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_gradient_bg;
      ImageView iconGradientBg = rootView.findViewById(id);
      if (iconGradientBg == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      // The title bar is also searched from the root, so tv_single_name need not be its child for
      // the lookup to succeed.
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_single;
      RecyclerView rvSingle = rootView.findViewById(id);
      if (rvSingle == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      // Eight views are passed, with the root appearing twice, as rootView and as
      // constraintSingle.
      return new DsSingleThreeItemBinding((ConstraintLayout) rootView, constraintSingle, iconBg,
          iconGradientBg, iconLeft, iconRight, llTitleBar, rvSingle, tvSingleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, e.g. an absent list yields a name ending in
    // id/rv_single even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
