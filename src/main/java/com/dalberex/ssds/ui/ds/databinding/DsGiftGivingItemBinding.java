/*
 * Binds the ds_gift_giving_item layout: a LinearLayout root with an image and two text views.
 * inflate creates the tree and delegates to bind, which requires all three children and throws a
 * NullPointerException naming the first one not found.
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

public final class DsGiftGivingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCover;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  private DsGiftGivingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconCover,
      @NonNull TextView tvGold, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.tvGold = tvGold;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsGiftGivingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsGiftGivingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams suited to that
    // parent. addView then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ds_gift_giving_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsGiftGivingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Checks icon_cover, then tv_gold, then tv_name; a break leaves id on the failed one, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.icon_cover;
      ImageView iconCover = rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any type other than LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new DsGiftGivingItemBinding((LinearLayout) rootView, iconCover, tvGold, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
