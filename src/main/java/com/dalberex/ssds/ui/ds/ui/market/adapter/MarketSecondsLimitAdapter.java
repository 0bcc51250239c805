/*
 * Renders flash-sale modules, each a card with a header icon and name, up to two goods with a sale
 * price and a struck-through original price, and an optional live countdown. Binding takes the
 * GoodsModelVOList at a position. Its first two GoodsData entries fill the left and right slots,
 * and a click on a slot records a Countly event and then routes by the module's type. Each
 * countdown is a CountDownTimerUtil kept on its view holder and also registered in a shared
 * SparseArray, so the host can stop all of them through cancelAllTimers. When a countdown
 * finishes, it broadcasts an action so the owner can refresh. Nothing is shown until setData
 * supplies a list.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.ui.market.CreditsExchangeActivity;
import com.bc.ymwh.main.ui.market.TescoActivity;
import com.bc.ymwh.main.ui.market.TescoDetailsActivity;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class MarketSecondsLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketGoods.GoodsModelVOList> goodsModels;
    /**
     * Timers keyed by their own hashCode. Each bind that starts a countdown adds an entry, and a
     * rebind removes the holder's previous entry, so cancelAllTimers reaches every timer still
     * held by a holder of this adapter.
     */
    private SparseArray<CountDownTimer> timers;
    /**
     * Width in pixels that is forced onto every card's root layout on each bind.
     */
    private int itemWidth;
    private int bottomMargin;
    private int sideMargin;

    public MarketSecondsLimitAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        timers = new SparseArray<>();
        // Converted from dp once at construction. With cards alternating by position parity, the
        // two 3dp inner margins together leave a 6dp gap between columns, which matches the 6dp
        // bottom gap.
        bottomMargin = (int) AndroidUtils.dp2px(context, 6);
        sideMargin = (int) AndroidUtils.dp2px(context, 3);
    }

    /**
     * Records the analytics event with the goods id and name, then routes by the module's type
     * rather than anything on the goods. Types 2 and 3 open the module's appUrl as an article, so
     * both slots lead to the same page. Types 0 and 1 open product details by goods.id, 4 opens
     * credits exchange and 5 opens Tesco details, both by modelCommonId. Any other type only shows
     * a toast.
     */
    private void navigateToGoods(final GoodsData goods, MarketGoods.GoodsModelVOList goodsModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("unionId", goods.id);
        params.put("title", goods.name);
        Countly.sharedInstance().events().recordEvent("商城首页商品_android", params, 1);
        switch (goodsModel.type) {
            case 2:
                openArticle(goodsModel.appUrl, goodsModel.type);
                break;
            case 3:
                openArticle(goodsModel.appUrl, goodsModel.type);
                break;
            case 0:
            case 1:
                context.startActivity(ProductDetailsActivity.actionView(context, goods.id));
                break;
            case 4:
                context.startActivity(CreditsExchangeActivity.actionView(context, goods.modelCommonId));
                break;
            case 5:
                context.startActivity(TescoDetailsActivity.actionView(context, goods.modelCommonId));
                break;
            default:
                Toaster.show(context, "新功能未解锁，请升级版本\n");
        }
    }

    /**
     * Returns without navigating on a null or empty URL. With no cached account it opens the login
     * screen from the navigator instead of the article. The type argument does not affect the
     * result.
     */
    private void openArticle(String appUrl, int type) {
        if (TextUtils.isEmpty(appUrl)) {
            return;
        }
        if (null == AccountCache.getInstance().getAccount()) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
        } else {
            // an app link (bc-app-wy://...) goes to its screen, as the web page's own links do
            context.startActivity(appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())
                    ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(appUrl)) : WebArticleActivity.actionView(context, appUrl));
        }
    }

    /**
     * Status 0 gives the upcoming label with a gray gradient background and a fixed red text
     * color. Status 1 gives the in-progress label with a red gradient and white text. A null or
     * any other status leaves the label empty, so the view stays hidden. For example,
     * seckillStatus 1 sets "秒杀中" in white on the red shape.
     */
    private void bindSeckillStatus(GoodsData goods, TextView tvSeckillLabel) {
        String seckillLabel = "";
        int labelBgColor = 0;
        if (null == goods) {
            tvSeckillLabel.setVisibility(View.GONE);
            return;
        }

        if (goods.seckillStatus != null) {
            if (goods.seckillStatus == 0) {
                seckillLabel = "即将开始";
            } else if (goods.seckillStatus == 1) {
                seckillLabel = "秒杀中";
            }
        }
        if (goods.seckillStatus != null) {
            if (goods.seckillStatus == 0) {
                labelBgColor = R.drawable.common_shape_gray_gradient_radius_7;

            } else if (goods.seckillStatus == 1) {
                labelBgColor = R.drawable.common_shape_red_gradient_radius_7;
            }
        }
        int textColor = 0;
        if (goods.seckillStatus != null) {
            if (goods.seckillStatus == 0) {
                textColor = Color.parseColor("#ffce2020");
            } else if (goods.seckillStatus == 1) {
                textColor = Color.WHITE;
            }
        }

        // Hiding first and showing only when a label exists resets a recycled view that displayed
        // a label for an earlier item.
        tvSeckillLabel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(seckillLabel)) {
            tvSeckillLabel.setText(seckillLabel);
            tvSeckillLabel.setTextColor(textColor);
            tvSeckillLabel.setBackgroundResource(labelBgColor);
            tvSeckillLabel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cancels every registered timer but leaves the entries in the array, so repeated calls simply
     * cancel them again. Without this call, running timers keep ticking and broadcasting after the
     * list is gone.
     */
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }

        for (int i = 0; i < timers.size(); i++) {
            int key = timers.keyAt(i);
            CountDownTimer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != goodsModels ? goodsModels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SecondsLimitViewHolder vh = (SecondsLimitViewHolder) holder;
        // Assumes setData was called with a non-null list, because getItemCount reports zero
        // otherwise and no bind happens.
        final MarketGoods.GoodsModelVOList goodsModel = goodsModels.get(position);
        Drawable placeholder = context.getResources().getDrawable(R.drawable.common_icon_seconds_kill);
        Skeleton.component().appNavigator().loadUrlToImageView(vh.iconImage, context, goodsModel.modelIcon, placeholder);
        vh.name.setText(goodsModel.name);
        List<GoodsData> goodsList = goodsModel.goodsList;
        // Index 0 feeds the left slot and index 1 the right. Entries beyond the second are never
        // displayed. A slot with no goods is hidden.
        vh.leftGoodsLayout.setVisibility(View.INVISIBLE);
        vh.rightGoodsLayout.setVisibility(View.INVISIBLE);
        if (null != goodsList) {
            if (goodsList.size() >= 1 && null != goodsList.get(0)) {
                final GoodsData goods = goodsList.get(0);
                vh.leftGoodsLayout.setVisibility(View.VISIBLE);
                Drawable placeholder1 = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(vh.leftIcon, context, goods.smallCover, placeholder1);
                vh.leftActualPrice.setText(StringUtil.showPrice(goods.minPrice, 10, 14));
                vh.leftOriginalPrice.setText("¥" + StringUtil.formatZero(goods.maxPrice));
                vh.leftOriginalPrice.getPaint().setFlags(vh.leftOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                bindSeckillStatus(goods, vh.leftSeckillLabel);
                // The listener captures this bind's goods and module as finals. Rebinding the
                // holder replaces the listener, so a click always acts on the currently shown
                // item.
                vh.leftGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToGoods(goods, goodsModel);
                    }
                });
            }
            if (goodsList.size() >= 2 && null != goodsList.get(1)) {
                final GoodsData goods = goodsList.get(1);
                vh.rightGoodsLayout.setVisibility(View.VISIBLE);
                Drawable placeholder2 = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);

                Skeleton.component().appNavigator().loadUrlToImageView(vh.rightIcon, context, goods.smallCover, placeholder2);
                vh.rightActualPrice.setText(StringUtil.showPrice(goods.minPrice, 10, 14));
                vh.rightOriginalPrice.setText("¥" + StringUtil.formatZero(goods.maxPrice));
                vh.rightOriginalPrice.getPaint().setFlags(vh.rightOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                bindSeckillStatus(goods, vh.rightSeckillLabel);
                vh.rightGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToGoods(goods, goodsModel);
                    }
                });
            }
        }
        // Stops the timer left from the holder's previous item before anything new starts.
        // Otherwise a recycled holder would keep writing another item's countdown into its time
        // view.
        if (null != vh.countDownTimer) {
            vh.countDownTimer.cancel();
            timers.remove(vh.countDownTimer.hashCode());
        }

        // The countdown appears only when countdownStatus is 1 and endTime is positive and still
        // in the future. endTime is compared with System.currentTimeMillis, so it must be epoch
        // milliseconds. For example, endTime = now + 90,061,000 gives lastTime of about 90,061,000
        // ms, ticking every 1000 ms.
        if (goodsModel.countdownStatus == 1) {
            if (goodsModel.endTime > 0) {
                vh.time.setVisibility(View.VISIBLE);
                long lastTime = goodsModel.endTime - System.currentTimeMillis();
                if (lastTime > 0) {
                    vh.countDownTimer = new CountDownTimerUtil(lastTime, 1000);
                    vh.countDownTimer.start();
                    vh.countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {

                        @Override
                        public void onStartTick(long day, String hour, String minute, String second) {
                            // A positive day count shows only days, e.g. day 2 gives "2天后结束".
                            // Otherwise hour, minute and second are joined with colons.
                            if (day > 0) {
                                vh.time.setText(day + "天后结束");
                            } else {
                                String time = hour + ":" + minute + ":" + second;
                                vh.time.setText(time);
                            }

                        }

                        @Override
                        public void onTimerFinish() {
                            // The intent carries no extras, and receivers recognize it only by the
                            // action string.
                            Intent countDownRefreshIntent = new Intent();
                            countDownRefreshIntent.setAction("MARKET_COUNT_DOWN_TIMER_ACTION");
                            context.sendBroadcast(countDownRefreshIntent);
                        }
                    });
                    timers.put(vh.countDownTimer.hashCode(), vh.countDownTimer);
                } else {
                    vh.time.setVisibility(View.GONE);
                }

            } else {
                vh.time.setVisibility(View.GONE);
            }

        } else {
            vh.time.setVisibility(View.GONE);
        }
        // A header click records the event with the module's own id and name. Types 2 and 3 open
        // the module article, and 4 and 5 open the TescoActivity list. Types 0, 1 and any others
        // do nothing beyond the event.
        vh.secondsLimitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Map<String, Object> params = new HashMap<>();
                params.put("unionId", goodsModel.id);
                params.put("title", goodsModel.name);
                Countly.sharedInstance().events().recordEvent("商城首页商品_android", params, 1);
                switch (goodsModel.type) {
                    case 2:
                    case 3:
                        openArticle(goodsModel.appUrl, goodsModel.type);
                        break;
                    case 0:
                    case 1:
                        break;
                    case 4:
                    case 5:
                        context.startActivity(TescoActivity.Companion.actionView(context));
                        break;
                    default:
                        break;
                }
            }
        });
        // -2 is WRAP_CONTENT for the height. Even positions get a right margin and odd positions a
        // left one, so only the inner edges of each pair are spaced.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, -2);
        if (position % 2 == 0) {
            layoutParams.rightMargin = sideMargin;
        } else {
            layoutParams.leftMargin = sideMargin;
        }
        layoutParams.bottomMargin = bottomMargin;
        vh.secondsLimitLayout.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_seconds_limit, parent, false);
        return new SecondsLimitViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws everything. Timers belonging to earlier items keep
     * running until their holders are rebound or cancelAllTimers is called.
     */
    public void setData(List<MarketGoods.GoodsModelVOList> goodsModels) {
        this.goodsModels = goodsModels;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once at creation. countDownTimer starts out null and is owned by
     * whichever bind last filled this holder.
     */
    public static class SecondsLimitViewHolder extends RecyclerView.ViewHolder {

        public TextView leftSeckillLabel;
        public TextView rightSeckillLabel;
        public ImageView iconImage;
        public TextView name;
        public TextView time;
        public ImageView leftIcon;
        public TextView leftActualPrice;
        public TextView leftOriginalPrice;
        public ImageView rightIcon;
        public TextView rightActualPrice;
        public TextView rightOriginalPrice;
        public RelativeLayout secondsLimitLayout;
        public RelativeLayout leftGoodsLayout;
        public RelativeLayout rightGoodsLayout;
        public CountDownTimerUtil countDownTimer;

        public SecondsLimitViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon_market);
            name = itemView.findViewById(R.id.tv_market_name);
            time = itemView.findViewById(R.id.tv_market_time);
            leftIcon = itemView.findViewById(R.id.icon_market_left);
            leftActualPrice = itemView.findViewById(R.id.tv_actual_price_left);
            leftOriginalPrice = itemView.findViewById(R.id.tv_original_price_left);
            rightIcon = itemView.findViewById(R.id.icon_market_right);
            rightActualPrice = itemView.findViewById(R.id.tv_actual_price_right);
            rightOriginalPrice = itemView.findViewById(R.id.tv_original_price_right);
            secondsLimitLayout = itemView.findViewById(R.id.rl_market_seconds_limit);
            leftGoodsLayout = itemView.findViewById(R.id.rl_goods_left);
            rightGoodsLayout = itemView.findViewById(R.id.rl_goods_right);
            leftSeckillLabel = itemView.findViewById(R.id.tv_seckill_left);
            rightSeckillLabel = itemView.findViewById(R.id.tv_seckill_right);
        }
    }
}
