/*
 * Lists offline-market search results as goods cards and always adds one extra footer row at the
 * end. The result items come from the DataSetRecyclerAdapter superclass. A separate recommendation
 * list, set through setData, is shown inside the footer by a nested two-column grid that uses
 * OfflineSearchMarketHeadAdapter. When there are no results, the footer is the only row and also
 * shows an empty-state tip and picture. Each goods card shows an image, prices, store name, a tag
 * and comma-separated labels, and a tap opens the product details screen.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class OfflineSearchMarketAdapter extends DataSetRecyclerAdapter<GoodsData> {

    /**
     * The view type for the final footer row; every other position uses CONTENT_TYPE.
     */
    public static final int FOOT_TYPE = 0;
    public static final int CONTENT_TYPE = 1;

    private Context context;
    /**
     * The recommended goods shown in the footer; they are kept apart from the search results in
     * items.
     */
    private List<GoodsData> goods;
    /**
     * The pixel width given to every card, both in this list and in the nested recommendation
     * grid.
     */
    private int itemWidth;
    private int largeMargin;
    private int smallMargin;

    /**
     * The margins are turned from dp into pixels once here, so each bind does not have to convert
     * them again.
     */
    public OfflineSearchMarketAdapter(Context context,int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        largeMargin = (int) AndroidUtils.dp2px(context, 10.0F);
        smallMargin = (int) AndroidUtils.dp2px(context, 5.0F);
    }

    @Override
    public int getItemCount() {
        // One more than the number of results, so the footer exists even when items is empty, for
        // example 0 results gives 1 row and 4 results give 5.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 4 results, position 4 is FOOT_TYPE and
        // positions 0 to 3 are content.
        if (position == getItemCount() - 1) {
            return FOOT_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE) {
            View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_empty_message, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_grid_market_child, parent, false);
            return new GoodsViewHolder(view);
        }
    }

    /**
     * Stores the recommendation list and redraws everything, so the footer can show or hide its
     * recommendation section.
     */
    public void setData(List<GoodsData> goods) {
        this.goods = goods;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == FOOT_TYPE) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // A count of 1 means the footer is the only row, that is, there are no search results,
            // so the empty tip and picture are shown.
            if (getItemCount() == 1) {
                footViewHolder.tipView.setVisibility(View.VISIBLE);
                footViewHolder.picView.setVisibility(View.VISIBLE);
            } else {
                footViewHolder.tipView.setVisibility(View.GONE);
                footViewHolder.picView.setVisibility(View.GONE);
            }
            // The nested grid and its adapter are rebuilt on every footer bind with the current
            // recommendations; an empty or null list hides the whole section.
            if (null != this.goods && this.goods.size() > 0) {
                footViewHolder.recommendLayout.setVisibility(View.VISIBLE);
                footViewHolder.recommendList.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                footViewHolder.recommendList.setLayoutManager(layoutManager);
                footViewHolder.recommendList.setAdapter(new OfflineSearchMarketHeadAdapter(this.context,this.itemWidth, this.goods));
            } else {
                footViewHolder.recommendList.setVisibility(View.GONE);
                footViewHolder.recommendLayout.setVisibility(View.GONE);
            }
        } else {
            // This guard stops a content bind when there are no results, since items.get would
            // otherwise run on an empty list.
            if (getItemCount() <= 1) return;
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            // Positions map straight to items because the footer is the last row, so no offset is
            // needed.
            final GoodsData item = items.get(position);

            Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_single2);
            Skeleton.component().appNavigator().loadUrlToImageView(goodsViewHolder.image, context, item.smallCover, placeholder);
            goodsViewHolder.name.setText(item.name);
            SpannableString price = RichTextUtil.getInstance().fontRichText("¥"
                    + StringUtil.formatZero(item.minPrice), 13, 18, 0, 1);
            goodsViewHolder.price.setText(price);
            goodsViewHolder.originalPrice.setText("¥"
                    + StringUtil.formatZero(item.maxPrice));
            // The strike-through flag is added to the existing paint flags, so the maximum price
            // is drawn crossed out.
            goodsViewHolder.originalPrice.setPaintFlags(goodsViewHolder.originalPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            goodsViewHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = OfflineProductDetailsActivity.actionView(context, item.id);
                    context.startActivity(intent);
                }
            });
            // INVISIBLE rather than GONE keeps the store-name line's space, so cards with and
            // without a store stay the same height.
            goodsViewHolder.storeName.setVisibility(TextUtils.isEmpty(item.storeName) ? View.INVISIBLE : View.VISIBLE);
            goodsViewHolder.storeName.setText("商户：" + item.storeName);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Even positions get a large left margin and a small right one, and odd positions get
            // the reverse, for example position 0 gets left 10dp and right 5dp, and position 1
            // gets left 5dp and right 10dp.
            layoutParams.leftMargin = position % 2 == 0 ? largeMargin : smallMargin;
            layoutParams.rightMargin = position % 2 == 0 ? smallMargin : largeMargin;
            layoutParams.bottomMargin = largeMargin;
            goodsViewHolder.mallLayout.setLayoutParams(layoutParams);
            // The exclusive tag shows only when online is non-null and equal to 0; a null value
            // hides it.
            goodsViewHolder.exclusiveTag.setVisibility(null != item.online && item.online == 0 ? View.VISIBLE : View.GONE);

            // Holders are reused, so labels from an earlier item must be cleared even when this
            // item has none.
            if (TextUtils.isEmpty(item.label)) {
                goodsViewHolder.labelLayout.removeAllViews();
                return;
            }
            String[] labels = StringUtil.splitComma(item.label);
            goodsViewHolder.labelLayout.removeAllViews();
            for (String label : labels) {
                // Empty pieces from the split are skipped, so no blank tab is added.
                if (TextUtils.isEmpty(label)) continue;
                View itemTabView = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.layout_market_goods_item_tab, null);
                TextView tvLabel = itemTabView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_label);
                tvLabel.setText(label);
                goodsViewHolder.labelLayout.addView(itemTabView);
            }
        }
    }

    /**
     * Holds the views of the footer row: the empty tip and picture, and the recommendation title
     * area with its nested list.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        private TextView tipView;

        private LinearLayout recommendLayout;

        private RecyclerView recommendList;

        private ImageView picView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tipView = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.tvTip);
            recommendLayout = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.llRecommend);
            recommendList = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.rvRecommend);
            picView = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.ivPic);
        }
    }

    /**
     * Holds the card views of one search result; the layout is the same one the recommendation
     * adapter uses.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;
        public TextView originalPrice;
        public TextView storeName;
        public TextView exclusiveTag;
        public FlowLayout labelLayout;

        public LinearLayout mallLayout;

        public GoodsViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(com.dalberex.ssds.ui.ds.R.id.iv_image);
            this.name = (TextView) view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_desc);
            this.price = (TextView) view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_blessing_value);
            this.originalPrice = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_original_price);
            this.storeName = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_store_name);
            this.exclusiveTag = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_offline_exclusive);
            this.labelLayout = view.findViewById(com.dalberex.ssds.ui.ds.R.id.flLabel);
            this.mallLayout = view.findViewById(com.dalberex.ssds.ui.ds.R.id.ll_mall);
        }
    }
}
