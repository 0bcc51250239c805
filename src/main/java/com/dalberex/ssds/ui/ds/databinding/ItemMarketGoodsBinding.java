/*
 * Inflates the item_market_goods layout and keeps typed references to its RelativeLayout root, a
 * RecyclerView, two TextViews and two RelativeLayouts. One of the two RelativeLayouts is the root
 * itself. bind finds the other views by id in order and builds the binding only when none is
 * missing. rlMarketGoods and getRoot therefore return the same object.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class ItemMarketGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMarketClassify;

  /**
   * Always the same instance as rootView, because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlMarketGoods;

  @NonNull
  public final RecyclerView rvMarketGoods;

  @NonNull
  public final TextView tvClassifyTitle;

  @NonNull
  public final TextView tvMarketRight;

  private ItemMarketGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMarketClassify, @NonNull RelativeLayout rlMarketGoods,
      @NonNull RecyclerView rvMarketGoods, @NonNull TextView tvClassifyTitle,
      @NonNull TextView tvMarketRight) {
    this.rootView = rootView;
    this.rlMarketClassify = rlMarketClassify;
    this.rlMarketGoods = rlMarketGoods;
    this.rvMarketGoods = rvMarketGoods;
    this.tvClassifyTitle = tvClassifyTitle;
    this.tvMarketRight = tvMarketRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root is returned rather than the parent. It is attached with
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each found view's id is stored before searching, so a break reports the first missing one.
    // For example, with tv_classify_title absent, rl_market_classify and rv_market_goods were
    // found and tv_market_right is skipped.
    missingId: {
      id = R.id.rl_market_classify;
      RelativeLayout rlMarketClassify = rootView.findViewById(id);
      if (rlMarketClassify == null) {
        break missingId;
      }

      // The root view itself is the rl_market_goods layout.
      RelativeLayout rlMarketGoods = (RelativeLayout) rootView;

      // The root cast just above makes no lookup and never breaks, so id still holds
      // rl_market_classify until here. A non-RelativeLayout root throws ClassCastException at that
      // cast, before this search.
      id = R.id.rv_market_goods;
      RecyclerView rvMarketGoods = rootView.findViewById(id);
      if (rvMarketGoods == null) {
        break missingId;
      }

      id = R.id.tv_classify_title;
      TextView tvClassifyTitle = rootView.findViewById(id);
      if (tvClassifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_right;
      TextView tvMarketRight = rootView.findViewById(id);
      if (tvMarketRight == null) {
        break missingId;
      }

      // By this point the root has already been cast once, so this second cast of the same object
      // cannot fail.
      return new ItemMarketGoodsBinding((RelativeLayout) rootView, rlMarketClassify, rlMarketGoods,
          rvMarketGoods, tvClassifyTitle, tvMarketRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
