/*
 * Runs the shopping home screen: it loads the home-page data on a background task and splits it
 * into typed rows for MarketAdapter, fills a top ad banner and a two-title article marquee, and
 * shrinks the header as the scroll view moves. Header buttons and adapter callbacks send the user
 * to search, categories, cart, orders, login, sharing or web pages, and a login check runs first
 * where needed. initView must run before initData and initEvent, because both use the views it
 * looks up. initData runs again on resume, on pull-to-refresh and on the countdown broadcast. Each
 * run first cancels the adapter timers and unregisters the receiver, then registers it again.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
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

import com.bc.ymwh.main.ui.order.OrderCenterActivity;
import com.bc.ymwh.main.ui.search.SearchActivity;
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
import com.dalberex.ssds.ui.ds.ui.market.adapter.MarketAdapter;
import com.dalberex.ssds.ui.ds.ui.market.listener.OnMarketListener;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

/**
 * Acts as the click listener for the header buttons and the floating button, and as the
 * OnMarketListener that MarketAdapter calls when a top category is tapped.
 */
public class MarketHomeActivity extends MainBaseActivity implements View.OnClickListener, OnMarketListener {

    private ImageView iconMarket;
    private ImageView topBgView;
    private RelativeLayout headLayout;
    private TextView titleView, searchText,cartCountView;
    private LinearLayout searchLayout, tipsLayout;
    private SwipeRefreshLayout swipeRefresh;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private CustomScrollView scrollView;
    private MarketAdapter marketAdapter;
    /**
     * Read from AccountCache in onCreate and again on every onResume; null means no one is logged
     * in, and then share, cart, orders and the cart badge take their logged-out path.
     */
    private Account account;
    private ImageView cartIcon,classifyIcon,shareIcon;
    private ShareContentData shareContent;

    /**
     * Self reference used as the Context inside the anonymous listeners and tasks, where this
     * would point at the inner object.
     */
    private MarketHomeActivity activity;
    /**
     * Registered by initReceiver on every initData run and unregistered by releaseResources before
     * the next registration, so only one registration is live at a time.
     */
    private MarketFragmentBroadcastReceiver receiver;

    private Banner banner;
    private MarqueeView marqueeView;
    private DragFloatingActionButton floatingButton;


    /**
     * Pixel values computed once in initView from dp or screen width; the header scroll animation
     * interpolates between them.
     */
    private float minTopMargin;
    private float maxTopMargin;
    private float searchMaxWidth;
    private float titleMaxWidth;
    private float iconMargin;

    /**
     * Ads from the last successful load, kept so a banner click position can be mapped back to its
     * target URL.
     */
    private List<AdvertiseModel> advertisements;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_home_market);
        activity = this;
        // Registers on the UI bus right after the content view is set, and onDestroy unregisters
        // it.
        DsModel.uiBus().register(this);
        account = AccountCache.getInstance().getAccount();

        // initView has to come first: initData and initEvent both use the fields it assigns.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from the bus and cancels the adapter timers and the receiver, so that none
        // of them calls back into a destroyed activity.
        DsModel.uiBus().unregister(this);
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account so a login or logout made on another screen shows here. initData
        // runs again on each return to the foreground, then the cart badge and the banner loader
        // and click handling are set up again.
        account = AccountCache.getInstance().getAccount();
        initData();

        refreshCartCount();
        setupBanner();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the activity is visible: it starts here and onStop
        // stops it.
        if(banner!=null){
            banner.startAutoPlay();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if(banner!=null){
            banner.stopAutoPlay();
        }
    }
    private void initView() {
        swipeRefresh =  findViewById(R.id.swipe_refresh);
        iconMarket =    findViewById(R.id.icon_market);
        titleView =     findViewById(R.id.tv_market_title);
        cartIcon =      findViewById(R.id.iv_shopping_cart);
        classifyIcon =  findViewById(R.id.iv_classify);
        shareIcon =     findViewById(R.id.iv_share);
        searchText =    findViewById(R.id.tv_market_search);
        searchLayout =  findViewById(R.id.llSearch);
        topBgView =     findViewById(R.id.ivTopBg);
        headLayout =    findViewById(R.id.rl_market_head);
        scrollView =    findViewById(R.id.market_scroll_view);
        banner =        findViewById(R.id.advertiseTop);
        marqueeView =   findViewById(R.id.marqueeView);
        tipsLayout =    findViewById(R.id.ll_tips);
        cartCountView = findViewById(R.id.tv_shopping_cart_count);
        RecyclerView marketRecycler =   findViewById(R.id.rv_market);
        floatingButton = findViewById(R.id.floating_action_close);

        // Nested scrolling is off, so the outer CustomScrollView does the scrolling and the list
        // lays out at full height inside it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        marketRecycler.setHasFixedSize(true);
        marketRecycler.setNestedScrollingEnabled(false);
        marketRecycler.setFocusableInTouchMode(false);
        marketRecycler.setLayoutManager(layoutManager);
        // Width passed to the adapter for each item: window width minus 32 dp, halved. For
        // example, a 1080 px window at density 3 gives (1080 - 96) / 2 = 492 px.
        int width = (int) (AndroidUtils.getWindowWidth(activity) - AndroidUtils.dp2px(activity,32))/2;
        marketAdapter = new MarketAdapter(activity,width);
        marketRecycler.setAdapter(marketAdapter);
        titleView.setText("商城");
        titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();

        // Margin range for the search bar: 40 dp when the page is at the top, and never below 0
        // dp.
        minTopMargin = AndroidUtils.dp2px(activity, 0);
        maxTopMargin = AndroidUtils.dp2px(activity, 40);
        // Width range for the search bar: screen width minus 20 dp at the top, down to screen
        // width minus 160 dp. At 1080 px and density 3 that is 1020 px down to 600 px.
        searchMaxWidth = AndroidUtils.getScreenWidth(activity) - AndroidUtils.dp2px(activity, 20);
        titleMaxWidth = AndroidUtils.getScreenWidth(activity) - AndroidUtils.dp2px(activity, 160);
        iconMargin = AndroidUtils.dp2px(activity, 5);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh runs the same full reload as onResume, and stopRefreshing ends the
        // spinner when that load succeeds or fails.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                initData();
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the outer scroll view is at scrollY 0, so
                // a downward drag in the middle of the page scrolls it and does not start a
                // refresh.
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        marketRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Also drives the refresh flag: enabled when the first visible child's top is at
                // or below the list's top, or when the list is empty (offset 0). Whichever scroll
                // listener fires last sets the flag.
                View c = recyclerView.getChildCount() == 0 ?
                        null :
                        recyclerView.getChildAt(0);
                int offset = c == null ? 0 : c.getTop();
                swipeRefresh.setEnabled(offset >= 0);
            }
        });
    }

    private void initReceiver() {
        // Listens for MARKET_COUNT_DOWN_TIMER_ACTION, and each one causes a full reload through
        // initData.
        receiver = new MarketFragmentBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MARKET_COUNT_DOWN_TIMER_ACTION");
        registerReceiver(receiver,filter);
    }

    private void initEvent() {
        scrollView.setOnCustomScrollChangeListener(new CustomScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Once t passes 13 the header gets the solid market color and the top background
                // image is hidden. At 13 or below the header is transparent and the image shows.
                headLayout.setBackgroundColor(t > 13 ?
                        getResources().getColor(R.color.market_color)
                        : Color.parseColor("#00000000"));
                topBgView.setVisibility(t > 13 ? View.GONE : View.VISIBLE);

                float slidingCenter = 0.45f;
                // All three values fall linearly with t at a 0.45 factor. At t = 20 the search
                // margin loses 9 px, the search width loses 4.9 * 9 = 44.1 px and the title margin
                // loses 4.5 px.
                float tempTopMargin = maxTopMargin - ((float) t * slidingCenter);
                float tempSearchWith = searchMaxWidth - 4.9f * ((float) t * slidingCenter);
                float tempIconMargin = (float) (iconMargin - ((float) t * slidingCenter) * 0.5);

                // The search width stops at titleMaxWidth and the top margin stops at
                // minTopMargin. At density 3 the width reaches its 600 px floor near t = 420 /
                // 2.205 ≈ 190.
                tempSearchWith = Math.max(tempSearchWith, titleMaxWidth);
                if (tempTopMargin < minTopMargin) {
                    tempTopMargin = minTopMargin;
                }

                // 设置透明度
                float temIconAlpha = (float)255 * tempIconMargin / iconMargin;
                // Alpha is the share of iconMargin still left, scaled to 255, with 0 as the floor.
                // With iconMargin 10 px and t = 20, tempIconMargin is 5.5 and alpha is 140. The
                // title is fully clear from about t = 44.
                if (temIconAlpha < 0)
                    temIconAlpha = 0;
                ColorStateList colorStateList = titleView.getTextColors();
                colorStateList = colorStateList.withAlpha((int) temIconAlpha);
                titleView.setTextColor(colorStateList);

                // The changed layout params are set back on the views so the new margins and width
                // take effect.
                titleLayoutParams.topMargin = (int) tempIconMargin;
                titleView.setLayoutParams(titleLayoutParams);
                searchLayoutParams.topMargin = (int) tempTopMargin;
                searchLayoutParams.width = (int) tempSearchWith;
                // The search bar's left margin jumps from 10 dp to 40 dp at the same t > 13
                // threshold as the header color.
                searchLayoutParams.leftMargin = (int) AndroidUtils.dp2px(activity, t > 13 ? 40 : 10);
                searchLayout.setLayoutParams(searchLayoutParams);
            }
        });

        iconMarket.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        classifyIcon.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        floatingButton.setOnClickListener(this);

        marketAdapter.setOnMarketListener(this);
    }

    /**
     * Plain explicit intent with no extras; callers start it to open this screen.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, MarketHomeActivity.class);
    }

    @Override
    public void onClick(View v) {
        // The back icon only finishes this activity.
        if(v.getId() == R.id.icon_market){
            finish();
        }else if(v.getId() == R.id.iv_share){
            // The analytics event is recorded before the login check, so taps by logged-out users
            // are counted too.
            Countly.sharedInstance().events().recordEvent("商城分享_android", 1);
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            // Share, cart and orders each send a logged-out user to the login screen and return
            // before doing anything else.
            Skeleton.component().shareFacade().share(activity, Integer.valueOf(32), null);
        }else if (v.getId() == R.id.iv_classify) {
            startActivity(MarketActivity.actionView(activity, 0));
        }else if(v.getId() == R.id.llSearch){
            String hint = searchText.getText().toString();
            // Passes the search bar's current text as the hint. That text is the value
            // getSearchDic loaded, or the layout default if that value was empty.
            startActivity(SearchActivity.Companion.actionView(activity, hint, 20));
        }else if(v.getId() == R.id.iv_shopping_cart){
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            // Opens the cart with 0L, and the floating button opens the order center.
            startActivity(ShoppingCartActivity.actionView(activity, 0L));
        } else if(v.getId() == R.id.floating_action_close){
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(OrderCenterActivity.actionView(activity));
        }
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    private void releaseResources() {
        // Cancels both kinds of adapter countdown timers and unregisters the receiver. initData
        // calls this before registering again, and onDestroy calls it as the last cleanup.
        if(marketAdapter != null) {
            marketAdapter.cancelSecondsKillAllTimers();
            marketAdapter.cancelSecondsLimitAllTimers();
        }

        if(receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void initData() {
        // Releases first so the old timers stop and the receiver is never registered twice, then
        // registers again. The page data and the search hint are then fetched on two independent
        // tasks.
        releaseResources();
        initReceiver();
        new ProgressDialogTask<Void, Void, MarketGoods>(getSupportFragmentManager(), null) {

            @Override
            public MarketGoods doTask(Void... params) throws Exception {
                // Asks for page 1 of the home-page data on the default thread pool.
                return DsModel.model().homePage(1);
            }

            @Override
            public void onSuccess(MarketGoods marketGoods) {
                super.onSuccess(marketGoods);

                stopRefreshing();
                // The spinner stops in every outcome. A null result leaves the page as it was, and
                // only a non-null result rebuilds the rows.
                if (marketGoods == null) {
                    return;
                }

                setValues(marketGoods);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);

                stopRefreshing();
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();


        // Runs on every reload, so the search hint follows the latest value from the server.
        getSearchDic();
    }

    private void getSearchDic(){
        new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getMallDic(5);
            }

            @Override
            public void onSuccess(String name) {
                super.onSuccess(name);
                // An empty value keeps the hint that is already shown.
                if(TextUtils.isEmpty(name)){
                    return;
                }
                searchText.setText(name);
            }
        }.executeOnDefaultThreadPool();
    }

    private void getShareContent(){
        new ProgressDialogTask<Void, Void, ShareContentData>(getSupportFragmentManager(), null) {
            @Override
            public ShareContentData doTask(Void... voids) throws Exception {
                // Fills shareContent, which showSharePosterDialog needs. A null result leaves the
                // earlier value in place.
                return DsModel.model().getShareContent("mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData shareContentData) {
                super.onSuccess(shareContentData);
                if(shareContentData == null){
                    return;
                }
                shareContent = shareContentData;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void setupBanner() {
        // Each banner page inflates its own layout. The loader treats the path as a URL string and
        // loads it into the inner ImageView with a default banner placeholder.
        banner.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                View rootView = LayoutInflater.from(context)
                        .inflate(com.dalberex.ssds.ui.ds.R.layout.ds_item_top_advertise, null);
                return rootView;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView ivAdvertise = imageView.findViewById(com.dalberex.ssds.ui.ds.R.id.ivTopView);
                Drawable placeholder = Skeleton.app().getResources().getDrawable(com.dalberex.ssds.ui.ds.R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(ivAdvertise,Skeleton.app(), (String) path, placeholder);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // This checks login state in AccountCache directly, not the account field, before
                // it reads any ad.
                if (!AccountCache.getInstance().isLogin()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }

                if (advertisements == null || advertisements.size() <= 0) {
                    return;
                }
                // The click position counts only ads with an image, as the banner does. Ads with a
                // null entry or an empty appUrl do nothing.
                AdvertiseModel advertiseModel = null;
                int imageIndex = 0;
                for (AdvertiseModel model : advertisements) {
                    if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
                        if (imageIndex == position) {
                            advertiseModel = model;
                            break;
                        }
                        imageIndex++;
                    }
                }
                if (advertiseModel == null || TextUtils.isEmpty(advertiseModel.appUrl)) {
                    return;
                }
                // URLs that start with the app's own scheme are opened as an ACTION_VIEW intent,
                // and any other URL is opened in WebArticleActivity. The category and article
                // clicks below use the same rule.
                if (advertiseModel.appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(advertiseModel.appUrl);
                    intent.setData(uri);
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    // 交给 H5 去处理
                    startActivity(WebArticleActivity.actionView(activity, advertiseModel.appUrl));
                }
            }
        });
        // Slides change every 4000 ms; auto-play itself is controlled by onStart and onStop.
        banner.setBannerAnimation(DefaultTransformer.class);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
    }

    private void setValues(MarketGoods marketGoods) {
        // If the response has no ad list, the old advertisements and banner images stay as they
        // were.
        if (marketGoods.advertisements != null) {
            advertisements = marketGoods.advertisements;

            List<String> images = new ArrayList<>();
            for (AdvertiseModel advertiseModel : advertisements) {
                if (!TextUtils.isEmpty(advertiseModel.imgUrl)) {
                    // Each non-empty imgUrl is changed in place to the complete URL, so the stored
                    // ads and the banner use the same string. Ads with an empty image are not
                    // added to the banner.
                    advertiseModel.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(advertiseModel.imgUrl);
                    images.add(advertiseModel.imgUrl);
                }
            }
            if (images.size() > 0) {
                // The banner starts only when there is at least one image; an empty image list
                // leaves the banner unchanged.
                banner.setImages(images).start();
            }
        }

        // The tips row is hidden for a null or empty article list. An empty list still replaces
        // the marquee with no views.
        tipsLayout.setVisibility(marketGoods.mallInfoArticleVOList == null || marketGoods.mallInfoArticleVOList.isEmpty() ? View.GONE : View.VISIBLE);
        if (marketGoods.mallInfoArticleVOList != null) {
            final List<View> views = new ArrayList<>();
            final List<MarketGoods.MallInfoArticleVOList> articles = marketGoods.mallInfoArticleVOList;

            // Articles go two to a marquee view. Five articles give three views: (0, 1), (2, 3)
            // and (4, with an empty second title).
            for (int i = 0; i < articles.size(); i += 2) {
                final int articleIndex = i;

                View viewMarquee = getLayoutInflater().inflate(R.layout.layout_article_marquee, null);
                TextView tv_title_one = viewMarquee.findViewById(R.id.tv_title_one);
                TextView tv_title_tow = viewMarquee.findViewById(R.id.tv_title_tow);
                tv_title_one.setText(articles.get(articleIndex).title);
                if (articles.size() > articleIndex + 1) {
                    tv_title_tow.setText(articles.get(articleIndex + 1).title);
                }

                tv_title_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handlers capture the list and the index, and the size checks
                        // keep the blank second title of an odd-length list from indexing past the
                        // end.
                        if (articleIndex >= articles.size()) {
                            return;
                        }
                        openArticleUrl(articles.get(articleIndex));
                    }
                });
                tv_title_tow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (articleIndex + 1 >= articles.size()) {
                            return;
                        }
                        openArticleUrl(articles.get(articleIndex + 1));
                    }
                });

                views.add(viewMarquee);
            }
            marqueeView.setViews(views);
        }

        // Flattens the response into adapter rows in a fixed order. Type 0 is the top categories,
        // types 1 and 2 are the activity goods, type 3 is the hot goods, and each goodsTypeVo gets
        // its own type 4 row.
        List<MarketGoods> list = new ArrayList<>();

        if (marketGoods.goodsTypeListVoTop != null && marketGoods.goodsTypeListVoTop.size() > 0) {
            MarketGoods topRow = new MarketGoods();
            topRow.type = 0;
            topRow.goodsTypeListVoTop = marketGoods.goodsTypeListVoTop;
            list.add(topRow);
        }

        if (marketGoods.goodsModelVOList != null && marketGoods.goodsModelVOList.size() > 0) {
            // Each goods item with sort == 1 becomes its own type 1 row. startIndexIndex holds the
            // index of the last such item (-1 before the first), and it sets where the type 2
            // groups begin.
            int startIndexIndex = -1;
            boolean isSort = false;

            for (int index = 0; index < marketGoods.goodsModelVOList.size(); index++) {
                MarketGoods.GoodsModelVOList goodsModelVOList = marketGoods.goodsModelVOList.get(index);

                MarketGoods market = new MarketGoods();
                if (goodsModelVOList.sort == 1) {
                    isSort = true;
                    market.activityTwoLine = goodsModelVOList;
                    market.type = 1;
                    list.add(market);
                    // The items strictly between the earlier sort == 1 index (or the list start)
                    // and the current index form one type 2 group. No row is added if that range
                    // is empty.
                    if (index > startIndexIndex + 1) {
                        List<MarketGoods.GoodsModelVOList> primeOne = new ArrayList<>();
                        for (int i = startIndexIndex + 1; i < index; i++) {
                            primeOne.add(marketGoods.goodsModelVOList.get(i));
                        }
                        MarketGoods two = new MarketGoods();
                        if (primeOne.size() > 0) {
                            two.activityOneLine = primeOne;
                            two.type = 2;
                            list.add(two);
                        }
                    }
                    startIndexIndex = index;
                }
            }

            List<MarketGoods.GoodsModelVOList> lastGoods = new ArrayList<>();
            // If no item had sort == 1, every item goes into one type 2 row. Otherwise the items
            // after startIndexIndex form the last group.
            if (!isSort) {
                for (int i = 0; i < marketGoods.goodsModelVOList.size(); i++) {
                    lastGoods.add(marketGoods.goodsModelVOList.get(i));
                }
            } else {
                for (int i = startIndexIndex + 1; i < marketGoods.goodsModelVOList.size(); i++) {
                    lastGoods.add(marketGoods.goodsModelVOList.get(i));
                }
            }

            MarketGoods last = new MarketGoods();
            if (lastGoods.size() > 0) {
                last.activityOneLine = lastGoods;
                last.type = 2;
                list.add(last);
            }
        }

        // Hot goods become one type 3 row; a null or empty list adds nothing.
        if (marketGoods.hotGoodsList != null && marketGoods.hotGoodsList.size() > 0) {
            MarketGoods hotRow = new MarketGoods();
            hotRow.type = 3;
            hotRow.hotGoodsList = marketGoods.hotGoodsList;
            list.add(hotRow);
        }

        // Each goodsTypeVo gets its own type 4 row, in the order the response gives.
        if (marketGoods.goodsTypeVoList != null && marketGoods.goodsTypeVoList.size() > 0) {
            for (int i = 0; i < marketGoods.goodsTypeVoList.size(); i++) {
                MarketGoods goods = new MarketGoods();
                goods.goodsTypeVo = marketGoods.goodsTypeVoList.get(i);
                goods.type = 4;
                list.add(goods);
            }
        }
        // The adapter gets the whole new list each time, so a reload replaces all rows, not only
        // new ones.
        marketAdapter.setData(list);
    }


    @Override
    public void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop goodsTypeListVoTop) {
        if (goodsTypeListVoTop == null) {
            return;
        }

        // Records the category id and name as event data before choosing where to go.
        Map<String, Object> segmentation = new HashMap<>();
        segmentation.put("unionId",goodsTypeListVoTop.id);
        segmentation.put("title",goodsTypeListVoTop.name);
        Countly.sharedInstance().events().recordEvent("商城首页商品_android", segmentation, 1);
        // With jumpType 1 the order is: a mini-program if appletUrl is set, else appUrl by the
        // scheme/H5 rule, else the category screen. Any other jumpType goes straight to the
        // category screen.
        if (goodsTypeListVoTop.jumpType == 1) {
            if (!TextUtils.isEmpty(goodsTypeListVoTop.appletUrl)) {
                payByMiniProgram(goodsTypeListVoTop);
            } else if (!TextUtils.isEmpty(goodsTypeListVoTop.appUrl)) {
                if (goodsTypeListVoTop.appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(goodsTypeListVoTop.appUrl);
                    intent.setData(uri);
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    // 交给 H5 去处理
                    startActivity(WebArticleActivity.actionView(activity, goodsTypeListVoTop.appUrl));
                }
            } else {
                startMarketActivity(goodsTypeListVoTop.id);
            }
        } else {
            startMarketActivity(goodsTypeListVoTop.id);
        }
    }

    private void startMarketActivity(int typeId) {
        // Ids of 0 or below open MarketActivity with 2, so an id of 0 opens with 2 and an id of 7
        // opens with 7.
        if (typeId > 0) {
            startActivity(MarketActivity.actionView(activity, typeId));
        } else {
            startActivity(MarketActivity.actionView(activity, 2));
        }
    }

    private void payByMiniProgram(MarketGoods.GoodsTypeListVoTop goodsTypeListVoTop) {
        // Takes the id argument from SettingsManager.getOfflineName(). All three callbacks are
        // empty, so nothing happens here when the result comes back.
        String gameId = SettingsManager.getOfflineName();
        Skeleton.component().wxPayComponent().wxMiniProgramPay(activity,
                gameId, goodsTypeListVoTop.appletUrl, new WxPayFacade.OnPayCallBack() {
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

    private void openArticleUrl(MarketGoods.MallInfoArticleVOList articleVOList) {
        // A null article or an empty URL does nothing; otherwise the same scheme/H5 rule as the
        // banner applies.
        if (articleVOList == null || TextUtils.isEmpty(articleVOList.articleUrl)) {
            return;
        }
        if (articleVOList.articleUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            Uri uri = Uri.parse(articleVOList.articleUrl);
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            // 交给 H5 去处理
            startActivity(WebArticleActivity.actionView(activity, articleVOList.articleUrl));
        }
    }

    public class MarketFragmentBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored. Only the countdown action causes a reload,
            // which also registers this receiver again.
            if (action == null) {
                return;
            }

            if (action.equals("MARKET_COUNT_DOWN_TIMER_ACTION")) {
                initData();
            }
        }
    }

    private void showSharePosterDialog(){
        // Does nothing until getShareContent has stored a result.
        if(shareContent == null){
            return;
        }
        // The link is the H5 base URL plus /shopping, with the account's invite code sent as both
        // sc and shareCode. account must be non-null here.
        String shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/shopping?sc="
                + this.account.inviteCode+"&shareCode="+this.account.inviteCode;
        Skeleton.component().shareFacade().openShare(activity, shareContent.title, shareContent.content,
                shareUrl, shareContent.iconUrl,false,new ShareFacade.ResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onExtraType(int extra_type) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
    private void refreshCartCount(){
        // A logged-out user gets the badge hidden and no network call.
        if(account == null){
            cartCountView.setVisibility(View.GONE);
            return;
        }else{
            new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(),null) {
                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    Toaster.show(Skeleton.app(), e, "");
                }
                @Override
                public Integer doTask(Void... voids) throws Exception {
                    return DsModel.model().getShopCartGoodsCount();
                }
                @Override
                public void onSuccess(Integer count) {
                    super.onSuccess(count);
                    // The badge shows only for a count above 0. A null or zero count hides it and
                    // clears its text.
                    cartCountView.setVisibility(count!=null && count>0 ?View.VISIBLE:View.GONE);
                    cartCountView.setText(count!=null && count>0 ?String.valueOf(count):"");
                }
            }.executeOnDefaultThreadPool();
        }
    }
}
