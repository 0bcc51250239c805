/*
 * Binds flash-sale groups into cards. Each card shows a group icon and name, up to two goods side
 * by side with a sale price and a struck-through original price, a status badge for each good, and
 * an optional countdown to the group's end time. No card appears until setData supplies a list,
 * because the count is zero while the list is null. Each bind cancels the holder's previous timer
 * and may start a new one, which is also kept in a shared map so the owner can stop every timer
 * through cancelAllTimers. Taps on a good or on the card are routed by the group's type to a web
 * page, login, a detail screen or the mall home.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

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
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;

import java.util.List;

public class OfflineMarketSecondsLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MarketGoods.GoodsModelVOList> goodsModelList;
    /**
     * Holds every timer started by onBindViewHolder, keyed by its hashCode. A rebind removes the
     * holder's previous entry, so cancelAllTimers reaches every timer still held by a holder.
     */
    private SparseArray<CountDownTimer> timers;
    /**
     * Card width in pixels, given by the caller and used as the width of every card's layout
     * params.
     */
    private int itemWidth;
    //底部距离
    private int bottomSpacing;
    //左右留出的空间
    private int horizontalSpacing;

    /**
     * Spacing is converted from dp once, at construction; the cast to int drops any fraction of
     * the converted value.
     */
    public OfflineMarketSecondsLimitAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.timers = new SparseArray<>();
        bottomSpacing = (int) AndroidUtils.dp2px(context, 6);
        horizontalSpacing = (int) AndroidUtils.dp2px(context, 3);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a non-null list, so onBindViewHolder never runs
        // against a null list.
        return goodsModelList != null ? goodsModelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SecondsLimitViewHolder.
        SecondsLimitViewHolder secondsLimitViewHolder = (SecondsLimitViewHolder) holder;

        final MarketGoods.GoodsModelVOList goodsModelVOList = goodsModelList.get(position);
        Drawable defaultIcon = context.getResources().getDrawable(R.drawable.common_icon_seconds_kill);
        Skeleton.component().appNavigator().loadUrlToImageView(secondsLimitViewHolder.icon, context, goodsModelVOList.modelIcon, defaultIcon);
        secondsLimitViewHolder.name.setText(goodsModelVOList.name);

        // goodsList fills two fixed slots: index 0 binds the left views and index 1 the right
        // ones. A null list or a null entry hides that slot.
        List<GoodsData> goodsList = goodsModelVOList.goodsList;
        secondsLimitViewHolder.leftGoodsLayout.setVisibility(View.INVISIBLE);
        secondsLimitViewHolder.rightGoodsLayout.setVisibility(View.INVISIBLE);
        if (goodsList != null) {
            //第一个商品
            if (goodsList.size() >= 1 && null != goodsList.get(0)) {
                GoodsData goodsData = goodsList.get(0);
                secondsLimitViewHolder.leftGoodsLayout.setVisibility(View.VISIBLE);
                Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(secondsLimitViewHolder.leftIcon, context, goodsData.smallCover, errorDrawable);
                // The sale price comes from minPrice, and the struck-through original price comes
                // from maxPrice prefixed with a yen sign.
                secondsLimitViewHolder.leftActualPrice.setText(StringUtil.showPrice(goodsData.minPrice, 10, 14));
                secondsLimitViewHolder.leftOriginalPrice.setText("\u00A5" + StringUtil.formatZero(goodsData.maxPrice));
                //为原供价TextView加删除线
                secondsLimitViewHolder.leftOriginalPrice.getPaint().setFlags(secondsLimitViewHolder.leftOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 加删除线
                applySeckillStyle(goodsData, secondsLimitViewHolder.leftSeckill);
                // Each slot's listener captures its own good together with the group, so
                // onGoodsClicked routes by the group's type but opens screens using the good's id
                // or modelCommonId.
                secondsLimitViewHolder.leftGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGoodsClicked(goodsData, goodsModelVOList);
                    }
                });

            }
            //第二个商品
            if (goodsList.size() >= 2 && null != goodsList.get(1)) {
                GoodsData goodsData = goodsList.get(1);
                secondsLimitViewHolder.rightGoodsLayout.setVisibility(View.VISIBLE);
                Drawable errorDrawable = context.getResources().getDrawable(R.drawable.ic_default_avatar_square);
                Skeleton.component().appNavigator().loadUrlToImageView(secondsLimitViewHolder.rightIcon, context, goodsData.smallCover, errorDrawable);
                secondsLimitViewHolder.rightActualPrice.setText(StringUtil.showPrice(goodsData.minPrice, 10, 14));
                secondsLimitViewHolder.rightOriginalPrice.setText("\u00A5" + StringUtil.formatZero(goodsData.maxPrice));
                //为原供价TextView加删除线
                secondsLimitViewHolder.rightOriginalPrice.getPaint().setFlags(secondsLimitViewHolder.rightOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 加删除线
                applySeckillStyle(goodsData, secondsLimitViewHolder.rightSeckill);
                secondsLimitViewHolder.rightGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGoodsClicked(goodsData, goodsModelVOList);
                    }
                });


            }
        }
        // A recycled holder may still carry a running timer from an earlier item. Cancelling it
        // first stops that timer from writing into this item's time view.
        if (null != secondsLimitViewHolder.countDownTimer) {
            secondsLimitViewHolder.countDownTimer.cancel();
            timers.remove(secondsLimitViewHolder.countDownTimer.hashCode());
        }
        // The countdown shows only when countdownStatus is 1 and endTime is positive and still in
        // the future; every other case hides the time view. endTime is compared with
        // System.currentTimeMillis, so an endTime 90,000 ms ahead gives a 90-second timer ticking
        // once a second.
        if (goodsModelVOList.countdownStatus == 1) {
            if (goodsModelVOList.endTime > 0) {
                secondsLimitViewHolder.time.setVisibility(View.VISIBLE);
                long timeLong = goodsModelVOList.endTime - System.currentTimeMillis();
                if (timeLong > 0) {
                    secondsLimitViewHolder.countDownTimer = new CountDownTimerUtil(timeLong, (long) (1 * 1000));
                    secondsLimitViewHolder.countDownTimer.start();
                    secondsLimitViewHolder.countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
                        @Override
                        public void onStartTick(long diffDay, String diffHour, String diffMinute, String diffSecond) {
                            // With a day or more left, only the day count is shown, for example
                            // "2天后结束". Under a day, the hour, minute and second strings are joined
                            // with colons.
                            if (diffDay > 0) {
                                secondsLimitViewHolder.time.setText(diffDay + "天后结束");
                            } else {
                                String goodTime = diffHour + ":" + diffMinute + ":" + diffSecond;
                                secondsLimitViewHolder.time.setText(goodTime);
                            }

                        }

                        @Override
                        public void onTimerFinish() {
                            //广播倒计时结束
                            Intent intent = new Intent();
                            intent.setAction("MARKET_COUNT_DOWN_TIMER_ACTION");
                            context.sendBroadcast(intent);
                        }
                    });
                    // Registering the timer lets cancelAllTimers stop it even after this holder
                    // has been bound to another item.
                    timers.put(secondsLimitViewHolder.countDownTimer.hashCode(), secondsLimitViewHolder.countDownTimer);
                } else {
                    secondsLimitViewHolder.time.setVisibility(View.GONE);
                }
            } else {
                secondsLimitViewHolder.time.setVisibility(View.GONE);
            }
        } else {
            secondsLimitViewHolder.time.setVisibility(View.GONE);
        }

        // Tapping the card itself routes types 2 and 3 to the group's web page or to login, and
        // types 4 and 5 to the mall home. Other types do nothing here, whereas a tapped good shows
        // a toast for them.
        secondsLimitViewHolder.secondsLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = goodsModelVOList.type;
                switch (type) {
                    case 2:
                    case 3:
                        openWebOrLogin(goodsModelVOList.appUrl, type);
                        break;
                    case 4:
                    case 5:
                        //进入商城首页
                        context.startActivity(TescoActivity.Companion.actionView(context));
                        break;
                    default:
                        break;
                }
            }
        });
        // Cards alternate columns by position: even positions get a right margin and odd positions
        // a left margin. So positions 0 and 1 each add horizontalSpacing (3dp), giving a 6dp gap
        // between them, and every card also gets bottomSpacing below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position % 2 == 0) {
            layoutParams.rightMargin = horizontalSpacing;
        } else {
            layoutParams.leftMargin = horizontalSpacing;
        }
        layoutParams.bottomMargin = bottomSpacing;
        secondsLimitViewHolder.secondsLimitLayout.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_market_seconds_limit, parent, false);
        return new SecondsLimitViewHolder(view);
    }

    /**
     * Stores the given list reference as is and redraws every item; passing null empties the
     * adapter.
     */
    public void setData(List<MarketGoods.GoodsModelVOList> modelVOList) {
        goodsModelList = modelVOList;
        notifyDataSetChanged();
    }

    /**
     * Routes a tapped good by its group's type. Types 2 and 3 open the group's appUrl, 0 and 1
     * open offline product details by the good's id, 4 opens credits exchange and 5 opens mall
     * details, both by modelCommonId. Any other type shows a toast asking the user to upgrade.
     */
    private void onGoodsClicked(GoodsData goodsData, MarketGoods.GoodsModelVOList goodsModelVOList) {
        int type = goodsModelVOList.type;
        switch (type) {
            case 2:
            case 3:
                openWebOrLogin(goodsModelVOList.appUrl, type);
                break;
            case 0:
            case 1: //进入商品详情页
                context.startActivity(OfflineProductDetailsActivity.actionView(context, goodsData.id));
                break;
            case 4:
                context.startActivity(CreditsExchangeActivity.actionView(context, goodsData.modelCommonId));
                break;
            case 5:
                context.startActivity(TescoDetailsActivity.actionView(context, goodsData.modelCommonId));
                break;
            default:
                Toaster.show(context, "新功能未解锁，请升级版本\n");
        }
    }

    /**
     * Does nothing when appUrl is null or empty. Otherwise a logged-out user, meaning getAccount
     * returns null, is sent to login instead of the page.
     */
    private void openWebOrLogin(String appUrl, int type) {
        if (!TextUtils.isEmpty(appUrl)) {
            if (AccountCache.getInstance().getAccount() == null) {
                context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // an app link (bc-app-wy://...) goes to its screen, as the web page's own links do
                context.startActivity(appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())
                        ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(appUrl)) : WebArticleActivity.actionView(context, appUrl));
            }
        }
    }

    /**
     * A null good hides the badge. seckillStatus 0 gives the upcoming label in red text on the
     * gray background, and 1 gives the in-progress label in white text on the red background. A
     * null status or any other value leaves the label empty.
     */
    private void applySeckillStyle(GoodsData goodsData, TextView tvSeckill) {
        if (goodsData == null) {
            tvSeckill.setVisibility(View.GONE);
            return;
        }
        String seckillStatusStr = "";
        int background = 0, textColor = 0;
        if (null != goodsData.seckillStatus) {
            if (goodsData.seckillStatus == 0) {
                seckillStatusStr = "即将开始";
            } else if (goodsData.seckillStatus == 1) {
                seckillStatusStr = "秒杀中";
            }
        }
        if (null != goodsData.seckillStatus) {
            if (goodsData.seckillStatus == 0) {
                background = R.drawable.common_shape_gray_gradient_radius_7;
            } else if (goodsData.seckillStatus == 1) {
                background = R.drawable.common_shape_red_gradient_radius_7;
            }
        }
        if (null != goodsData.seckillStatus) {
            if (goodsData.seckillStatus == 0) {
                textColor = Color.parseColor("#ffce2020");
            } else if (goodsData.seckillStatus == 1) {
                textColor = Color.WHITE;
            }
        }
        // The badge is hidden first and shown again only when a label was chosen, so a recycled
        // view never keeps an earlier item's badge.
        tvSeckill.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(seckillStatusStr)) {
            tvSeckill.setText(seckillStatusStr);
            tvSeckill.setTextColor(textColor);
            tvSeckill.setBackgroundResource(background);
            tvSeckill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels every registered timer, finished ones included, and leaves them all in the map.
     */
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        for (int i = 0, size = timers.size(); i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Holds one card's views, looked up once per inflation, plus the countdown that currently
     * drives its time view. countDownTimer starts null and is replaced only on binds that start a
     * new countdown.
     */
    public static class SecondsLimitViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView time;
        /*  第一个商品 */
        public ImageView leftIcon;
        public TextView leftActualPrice;
        public TextView leftOriginalPrice;
        /*  第二个商品 */
        public ImageView rightIcon;
        public TextView rightActualPrice;
        public TextView rightOriginalPrice;
        public RelativeLayout secondsLimitLayout;
        public RelativeLayout leftGoodsLayout;
        public RelativeLayout rightGoodsLayout;
        public TextView leftSeckill;
        public TextView rightSeckill;
        public CountDownTimerUtil countDownTimer;

        public SecondsLimitViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon_market);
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
            leftSeckill = itemView.findViewById(R.id.tv_seckill_left);
            rightSeckill = itemView.findViewById(R.id.tv_seckill_right);
        }
    }
}
