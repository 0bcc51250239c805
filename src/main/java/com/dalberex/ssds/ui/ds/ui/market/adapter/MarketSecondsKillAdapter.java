/*
 * Shows seckill goods with a square cover, current and struck-through prices, a name and a status
 * badge, and chooses what a tap does from the mode given to setData. Every tap first records an
 * analytics event. Then modes 0 and 1 open product details, modes 2 and 3 call the registered
 * group-purchase listener, and any other mode shows a toast without navigating. setData must run
 * before rows appear; it replaces both the list and the mode, then rebinds all rows.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class MarketSecondsKillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData runs; getItemCount reports zero while it is null.
     */
    private List<GoodsData> goods;
    private Context context;
    /**
     * Set only through setData and read when an item is tapped, so a tap uses whatever mode is
     * current at that moment.
     */
    private int mode;
    /**
     * Optional; while it is null, taps in modes 2 and 3 only record the analytics event.
     */
    private MarketSecondsKillAdapter.OnGroupPurchaseGoodsListener groupPurchaseListener;

    public MarketSecondsKillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MarketSecondsKillAdapter.SecondsKillViewHolder holder = (MarketSecondsKillAdapter.SecondsKillViewHolder) viewHolder;
        final GoodsData goodsData = goods.get(position);

        // Recomputed on every bind from the screen width. On a 375px-wide screen the cover is 105
        // by 105, and it scales proportionally on other widths.
        int itemWidth = (int) (AndroidUtils.getScreenWidth(context) * 105f / 375f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        holder.icon.setLayoutParams(layoutParams);

        // Placeholder passed to the image loader together with the cover URL, fetched afresh on
        // each bind.
        final Drawable loadingDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.icon, context, goodsData.smallCover, loadingDrawable);

        holder.actualPrice.setText(StringUtil.showPrice(goodsData.minPrice, 10,14));
        holder.originalPrice.setText("¥" + StringUtil.formatZero(goodsData.maxPrice));
        holder.goodsName.setText(goodsData.name);
        // The strike-through flag is added to the existing paint flags rather than replacing
        // them.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        bindSeckillStatus(goodsData, holder.seckillStatus);

        // The listener captures this bind's goodsData, so a recycled row reports and opens the
        // item it currently shows.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> segmentation = new HashMap<>();
                segmentation.put("unionId",goodsData.id);
                segmentation.put("title",goodsData.name);
                Countly.sharedInstance().events().recordEvent("商城首页商品_android", segmentation, 1);

                // In mode 2 with no listener, a tap records the event and does nothing else. In
                // mode 5, it records the event and then shows the toast.
                if (mode == 2 || mode == 3) {
                    if (groupPurchaseListener != null){
                        groupPurchaseListener.groupPurchaseGoods();
                    }
                } else if (mode != 0 && mode != 1) {
                    Toaster.show(context, "新功能未解锁，请升级版本\n");
                } else {
                    context.startActivity(ProductDetailsActivity.actionView(context, goodsData.id));
                }
            }
        });

    }

    /**
     * Maps seckillStatus to badge text, text colour and background. Status 0 gives the upcoming
     * text in the parsed colour on a grey gradient. Status 1 gives white text on a red gradient.
     * Null or any other value leaves the text empty, so the badge stays hidden.
     */
    private void bindSeckillStatus(GoodsData goodsData, TextView seckillStatus) {
        if (goodsData == null) {
            seckillStatus.setVisibility(View.GONE);
            return;
        }
        String tipStr = "";
        if (goodsData.seckillStatus != null){
            if (goodsData.seckillStatus == 0){
                // 未开始
                tipStr = "即将开始";
            } else if (goodsData.seckillStatus == 1){
                // 秒杀中
                tipStr = "秒杀中";
            }
        }
        int strColor = 0;
        int backgroundRes = 0;
        // Colour and background are chosen by a second check of the same status, matching the text
        // branch above; they stay 0 when no text was chosen and are then never applied.
        if (goodsData.seckillStatus != null){
            if (goodsData.seckillStatus == 0){
                strColor = Color.parseColor("#ffce2020");
                backgroundRes = R.drawable.common_shape_gray_gradient_radius_7;
            } else if (goodsData.seckillStatus == 1){
                strColor = Color.WHITE;
                backgroundRes = R.drawable.common_shape_red_gradient_radius_7;
            }
        }
        // Hidden first so a recycled badge from another row never stays visible when this item has
        // no recognised status.
        seckillStatus.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tipStr)){
            seckillStatus.setText(tipStr);
            seckillStatus.setTextColor(strColor);
            seckillStatus.setBackgroundResource(backgroundRes);
            seckillStatus.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated with the parent but not attached, as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_seconds_kill, parent, false);
        return new MarketSecondsKillAdapter.SecondsKillViewHolder(view);
    }

    public static class SecondsKillViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView actualPrice;
        public TextView originalPrice;
        public TextView goodsName;
        public TextView seckillStatus;
        public LinearLayout goodsLayout;

        public SecondsKillViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_image);
            actualPrice = itemView.findViewById(R.id.tv_actual_price);
            originalPrice = itemView.findViewById(R.id.tv_original_price);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            seckillStatus = itemView.findViewById(R.id.tv_seckill_status);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
        }
    }

    /**
     * goods may be null, in which case the list shows no rows; mode takes effect on the next tap
     * even for rows bound before this call.
     */
    public void setData(List<GoodsData> goods,int mode) {
        this.goods = goods;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setOnGroupPurchaseGoodsListener(MarketSecondsKillAdapter.OnGroupPurchaseGoodsListener mRecyclerViewItemClickListener) {
        this.groupPurchaseListener = mRecyclerViewItemClickListener;
    }

    /**
     * Called with no arguments, so the receiver is not told which item was tapped.
     */
    public interface OnGroupPurchaseGoodsListener {
        void groupPurchaseGoods();
    }

}
