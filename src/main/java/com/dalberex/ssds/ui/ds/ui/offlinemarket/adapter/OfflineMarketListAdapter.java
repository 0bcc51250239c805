/*
 * Binds GoodsData items held by the DataSetRecyclerAdapter base class into cards whose width is
 * fixed by the caller. Each card shows a cover loaded through Skeleton's app navigator, the name,
 * minPrice formatted by StringUtil.showPrice, a struck-through maxPrice, the store name, an
 * exclusive tag and label chips. Margins mirror by position parity: even positions get the wide
 * margin on the left, odd positions on the right. Tapping a card opens
 * OfflineProductDetailsActivity for its id.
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

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;

public class OfflineMarketListAdapter extends DataSetRecyclerAdapter<GoodsData> {

    private Context context;

    private int itemWidth;

    private int largeGap;
    private int smallGap;

    /**
     * itemWidth is the card width in pixels chosen by the caller; largeGap and smallGap are 10dp
     * and 5dp, converted to pixels once here.
     */
    public OfflineMarketListAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        largeGap = (int)AndroidUtils.dp2px(context, 10);
        smallGap = (int)AndroidUtils.dp2px(context, 5);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OfflineMarketListViewHolder viewHolder = (OfflineMarketListViewHolder) holder;
        final GoodsData goodsData = items.get(position);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.imageView, context, goodsData.smallCover, drawable);

        viewHolder.descView.setText(goodsData.name);
        // minPrice is shown as the current price; maxPrice gets a ¥ prefix and a strike-through on
        // the next lines.
        viewHolder.blessingValueView.setText(StringUtil.showPrice(goodsData.minPrice,10,14));
        viewHolder.originalPriceView.setText("¥" + StringUtil.formatZero(goodsData.maxPrice));
        viewHolder.originalPriceView.getPaint().setFlags(viewHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // INVISIBLE rather than GONE keeps the store line's space when there is no store name; the
        // prefixed text is still set right after.
        viewHolder.storeNameView.setVisibility(!TextUtils.isEmpty(goodsData.storeName) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.storeNameView.setText("商户：" + goodsData.storeName);
        viewHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(OfflineProductDetailsActivity.actionView(context, goodsData.id));
            }
        });

        // New params on every bind replace whatever the layout had. Position 0 gets 10dp left and
        // 5dp right, position 1 gets 5dp left and 10dp right, and every card gets 10dp below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = position % 2 == 0 ? largeGap : smallGap;
        lp.rightMargin = position % 2 == 0 ? smallGap : largeGap;
        lp.bottomMargin = largeGap;
        viewHolder.mallLayout.setLayoutParams(lp);

        // The exclusive tag shows only when online is exactly 0; null or any other value hides it.
        viewHolder.offlineExclusiveView.setVisibility(goodsData.online != null && goodsData.online == 0 ? View.VISIBLE : View.GONE);

        // Chips are cleared on both paths because holders are recycled and would otherwise keep
        // the previous item's labels.
        if (TextUtils.isEmpty(goodsData.label)) {
            viewHolder.labelLayout.removeAllViews();
            return;
        }
        String[] list = StringUtil.splitComma(goodsData.label);
        viewHolder.labelLayout.removeAllViews();
        // One chip per non-empty piece from StringUtil.splitComma, each inflated from
        // layout_market_goods_item_tab without a parent.
        for (String label : list) {
            if (!TextUtils.isEmpty(label)) {
                View labelLayout = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
                TextView labelText = labelLayout.findViewById(R.id.tv_label);
                labelText.setText(label);
                viewHolder.labelLayout.addView(labelLayout);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_grid_market_child, parent, false);
        return new OfflineMarketListViewHolder(view);
    }

    /**
     * Looks up the views of ds_grid_market_child once per inflated row for direct access during
     * binding.
     */
    public class OfflineMarketListViewHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView imageView;
        public TextView descView;
        public TextView blessingValueView;
        public TextView originalPriceView;
        public TextView storeNameView;
        public TextView offlineExclusiveView;
        public LinearLayout mallLayout;
        public FlowLayout labelLayout;

        public OfflineMarketListViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            descView = itemView.findViewById(R.id.tv_desc);
            blessingValueView = itemView.findViewById(R.id.tv_blessing_value);
            originalPriceView = itemView.findViewById(R.id.tv_original_price);
            storeNameView = itemView.findViewById(R.id.tv_store_name);
            offlineExclusiveView = itemView.findViewById(R.id.tv_offline_exclusive);
            mallLayout = itemView.findViewById(R.id.ll_mall);
            labelLayout = itemView.findViewById(R.id.flLabel);
        }
    }
}
