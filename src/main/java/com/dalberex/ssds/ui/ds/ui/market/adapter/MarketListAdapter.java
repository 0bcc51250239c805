/*
 * Binds goods into product cards, each with a cover, name, current price, struck-through higher
 * price, optional store name and label tabs, and opens product details on tap. Items come from the
 * items list of the DataSetRecyclerAdapter base class rather than from a field here. Every card
 * uses the width the caller passes to the constructor. Alternating positions get mirrored side
 * margins, so neighbouring cards share a small inner gap and keep a larger outer one.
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

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;

public class MarketListAdapter extends DataSetRecyclerAdapter<GoodsData> {


    private Context context;
    /**
     * Card width in pixels supplied by the caller; applied unchanged to every card.
     */
    private int itemWidth;
    /**
     * 10dp, used for the outer side margin and the bottom margin; smallGap (5dp) is the inner side
     * margin.
     */
    private int largeGap;
    private int smallGap;

    public MarketListAdapter(Context context,int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
        largeGap = (int) AndroidUtils.dp2px(context, 10);
        smallGap = (int) AndroidUtils.dp2px(context, 5);
    }

    @Override
    public int getItemCount() {
        // Reads the base class's items directly, so that list must be non-null whenever the
        // RecyclerView asks for a count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        final GoodsData goodsData = items.get(position);

        final Drawable loadingDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(viewHolder.image, context, goodsData.smallCover, loadingDrawable);

        viewHolder.desc.setText(goodsData.name);
        // The current price is built from minPrice via showPrice with the arguments 10 and 14. The
        // struck-through price below comes from maxPrice.
        viewHolder.blessingValue.setText(StringUtil.showPrice(goodsData.minPrice, 10,14));
        viewHolder.originalPrice.setText("¥" + StringUtil.formatZero(goodsData.maxPrice));
        // The strike-through flag is added to the existing paint flags rather than replacing
        // them.
        viewHolder.originalPrice.getPaint().setFlags(viewHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // INVISIBLE rather than GONE keeps the store line's space in the card even when there is
        // no store name.
        viewHolder.storeName.setVisibility(!TextUtils.isEmpty(goodsData.storeName) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.storeName.setText("商户："+goodsData.storeName);

        // The listener captures this bind's goodsData, so a recycled card opens details for the
        // item it currently shows.
        viewHolder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(ProductDetailsActivity.actionView(context, goodsData.id));
            }
        });
        // A new params object is built on every bind, replacing whatever margins the inflated
        // layout carried.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Position 4 is even, so it gets left 10dp and right 5dp. Position 5 is odd, so it gets
        // left 5dp and right 10dp. Both get a 10dp bottom margin.
        int surplus = position % 2;
        layoutParams.leftMargin = surplus == 0 ? largeGap : smallGap;
        layoutParams.rightMargin = surplus == 0 ? smallGap : largeGap;
        layoutParams.bottomMargin = largeGap;
        viewHolder.mallLayout.setLayoutParams(layoutParams);

        // Clearing first stops a recycled card from showing labels left over from another item.
        if(TextUtils.isEmpty(goodsData.label)){
            viewHolder.labelFlow.removeAllViews();
            return ;
        }

        String[] strings = StringUtil.splitComma(goodsData.label);
        viewHolder.labelFlow.removeAllViews();

        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }

            // Inflated without a parent; each non-empty label piece gets its own tab view appended
            // to the flow layout.
            View flowInflate = LayoutInflater.from(context).inflate(R.layout.layout_market_goods_item_tab, null);
            TextView labelTab = flowInflate.findViewById(R.id.tv_label);
            labelTab.setText(s);
            viewHolder.labelFlow.addView(flowInflate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_grid_market_child, parent, false);
        return new ListViewHolder(view);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView image;
        public TextView desc;
        public TextView blessingValue;
        public TextView originalPrice;
        public TextView storeName;
        public TextView offlineExclusive;
        public LinearLayout mallLayout;
        public FlowLayout labelFlow;

        public ListViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            desc = view.findViewById(R.id.tv_desc);
            blessingValue = view.findViewById(R.id.tv_blessing_value);
            originalPrice = view.findViewById(R.id.tv_original_price);
            storeName = view.findViewById(R.id.tv_store_name);
            offlineExclusive = view.findViewById(R.id.tv_offline_exclusive);
            mallLayout = view.findViewById(R.id.ll_mall);
            labelFlow = view.findViewById(R.id.flLabel);
        }
    }
}
