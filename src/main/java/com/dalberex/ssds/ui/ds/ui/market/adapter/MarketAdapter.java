/*
 * Renders the mall home page as a vertical list of mixed sections (a category header, hot goods, a
 * countdown activity block, a limited-time block and category goods grids), each section holding
 * its own nested RecyclerView. setData supplies the MarketGoods rows, getItemViewType maps each
 * row's type code to a layout, and onCreateViewHolder and onBindViewHolder inflate and fill the
 * matching holder with a freshly built child adapter. Countdown timers created while binding are
 * kept in a SparseArray so the host can stop them all with cancelSecondsKillAllTimers. The
 * limited-time child adapter is cancelled through cancelSecondsLimitAllTimers. Activity link
 * clicks go through handleUrlClick, which sends users who are not logged in to login first.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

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
import com.dalberex.ssds.ui.ds.ui.market.MarketActivity;
import com.dalberex.ssds.ui.ds.ui.market.listener.OnMarketListener;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 商城列表
 */
public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes are not the same numbers as MarketGoods.type: getItemViewType maps model
     * type 3 to TYPE_HOT, 1 to TYPE_SECONDS and 2 to TYPE_SECONDS_LIMIT.
     */
    private static final int TYPE_HEADER = 0;// 头部分类
    private static final int TYPE_HOT = 1;// 热门好物
    private static final int TYPE_SECONDS_LIMIT = 3;// 限时购
    private static final int TYPE_SECONDS = 2;// 秒杀专区
    private static final int TYPE_GOODS = 4;// 商品

    private Context context;
    private List<MarketGoods> goodsList;
    /**
     * Every countdown started by a bind and not yet replaced on its holder is stored here, keyed
     * by the timer's hashCode, so cancelSecondsKillAllTimers can stop them.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Only the adapter from the most recent limited-time bind is kept, so
     * cancelSecondsLimitAllTimers reaches that one alone.
     */
    private MarketSecondsLimitAdapter secondsLimitAdapter;
    /**
     * 监听事件
     */
    private OnMarketListener marketListener;

    /**
     * Passed unchanged to every MarketSecondsLimitAdapter created in onBindViewHolder.
     */
    private int secondsLimitStyle;

    public MarketAdapter(Context context,int secondsLimitStyle) {
        this.context = context;
        this.secondsLimitStyle = secondsLimitStyle;
        countDownTimers = new SparseArray<>();
    }

    /**
     * Static entry used from the group-purchase lambda to reach the private handleUrlClick on a
     * given adapter.
     */
    public static void dispatchUrlClick(MarketAdapter adapter, String appUrl, int type) {
        adapter.handleUrlClick(appUrl, type);
    }

    public static Context getContext(MarketAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is first called, counts as empty, so the other methods never
        // read goodsList while it is null.
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Model type codes map to view types as 0 to header, 3 to hot, 1 to the countdown block, 2
        // to limited-time and 4 to goods.
        if (goodsList.get(position).type == 0) {
            return TYPE_HEADER;
        } else if (goodsList.get(position).type == 3) {
            return TYPE_HOT;
        } else if (goodsList.get(position).type == 1) {
            return TYPE_SECONDS;
        } else if (goodsList.get(position).type == 2) {
            return TYPE_SECONDS_LIMIT;
        } else if (goodsList.get(position).type == 4) {
            return TYPE_GOODS;
        }
        // Any other model type is shown as a goods section.
        return TYPE_GOODS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {// 头部分类列表
            HeaderHolder itemHolder = (HeaderHolder) holder;
            MarketGoods goods = goodsList.get(position);
            // A five-column grid, so one or two full rows of categories fit the trimming done
            // below.
            itemHolder.headerRecycler.setLayoutManager(new GridLayoutManager(context, 5));
            // Holders are recycled, so the spacing decoration is added only on the first bind;
            // otherwise each rebind would add spacing again.
            if (itemHolder.headerRecycler.getItemDecorationCount() == 0) {
                itemHolder.headerRecycler.addItemDecoration(new GridSpacingItemDecoration(5,
                        Utils.dp2px(context, 20)
                        , false));
            }
            // A new child adapter is built on every bind, so nothing from a previously bound row
            // carries over.
            MarketHeaderAdapter adapter = new MarketHeaderAdapter(context);
            itemHolder.headerRecycler.setAdapter(adapter);
            if (goods.goodsTypeListVoTop != null) {
                // The category list is cut to whole rows of five: up to 5 items are shown as they
                // are, exactly 10 are shown as they are, 6 to 9 are cut to the first 5 (7 gives
                // 5), and more than 10 are cut to the first 10 (12 gives 10). subList returns a
                // view backed by the model's list.
                if (goods.goodsTypeListVoTop.size() <= 5) {
                    adapter.setData(goods.goodsTypeListVoTop);
                } else {
                    if (goods.goodsTypeListVoTop.size() == 10) {
                        adapter.setData(goods.goodsTypeListVoTop);
                    } else if (goods.goodsTypeListVoTop.size() < 10) {
                        adapter.setData(goods.goodsTypeListVoTop.subList(0, 5));
                    } else {
                        adapter.setData(goods.goodsTypeListVoTop.subList(0, 10));
                    }
                }
            }
            // The header adapter reads this listener when an item is clicked, so a listener set
            // after this bind still takes effect for later clicks.
            adapter.setOnMarketListener(marketListener);
            configureRecyclerView(itemHolder.headerRecycler);
        } else if (getItemViewType(position) == TYPE_HOT) {// 热门好物
            HotHolder itemHolder = (HotHolder) holder;
            MarketGoods goods = goodsList.get(position);
            configureRecyclerView(itemHolder.hotRecycler);
            itemHolder.hotRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                    false));
            MarketHotAdapter adapter = new MarketHotAdapter(context);
            itemHolder.hotRecycler.setAdapter(adapter);
            if (goods.hotGoodsList != null) {
                adapter.setData(goods.hotGoodsList);
            }
        } else if (getItemViewType(position) == TYPE_SECONDS) {// 拼团模块
            SecondsKillHolder itemHolder = (SecondsKillHolder) holder;
            MarketGoods goods = goodsList.get(position);
            // Used as the fallback image when the activity's modelIcon cannot be loaded.
            Drawable defaultFinalErrorDrawable = context.getResources().getDrawable(R.drawable.common_icon_seconds_kill);
            if (goods.activityTwoLine != null) {
                Skeleton.component().appNavigator()
                        .loadUrlToImageView(itemHolder.iconImage, context,
                                goods.activityTwoLine.modelIcon, defaultFinalErrorDrawable);
                itemHolder.secondsKillText.setText(goods.activityTwoLine.name);
            } else {
                itemHolder.iconImage.setImageDrawable(defaultFinalErrorDrawable);
                itemHolder.secondsKillText.setText("");
            }
            configureRecyclerView(itemHolder.secondsKillRecycler);
            itemHolder.secondsKillRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL
                    , false));
            MarketSecondsKillAdapter adapter = new MarketSecondsKillAdapter(context);
            itemHolder.secondsKillRecycler.setAdapter(adapter);
            if (goods.activityTwoLine != null) {
                // Clicking a goods item opens the activity link only when the activity type is 2
                // or 3. Any other type shows an upgrade-required toast instead.
                adapter.setOnGroupPurchaseGoodsListener(() -> {
                    MarketGoods.GoodsModelVOList modelList = goods.activityTwoLine;
                    int type = modelList.type;
                    if(type == 2||type==3) {
                        dispatchUrlClick(MarketAdapter.this, modelList.appUrl, type);
                    }else {
                        Toaster.show(getContext(MarketAdapter.this),"新功能未解锁，请升级版本");
                    }
                });
                adapter.setData(goods.activityTwoLine.goodsList, goods.activityTwoLine.type);
                MarketGoods.GoodsModelVOList goodsGoodsModelVOList = goods.activityTwoLine;
                // A recycled holder may still run the timer from its last bind; cancelling it
                // first stops two timers from writing into the same views.
                if (itemHolder.countDownTimer != null) {
                    itemHolder.countDownTimer.cancel();
                    countDownTimers.remove(itemHolder.countDownTimer.hashCode());
                }
                // The countdown area is shown only when countdownStatus is 1, endTime is positive
                // and endTime is still in the future. Every other case hides it.
                if (goodsGoodsModelVOList.countdownStatus == 1) {// 1显示倒计时
                    // 如果活动没有时间就不显示
                    if (goodsGoodsModelVOList.endTime > 0) {
                        itemHolder.countdownLayout.setVisibility(View.VISIBLE);
                        // endTime is compared with epoch milliseconds. For example, an endTime
                        // 90000 ms after now gives a 90-second countdown that ticks once per 1000
                        // ms.
                        long mMillisInFuture = goodsGoodsModelVOList.endTime - System.currentTimeMillis();
                        // 活动已结束，直接不显示
                        if (mMillisInFuture > 0) {
                            itemHolder.countDownTimer = new CountDownTimerUtil(mMillisInFuture, 1000);
                            itemHolder.countDownTimer.start();
                            itemHolder.countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
                                @Override
                                public void onStartTick(long days, String hour, String minute, String second) {
                                    // When at least one day remains, only the day count is shown
                                    // and the hour, minute and second block is hidden. Under one
                                    // day, the reverse applies.
                                    if (days > 0) {
                                        itemHolder.timeLayout.setVisibility(View.GONE);
                                        itemHolder.daysText.setVisibility(View.VISIBLE);
                                        itemHolder.daysText.setText(days + "天");
                                    } else {
                                        itemHolder.timeLayout.setVisibility(View.VISIBLE);
                                        itemHolder.daysText.setVisibility(View.GONE);
                                        itemHolder.hourText.setText(hour);
                                        itemHolder.minuteText.setText(minute);
                                        itemHolder.secondsText.setText(second);
                                    }
                                }

                                @Override
                                public void onTimerFinish() {
                                    // When the countdown ends, a broadcast with this action string
                                    // is sent through the adapter's context for whatever receiver
                                    // the host has registered.
                                    Intent intent = new Intent();
                                    intent.setAction("MARKET_COUNT_DOWN_TIMER_ACTION");
                                    getContext(MarketAdapter.this).sendBroadcast(intent);
                                }
                            });
                            // Registered so the host can cancel it later; a rebind cancels the
                            // holder's old timer and removes its entry.
                            countDownTimers.put(itemHolder.countDownTimer.hashCode(), itemHolder.countDownTimer);
                        } else {
                            itemHolder.countdownLayout.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.countdownLayout.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.countdownLayout.setVisibility(View.GONE);
                }
            } else {
                if (itemHolder.countDownTimer != null) {
                    itemHolder.countDownTimer.cancel();
                    countDownTimers.remove(itemHolder.countDownTimer.hashCode());
                }
                itemHolder.countdownLayout.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_SECONDS_LIMIT) {// 限时购
            SecondsLimitHolder itemHolder = (SecondsLimitHolder) holder;
            MarketGoods goods = goodsList.get(position);
            configureRecyclerView(itemHolder.secondsLimitRecycler);
            itemHolder.secondsLimitRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            // Replaces the field on each bind, so the timers of any earlier limited-time adapter
            // are no longer reachable through cancelSecondsLimitAllTimers.
            secondsLimitAdapter = new MarketSecondsLimitAdapter(context,secondsLimitStyle);
            itemHolder.secondsLimitRecycler.setAdapter(secondsLimitAdapter);
            if (goods.activityOneLine != null) {
                secondsLimitAdapter.setData(goods.activityOneLine);
            }
        } else if (getItemViewType(position) == TYPE_GOODS) {
            // 商品列表
            GoodsHolder itemHolder = (GoodsHolder) holder;
            MarketGoods goods = goodsList.get(position);
            configureRecyclerView(itemHolder.goodsRecyclerView);
            itemHolder.goodsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Same guard as the header grid: the 10dp spacing is added only once per recycled
            // holder.
            if (itemHolder.goodsRecyclerView.getItemDecorationCount() == 0) {
                itemHolder.goodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                        Utils.dp2px(context, 10), false));
            }
            MarketGoodsAdapter adapter = new MarketGoodsAdapter(context);
            itemHolder.goodsRecyclerView.setAdapter(adapter);
            if (goods.goodsTypeVo != null) {
                MarketGoods.GoodsTypeVoList goodsTypeVo = goods.goodsTypeVo;
                List<GoodsData> goodsRevisionVOS = goodsTypeVo.goodsRevisionVOS;
                itemHolder.titleText.setText(goodsTypeVo.name);
                adapter.setData(goodsRevisionVOS);
                // "More" opens MarketActivity for this category's id; with a null goodsTypeVo, the
                // list stays empty and the title and click are cleared.
                itemHolder.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext(MarketAdapter.this).startActivity(MarketActivity.actionView(getContext(MarketAdapter.this), goods.goodsTypeVo.id));
                    }
                });
            } else {
                itemHolder.titleText.setText("");
                itemHolder.moreText.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type not matched above, which is TYPE_GOODS, gets the goods layout and holder.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_header, parent, false);
            return new HeaderHolder(itemView);
        } else if (viewType == TYPE_HOT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_hot, parent, false);
            return new HotHolder(itemView);
        } else if (viewType == TYPE_SECONDS) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_seconds, parent, false);
            return new SecondsKillHolder(itemView);
        } else if (viewType == TYPE_SECONDS_LIMIT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_seconds_limit, parent, false);
            return new SecondsLimitHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_market_goods, parent, false);
            return new GoodsHolder(itemView);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<MarketGoods> goodsList) {
        // The list is kept by reference, not copied, and every section is rebound, which rebuilds
        // all child adapters.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    public void setOnMarketListener(OnMarketListener marketListener) {
        this.marketListener = marketListener;
    }

    private void configureRecyclerView(RecyclerView recyclerView) {
        // Nested scrolling is turned off so the inner lists move with the outer list instead of
        // scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 全部取消定时器的倒计时
     */
    public void cancelSecondsKillAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        // A SparseArray is walked by index with keyAt, since its keys are arbitrary hash codes and
        // not 0..n.
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * 全部取消定时器的倒计时
     */
    public void cancelSecondsLimitAllTimers() {
        // Null until a limited-time row has been bound at least once.
        if (secondsLimitAdapter != null) {
            secondsLimitAdapter.cancelAllTimers();
        }
    }

    /**
     * 限时购布局
     */
    public static class SecondsLimitHolder extends RecyclerView.ViewHolder {
        public RecyclerView secondsLimitRecycler;

        public SecondsLimitHolder(@NonNull View itemView) {
            super(itemView);
            secondsLimitRecycler = itemView.findViewById(R.id.rv_market_seconds_limit);
        }
    }

    /**
     * 商品布局
     */
    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView titleText;
        public TextView moreText;
        public RecyclerView goodsRecyclerView;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_market_goods);
            titleText = itemView.findViewById(R.id.tv_classify_title);
            moreText = itemView.findViewById(R.id.tv_market_right);
            goodsRecyclerView = itemView.findViewById(R.id.rv_market_goods);
        }
    }

    /**
     * 顶部分类布局
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public RecyclerView headerRecycler;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            headerRecycler = itemView.findViewById(R.id.rv_market_header);
        }
    }

    /**
     * 热门布局
     */
    public static class HotHolder extends RecyclerView.ViewHolder {
        public RecyclerView hotRecycler;

        public HotHolder(@NonNull View itemView) {
            super(itemView);
            hotRecycler = itemView.findViewById(R.id.rv_market_hot);
        }
    }

    /**
     * 拼团布局
     */
    public static class SecondsKillHolder extends RecyclerView.ViewHolder {
        /**
         * The countdown this holder is currently running, kept here so the next bind can cancel
         * it.
         */
        public CountDownTimerUtil countDownTimer;
        public TextView hourText;
        public TextView minuteText;
        public TextView secondsText;
        public TextView secondsKillText;
        public TextView daysText;
        public LinearLayout timeLayout;
        public RelativeLayout rootLayout;
        public ImageView iconImage;
        public RecyclerView secondsKillRecycler;
        public RelativeLayout recyclerContainer;
        public LinearLayout countdownLayout;

        public SecondsKillHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_seconds_kill);
            hourText = itemView.findViewById(R.id.tv_hour);
            minuteText = itemView.findViewById(R.id.tv_minute);
            secondsText = itemView.findViewById(R.id.tv_seconds);
            secondsKillText = itemView.findViewById(R.id.tv_seconds_kill);
            daysText = itemView.findViewById(R.id.tv_days);
            timeLayout = itemView.findViewById(R.id.ll_time);
            iconImage = itemView.findViewById(R.id.icon_seconds_kill);
            secondsKillRecycler = itemView.findViewById(R.id.rv_market_seconds_kill);
            recyclerContainer = itemView.findViewById(R.id.rl_market_seconds_kill);
            countdownLayout = itemView.findViewById(R.id.ll_countdown);
        }
    }
    /**
     * 处理链接点击：未登录时跳转登录，否则打开应用链接或网页
     */
    private void handleUrlClick(String appUrl,int type){
        // An empty or null URL does nothing, not even the analytics event.
        if(TextUtils.isEmpty(appUrl))
            return ;
        // Type 3 clicks are counted in analytics before the login check, so they are recorded even
        // when the user is sent to login.
        if(type ==3 ){
            MobclickAgent.onEvent(Skeleton.app(),"shop_home_seckill");
        }
        // With no cached account the user is sent to the login screen and the link is not opened.
        if (AccountCache.getInstance().getAccount() == null) {
            context.startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // an app link (bc-app-wy://...) goes to its screen, as the web page's own links do; a web address opens as a page
        context.startActivity(appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())
                ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(appUrl)) : WebArticleActivity.actionView(context, appUrl));
    }
}
