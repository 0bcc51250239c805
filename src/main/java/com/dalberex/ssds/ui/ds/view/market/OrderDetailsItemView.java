/*
 * Stacks one OrderDetailsSubItemView per goods item of an order inside the binding's llContainer,
 * passing each one the whole MarketOrder along with its own MarketOrderSubItem.
 */
package com.dalberex.ssds.ui.ds.view.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterItemBinding;

import java.util.List;

/**
 * 订单管理-item
 */
public class OrderDetailsItemView extends FrameLayout {
    private LayoutOrderCenterItemBinding binding;

    public OrderDetailsItemView(@NonNull Context context) {
        this(context, null);
    }

    public OrderDetailsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = LayoutOrderCenterItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Rebuilds the list on every call by removing old children first; itemGoodsVos must not be
     * null, since its size is read straight away.
     */
    public void setItems(MarketOrder order, List<MarketOrderSubItem> itemGoodsVos) {
        binding.llContainer.removeAllViews();

        for (int i = 0; i < itemGoodsVos.size(); i++) {
            OrderDetailsSubItemView subItemView = new OrderDetailsSubItemView(getContext());
            // Each child takes the full width and a height from its content.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            int space = (itemGoodsVos.size() - 1) > i ? (int) AndroidUtils.dp2px(getContext(), 10.0F) : 0;
            lp.bottomMargin = space;
            subItemView.setLayoutParams(lp);
            // The order is passed along because the sub view reads order-wide fields, such as
            // orderType and the item count, to decide what to show.
            subItemView.setItems(order, itemGoodsVos.get(i));

            binding.llContainer.addView(subItemView);
        }
    }
}
