/*
 * Builds and runs the offline mall home screen: a scrolling page with an advert banner, a two-line
 * article marquee, a header that shrinks as the page scrolls, and a RecyclerView of mall sections.
 * onCreate sets up views and listeners. initData is then called on creation, on every resume, on
 * pull-to-refresh and when the countdown broadcast arrives. It starts background tasks whose
 * results setValues turns into typed MarketGoods rows for OfflineMarketAdapter. The receiver and
 * the adapter's timers are released before each reload and when the activity is destroyed. Public
 * static helpers give outside code access to private views, layout state and actions.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.CustomScrollView;
import com.dalberex.ssds.common.widget.view.DragFloatingActionButton;
import com.dalberex.ssds.common.widget.view.MarqueeView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.MarketGoods;
import com.dalberex.ssds.ui.ds.data.model.mall.ShareContentData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineMarketAdapter;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.listener.OnOfflineMarketListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own header buttons and for item clicks reported by the adapter through
 * OnOfflineMarketListener.
 */
public class OfflineMarketHomeActivity extends MainBaseActivity implements View.OnClickListener, OnOfflineMarketListener {

    private SwipeRefreshLayout swipeRefresh;

    private ImageView iconMarket;
    private TextView titleText;
    private ImageView shoppingCartIcon;
    private LinearLayout searchLayout;
    private ImageView shareIcon;
    private TextView searchText;
    private ImageView classifyIcon;
    private ImageView topBgImage;
    private RelativeLayout headLayout;
    private CustomScrollView scrollView;
    private Banner advertiseBanner;
    private MarqueeView articleMarquee;
    private LinearLayout tipsLayout;
    private TextView shoppingCartCount;
    private OfflineMarketAdapter adapter;

    /**
     * Replaced on every initData call: the old receiver is unregistered first, then a new one is
     * created and registered.
     */
    private MarketFragmentBroadcastReceiver receiver;

    /**
     * Set to this in onCreate before initView runs, because initView already uses it for the
     * layout manager and for dp2px.
     */
    private OfflineMarketHomeActivity activityRef;

    private ShareContentData shareContent;
    private List<AdvertiseModel> advertisements;

    /**
     * Read from AccountCache in onCreate and again in every onResume. Null means no logged-in
     * user, and the share, cart and order actions then go to the login screen.
     */
    private Account account;

    /**
     * Pixel limits for the search bar width as the page scrolls: screen width minus 160 dp at the
     * smallest and minus 20 dp at the largest.
     */
    private float headMinWidth;
    private float headMaxWidth;

    /**
     * Search bar top margin in pixels: 40 dp when the page is not scrolled, never below 0 dp.
     */
    private float searchStartTopMargin;
    private float searchMinTopMargin;

    /**
     * These params objects are changed in place on each scroll and then set back on their views.
     */
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private float titleStartTopMargin;

    private ViewGroup.MarginLayoutParams searchLayoutParams;

    private DragFloatingActionButton closeButton;

    private void initView() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        iconMarket = findViewById(R.id.icon_market);
        titleText = findViewById(R.id.tv_market_title);
        shoppingCartIcon = findViewById(R.id.iv_shopping_cart);
        classifyIcon = findViewById(R.id.iv_classify);
        shareIcon = findViewById(R.id.iv_share);
        searchText = findViewById(R.id.tv_market_search);
        searchLayout = findViewById(R.id.llSearch);
        topBgImage = findViewById(R.id.ivTopBg);
        headLayout = findViewById(R.id.rl_market_head);
        scrollView = findViewById(R.id.market_scroll_view);
        advertiseBanner = findViewById(R.id.advertiseTop);
        articleMarquee = findViewById(R.id.marqueeView);
        tipsLayout = findViewById(R.id.ll_tips);
        shoppingCartCount = findViewById(R.id.tv_shopping_cart_count);
        RecyclerView recyclerView = findViewById(R.id.rv_market);
        closeButton = findViewById(R.id.floating_action_close);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(layoutManager);

        // h is the window width minus 16 dp of margin on each side, and the adapter gets half of
        // it. For example, a 1080 px window at a scale of 3 gives h = 1080 - 96 = 984 and w = 492.
        int h = (int) (AndroidUtils.getWindowWidth(activityRef) - AndroidUtils.dp2px(activityRef, 16 + 16));
        int w = h / 2;
        adapter = new OfflineMarketAdapter(activityRef, w);
        recyclerView.setAdapter(adapter);

        titleText.setText("线下商城");

        titleLayoutParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();

        // All header geometry is computed once here in pixels. The scroll listener in initEvent
        // interpolates between these start, minimum and maximum values.
        searchMinTopMargin = AndroidUtils.dp2px(activityRef, 0);
        searchStartTopMargin = AndroidUtils.dp2px(activityRef, 40);
        headMaxWidth = AndroidUtils.getScreenWidth(activityRef) - AndroidUtils.dp2px(activityRef, 20);
        headMinWidth = AndroidUtils.getScreenWidth(activityRef) - AndroidUtils.dp2px(activityRef, 160);
        titleStartTopMargin = AndroidUtils.dp2px(activityRef, 5);

        //向下拉动刷新
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(OfflineMarketHomeActivity.this);
            }
        });

        // Pull-to-refresh is allowed only while the outer scroll view is at its very top. Any
        // scroll away from it turns refresh off.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // This listener writes the same enabled flag as the scroll-view listener, so whichever
        // fires last wins.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With no children the RecyclerView counts as at its top. Otherwise a first
                // visible child whose top is above 0 means the list is scrolled, and refresh is
                // disabled.
                int top;
                if (recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    top = recyclerView.getChildAt(0).getTop();
                }
                int topRowVerticalPosition =
                        (top);
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Runs two independent background requests: the home page content and the search hint text.
     * Neither waits for the other, and either may finish first.
     */
    private void initData() {
        // 释放之前的资源
        releaseResources();
        // 初始化广播
        initReceiver();

        // 获取线下商城首页信息
        new ProgressDialogTask<Void, Void, MarketGoods>(getSupportFragmentManager(), null) {

            @Override
            public MarketGoods doTask(Void... args) throws Exception {
                // The home page is always requested with argument 0.
                return DsModel.model().homePage(0);
            }

            @Override
            public void onSuccess(MarketGoods MarketFragment) {
                super.onSuccess(MarketFragment);

                // 取消刷新动画
                hideRefreshing();

                // A null result leaves the current rows, banner and marquee exactly as they were.
                if (MarketFragment == null) {
                    return;
                }

                setValues(MarketFragment);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);

                // 取消刷新动画
                hideRefreshing();

                // Errors are only shown as a toast; nothing on screen is cleared.
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();

        // 获取线下商城顶部文字
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public String doTask(Void... args) throws Exception {
                // The search hint text comes from the mall dictionary entry with key 5.
                return DsModel.model().getOfflineMallDic(5);
            }

            @Override
            public void onSuccess(String txt) {
                super.onSuccess(txt);

                // An empty or null text keeps whatever hint the search box already shows.
                if (TextUtils.isEmpty(txt))
                    return;

                searchText.setText(txt);
            }
        }.executeOnDefaultThreadPool();
    }

    private void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Called on every onResume, so the loader and click listener are set again each time the
     * screen returns. Images are supplied later by setValues.
     */
    private void setupBanner() {
        advertiseBanner.setImageLoader(new ViewLoader() {
                    @Override
                    public View createImageView(Context context) {
                        // Each banner page inflates ds_item_top_advertise. displayImage then loads
                        // the URL into its ivTopView, using ic_default_banner as the placeholder.
                        View v = LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise,
                                null);
                        return v;
                    }

                    @Override
                    public void displayImage(Context context, Object path, View imageView) {
                        ImageView img = imageView.findViewById(R.id.ivTopView);
                        String url = (String) path;
                        Drawable defaultImage = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_banner);
                        Skeleton.component().appNavigator().loadUrlToImageView(img, Skeleton.app(), url, defaultImage);
                    }

                }).setOnBannerListener(new OnBannerListener() {

                    @Override
                    public void OnBannerClick(int position) {
                        // Banner clicks from a logged-out user always open LoginActivity, even
                        // when no adverts are loaded.
                        if (!AccountCache.getInstance().isLogin()) {
                            startActivity(new Intent(activityRef, LoginActivity.class));
                            return;
                        }

                        if (advertisements == null || advertisements.size() <= 0)
                            return;

                        // position counts only the adverts with an image, since only those are
                        // shown in the banner.
                        AdvertiseModel ad = null;
                        int index = -1;
                        for (AdvertiseModel item : advertisements) {
                            if (item != null && !TextUtils.isEmpty(item.imgUrl) && ++index == position) {
                                ad = item;
                                break;
                            }
                        }
                        if (ad == null || TextUtils.isEmpty(ad.appUrl))
                            return;

                        // Links that start with the app's own scheme are opened as a VIEW intent,
                        // so the system routes them to the matching screen. Any other URL opens
                        // inside WebArticleActivity.
                        if (ad.appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(ad.appUrl));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        } else {
                            startActivity(WebArticleActivity.actionView(activityRef, ad.appUrl));
                        }
                    }
                });

        //设置banner动画效果
        advertiseBanner.setBannerAnimation(DefaultTransformer.class);
        //设置轮播时间
        advertiseBanner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        advertiseBanner.setIndicatorGravity(6);
    }

    /**
     * Category ids above 0 open OfflineMarketActivity for that id. Zero, negative or missing ids
     * fall back to the fixed value 2.
     */
    @Override
    public void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop model) {
        if (model == null) {
            return;
        }

        if (model.id > 0) {
            startActivity(OfflineMarketActivity.actionView(activityRef, model.id));
        } else {
            startActivity(OfflineMarketActivity.actionView(activityRef, 2));
        }
    }

    private void initEvent() {
        // Drives the collapsing header from the outer scroll offset top, in pixels. Past 13 px the
        // header gets the solid market colour, the top background image is hidden and the search
        // bar's left margin changes from 10 dp to 40 dp.
        scrollView.setOnCustomScrollChangeListener(new CustomScrollView.OnCustomScrollChangeListener() {

            @Override
            public void onScrollChanged(int l, int top, int oldl, int oldt) {
                headLayout.setBackgroundColor(top > 13 ? getResources().getColor(R.color.market_color) : Color.parseColor("#00000000"));
                topBgImage.setVisibility(top > 13 ? View.GONE : View.VISIBLE);

                // v is the scaled scroll distance. The search margin drops by v, the search width
                // by 4.9 times v, and the title margin by half of v.
                float v = top * 0.45f;
                float topMargin = searchStartTopMargin - v;

                float width = headMaxWidth - v * 4.9f;

                float titleTopMargin = (float) (titleStartTopMargin - v * 0.5);

                // The width and the search margin are clamped to their minimums, but the title
                // margin is not, so the title keeps moving up as the page scrolls.
                width = Math.max(width, headMinWidth);
                topMargin = topMargin < searchMinTopMargin ? searchMinTopMargin : topMargin;
                // Title alpha follows the remaining title margin. If titleStartTopMargin were 15
                // px and top were 20, v = 9, the title margin = 10.5 and alpha = 255 * 10.5 / 15 =
                // 178. Once the margin goes below zero, alpha is clamped to 0.
                float alpha = 255 * titleTopMargin / titleStartTopMargin;
                alpha = alpha < 0 ? 0 : alpha;

                titleText.setTextColor(titleText.getTextColors().withAlpha((int) alpha));
                titleLayoutParams.topMargin = (int) titleTopMargin;
                titleText.setLayoutParams(titleLayoutParams);
                searchLayoutParams.topMargin = (int) topMargin;
                searchLayoutParams.width = (int) width;
                searchLayoutParams.leftMargin = (int) AndroidUtils.dp2px(activityRef, top > 13 ? 40 : 10);
                searchLayout.setLayoutParams(searchLayoutParams);
            }
        });
        iconMarket.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        classifyIcon.setOnClickListener(this);
        shoppingCartIcon.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The adapter reports item clicks back to this activity, for example
        // marketGoodsTypeTopItemClick.
        adapter.setOnOfflineMarketListener(this);
    }

    /**
     * Turns one home page response into the banner images, the marquee pages and a flat list of
     * typed rows. The types are 0 for categories, 1 for a single activity, 2 for grouped
     * activities, 3 for hot goods and 4 for one row per goods type. The list replaces the
     * adapter's data.
     */
    private void setValues(MarketGoods MarketFragment) {
        // 广告栏
        if (MarketFragment.advertisements != null) {
            // The advert list is kept for banner clicks. A null list keeps the previous adverts
            // and banner.
            advertisements = MarketFragment.advertisements;

            List<String> images = new ArrayList<>();
            for (AdvertiseModel data : advertisements) {
                if (!TextUtils.isEmpty(data.imgUrl)) {
                    // Each non-empty image path is rewritten in place to a complete URL, both in
                    // the model and in the banner image list. Entries with an empty path are left
                    // out of the banner.
                    data.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(data.imgUrl);
                    images.add(data.imgUrl);
                }
            }

            if (images.size() > 0) {
                advertiseBanner.setImages(images).start();
            }
        }

        // 公告
        tipsLayout.setVisibility(MarketFragment.mallInfoArticleVOList == null || MarketFragment.mallInfoArticleVOList.isEmpty() ? View.GONE : View.VISIBLE);
        if (MarketFragment.mallInfoArticleVOList != null) {
            List<View> views = new ArrayList<>();
            List<MarketGoods.MallInfoArticleVOList> articles = MarketFragment.mallInfoArticleVOList;

            // Each marquee page holds two titles, so 5 articles give pages for indexes 0-1, 2-3
            // and 4. On the last page the second title is left as inflated.
            for (int i = 0; i < articles.size(); i += 2) {
                View v = getLayoutInflater().inflate(R.layout.layout_article_marquee, null);
                TextView tvTitle1 = v.findViewById(R.id.tv_title_one);
                TextView tvTitle2 = v.findViewById(R.id.tv_title_tow);

                tvTitle1.setText(articles.get(i).title);
                if (articles.size() > i + 1) {
                    tvTitle2.setText(articles.get(i + 1).title);
                }

                // c captures the first index of this page. The click handlers check it against the
                // list size, so tapping an empty second slot does nothing.
                int c = i;
                tvTitle1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (c >= articles.size()) {
                            return;
                        }

                        openArticle(articles.get(c));
                    }
                });

                tvTitle2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (c + 1 >= articles.size()) {
                            return;
                        }

                        openArticle(articles.get(c + 1));
                    }
                });
                views.add(v);
            }

            articleMarquee.setViews(views);
        }

        // 商店分类
        List<MarketGoods> models = new ArrayList<>();
        // The category grid becomes a single row of type 0 that holds the whole top category list.
        if (MarketFragment.goodsTypeListVoTop != null && MarketFragment.goodsTypeListVoTop.size() > 0) {
            MarketGoods markTypeModel = new MarketGoods();
            markTypeModel.type = 0;
            markTypeModel.goodsTypeListVoTop = MarketFragment.goodsTypeListVoTop;

            models.add(markTypeModel);
        }

        // 限时秒杀
        if (MarketFragment.goodsModelVOList != null && MarketFragment.goodsModelVOList.size() > 0) {
            boolean isInputValue = false;
            int startPosition = -1;

            // 遍历商品活动，sort为1的活动单独成项，其间的活动合并为一项
            for (int i = 0; i < MarketFragment.goodsModelVOList.size(); i++) {
                MarketGoods.GoodsModelVOList goodsModel = MarketFragment.goodsModelVOList.get(i);
                MarketGoods marketModel = new MarketGoods();

                // 单个商品活动
                if (goodsModel.sort == 1) {
                    isInputValue = true;
                    marketModel.activityTwoLine = goodsModel;
                    marketModel.type = 1;
                    models.add(marketModel);

                    if (i > startPosition + 1) {
                        List<MarketGoods.GoodsModelVOList> cacheGoodsModelArray = new ArrayList<>();
                        for (int ii = startPosition + 1; ii < i; ii++) {
                            cacheGoodsModelArray.add(MarketFragment.goodsModelVOList.get(ii));
                        }
                        MarketGoods cacheModel = new MarketGoods();
                        if (cacheGoodsModelArray.size() > 0) {
                            cacheModel.activityOneLine = cacheGoodsModelArray;
                            cacheModel.type = 2;
                            models.add(cacheModel);
                        }
                    }
                    startPosition = i;
                }
            }

            List<MarketGoods.GoodsModelVOList> goodsModelArray = new ArrayList<>();
            // With no sort-1 entry at all, every entry goes into one type-2 row. For example,
            // sorts [2, 2, 2] give a single row of three. Otherwise the entries after the last
            // sort-1 entry form the final type-2 row, and none are left when the last entry had sort 1.
            if (!isInputValue) {
                for (int i = 0; i < MarketFragment.goodsModelVOList.size(); i++) {
                    goodsModelArray.add(MarketFragment.goodsModelVOList.get(i));
                }

            } else {
                for (int i = startPosition + 1; i < MarketFragment.goodsModelVOList.size(); i++) {
                    goodsModelArray.add(MarketFragment.goodsModelVOList.get(i));
                }
            }

            MarketGoods marketModel = new MarketGoods();
            if (goodsModelArray.size() > 0) {
                marketModel.activityOneLine = goodsModelArray;
                marketModel.type = 2;
                models.add(marketModel);
            }
        }

        // 热卖物品
        if (MarketFragment.hotGoodsList != null && MarketFragment.hotGoodsList.size() > 0) {
            MarketGoods markTypeModel = new MarketGoods();
            markTypeModel.type = 3;
            markTypeModel.hotGoodsList = MarketFragment.hotGoodsList;

            models.add(markTypeModel);
        }

        // 分类商品
        if (MarketFragment.goodsTypeVoList != null && MarketFragment.goodsTypeVoList.size() > 0) {
            for (MarketGoods.GoodsTypeVoList typeVo : MarketFragment.goodsTypeVoList) {
                MarketGoods marketGoods = new MarketGoods();
                marketGoods.goodsTypeVo = typeVo;
                marketGoods.type = 4;
                models.add(marketGoods);
            }
        }

        // The adapter receives the rows in a fixed order: categories, activities, hot goods, then
        // goods types.
        adapter.setData(models);
    }

    /**
     * With no account the badge is hidden and no request is made. Otherwise the badge shows the
     * count only when it is above zero, and a null or zero count hides it and clears the text.
     */
    private void loadShoppingCartCount() {
        if (account == null) {
            shoppingCartCount.setVisibility(View.GONE);
            return;
        }

        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public Integer doTask(Void... args) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);

                shoppingCartCount.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                shoppingCartCount.setText(count != null && count > 0 ? String.valueOf(count) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Same routing rule as a banner click: app-scheme URLs go out as a VIEW intent and all others
     * open in WebArticleActivity. A null item or an empty URL does nothing.
     */
    private void openArticle(MarketGoods.MallInfoArticleVOList item) {
        if (item == null || TextUtils.isEmpty(item.articleUrl))
            return;

        if (item.articleUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(item.articleUrl));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            startActivity(WebArticleActivity.actionView(activityRef, item.articleUrl));
        }
    }

    private void initReceiver() {
        // 定义接收的IntentFilter
        receiver = new MarketFragmentBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this action string is filtered, and onReceive checks it again before reloading.
        filter.addAction("MARKET_COUNT_DOWN_TIMER_ACTION");
        // 注册Receiver来接收特定的Action广播
        registerReceiver(receiver, filter);
    }

    /**
     * Stops both kinds of adapter countdown timer and unregisters the current receiver. The
     * receiver field still points to the old object afterwards, and initReceiver then replaces it.
     */
    private void releaseResources() {
        if (adapter != null) {
            adapter.cancelSecondsKillAllTimers();
            adapter.cancelSecondsLimitAllTimers();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void payWithMiniProgram(MarketGoods.GoodsTypeListVoTop item) {
        String id = SettingsManager.getOfflineName();
        // The mini program id comes from SettingsManager and the path from the item's appletUrl.
        // All three callbacks do nothing.
        Skeleton.component().wxPayComponent().wxMiniProgramPay(activityRef, id, item.appletUrl, new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void loadShareContent() {
        new ProgressDialogTask<Void, Void, ShareContentData>(getSupportFragmentManager(), null) {

            @Override
            public ShareContentData doTask(Void... args) throws Exception {
                // Share text is requested under the fixed key offline-mall-homepage. A null result
                // keeps any share content loaded earlier.
                return DsModel.model().getShareContent("offline-mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData data) {
                super.onSuccess(data);

                if (data == null)
                    return;

                shareContent = data;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Returns without doing anything until loadShareContent or setShareContent has stored content.
     */
    private void showSharePosterDialog() {
        if (shareContent == null) {
            return;
        }

        String content = shareContent.content;

        // The link is the app H5 base URL plus /shopping, with the account's invite code passed as
        // both sc and shareCode.
        String shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shopping?" + "sc=" + account.inviteCode +
                "&shareCode=" + account.inviteCode;

        ShareFacade shareFacade = Skeleton.component().shareFacade();
        shareFacade.openShare(activityRef, shareContent.title, content, shareUrl, shareContent.iconUrl, false, new ShareFacade.ResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(String info) {

            }

            @Override
            public void onExtraType(int extraType) {

            }
        });
    }

    /**
     * 刷新数据
     */
    public static void reloadData(OfflineMarketHomeActivity activity) {
        activity.initData();
    }

    /**
     * An inner class, so each broadcast reloads the enclosing activity. A null action is ignored.
     */
    public class MarketFragmentBroadcastReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals("MARKET_COUNT_DOWN_TIMER_ACTION")) {
                reloadData(OfflineMarketHomeActivity.this);
            }
        }
    }

    /**
     * Builds the launch intent with no extras.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, OfflineMarketHomeActivity.class);
    }

    // 购物车商品数量视图
    public static TextView getShoppingCartCount(OfflineMarketHomeActivity activity){
        return activity.shoppingCartCount;
    }

    public static void applyGoods(OfflineMarketHomeActivity activity, MarketGoods models) {
        activity.setValues(models);
    }

    /**
     * 取消刷新动画
     * @param activity
     */
    public static void stopRefreshing(OfflineMarketHomeActivity activity) {
        activity.hideRefreshing();
    }

    public static SwipeRefreshLayout getSwipeRefresh(OfflineMarketHomeActivity activity) {
        return activity.swipeRefresh;
    }

    public static float getSearchStartTopMargin(OfflineMarketHomeActivity activity) {
        return activity.searchStartTopMargin;
    }

    public static float getHeadMaxWidth(OfflineMarketHomeActivity activity) {
        return activity.headMaxWidth;
    }

    public static float getTitleStartTopMargin(OfflineMarketHomeActivity activity) {
        return activity.titleStartTopMargin;
    }

    public static float getHeadMinWidth(OfflineMarketHomeActivity activity) {
        return activity.headMinWidth;
    }


    public static float getSearchMinTopMargin(OfflineMarketHomeActivity activity) {
        return activity.searchMinTopMargin;
    }

    public static TextView getTitleText(OfflineMarketHomeActivity activity) {
        return activity.titleText;
    }

    public static ViewGroup.MarginLayoutParams getTitleLayoutParams(OfflineMarketHomeActivity activity) {
        return activity.titleLayoutParams;
    }

    public static ViewGroup.MarginLayoutParams getSearchLayoutParams(OfflineMarketHomeActivity activity) {
        return activity.searchLayoutParams;
    }

    public static LinearLayout getSearchLayout(OfflineMarketHomeActivity activity) {
        return activity.searchLayout;
    }

    public static TextView getSearchText(OfflineMarketHomeActivity activity) {
        return activity.searchText;
    }

    /**
     * Returns the raw advert list from the last response, or null before any adverts have loaded.
     */
    public static List getAdvertisements(OfflineMarketHomeActivity activity) {
        return activity.advertisements;
    }

    public static RelativeLayout getHeadLayout(OfflineMarketHomeActivity activity) {
        return activity.headLayout;
    }

    public static ImageView getTopBgImage(OfflineMarketHomeActivity activity) {
        return activity.topBgImage;
    }

    public static CustomScrollView getScrollView(OfflineMarketHomeActivity activity) {
        return activity.scrollView;
    }

    /**
     * Replaces the content that showSharePosterDialog uses and returns the same object.
     */
    public static ShareContentData setShareContent(OfflineMarketHomeActivity activity, ShareContentData shareContent) {
        activity.shareContent = shareContent;
        return shareContent;
    }

    public static void startArticle(OfflineMarketHomeActivity activity, MarketGoods.MallInfoArticleVOList mallInfoArticleVOList) {
        activity.openArticle(mallInfoArticleVOList);
    }

    /**
     * Returns the stored activityRef, which is null until onCreate has run.
     */
    public static OfflineMarketHomeActivity getActivity(OfflineMarketHomeActivity activity) {
        return activity.activityRef;
    }

    /**
     * The order matters: the layout must be set and activityRef assigned before initView, and
     * initView must create the adapter before initEvent attaches its listener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_home_market);
        activityRef = this;

        DsModel.uiBus().register(this);
        // The account is read once here and again in onResume, so the login-gated actions follow
        // the latest login state.
        account = AccountCache.getInstance().getAccount();

        initView();
        // Together with the call in onResume, this starts the first load twice when the screen
        // opens. Each call releases the previous receiver before registering a new one.
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // Unregisters the last receiver and cancels the adapter timers once the screen is gone.
        releaseResources();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (advertiseBanner != null) {
            advertiseBanner.stopAutoPlay();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (advertiseBanner != null) {
            advertiseBanner.startAutoPlay();
        }
    }

    /**
     * Every return to this screen re-reads the account, reloads the page content, refreshes the
     * cart badge and sets up the banner again.
     */
    public void onResume() {
        super.onResume();

        account = AccountCache.getInstance().getAccount();

        initData();
        loadShoppingCartCount();
        setupBanner();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_market) {// 返回
            finish();
        } else if (v.getId() == R.id.iv_share) {// 分享商城

            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // Sharing the mall passes the fixed value 332 and a null third argument to the
                // share component.
                Skeleton.component().shareFacade().share(activityRef, 332, null);
            }

        } else if (v.getId() == R.id.iv_classify) {// 分类，跳到商城
            startActivity(OfflineMarketActivity.actionView(activityRef, 0));

        } else if (v.getId() == R.id.llSearch) {// 搜索
            // The current search hint text, including one loaded from the server, is passed on as
            // the starting query.
            String txt = searchText.getText().toString();
            startActivity(OfflineMarketSearchActivity.actionView(activityRef, txt, ""));

        } else if (v.getId() == R.id.iv_shopping_cart) {// 购物车
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                // Opens the cart with 0L, and the order manager below with 0. Both need an
                // account, and without one the login screen opens instead.
                startActivity(OfflineShoppingCartActivity.actionView(activityRef, 0L));
            }

        } else if (v.getId() == R.id.floating_action_close) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                startActivity(OfflineOrderManagerActivity.actionView(activityRef, 0));
            }
        }
    }
}
