/*
 * Binds a layout rooted in a LinearLayout with one text view under R.id.tv_label. inflate produces
 * the hierarchy and passes its root to bind. bind resolves and null-checks the label before
 * creating the holder.
 */
package com.dalberex.ssds.ui.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalberex.ssds.ui.ds.R;

public final class LayoutMarketGoodsItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only stores the references, which come from bind after its single check.
   */
  private LayoutMarketGoodsItemTabBinding(@NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarketGoodsItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketGoodsItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because attachToRoot is false. Attaching below calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_goods_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The same R.id.tv_label constant is used by another layout. The lookup searches only within
   * rootView, so only this layout's label is found.
   */
  @NonNull
  public static LayoutMarketGoodsItemTabBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type fails with a ClassCastException.
      return new LayoutMarketGoodsItemTabBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
