/*
 * Lists search results as goods cards, followed by one footer row that holds the empty-result tip
 * and a nested grid of recommended goods. Result goods live in the inherited items list, while the
 * recommendations arrive separately through setData. getItemCount always adds one for the footer,
 * and getItemViewType marks the last position as FOOT_TYPE, so every earlier position is both a
 * card and its index into items. onCreateViewHolder inflates the layout for each type, and
 * onBindViewHolder fills either the footer or a card. The footer hands the recommendations to
 * SearchMarketHeadAdapter, whose cards are bound exactly like these.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class SearchMarketAdapter extends DataSetRecyclerAdapter<GoodsData> {
    /**
     * View type of the trailing footer row; CONTENT_TYPE marks every goods card before it.
     */
    public static final int FOOT_TYPE = 0;
    public static final int CONTENT_TYPE = 1;
    private Context context;
    /**
     * Recommended goods for the footer grid, kept apart from the search results in items. Null or
     * empty hides the recommendation area.
     */
    private List<GoodsData> goodsList;
    /**
     * Card width in pixels, used for each card's LayoutParams and also passed to the footer's
     * nested adapter so both lists size cards alike.
     */
    private int itemWidth;
    private int smallSpacing;
    private int largeSpacing;

    public SearchMarketAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        // Margins are converted from dp once here: 10 dp for the outer side and bottom, 5 dp for
        // the inner side.
        largeSpacing = (int) AndroidUtils.dp2px(context, 10);
        smallSpacing = (int) AndroidUtils.dp2px(context, 5);
    }

    @Override
    public int getItemCount() {
        // One more than the result count. With 4 results, positions 0 to 3 are cards and position
        // 4 is the footer; with no results, the footer is the only row at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? FOOT_TYPE : CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == FOOT_TYPE) {
            final FootViewHolder viewHolder = (FootViewHolder) holder;
            // A count of 1 means there are no results, so the empty tip and picture appear only in
            // that case.
            if (getItemCount() == 1) {
                viewHolder.tipText.setVisibility(View.VISIBLE);
                viewHolder.picImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tipText.setVisibility(View.GONE);
                viewHolder.picImage.setVisibility(View.GONE);
            }
            if (goodsList != null && goodsList.size() > 0) {
                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
                viewHolder.recommendRecycler.setVisibility(View.VISIBLE);
                // A new GridLayoutManager and SearchMarketHeadAdapter are built on every footer
                // bind, so the nested grid always shows the list from the latest setData.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
                viewHolder.recommendRecycler.setLayoutManager(gridLayoutManager);
                viewHolder.recommendRecycler.setAdapter(new SearchMarketHeadAdapter(context, itemWidth, goodsList));
            } else {
                viewHolder.recommendRecycler.setVisibility(View.GONE);
                viewHolder.recommendLayout.setVisibility(View.GONE);
            }
        } else {
            // Guards against an empty result list. Otherwise a card position is always a valid
            // index into items, because the footer takes the last slot.
            if (getItemCount() <= 1) return;
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            final GoodsData goods = items.get(position);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_single2);
            Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.coverImage, context, goods.smallCover, drawable);
            viewHolder.descText.setText(goods.name);
            SpannableString spannable = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(goods.minPrice), 13,
                    18, 0, 1);
            viewHolder.blessingValueText.setText(spannable);
            // maxPrice is shown struck through as the original price, beside the styled minPrice
            // above.
            viewHolder.originalPriceText.setText("¥" + StringUtil.formatZero(goods.maxPrice));
            viewHolder.originalPriceText.setPaintFlags(viewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ProductDetailsActivity.actionView(context, goods.id);
                    context.startActivity(intent);
                }
            });
            // INVISIBLE rather than GONE keeps the store line's space, so cards with and without a
            // store name stay the same height. The text is set even when the view is hidden.
            viewHolder.storeNameText.setVisibility(!TextUtils.isEmpty(goods.storeName) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.storeNameText.setText("商户：" + goods.storeName);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Even positions get the wide margin on the left and odd ones on the right. Position 0
            // gets 10 dp left and 5 dp right, and position 1 gets 5 dp left and 10 dp right, so
            // the gap between them (5 + 5) equals each outer edge.
            if (position % 2 == 0) {
                layoutParams.leftMargin = largeSpacing;
                layoutParams.rightMargin = smallSpacing;
            } else {
                layoutParams.leftMargin = smallSpacing;
                layoutParams.rightMargin = largeSpacing;
            }
            layoutParams.bottomMargin = largeSpacing;
            viewHolder.mallLayout.setLayoutParams(layoutParams);
            //标签为空时清空标签视图后直接return
            if (TextUtils.isEmpty(goods.label)) {
                // Holders are reused, so tabs from a previously bound item must be cleared even
                // when this item has no labels.
                viewHolder.labelLayout.removeAllViews();
                return;
            }
            // The label string is split with StringUtil.splitComma. Blank pieces are skipped, and
            // each remaining piece gets its own inflated tab added to the flow layout.
            String[] lables = StringUtil.splitComma(goods.label);
            viewHolder.labelLayout.removeAllViews();
            for (String labelText : lables) {
                if (TextUtils.isEmpty(labelText)) continue;
                // Inflated with no parent, so the tab's layout params come from FlowLayout.addView
                // rather than from its XML root.
                View inflate = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.layout_market_goods_item_tab, null);
                TextView textView = inflate.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_label);
                textView.setText(labelText);
                viewHolder.labelLayout.addView(inflate);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE) {
            // The footer uses the empty-message layout, which carries the tip, the picture and the
            // recommendation grid.
            View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_empty_message, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_grid_market_child, parent, false);
            return new ChildViewHolder(view);
        }
    }

    /**
     * Sets only the recommendation list for the footer; result cards come from items and are
     * unaffected. The full refresh rebinds the footer so its nested grid is rebuilt.
     */
    public void setData(List<GoodsData> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;
        private LinearLayout recommendLayout;
        private RecyclerView recommendRecycler;
        private ImageView picImage;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tipText = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.tvTip);
            recommendLayout = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.llRecommend);
            recommendRecycler = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.rvRecommend);
            picImage = itemView.findViewById(com.dalberex.ssds.ui.ds.R.id.ivPic);
        }
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView descText;
        private TextView blessingValueText;
        private TextView storeNameText;
        private TextView originalPriceText;
        private FlowLayout labelLayout;
        private TextView offlineExclusiveText;
        private LinearLayout mallLayout;

        public ChildViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(com.dalberex.ssds.ui.ds.R.id.iv_image);
            descText = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_desc);
            blessingValueText = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_blessing_value);
            originalPriceText = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_original_price);
            storeNameText = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_store_name);
            offlineExclusiveText = view.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_offline_exclusive);
            labelLayout = view.findViewById(com.dalberex.ssds.ui.ds.R.id.flLabel);
            mallLayout = view.findViewById(com.dalberex.ssds.ui.ds.R.id.ll_mall);
        }
    }
}
