/*
 * Shows goods with a cover image, name and comma-separated label tabs, and opens the product
 * details screen on tap after recording an analytics event. No rows appear until setData runs.
 * setData stores the list, derives itemWidth from the screen width (and itemSpacing when there are
 * three or fewer goods), then rebinds everything. onBindViewHolder reads those values to size each
 * cover and item container, so sizing always follows the latest setData call.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class MarketHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData runs; getItemCount treats null as empty, so the adapter can be attached
     * before any data arrives.
     */
    private List<GoodsData> goods;
    private Context context;
    private int itemWidth;
    /**
     * Computed only in the three-or-fewer branch of setData; with more goods it keeps its earlier
     * value and binding does not read it.
     */
    private int itemSpacing;
    /**
     * Right margin given to every item when there are more than three goods; fixed at 7dp in the
     * constructor.
     */
    private int edgeMargin;

    public MarketHotAdapter(Context context) {
        this.context = context;
        edgeMargin = (int) AndroidUtils.dp2px(context, 7);
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MarketHotAdapter.HotViewHolder holder = (MarketHotAdapter.HotViewHolder) viewHolder;
        final GoodsData goodsData = goods.get(position);

        // The placeholder is fetched on every bind and passed to the image loader together with
        // the cover URL.
        final Drawable loadingDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.icon, context, goodsData.smallCover, loadingDrawable);

        holder.name.setText(goodsData.name);
        // The listener captures this position's goodsData; setting it on every bind replaces the
        // listener a recycled holder carried for its previous item.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> segmentation = new HashMap<>();
                segmentation.put("unionId",goodsData.id);
                segmentation.put("title",goodsData.name);
                // Records a count of one, with the item id and name as segmentation, before
                // starting the details screen.
                Countly.sharedInstance().events().recordEvent("商城首页商品_android", segmentation, 1);
                context.startActivity(ProductDetailsActivity.actionView(context, goodsData.id));
            }
        });
        // Only the width is overridden; the icon's height stays as the layout defines it.
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
        imageLayoutParams.width = itemWidth;
        holder.icon.setLayoutParams(imageLayoutParams);

        LinearLayout.LayoutParams goodsLayoutParams = (LinearLayout.LayoutParams) holder.marketLayout.getLayoutParams();
        goodsLayoutParams.width = itemWidth;
        // With more than three goods every item gets the fixed edge margin. Otherwise gaps go
        // between items and there is none after the last, so three items get itemSpacing,
        // itemSpacing, 0.
        if (getItemCount() > 3){
            goodsLayoutParams.rightMargin = edgeMargin;
        }else {
            if (position == getItemCount() - 1){
                goodsLayoutParams.rightMargin = 0;
            }else {
                goodsLayoutParams.rightMargin = itemSpacing;
            }
        }
        holder.marketLayout.setLayoutParams(goodsLayoutParams);
        // A recycled holder may still carry another item's tabs, so they are cleared even when
        // this item has no labels.
        if (TextUtils.isEmpty(goodsData.label)){
            holder.labelFlow.removeAllViews();
            return ;
        }

        String tipStr  = goodsData.label;
        String[] strings = StringUtil.splitComma(tipStr);
        holder.labelFlow.removeAllViews();

        for (String s : strings) {
            // Empty pieces returned by splitComma are skipped, so they produce no tab.
            if (TextUtils.isEmpty(s)) {
                continue;
            }

            // Inflated without a parent, so the root attributes of the tab layout are not turned
            // into layout params at this point.
            View flowInflate = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
            TextView labelTab = flowInflate.findViewById(R.id.tv_label);
            labelTab.setText(s);
            holder.labelFlow.addView(flowInflate);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_hot, parent, false);
        return new MarketHotAdapter.HotViewHolder(view);
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView icon;
        public TextView exclusiveTag;
        public TextView name;
        public LinearLayout marketLayout;
        public LinearLayout goodsLayout;
        public FlowLayout labelFlow;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_market_hot);
            exclusiveTag = itemView.findViewById(R.id.tv_offline_exclusive);
            name = itemView.findViewById(R.id.tv_name);
            marketLayout = itemView.findViewById(R.id.ll_market);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
            labelFlow = itemView.findViewById(R.id.flLabel);
        }
    }

    /**
     * goods must be non-null, since its size is read directly here.
     */
    public void setData(List<GoodsData> goods) {
        this.goods = goods;
        int screenWidth = AndroidUtils.getScreenWidth(context);

        // On a 375px-wide screen itemHeight is 110. With more than three goods itemWidth is
        // (int)(110 / 1.0666667) = 103. Otherwise itemWidth is 110, and at 2x density itemSpacing
        // is (int)((375 - 330 - 40) / 2) = 2.
        if (goods.size() > 3){
            float itemHeight = screenWidth * 110f / 375f;
            float rate = 1.0666667f;
            itemWidth = (int) (itemHeight / rate);
        }else {
            float itemHeight = screenWidth * 110f / 375f;
            itemWidth = (int) itemHeight;
            itemSpacing = (int) ((screenWidth - itemWidth * 3 - AndroidUtils.dp2px(context, 20)) / 2.0f);
        }
        // Rebinds every row so the new widths and margins reach views that are already bound.
        notifyDataSetChanged();
    }

}
