/*
 * Exposes the close button, rounded goods image and three text views of one layout as typed final
 * fields. The inflate overloads produce the view hierarchy and hand its root to bind. bind looks
 * up the five views in order and constructs the binding only after each lookup succeeds. Callers
 * can also pass an already inflated view to bind directly.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class LayoutLiveGoodsRecommendBinding implements ViewBinding {
  /**
   * The layout's top view. It is filled by casting the bound view, so the layout must be rooted in
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundRectImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommendLabel;

  private LayoutLiveGoodsRecommendBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull RoundRectImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvRecommendLabel) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvRecommendLabel = tvRecommendLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLiveGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root. When
    // attachToParent is set, the root is attached afterwards by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_live_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_close to tv_recommend_label. If iv_close and iv_goods are found but
   * tv_goods_name is not, id holds R.id.tv_goods_name when the break fires. tv_price and
   * tv_recommend_label are then never searched.
   */
  @NonNull
  public static LayoutLiveGoodsRecommendBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id naming the failed lookup, skipping the return below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundRectImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_label;
      TextView tvRecommendLabel = rootView.findViewById(id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutLiveGoodsRecommendBinding((ConstraintLayout) rootView, ivClose, ivGoods,
          tvGoodsName, tvPrice, tvRecommendLabel);
    }
    // The numeric ID is converted to its resource name so the exception message shows a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
