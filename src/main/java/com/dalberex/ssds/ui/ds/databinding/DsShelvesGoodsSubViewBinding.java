/*
 * Binds the goods sub-view layout: a RelativeLayout root with a RoundRectImageView cover, name,
 * price, profit and sales texts, and a plain View under view_sub_lines. Inflating a new view and
 * binding an existing root both end in bind. bind resolves the six children and only then
 * constructs the binding, so each final field refers to a view inside this root.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.ui.ds.R;

public final class DsShelvesGoodsSubViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, narrowing the View return type that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView iconCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvSoldSales;

  @NonNull
  public final View viewSubLines;

  private DsShelvesGoodsSubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView iconCover, @NonNull TextView tvGoodsName,
      @NonNull TextView tvPrices, @NonNull TextView tvProfit, @NonNull TextView tvSoldSales,
      @NonNull View viewSubLines) {
    this.rootView = rootView;
    this.iconCover = iconCover;
    this.tvGoodsName = tvGoodsName;
    this.tvPrices = tvPrices;
    this.tvProfit = tvProfit;
    this.tvSoldSales = tvSoldSales;
    this.viewSubLines = viewSubLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsShelvesGoodsSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached sub-view. A caller putting several of these into a container must add
    // each getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsShelvesGoodsSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView appends the root after the parent's existing children,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.ds_shelves_goods_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsShelvesGoodsSubViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_cover;
      // The cast requires a RoundRectImageView at icon_cover. A plain ImageView there throws
      // ClassCastException rather than the missing-id message.
      RoundRectImageView iconCover = (RoundRectImageView) rootView.findViewById(id);
      if (iconCover == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = (TextView) rootView.findViewById(id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = (TextView) rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_sold_sales;
      TextView tvSoldSales = (TextView) rootView.findViewById(id);
      if (tvSoldSales == null) {
        break missingId;
      }

      id = R.id.view_sub_lines;
      // Uncast, so any view type satisfies view_sub_lines; only its absence fails.
      View viewSubLines = rootView.findViewById(id);
      if (viewSubLines == null) {
        break missingId;
      }

      return new DsShelvesGoodsSubViewBinding((RelativeLayout) rootView, iconCover, tvGoodsName,
          tvPrices, tvProfit, tvSoldSales, viewSubLines);
    }
    // Example: with icon_cover and tv_goods_name present but tv_prices missing, the break leaves
    // id at R.id.tv_prices, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
