/*
 * Shows the mall's top categories as icon-and-name cells, whose grid layout and row count are set
 * by the parent adapter that creates this one. setData supplies the category list and the parent's
 * OnMarketListener is attached with setOnMarketListener. A click on a cell passes that cell's
 * category object to marketGoodsTypeTopItemClick.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.listener.OnMarketListener;

import java.util.List;

/**
 * 顶部分类adapter
 */
public class MarketHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketGoods.GoodsTypeListVoTop> itemList;
    /**
     * 监听事件
     */
    private OnMarketListener marketListener;

    public MarketHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderItemHolder itemHolder = (HeaderItemHolder) holder;
        final MarketGoods.GoodsTypeListVoTop item = itemList.get(position);
        // Used as the fallback icon when the category's icon URL cannot be loaded.
        Drawable defaultFinalErrorDrawable = context.getResources().getDrawable(R.drawable.ic_default);
        Skeleton.component().appNavigator().loadUrlToImageView(itemHolder.iconImage, context,
                item.icon, defaultFinalErrorDrawable);
        itemHolder.nameText.setText(item.name);
        itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not at bind time, so one set after
                // setData still gets clicks. With no listener, clicks do nothing.
                if (getMarketListener(MarketHeaderAdapter.this) != null) {
                    getMarketListener(MarketHeaderAdapter.this).marketGoodsTypeTopItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.child_item_market_header, parent, false);
        return new HeaderItemHolder(itemView);
    }

    /**
     * 设置数据
     */
    public void setData(List<MarketGoods.GoodsTypeListVoTop> itemList) {
        // The list is stored as given (the parent may pass a subList view) and all cells are
        // redrawn.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    public void setOnMarketListener(OnMarketListener marketListener) {
        this.marketListener = marketListener;
    }

    /**
     * Static accessor used by the click handler to read the listener of a given adapter.
     */
    public static OnMarketListener getMarketListener(MarketHeaderAdapter adapter) {
        return adapter.marketListener;
    }

    /**
     * 顶部分类布局
     */
    public static class HeaderItemHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView iconImage;
        public TextView nameText;
        public ConstraintLayout itemLayout;

        public HeaderItemHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.icon_market_header);
            nameText = itemView.findViewById(R.id.tv_market_header);
            itemLayout = itemView.findViewById(R.id.constraint_market_header);
        }
    }
}
