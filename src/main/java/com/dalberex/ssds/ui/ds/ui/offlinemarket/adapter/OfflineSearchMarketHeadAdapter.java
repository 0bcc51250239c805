/*
 * Binds a fixed list of recommended goods, given to the constructor, into goods cards for the
 * nested grid in the search adapter's footer. Each card shows the image, the minimum price, the
 * struck-through maximum price, the store name, an exclusive tag and labels, and a tap opens the
 * product details screen for that goods id. The binding steps and the margin rule match the
 * content rows of OfflineSearchMarketAdapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.tencent.qcloud.xiaozhibo.R;

import java.util.List;

public class OfflineSearchMarketHeadAdapter extends RecyclerView.Adapter<OfflineSearchMarketHeadAdapter.HeadGoodsViewHolder> {

    private Context context;
    private List<GoodsData> goods;
    private int itemWidth;
    private int largeMargin;
    private int smallMargin;

    /**
     * The list is kept as given and is never replaced; to show different goods, the caller builds
     * a new adapter.
     */
    public OfflineSearchMarketHeadAdapter(Context context, int itemWidth, List<GoodsData> goods) {
        this.context = context;
        this.itemWidth = itemWidth;
        // These pixel margins, taken from 10dp and 5dp, space the two grid columns in
        // onBindViewHolder.
        largeMargin = (int) AndroidUtils.dp2px(context, 10.0F);
        smallMargin = (int) AndroidUtils.dp2px(context, 5.0F);
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public HeadGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.ds_grid_market_child, parent, false);

        return new HeadGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadGoodsViewHolder holder, int position) {
        final GoodsData item = goods.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_default_single2);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.image, context, item.smallCover, placeholder);
        holder.name.setText(item.name);
        SpannableString price = RichTextUtil.getInstance().fontRichText("¥"
                + StringUtil.formatZero(item.minPrice), 13, 18, 0, 1);
        holder.price.setText(price);
        holder.originalPrice.setText("¥"
                + StringUtil.formatZero(item.maxPrice));
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = OfflineProductDetailsActivity.actionView(context, item.id);
                context.startActivity(intent);
            }
        });
        // INVISIBLE keeps the line's space when the store name is empty, so the cards in a grid
        // row line up.
        holder.storeName.setVisibility(TextUtils.isEmpty(item.storeName) ? View.INVISIBLE : View.VISIBLE);
        holder.storeName.setText("商户：" + item.storeName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In the two-column grid, even positions sit on the left and get large outer and small
        // inner margins; for example, position 2 gets left 10dp and right 5dp, and position 3 gets
        // left 5dp and right 10dp.
        layoutParams.leftMargin = position % 2 == 0 ? largeMargin : smallMargin;
        layoutParams.rightMargin = position % 2 == 0 ? smallMargin : largeMargin;
        layoutParams.bottomMargin = largeMargin;
        holder.mallLayout.setLayoutParams(layoutParams);
        // The tag appears only when online is non-null and equals 0.
        holder.exclusiveTag.setVisibility(null != item.online && item.online == 0 ? View.VISIBLE : View.GONE);

        // Labels are cleared first because a bound holder may still hold tabs from a previous
        // item.
        if (TextUtils.isEmpty(item.label)) {
            holder.labelLayout.removeAllViews();
            return;
        }
        // The label string is split with StringUtil.splitComma, and each non-empty piece becomes
        // one inflated tab view in the FlowLayout.
        String[] labels = StringUtil.splitComma(item.label);
        holder.labelLayout.removeAllViews();
        for (String label : labels) {
            if (TextUtils.isEmpty(label)) continue;
            View itemTabView = LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.layout_market_goods_item_tab, null);
            TextView tvLabel = itemTabView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_label);
            tvLabel.setText(label);
            holder.labelLayout.addView(itemTabView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so the RecyclerView never shares a holder between
        // two different positions.
        return position;
    }

    /**
     * Looks up the card's child views once, so binding does not have to search for them each time.
     */
    public class HeadGoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView price;
        public TextView originalPrice;
        public TextView storeName;
        public TextView exclusiveTag;
        public FlowLayout labelLayout;

        public LinearLayout mallLayout;

        public HeadGoodsViewHolder(@NonNull View rootView) {
            super(rootView);
            this.image = (ImageView) rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.iv_image);
            this.name = (TextView) rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_desc);
            this.price = (TextView) rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_blessing_value);
            this.originalPrice = rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_original_price);
            this.storeName = rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_store_name);
            this.exclusiveTag = rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.tv_offline_exclusive);
            this.labelLayout = rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.flLabel);
            this.mallLayout = rootView.findViewById(com.dalberex.ssds.ui.ds.R.id.ll_mall);
        }
    }
}
