/*
 * Builds the offline market home list, in which each MarketGoods row becomes one section, picked
 * by its type field: a category header grid, a hot strip, a seconds-kill strip with countdown, a
 * limited-time grid, or a titled goods grid. setData supplies the rows. getItemViewType maps each
 * row to a section kind, onCreateViewHolder inflates that layout, and onBindViewHolder builds a
 * fresh child adapter for the section's nested RecyclerView. Countdown timers made while binding
 * are kept in secondsKillTimers, and the limited-time adapter is kept in a field. The host should
 * call both cancel methods when the screen goes away so that no timer keeps ticking.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.listener.OnOfflineMarketListener;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OfflineMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids used by the adapter itself. They differ from MarketGoods.type, which
     * getItemViewType translates, so for example row type 3 becomes TYPE_HOT.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_SECONDS_KILL = 2;
    private static final int TYPE_SECONDS_LIMIT = 3;
    private static final int TYPE_GOODS = 4;
    /**
     * Rows of the outer list, one per section. It is null until setData is called, and
     * getItemCount then reports 0.
     */
    private List<MarketGoods> goodsList;
    private OnOfflineMarketListener onOfflineMarketListener;
    private Context context;
    /**
     * Seconds-kill timers started while binding and not yet replaced on their holder, keyed by the
     * timer's hashCode, so that cancelSecondsKillAllTimers can stop all of them, including timers
     * on holders that have since been recycled.
     */
    private SparseArray<CountDownTimer> secondsKillTimers;
    /**
     * Holds only the limited-time adapter created by the most recent bind of a TYPE_SECONDS_LIMIT
     * row, because each bind replaces it.
     */
    private OfflineMarketSecondsLimitAdapter secondsLimitAdapter;
    /**
     * Passed unchanged to every OfflineMarketSecondsLimitAdapter this adapter creates.
     */
    private int marketType;

    public OfflineMarketAdapter(Context context, int marketType) {
        this.context = context;
        this.marketType = marketType;
        this.secondsKillTimers = new SparseArray<>();
    }

    /**
     * Cancels each stored timer but leaves it in the map, so calling this again simply cancels the
     * same timers again.
     */
    public void cancelSecondsKillAllTimers() {//释放定时器
        if (secondsKillTimers == null) {
            return;
        }
        for (int i = 0; i < secondsKillTimers.size(); i++) {
            CountDownTimer countDownTimer = secondsKillTimers.get(secondsKillTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Forwards to the limited-time child adapter. It does nothing if no limited-time row has been
     * bound yet.
     */
    public void cancelSecondsLimitAllTimers() {//释放定时器
        if (secondsLimitAdapter != null) {
            secondsLimitAdapter.cancelAllTimers();
        }
    }

    @Override
    public int getItemCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {//设置item类型
        // Translates the row's type field: 0 becomes header, 3 hot, 1 seconds-kill, 2 limited-time
        // and 4 goods. The row must exist, since goodsList is read without a null check.
        if (goodsList.get(position).type == 0) {
            return TYPE_HEADER;
        } else if (goodsList.get(position).type == 3) {
            return TYPE_HOT;
        } else if (goodsList.get(position).type == 1) {
            return TYPE_SECONDS_KILL;
        } else if (goodsList.get(position).type == 2) {
            return TYPE_SECONDS_LIMIT;
        } else if (goodsList.get(position).type == 4) {
            return TYPE_GOODS;
        } else {
            // Any other type value is shown as a goods section.
            return TYPE_GOODS;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            MarketGoods item = goodsList.get(position);
            // Holders are reused, so the layout manager and the child adapter are rebuilt on every
            // bind, and the previous section's items are replaced.
            headerHolder.headerRecycler.setLayoutManager(new GridLayoutManager(context, 5));
            // The spacing decoration is added only the first time. Adding it on every rebind of a
            // recycled holder would stack the gaps.
            if (headerHolder.headerRecycler.getItemDecorationCount() == 0) {
                headerHolder.headerRecycler.addItemDecoration(new GridSpacingItemDecoration(5, Utils.dp2px(context, 20.0F), false));
            }
            OfflineMarketHeaderAdapter headerAdapter = new OfflineMarketHeaderAdapter(context);
            headerHolder.headerRecycler.setAdapter(headerAdapter);
            if (item.goodsTypeListVoTop != null) {
                // Keeps the 5-column grid in whole rows. Up to 5 items are shown as they are,
                // exactly 10 are shown as they are, 6 to 9 are cut to the first 5, and more than
                // 10 are cut to the first 10. For example, 7 items show 5 and 12 items show 10.
                if (item.goodsTypeListVoTop.size() <= 5) {
                    headerAdapter.setData(item.goodsTypeListVoTop);
                } else if (item.goodsTypeListVoTop.size() == 10) {
                    headerAdapter.setData(item.goodsTypeListVoTop);
                } else if (item.goodsTypeListVoTop.size() < 10) {
                    headerAdapter.setData(item.goodsTypeListVoTop.subList(0, 5));
                } else {
                    headerAdapter.setData(item.goodsTypeListVoTop.subList(0, 10));
                }
            }
            // Category taps in the header grid are passed through to the same listener the host
            // set on this adapter.
            headerAdapter.setOnOfflineMarketListener(onOfflineMarketListener);
            configureRecyclerView(headerHolder.headerRecycler);
        } else if (getItemViewType(position) == TYPE_HOT) {
            HotHolder hotHolder = (HotHolder) holder;
            MarketGoods item = goodsList.get(position);
            configureRecyclerView(hotHolder.hotRecycler);
            hotHolder.hotRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            OfflineMarketHotAdapter hotAdapter = new OfflineMarketHotAdapter(context);
            hotHolder.hotRecycler.setAdapter(hotAdapter);
            if (item.hotGoodsList != null) {
                hotAdapter.setData(item.hotGoodsList);
            }
        } else if (getItemViewType(position) == TYPE_SECONDS_KILL) {//秒杀
            SecondsKillHolder secondsKillHolder = (SecondsKillHolder) holder;
            MarketGoods item = goodsList.get(position);
            Drawable placeholder = context.getResources().getDrawable(R.drawable.common_icon_seconds_kill);
            if (item.activityTwoLine != null) {
                Skeleton.component().appNavigator().loadUrlToImageView(secondsKillHolder.killIcon,
                        context, item.activityTwoLine.modelIcon, placeholder);
                secondsKillHolder.killLabel.setText(item.activityTwoLine.name);
            } else {
                secondsKillHolder.killIcon.setImageDrawable(placeholder);
                secondsKillHolder.killLabel.setText("");
            }
            configureRecyclerView(secondsKillHolder.killRecycler);
            secondsKillHolder.killRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            OfflineMarketSecondsKillAdapter secondsKillAdapter = new OfflineMarketSecondsKillAdapter(context);
            secondsKillHolder.killRecycler.setAdapter(secondsKillAdapter);
            if (item.activityTwoLine != null) {
                // The listener reads item.activityTwoLine when it is tapped. Link types 2 and 3
                // open appUrl through jumpToUrl, and any other type only shows a toast asking the
                // user to upgrade.
                secondsKillAdapter.setOnGroupPurchaseGoodsListener(new OfflineMarketSecondsKillAdapter.OnGroupPurchaseGoodsListener() {
                    @Override
                    public void groupPurchaseGoods() {
                        MarketGoods.GoodsModelVOList goodsModelVOList = item.activityTwoLine;
                        int type = goodsModelVOList.type;
                        if (type == 2 || type == 3) {
                            openActivity(OfflineMarketAdapter.this, goodsModelVOList.appUrl, type);
                        } else {
                            Toaster.show(getContext(OfflineMarketAdapter.this), "新功能未解锁，请升级版本");
                        }
                    }
                });
                secondsKillAdapter.setData(item.activityTwoLine.goodsList, item.activityTwoLine.type);
                MarketGoods.GoodsModelVOList data = item.activityTwoLine;
                // The holder may still carry a timer from an earlier row. It is cancelled first so
                // that two timers never write into the same clock views.
                if (secondsKillHolder.countDownTimer != null) {
                    secondsKillHolder.countDownTimer.cancel();
                    secondsKillTimers.remove(secondsKillHolder.countDownTimer.hashCode());
                }
                // The clock is shown only when countdownStatus is 1, endTime is set, and endTime
                // is still in the future. In every other case countdownLayout is hidden.
                if (data.countdownStatus == 1) {//开始倒计时
                    if (data.endTime > 0) {
                        secondsKillHolder.countdownLayout.setVisibility(View.VISIBLE);
                        // endTime is treated as epoch milliseconds. For example, an endTime 90,000
                        // ms ahead of now gives a 90-second countdown that ticks every 1000 ms.
                        long limitedEndTime = data.endTime - System.currentTimeMillis();
                        if (limitedEndTime > 0) {
                            secondsKillHolder.countDownTimer = new CountDownTimerUtil(limitedEndTime, 1000);
                            secondsKillHolder.countDownTimer.start();
                            secondsKillHolder.countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
                                @Override
                                public void onStartTick(long day, String hour, String minute, String second) {
                                    // When at least a whole day remains, only the day count is
                                    // shown, for example "2天". Otherwise the hour, minute and
                                    // second fields are shown.
                                    if (day > 0) {
                                        secondsKillHolder.timeLayout.setVisibility(View.GONE);
                                        secondsKillHolder.dayText.setVisibility(View.VISIBLE);
                                        secondsKillHolder.dayText.setText(day + "天");
                                    } else {
                                        secondsKillHolder.timeLayout.setVisibility(View.VISIBLE);
                                        secondsKillHolder.dayText.setVisibility(View.GONE);
                                        secondsKillHolder.hourText.setText(hour);
                                        secondsKillHolder.minuteText.setText(minute);
                                        secondsKillHolder.secondText.setText(second);
                                    }
                                }

                                @Override
                                public void onTimerFinish() {
                                    // When the countdown ends, an app-wide broadcast with this
                                    // action string is sent, so whatever registered for it can
                                    // react. The list is not refreshed here.
                                    Intent intent = new Intent();
                                    intent.setAction("MARKET_COUNT_DOWN_TIMER_ACTION");
                                    getContext(OfflineMarketAdapter.this).sendBroadcast(intent);
                                }
                            });
                            // The timer is registered so that cancelSecondsKillAllTimers can reach
                            // it later.
                            secondsKillTimers.put(secondsKillHolder.countDownTimer.hashCode(), secondsKillHolder.countDownTimer);
                        } else {//结束倒计时
                            secondsKillHolder.countdownLayout.setVisibility(View.GONE);
                        }
                    } else {//结束倒计时
                        secondsKillHolder.countdownLayout.setVisibility(View.GONE);
                    }
                } else {
                    secondsKillHolder.countdownLayout.setVisibility(View.GONE);
                }
            } else {
                if (secondsKillHolder.countDownTimer != null) {
                    secondsKillHolder.countDownTimer.cancel();
                    secondsKillTimers.remove(secondsKillHolder.countDownTimer.hashCode());
                }
                secondsKillHolder.countdownLayout.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_SECONDS_LIMIT) {//限时
            SecondsLimitHolder secondsLimitHolder = (SecondsLimitHolder) holder;
            MarketGoods item = goodsList.get(position);
            configureRecyclerView(secondsLimitHolder.limitRecycler);
            secondsLimitHolder.limitRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            // A new limited-time adapter is created on each bind and replaces the field, which is
            // the one cancelSecondsLimitAllTimers will act on.
            secondsLimitAdapter = new OfflineMarketSecondsLimitAdapter(context, marketType);
            secondsLimitHolder.limitRecycler.setAdapter(secondsLimitAdapter);
            if (item.activityOneLine != null) {
                secondsLimitAdapter.setData(item.activityOneLine);
            }
        } else if (getItemViewType(position) == TYPE_GOODS) {//普通
            GoodsTypeHolder goodsTypeHolder = (GoodsTypeHolder) holder;
            MarketGoods item = goodsList.get(position);
            configureRecyclerView(goodsTypeHolder.goodsRecycler);
            goodsTypeHolder.goodsRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            // As with the header, the spacing decoration is guarded so that recycled holders don't
            // gather duplicate decorations.
            if (goodsTypeHolder.goodsRecycler.getItemDecorationCount() == 0) {
                goodsTypeHolder.goodsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(context, 10.0F), false));
            }
            OfflineMarketGoodsAdapter goodsAdapter = new OfflineMarketGoodsAdapter(context);
            goodsTypeHolder.goodsRecycler.setAdapter(goodsAdapter);
            if (item.goodsTypeVo != null) {
                List<GoodsData> data = item.goodsTypeVo.goodsRevisionVOS;
                goodsTypeHolder.classifyTitle.setText(item.goodsTypeVo.name);
                goodsAdapter.setData(data);
                // "More" opens the category page for goodsTypeVo.id. It is wired only when
                // goodsTypeVo is present, and without it the click listener is cleared.
                goodsTypeHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext(OfflineMarketAdapter.this).startActivity(OfflineMarketActivity.actionView(getContext(OfflineMarketAdapter.this),
                                item.goodsTypeVo.id));
                    }
                });
            } else {
                goodsTypeHolder.classifyTitle.setText("");
                goodsTypeHolder.moreButton.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_hot, parent, false);
            return new HotHolder(view);
        } else if (viewType == TYPE_SECONDS_KILL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_seconds, parent, false);
            return new SecondsKillHolder(view);
        } else if (viewType == TYPE_SECONDS_LIMIT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_seconds_limit, parent, false);
            return new SecondsLimitHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_goods, parent, false);
            return new GoodsTypeHolder(view);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<MarketGoods> list) {
        // Replaces the whole list and redraws every section. Each visible section's child adapter
        // is rebuilt on its next bind.
        this.goodsList = list;
        notifyDataSetChanged();
    }

    public void setOnOfflineMarketListener(OnOfflineMarketListener onOfflineMarketListener) {
        this.onOfflineMarketListener = onOfflineMarketListener;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public RecyclerView headerRecycler;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            headerRecycler = itemView.findViewById(R.id.rv_market_header);
        }
    }

    public static class HotHolder extends RecyclerView.ViewHolder {
        public RecyclerView hotRecycler;

        public HotHolder(@NonNull View itemView) {
            super(itemView);
            hotRecycler = itemView.findViewById(R.id.rv_market_hot);
        }
    }

    public static class SecondsKillHolder extends RecyclerView.ViewHolder {
        public RelativeLayout secondsKillContainer;
        public TextView hourText;
        public TextView minuteText;
        public TextView secondText;
        public TextView killLabel;
        public TextView dayText;
        public LinearLayout timeLayout;
        public ImageView killIcon;
        public RecyclerView killRecycler;
        public RelativeLayout killRecyclerContainer;
        /**
         * The countdown currently running for this holder, if there is one. It is stored on the
         * holder so that the next bind can cancel it.
         */
        public CountDownTimerUtil countDownTimer;
        public LinearLayout countdownLayout;

        public SecondsKillHolder(@NonNull View itemView) {
            super(itemView);
            secondsKillContainer = itemView.findViewById(R.id.rl_seconds_kill);
            hourText = itemView.findViewById(R.id.tv_hour);
            minuteText = itemView.findViewById(R.id.tv_minute);
            secondText = itemView.findViewById(R.id.tv_seconds);
            killLabel = itemView.findViewById(R.id.tv_seconds_kill);
            dayText = itemView.findViewById(R.id.tv_days);
            timeLayout = itemView.findViewById(R.id.ll_time);
            killIcon = itemView.findViewById(R.id.icon_seconds_kill);
            killRecycler = itemView.findViewById(R.id.rv_market_seconds_kill);
            killRecyclerContainer = itemView.findViewById(R.id.rl_market_seconds_kill);
            countdownLayout = itemView.findViewById(R.id.ll_countdown);
        }
    }

    public static class SecondsLimitHolder extends RecyclerView.ViewHolder {
        public RecyclerView limitRecycler;

        public SecondsLimitHolder(@NonNull View itemView) {
            super(itemView);
            limitRecycler = itemView.findViewById(R.id.rv_market_seconds_limit);
        }
    }

    public static class GoodsTypeHolder extends RecyclerView.ViewHolder {
        public RelativeLayout goodsContainer;
        public TextView classifyTitle;
        public TextView moreButton;
        public RecyclerView goodsRecycler;

        public GoodsTypeHolder(@NonNull View itemView) {
            super(itemView);
            goodsContainer = itemView.findViewById(R.id.rl_market_goods);
            classifyTitle = itemView.findViewById(R.id.tv_classify_title);
            moreButton = itemView.findViewById(R.id.tv_market_right);
            goodsRecycler = itemView.findViewById(R.id.rv_market_goods);
        }
    }

    /**
     * Static bridge used by the anonymous click listener to reach the private jumpToUrl.
     */
    public static void openActivity(OfflineMarketAdapter adapter, String url, int type) {
        adapter.jumpToUrl(url, type);
    }

    /**
     * Static accessor that gives the anonymous listeners and timer callbacks this adapter's
     * context.
     */
    public static Context getContext(OfflineMarketAdapter adapter) {
        return adapter.context;
    }

    /**
     * Inner lists do not take part in nested scrolling, so the outer list handles the scroll
     * gestures. They are also kept from taking focus in touch mode, which avoids the scroll
     * jumping to a child when it gets focus.
     */
    private void configureRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Does nothing when url is empty. Otherwise it optionally logs an event, then opens either the
     * login screen or the link: an app link's screen, else the web page.
     */
    private void jumpToUrl(String url, int type) {// 跳转链接
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only link type 3 records the analytics event, and it is recorded before the login check,
        // so taps from logged-out users count too.
        if (type == 3) {
            MobclickAgent.onEvent(Skeleton.app(), "shop_home_seckill");//限时抢购
        }
        // With no cached account the user is sent to login, and the url is not opened afterwards.
        if (AccountCache.getInstance().getAccount() == null) {// 没有登录
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // an app link (bc-app-wy://...) goes to its screen, as the web page's own links do; a web address opens as a page
        context.startActivity(url.startsWith(Skeleton.component().appNavigator().getAppScheme())
                ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)) : WebArticleActivity.actionView(context, url));
    }

}
