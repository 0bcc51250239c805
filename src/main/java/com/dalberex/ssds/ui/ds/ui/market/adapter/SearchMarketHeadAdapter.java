/*
 * Shows a fixed list of recommended goods as cards, used for the nested grid in
 * SearchMarketAdapter's footer. The list and card width arrive in the constructor and are never
 * replaced, so a new adapter is built whenever the recommendations change. Binding fills one card
 * per goods item with cover, name, prices, store name and comma-separated label tabs, and a tap
 * opens the product detail page. The layout and binding match the result cards of
 * SearchMarketAdapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class SearchMarketHeadAdapter extends RecyclerView.Adapter<SearchMarketHeadAdapter.HeadViewHolder> {
    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<GoodsData> goodsList;
    private Context context;
    private int itemWidth;
    private int smallSpacing;
    private int largeSpacing;

    public SearchMarketHeadAdapter(Context context, int itemWidth, List<GoodsData> goodsList) {
        this.context = context;
        this.itemWidth = itemWidth;
        largeSpacing = (int) AndroidUtils.dp2px(context, 10);
        smallSpacing = (int) AndroidUtils.dp2px(context, 5);
        this.goodsList = goodsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder bound at one position is never reused
        // for another position.
        return position;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder holder, int position) {
        // Position indexes goodsList directly, since this adapter has no header or footer.
        final GoodsData goods = goodsList.get(position);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_single2);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.coverImage, context, goods.smallCover, drawable);
        holder.descText.setText(goods.name);
        // minPrice becomes the styled price through RichTextUtil, and maxPrice below is shown
        // struck through as the original price.
        SpannableString spannable = RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(goods.minPrice), 13,
                18, 0, 1);
        holder.blessingValueText.setText(spannable);
        holder.originalPriceText.setText("¥" + StringUtil.formatZero(goods.maxPrice));
        holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product detail page for this card's goods id, started from the
                // adapter's context.
                Intent intent = ProductDetailsActivity.actionView(context, goods.id);
                context.startActivity(intent);
            }
        });
        // INVISIBLE keeps the store line's space, so cards stay the same height when a store name
        // is missing.
        holder.storeNameText.setVisibility(!TextUtils.isEmpty(goods.storeName) ? View.VISIBLE : View.INVISIBLE);
        holder.storeNameText.setText("商户：" + goods.storeName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same column margins as the result cards: position 2 gets 10 dp left and 5 dp right, and
        // position 3 gets 5 dp left and 10 dp right.
        if (position % 2 == 0) {
            layoutParams.leftMargin = largeSpacing;
            layoutParams.rightMargin = smallSpacing;
        } else {
            layoutParams.leftMargin = smallSpacing;
            layoutParams.rightMargin = largeSpacing;
        }
        layoutParams.bottomMargin = largeSpacing;
        holder.mallLayout.setLayoutParams(layoutParams);
        // An empty label clears any tabs left from an earlier bind and stops here.
        if (TextUtils.isEmpty(goods.label)) {
            holder.labelLayout.removeAllViews();
            return;
        }
        // Blank pieces after splitting are skipped; each other piece becomes one tab inflated from
        // the market tab layout.
        String[] labels = StringUtil.splitComma(goods.label);
        holder.labelLayout.removeAllViews();
        for (String labelText : labels) {
            if (TextUtils.isEmpty(labelText)) continue;
            View inflate = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.layout_market_goods_item_tab, null);
            TextView textView = inflate.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_label);
            textView.setText(labelText);
            holder.labelLayout.addView(inflate);
        }
    }

    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All cards share one layout, whatever view type number the position produced.
        View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_grid_market_child, parent, false);
        return new HeadViewHolder(view);
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView descText;
        private TextView blessingValueText;
        private TextView storeNameText;
        private TextView originalPriceText;
        private FlowLayout labelLayout;
        private TextView offlineExclusiveText;
        private LinearLayout mallLayout;

        public HeadViewHolder(View view) {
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
