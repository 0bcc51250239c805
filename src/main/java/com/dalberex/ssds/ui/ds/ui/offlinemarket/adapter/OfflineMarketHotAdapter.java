/*
 * Shows goods as tiles placed side by side with right margins. setData stores the list and works
 * out tile width and spacing from the screen width, then calls notifyDataSetChanged.
 * onBindViewHolder loads the cover through Skeleton's app navigator, sets the name, and sizes the
 * image and its container to that width. It also fills a FlowLayout with label chips and opens
 * OfflineProductDetailsActivity for the item's id on tap. itemWidth and itemGap are shared by
 * every bind, so setData must run before rows are bound for the sizes to mean anything.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;

import java.util.List;

public class OfflineMarketHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsData> goodsList;
    /**
     * Tile width in pixels, written only by setData and stays 0 until then.
     */
    private int itemWidth;
    /**
     * Right margin between tiles with three or fewer items; sized so that three tiles of itemWidth
     * plus 20dp fill the screen width.
     */
    private int itemGap;
    /**
     * Fixed 7dp right margin used for every tile when there are more than three items.
     */
    private int itemSpacing;

    public OfflineMarketHotAdapter(Context context) {
        this.context = context;
        this.itemSpacing = (int)AndroidUtils.dp2px(context, 7);
    }

    /**
     * The list must be non-null because its size is read at once. Example on a 750px-wide screen:
     * with three or fewer items itemWidth is 750*110/375 = 220, and if 20dp is 40px, itemGap is
     * (750-660-40)/2 = 25. With more than three items the width becomes about 220/1.0667 ≈ 206.
     */
    public void setData(List<GoodsData> goodsList) {
        this.goodsList = goodsList;
        int screenWidth = AndroidUtils.getScreenWidth(context);
        if (goodsList.size() > 3) {
            itemWidth = (int)(screenWidth * 110f / 375 / 1.0666666667f);
        }else {
            itemWidth = (int)(screenWidth * 110f / 375);
            itemGap = (int)((screenWidth - itemWidth * 3 - AndroidUtils.dp2px(context,20)) / 2f);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setData has supplied a list.
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfflineMarketHotViewHolder hotViewHolder = (OfflineMarketHotViewHolder) holder;
        final GoodsData goodsData = goodsList.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(hotViewHolder.imageView, context, goodsData.smallCover, placeholder);
        hotViewHolder.nameView.setText(goodsData.name);
        hotViewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(OfflineProductDetailsActivity.actionView(context, goodsData.id));
            }
        });

        // The params come from the inflated layout, so the image has to sit in a RelativeLayout
        // and marketLayout in a LinearLayout for these casts to succeed.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hotViewHolder.imageView.getLayoutParams();
        lp.width = itemWidth;
        hotViewHolder.imageView.setLayoutParams(lp);

        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) hotViewHolder.marketLayout.getLayoutParams();
        llp.width = itemWidth;
        // More than three items all get the fixed 7dp spacing; otherwise every tile but the last
        // gets itemGap and the last gets 0, so the row ends flush.
        if (getItemCount() > 3) {
            llp.rightMargin = itemSpacing;
        }else {
            if (position == getItemCount() - 1) {
                llp.rightMargin = 0;
            }else {
                llp.rightMargin = itemGap;
            }
        }
        hotViewHolder.marketLayout.setLayoutParams(llp);

        // The exclusive tag shows only when online is exactly 0; null or any other value hides it.
        hotViewHolder.offlineExclusiveView.setVisibility(goodsData.online != null && goodsData.online == 0 ? View.VISIBLE : View.GONE);

        // Chips are cleared on both paths because holders are recycled and would otherwise keep
        // the previous item's labels.
        if (TextUtils.isEmpty(goodsData.label)) {
            hotViewHolder.labelLayout.removeAllViews();
            return;
        }
        String[] list = StringUtil.splitComma(goodsData.label);
        hotViewHolder.labelLayout.removeAllViews();
        // One chip per non-empty piece from StringUtil.splitComma, each inflated from
        // layout_market_goods_item_tab without a parent before being added.
        for (String label : list) {
            if (!TextUtils.isEmpty(label)) {
                View labelLayout = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                TextView labelText = labelLayout.findViewById(R.id.tv_label);
                labelText.setText(label);
                hotViewHolder.labelLayout.addView(labelLayout);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_hot, parent, false);
        return new OfflineMarketHotViewHolder(view);
    }

    /**
     * Looks up the views of child_item_market_hot once per inflated row so binding can reach them
     * directly.
     */
    public static class OfflineMarketHotViewHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView imageView;
        public TextView offlineExclusiveView;
        public TextView nameView;
        public LinearLayout marketLayout;
        public LinearLayout goodsLayout;
        public FlowLayout labelLayout;

        public OfflineMarketHotViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.icon_market_hot);
            offlineExclusiveView = itemView.findViewById(R.id.tv_offline_exclusive);
            nameView = itemView.findViewById(R.id.tv_name);
            marketLayout = itemView.findViewById(R.id.ll_market);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
            labelLayout = itemView.findViewById(R.id.flLabel);
        }
    }

}
