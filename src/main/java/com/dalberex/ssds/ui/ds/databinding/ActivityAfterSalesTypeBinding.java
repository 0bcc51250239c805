/*
 * Gives typed access to the views of the activity_after_sales_type layout: three LinearLayout
 * rows, a CommonTitleBar, a message TextView and an OrderCenterItemView. inflate creates the
 * layout and forwards its root to bind. bind resolves each ID in sequence and returns a binding
 * holding all of them. It throws as soon as one is missing, naming that ID. The title_bar and
 * view_goods_list IDs and view types match those in ActivityAfterSaleSelectGoodsBinding.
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

import com.bc.ymwh.main.view.market.OrderCenterItemView;
import com.bc.ymwh.view.CommonTitleBar;
import com.dalberex.ssds.ui.ds.R;

public final class ActivityAfterSalesTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llRefundWithGoods;

  @NonNull
  public final LinearLayout llRefundWithoutGoods;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAfterSalesMsg;

  @NonNull
  public final OrderCenterItemView viewGoodsList;

  /**
   * Private; instances come only from bind, after each argument has passed its null check.
   */
  private ActivityAfterSalesTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llRefundWithGoods,
      @NonNull LinearLayout llRefundWithoutGoods, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvAfterSalesMsg, @NonNull OrderCenterItemView viewGoodsList) {
    this.rootView = rootView;
    this.llChange = llChange;
    this.llRefundWithGoods = llRefundWithGoods;
    this.llRefundWithoutGoods = llRefundWithoutGoods;
    this.titleBar = titleBar;
    this.tvAfterSalesMsg = tvAfterSalesMsg;
    this.viewGoodsList = viewGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params only; whether the view joins parent is decided
    // by the check that follows.
    View root = inflater.inflate(R.layout.activity_after_sales_type, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control leaves this block with id set to the lookup that failed, skipping the
    // return below.
    missingId: {
      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_refund_with_goods;
      LinearLayout llRefundWithGoods = rootView.findViewById(id);
      if (llRefundWithGoods == null) {
        break missingId;
      }

      id = R.id.ll_refund_without_goods;
      LinearLayout llRefundWithoutGoods = rootView.findViewById(id);
      if (llRefundWithoutGoods == null) {
        break missingId;
      }

      // The three ll_ rows are checked before the title bar, so a layout lacking both ll_change
      // and title_bar reports ll_change.
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_msg;
      TextView tvAfterSalesMsg = rootView.findViewById(id);
      if (tvAfterSalesMsg == null) {
        break missingId;
      }

      id = R.id.view_goods_list;
      OrderCenterItemView viewGoodsList = rootView.findViewById(id);
      if (viewGoodsList == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until every lookup has passed, so a root of a different
      // type fails here with ClassCastException.
      return new ActivityAfterSalesTypeBinding((LinearLayout) rootView, llChange, llRefundWithGoods,
          llRefundWithoutGoods, titleBar, tvAfterSalesMsg, viewGoodsList);
    }
    // The last assigned id becomes a full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
