/*
 * Holds the two RecyclerViews of the popup_market_goods_cate layout under a LinearLayout root.
 * inflate builds the tree and bind fetches rv_child_cate first, then rv_parent_cate. Construction
 * happens only after both are found, so both public fields are always non-null.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class PopupMarketGoodsCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child list's field is declared before the parent list's field, and the constructor and
   * bind keep that same order.
   */
  @NonNull
  public final RecyclerView rvChildCate;

  @NonNull
  public final RecyclerView rvParentCate;

  private PopupMarketGoodsCateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChildCate, @NonNull RecyclerView rvParentCate) {
    this.rootView = rootView;
    this.rvChildCate = rvChildCate;
    this.rvParentCate = rvParentCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarketGoodsCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarketGoodsCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller passing true must also pass a non-null parent, since the view is added to it with
    // addView right after inflation.
    View root = inflater.inflate(R.layout.popup_market_goods_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarketGoodsCateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If both lists are missing, the error names rv_child_cate, because it is checked first and
      // the block exits immediately.
      id = R.id.rv_child_cate;
      RecyclerView rvChildCate = (RecyclerView) rootView.findViewById(id);
      if (rvChildCate == null) {
        break missingId;
      }

      id = R.id.rv_parent_cate;
      RecyclerView rvParentCate = (RecyclerView) rootView.findViewById(id);
      if (rvParentCate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. Any other root type throws
      // ClassCastException after both lookups succeed.
      return new PopupMarketGoodsCateBinding((LinearLayout) rootView, rvChildCate, rvParentCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
