/*
 * Shows flash-sale goods with square covers, current and struck-through prices, the name, and a
 * per-item status badge. setData stores the list together with one adapter-wide status, and that
 * status, not each item's seckillStatus, decides what a tap does. Status 2 or 3 calls the
 * registered OnGroupPurchaseGoodsListener, 0 or 1 opens OfflineProductDetailsActivity, and
 * anything else shows a toast. bindStatusView separately reads each item's seckillStatus to pick
 * the badge text, background and text color.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;

import java.util.List;

public class OfflineMarketSecondsKillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsData> goodsList;

    /**
     * Read inside the click handler when a tile is tapped, not when it is bound, so the latest
     * setData value always governs taps.
     */
    private int status;

    private OnGroupPurchaseGoodsListener groupPurchaseListener;

    public OfflineMarketSecondsKillAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsData> goodsList, int status) {
        this.goodsList = goodsList;
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * seckillStatus 0 gives "即将开始" on the gray gradient with a parsed hex color, and 1 gives "秒杀中"
     * on the red gradient with white text. Null or any other value leaves the text empty, so the
     * badge stays hidden.
     */
    private void bindStatusView(GoodsData goodsData, TextView statusView) {
        if (goodsData == null) {
            statusView.setVisibility(View.GONE);
            return;
        }
        String text = "";
        int drawable = 0;
        int textColor = 0;
        if(goodsData.seckillStatus != null){
            if (goodsData.seckillStatus == 0) {
                text = "即将开始";
            } else if (goodsData.seckillStatus == 1) {
                text = "秒杀中";
            }
        }
        if(goodsData.seckillStatus != null){
            if (goodsData.seckillStatus == 0) {
                drawable = R.drawable.common_shape_gray_gradient_radius_7;
            } else if (goodsData.seckillStatus == 1) {
                drawable = R.drawable.common_shape_red_gradient_radius_7;
            }
        }
        if(goodsData.seckillStatus != null){
            if (goodsData.seckillStatus == 0) {
                textColor = Color.parseColor("#ffce2020");
            } else if (goodsData.seckillStatus == 1) {
                textColor = Color.WHITE;
            }
        }

        // Hiding first means a recycled view that showed a badge is hidden when the new item has
        // none; it becomes visible again only when there is text.
        statusView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(text)) {
            statusView.setText(text);
            statusView.setTextColor(textColor);
            statusView.setBackgroundResource(drawable);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfflineMarketSecondsKillViewHolder killViewHolder = (OfflineMarketSecondsKillViewHolder) holder;
        GoodsData goodsData = goodsList.get(position);

        // Width is 105/375 of the screen width, e.g. 750 * 105 / 375 = 210px, and height matches
        // it so the cover is square. The image must sit in a RelativeLayout for the cast.
        int imgWidth = (int)(AndroidUtils.getScreenWidth(context) * 105f / 375);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) killViewHolder.imageView.getLayoutParams();
        lp.width = imgWidth;
        lp.height = imgWidth;
        killViewHolder.imageView.setLayoutParams(lp);

        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
        Skeleton.component().appNavigator().loadUrlToImageView(killViewHolder.imageView, context, goodsData.smallCover, drawable);

        killViewHolder.actualPriceView.setText(StringUtil.showPrice(goodsData.minPrice,10,14));
        killViewHolder.originalPriceView.setText("¥" + StringUtil.formatZero(goodsData.maxPrice));
        killViewHolder.nameView.setText(goodsData.name);
        killViewHolder.originalPriceView.getPaint().setFlags(killViewHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        bindStatusView(goodsData, killViewHolder.statusView);

        killViewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Branches on the adapter-wide status; the item's own seckillStatus plays no part
                // in the tap.
                if (status == 2 || status == 3) {
                    // With no listener registered, taps in status 2 or 3 do nothing.
                    if (groupPurchaseListener != null) {
                        groupPurchaseListener.groupPurchaseGoods();
                    }
                } else if (status == 0 || status == 1) {
                    context.startActivity(OfflineProductDetailsActivity.actionView(context, goodsData.id));
                }else {
                    Toaster.show(context, "新功能未解锁，请升级版本\n");
                }
            }

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_seconds_kill, parent, false);
        return new OfflineMarketSecondsKillViewHolder(view);
    }

    /**
     * May be set before or after setData, since the click handler reads the field at tap time.
     */
    public void setOnGroupPurchaseGoodsListener(OnGroupPurchaseGoodsListener groupPurchaseListener) {
        this.groupPurchaseListener = groupPurchaseListener;
    }

    public interface OnGroupPurchaseGoodsListener {
        void groupPurchaseGoods();
    }

    /**
     * Looks up the views of child_item_market_seconds_kill once per inflated row; goodsLayout
     * receives the tap and statusView holds the badge.
     */
    public static class OfflineMarketSecondsKillViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView actualPriceView;
        public TextView originalPriceView;
        public TextView nameView;
        public TextView statusView;
        public LinearLayout goodsLayout;

        public OfflineMarketSecondsKillViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.icon_image);
            actualPriceView = itemView.findViewById(R.id.tv_actual_price);
            originalPriceView = itemView.findViewById(R.id.tv_original_price);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            statusView = itemView.findViewById(R.id.tv_seckill_status);
            goodsLayout = itemView.findViewById(R.id.ll_goods);
        }
    }

}
