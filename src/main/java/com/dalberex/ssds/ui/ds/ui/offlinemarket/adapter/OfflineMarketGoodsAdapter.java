/*
 * Shows one category's goods as grid cards with cover image, name, price, struck-through original
 * price, store name, an offline-only badge and comma-separated label chips. Tapping a card opens
 * the product detail page for that goods id. The parent market adapter creates a new instance for
 * each bind and supplies the list through setData.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;

import java.util.List;

public class OfflineMarketGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsData> goodsList;

    public OfflineMarketGoodsAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(OfflineMarketGoodsAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every item uses the single ds_grid_market_child layout, so the cast to GoodsHolder
        // always matches.
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        GoodsData item = goodsList.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_banner);
        Skeleton.component().appNavigator().loadUrlToImageView(goodsHolder.goodsImage, context, item.smallCover, placeholder);
        goodsHolder.descText.setText(item.name);
        goodsHolder.blessingValueText.setText(StringUtil.showPrice(item.minPrice, 11, 18));
        goodsHolder.originalPriceText.setText("¥" + StringUtil.formatZero(item.maxPrice));
        // The strike-through marks maxPrice as the original price, shown next to the formatted
        // minPrice.
        goodsHolder.originalPriceText.setPaintFlags(goodsHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener captures this position's item, so a recycled holder opens the goods it
        // currently shows.
        goodsHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//商品详情
                getContext(OfflineMarketGoodsAdapter.this).startActivity(OfflineProductDetailsActivity.actionView(getContext(OfflineMarketGoodsAdapter.this),
                        item.id));
            }
        });
        // INVISIBLE rather than GONE, so a card without a store name keeps the same height as its
        // neighbours.
        goodsHolder.storeNameText.setVisibility(!TextUtils.isEmpty(item.storeName) ? View.VISIBLE : View.INVISIBLE);
        goodsHolder.storeNameText.setText("商户：" + item.storeName);
        // online is checked for null before being compared, so a missing value hides the badge
        // instead of failing on unboxing. Only the value 0 shows it.
        goodsHolder.offlineExclusiveText.setVisibility(item.online != null && item.online == 0 ? View.VISIBLE : View.GONE);
        // The FlowLayout is cleared on both paths because holders are reused. Otherwise chips from
        // an earlier item would remain.
        if (TextUtils.isEmpty(item.label)) {
            goodsHolder.labelFlowLayout.removeAllViews();
        } else {
            String[] labels = StringUtil.splitComma(item.label);
            goodsHolder.labelFlowLayout.removeAllViews();
            // Blank pieces from the split are skipped, so each non-empty piece gets exactly one
            // chip.
            for (String tide : labels) {
                if (!TextUtils.isEmpty(tide)) {
                    View tab = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                    TextView title = tab.findViewById(R.id.tv_label);
                    title.setText(tide);
                    goodsHolder.labelFlowLayout.addView(tab);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_grid_market_child, parent, false);
        return new GoodsHolder(view);
    }

    /**
     * 设置数据
     */
    public void setData(List<GoodsData> orderList) {
        // Replaces the reference and redraws. The list is not copied, so later changes to it made
        // by the caller show up on the next bind.
        this.goodsList = orderList;
        notifyDataSetChanged();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView goodsImage;
        public TextView offlineExclusiveText;
        public TextView descText;
        public TextView blessingValueText;
        public TextView originalPriceText;
        public TextView storeNameText;
        public FlowLayout labelFlowLayout;
        public LinearLayout mallLayout;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_image);
            offlineExclusiveText = itemView.findViewById(R.id.tv_offline_exclusive);
            descText = itemView.findViewById(R.id.tv_desc);
            blessingValueText = itemView.findViewById(R.id.tv_blessing_value);
            originalPriceText = itemView.findViewById(R.id.tv_original_price);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            labelFlowLayout = itemView.findViewById(R.id.flLabel);
            mallLayout = itemView.findViewById(R.id.ll_mall);
        }
    }

}
