/*
 * Builds a vertical list of order line rows. setItems clears the container in the inflated item
 * layout and adds one OfflineOrderDetailsSubItemView per list entry. Each row also gets the shared
 * MarketOrder, so it can read order-level fields. The binding is inflated in the constructor, so
 * setItems can be called any time after construction, and repeated calls replace the rows instead
 * of adding to them.
 */
package com.dalberex.ssds.ui.ds.view.offlinemarket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterItemBinding;

import java.util.List;

public class OfflineOrderDetailsItemView extends FrameLayout {

    private LayoutOrderCenterItemBinding binding;

    public OfflineOrderDetailsItemView(@NonNull Context context) {
        this(context, null);
    }

    public OfflineOrderDetailsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineOrderDetailsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as parent and attach set to true makes the layout a child of this
        // FrameLayout, so llContainer exists before setItems runs.
        binding = LayoutOrderCenterItemBinding.inflate(inflater, this, true);
    }

    public void setItems(MarketOrder marketOrder, List<MarketOrderSubItem> list) {
        // Clearing first means a later call with a shorter list leaves no stale rows behind.
        binding.llContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            OfflineOrderDetailsSubItemView subItemView = new OfflineOrderDetailsSubItemView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (list.size() - 1 > i) {
                // Each row but the last gets a 10 dp gap below it, converted to pixels for the
                // current screen density.
                layoutParams.bottomMargin = (int) AndroidUtils.dp2px(getContext(), 10.0F);
            }
            subItemView.setLayoutParams(layoutParams);
            subItemView.setItems(marketOrder, list.get(i));
            binding.llContainer.addView(subItemView);
        }
    }
}
