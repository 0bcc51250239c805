/*
 * Fills the market header grid with category entries, each showing an icon and a name. A tap on an
 * entry hands that GoodsTypeListVoTop to the listener the parent set. The parent adapter decides
 * how many entries to pass, and this adapter shows all of them in order.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.listener.OnOfflineMarketListener;

import java.util.List;

public class OfflineMarketHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Category entries shown in the grid. It is null until setData is called, so the count is 0
     * until then.
     */
    private List<MarketGoods.GoodsTypeListVoTop> items;
    private OnOfflineMarketListener onOfflineMarketListener;
    private Context context;

    public OfflineMarketHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderItemHolder itemHolder = (HeaderItemHolder) holder;

        MarketGoods.GoodsTypeListVoTop item = items.get(position);
        // The default icon is used as a placeholder while item.icon loads, or when it can't be
        // loaded.
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default);
        Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.iconImage, context, item.icon,placeholder);
        itemHolder.titleText.setText(item.name);
        // The listener is read at tap time, not at bind time, so a listener set after binding
        // still receives clicks.
        itemHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//进入分类
                // Without a listener the tap is ignored.
                if (getListener(OfflineMarketHeaderAdapter.this) != null) {
                    getListener(OfflineMarketHeaderAdapter.this).marketGoodsTypeTopItemClick(item);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_header, parent, false);
        return new HeaderItemHolder(view);
    }

    /**
     * 设置数据
     */
    public void setData(List<MarketGoods.GoodsTypeListVoTop> list) {
        // Takes the list as given, so the parent may pass a subList view of its own list.
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * It can be called before or after setData, because clicks look the listener up only when they
     * happen.
     */
    public void setOnOfflineMarketListener(OnOfflineMarketListener onOfflineMarketListener) {
        this.onOfflineMarketListener = onOfflineMarketListener;
    }

    public static class HeaderItemHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView iconImage;
        public TextView titleText;
        public ConstraintLayout itemContainer;

        public HeaderItemHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.icon_market_header);
            titleText = itemView.findViewById(R.id.tv_market_header);
            itemContainer = itemView.findViewById(R.id.constraint_market_header);
        }
    }

    /**
     * Static accessor that lets the anonymous click listener read the private listener field.
     */
    public static OnOfflineMarketListener getListener(OfflineMarketHeaderAdapter ac){
        return ac.onOfflineMarketListener;
    }

}
