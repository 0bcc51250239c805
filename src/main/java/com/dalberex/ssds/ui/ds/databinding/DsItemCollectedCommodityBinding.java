/*
 * Binds the ds_item_collected_commodity layout, whose root is a LinearLayout, to a
 * ConstraintLayout, a FlowLayout, a rounded image, a RelativeLayout and three TextViews. inflate
 * builds the tree and defers to bind, which resolves the children in a fixed order and throws on
 * the first one missing. Field names are camelCase, but several of the ids they read are
 * snake_case.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsItemCollectedCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.constraint_mall, not an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout constraintMall;

  @NonNull
  public final FlowLayout flLabel;

  @NonNull
  public final RoundRectImageView ivImage;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvBlessingValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStoreName;

  private DsItemCollectedCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintMall, @NonNull FlowLayout flLabel,
      @NonNull RoundRectImageView ivImage, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvBlessingValue, @NonNull TextView tvDesc, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.constraintMall = constraintMall;
    this.flLabel = flLabel;
    this.ivImage = ivImage;
    this.rlDelete = rlDelete;
    this.tvBlessingValue = tvBlessingValue;
    this.tvDesc = tvDesc;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemCollectedCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView dereferences
   * it.
   */
  @NonNull
  public static DsItemCollectedCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_collected_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemCollectedCommodityBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // Every lookup assigns id before calling findViewById, so after a break id always identifies
    // the view that was not found.
    missingId: {
      id = R.id.constraint_mall;
      ConstraintLayout constraintMall = (ConstraintLayout) rootView.findViewById(id);
      if (constraintMall == null) {
        break missingId;
      }

      id = R.id.flLabel;
      FlowLayout flLabel = (FlowLayout) rootView.findViewById(id);
      if (flLabel == null) {
        break missingId;
      }

      // The image uses R.id.iv_image and the description uses R.id.tv_desc. Renaming these ids in
      // the layout breaks this lookup even though the field names stay the same.
      id = R.id.iv_image;
      RoundRectImageView ivImage = (RoundRectImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      // tvBlessingValue maps to R.id.tv_blessing_value and tvStoreName to R.id.tv_store_name,
      // following the same snake_case convention as the image id.
      id = R.id.tv_blessing_value;
      TextView tvBlessingValue = (TextView) rootView.findViewById(id);
      if (tvBlessingValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every constructor argument is non-null.
      return new DsItemCollectedCommodityBinding((LinearLayout) rootView, constraintMall, flLabel,
          ivImage, rlDelete, tvBlessingValue, tvDesc, tvStoreName);
    }
    // Example: if R.id.tv_store_name is absent, id still holds it after the break, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
