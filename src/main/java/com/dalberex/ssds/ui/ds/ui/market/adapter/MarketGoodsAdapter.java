/*
 * Fills a two-column goods grid from a list of GoodsData, one card per item. Each card shows the
 * cover image, name, current and struck-through prices, store name and comma-separated labels. A
 * tap records a Countly event and then opens ProductDetailsActivity for the item's id. Data comes
 * only through setData, which keeps the list and refreshes every card.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 商品列表
 */
public class MarketGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsData> goodsList;

    public MarketGoodsAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(MarketGoodsAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called before setData has
        // supplied items.
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsHolder itemHolder = (GoodsHolder) holder;
        GoodsData goods = goodsList.get(position);
        // Used as the fallback cover image when smallCover cannot be loaded.
        Drawable defaultFinalErrorDrawable = context.getResources().getDrawable(R.drawable.ic_default_banner);
        Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.coverImage, context,
                goods.smallCover, defaultFinalErrorDrawable);
        itemHolder.descText.setText(goods.name);
        itemHolder.blessingText.setText(StringUtil.showPrice(goods.minPrice,11,18));
        itemHolder.originalPriceText.setText("¥" + StringUtil.formatZero(goods.maxPrice));
        // Strike-through is added to the paint's existing flags, and it is applied
        // again on every bind.
        itemHolder.originalPriceText.setPaintFlags(itemHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计埋点
                Map<String, Object> segmentation = new HashMap<>();
                // The event carries the item's id and name, so clicks can be grouped per item.
                segmentation.put("unionId", goods.id);
                segmentation.put("title", goods.name);
                Countly.sharedInstance().events().recordEvent("商城首页商品_android", segmentation, 1);
                getContext(MarketGoodsAdapter.this).startActivity(ProductDetailsActivity.actionView(
                        getContext(MarketGoodsAdapter.this),goods.id));
            }
        });
        // INVISIBLE, not GONE, keeps the store line's space, so cards without a store name keep
        // the same layout. The prefix text is set either way but is hidden when the name is empty.
        itemHolder.storeNameText.setVisibility(!TextUtils.isEmpty(goods.storeName) ? View.VISIBLE : View.INVISIBLE);
        itemHolder.storeNameText.setText("商户：" + goods.storeName);
        if (TextUtils.isEmpty(goods.label)) {
            // The label flow is cleared in both branches because recycled holders still carry
            // labels from the item they showed last.
            itemHolder.labelFlow.removeAllViews();
        } else {
            String[] labels = StringUtil.splitComma(goods.label);
            itemHolder.labelFlow.removeAllViews();
            for (String label : labels) {
                // Blank pieces in the split result are skipped, so they don't produce empty label
                // chips.
                if (!TextUtils.isEmpty(label)) {
                    View childView = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab
                            , null);
                    TextView labelText = childView.findViewById(R.id.tv_label);
                    labelText.setText(label);
                    itemHolder.labelFlow.addView(childView);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ds_grid_market_child, parent, false);
        return new GoodsHolder(itemView);
    }

    /**
     * 设置数据
     */
    public void setData(List<GoodsData> goodsList) {
        // The list is kept by reference, not copied, and the whole grid is redrawn.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 商品布局
     */
    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView coverImage;
        public TextView offlineExclusiveText;
        public TextView descText;
        public TextView blessingText;
        public TextView originalPriceText;
        public TextView storeNameText;
        public FlowLayout labelFlow;
        public LinearLayout mallLayout;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_image);
            offlineExclusiveText = itemView.findViewById(R.id.tv_offline_exclusive);
            descText = itemView.findViewById(R.id.tv_desc);
            blessingText = itemView.findViewById(R.id.tv_blessing_value);
            originalPriceText = itemView.findViewById(R.id.tv_original_price);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            labelFlow = itemView.findViewById(R.id.flLabel);
            mallLayout = itemView.findViewById(R.id.ll_mall);
        }
    }
}
