/*
 * Lists the parcels of an order as one row per ExpressInfo inside the binding's llContainer, each
 * row showing a tracking number and a query link. A long press on the number copies it to the
 * clipboard. The query link opens the tracking URL in WebViewActivity titled "快递信息", or shows a
 * toast hint when the item has no URL.
 */
package com.dalberex.ssds.ui.ds.view.market;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.skeleton.data.ExpressInfo;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.databinding.LogisticsLayoutViewBinding;
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity;

import java.util.List;

/**
 * 快递信息
 */
public class LogisticsLayout extends FrameLayout {
    private LayoutInflater inflater;
    private LogisticsLayoutViewBinding binding;

    public LogisticsLayout(@NonNull Context context) {
        this(context, null);
    }

    public LogisticsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = LogisticsLayoutViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // setItems uses this separate inflater for the row layouts; the binding inflates only the
        // outer layout.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void openTrackingPage(String url) {
        // A null or empty URL leaves nothing to open, so the user is pointed to long-press copying
        // instead.
        if (TextUtils.isEmpty(url)) {
            Toaster.show(getContext(), "暂无物流信息，长按可复制订单号");
            return;
        }

        Intent intent = WebViewActivity.actionView(getContext(), "快递信息", url);
        getContext().startActivity(intent);
    }

    public void setItems(List<ExpressInfo> items) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (items == null || items.isEmpty()) {
            return;
        }

        // Clearing first lets setItems be called again without piling up duplicate rows.
        binding.llContainer.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            View subviews = inflater.inflate(R.layout.logistics_layout_item_view, null);
            TextView trackingNumberText = subviews.findViewById(R.id.tv_tracking_number);
            TextView queryText = subviews.findViewById(R.id.tv_query);
            View viewLine = subviews.findViewById(R.id.view_lines);

            // Each row's listeners capture this item, so every row copies and opens its own data.
            ExpressInfo expressInfo = items.get(i);
            trackingNumberText.setText(expressInfo.logisticsCode);
            // The separator is hidden on the last row only; with three items, rows 0 and 1 get a
            // line and row 2 does not.
            viewLine.setVisibility(i != (items.size() - 1) ? VISIBLE : GONE);

            trackingNumberText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (TextUtils.isEmpty(expressInfo.logisticsCode)) {
                        Toaster.show(getContext(), "复制内容为空！！！");
                        return false;
                    }

                    clipboardManager.setText(expressInfo.logisticsCode);
                    Toaster.show(getContext(), "复制成功");
                    // Returning false leaves the long press unconsumed in both branches.
                    return false;
                }
            });
            queryText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTrackingPage(expressInfo.logisticsUrl);
                }
            });

            binding.llContainer.addView(subviews);
        }
    }

}
