/*
 * Shows the offline mall home page: a header that shrinks as the page scrolls, an advert banner, a
 * two-titles-per-slide article marquee, and a list of goods rows built from one home-page request.
 * onViewCreated wires views and listeners and starts the first loads; onResume reloads the page
 * data, the cart badge and the banner setup each time the fragment returns. initData always
 * releases the adapter timers and the broadcast receiver before registering a new receiver and
 * firing its two background tasks. Their results feed setValues, which flattens the response into
 * typed rows for OfflineMarketAdapter. Clicks on the icons, marquee titles, banner and
 * top-category items open other screens, and sharing and the cart require a logged-in account.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.CustomScrollView;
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
import java.util.Objects;

/**
 * Acts as its own click handler for the header icons and as the adapter's listener for
 * top-category clicks. The scroll-geometry fields are filled in initView and read in initEvent, so
 * initView must run first.
 */
public class OfflineMarketFragment extends Fragment implements View.OnClickListener, OnOfflineMarketListener {
    private SwipeRefreshLayout swipeRefresh;
    private TextView titleView;
    private TextView searchText;
    private CustomScrollView scrollView;
    private OfflineMarketAdapter adapter;
    private Banner banner;
    private MarqueeView marqueeView;
    private RelativeLayout headLayout;
    private ImageView topBg;
    private ImageView shoppingCartIcon; // 购物车
    private ImageView classifyIcon; // 分类
    private ImageView shareIcon; // 分享
    /**
     * Kept so that banner clicks can map a position back to its advert; null until a load brings
     * at least one advert with an image.
     */
    private List<AdvertiseModel> advertises;
    /**
     * Null when nobody is logged in; re-read from AccountCache on view creation, on resume and on
     * each banner click.
     */
    private Account account;
    /**
     * Filled asynchronously by loadShareContent; openShare does nothing while it is still null.
     */
    private ShareContentData shareContent;
    /**
     * Replaced on every initData call; releaseResources unregisters the previous instance before a
     * new one is registered.
     */
    private MarketFragmentBroadcastReceiver receiver;

    /**
     * Lower bound in pixels for the search bar's top margin while the header collapses.
     */
    private float minTopMargin;
    private float topOffsetStart;
    /**
     * Search bar width in pixels at rest (screen width minus 20 dp) and the narrowest it may
     * shrink to (screen width minus 130 dp).
     */
    private float maxHeadWidth;
    private float minHeadWidth;
    /**
     * Title top margin in pixels at rest; the title fades out as this margin drops from here to
     * zero.
     */
    private float searchBaseMargin;

    /**
     * Layout params are read once and mutated in place on every scroll event, then reassigned to
     * the view so the change is laid out.
     */
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private LinearLayout searchLayout;

    private TextView cartCountView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ds_fragment_market, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DsModel.uiBus().register(this);
        account = AccountCache.getInstance().getAccount();
        initView(view);
        initData();
        loadShareContent();
        // initEvent relies on adapter and the layout-param fields, so it has to come after
        // initView.
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        initData();
        loadCartCount();
        setupBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        releaseResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Reloads the page whenever the countdown action is broadcast; any other or missing action is
     * ignored.
     */
    public class MarketFragmentBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("MARKET_COUNT_DOWN_TIMER_ACTION")) {
                initData();
            }
        }
    }

    /**
     * Registers against the host activity, which must be attached; requireNonNull throws if the
     * fragment is detached at this point.
     */
    private void registerTimerReceiver() {
        receiver = new MarketFragmentBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MARKET_COUNT_DOWN_TIMER_ACTION");
        Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter);
    }

    private void initView(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        titleView = view.findViewById(R.id.tv_market_title);
        shoppingCartIcon = view.findViewById(R.id.iv_shopping_cart);
        classifyIcon = view.findViewById(R.id.iv_classify);
        shareIcon = view.findViewById(R.id.iv_share);
        searchText = view.findViewById(R.id.tv_market_search);
        searchLayout = view.findViewById(R.id.llSearch);
        topBg = view.findViewById(R.id.ivTopBg);
        headLayout = view.findViewById(R.id.rl_market_head);
        scrollView = view.findViewById(R.id.market_scroll_view);
        banner = view.findViewById(R.id.advertiseTop);
        marqueeView = view.findViewById(R.id.marqueeView);

        cartCountView = view.findViewById(R.id.tv_shopping_cart_count);

        RecyclerView rvMarket = view.findViewById(R.id.rv_market);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // The list lives inside the outer scroll view, so its own nested scrolling and focus are
        // turned off and the outer view does the scrolling.
        rvMarket.setHasFixedSize(true);
        rvMarket.setNestedScrollingEnabled(false);
        rvMarket.setFocusableInTouchMode(false);
        rvMarket.setLayoutManager(layoutManager);
        int padding = 32;
        // Each goods card gets half of the window width left after 32 dp of padding; for a 1080 px
        // window where 32 dp is 64 px, the card width is (1080 - 64) / 2 = 508 px.
        int cardWidth = (int) (AndroidUtils.getWindowWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), padding)) / 2;
        adapter = new OfflineMarketAdapter(getContext(), cardWidth);
        rvMarket.setAdapter(adapter);
        titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
        minTopMargin = AndroidUtils.dp2px(getActivity(), 0);
        topOffsetStart = AndroidUtils.dp2px(getActivity(), 40);
        maxHeadWidth = AndroidUtils.getScreenWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), 20);
        // 120 + 10 dp leaves room beside the narrowed search bar once the header has collapsed.
        minHeadWidth = AndroidUtils.getScreenWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), 120 + 10);
        searchBaseMargin = AndroidUtils.dp2px(getActivity(), 5);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Pull-to-refresh is allowed only while the outer scroll view is at its very top, so a
        // downward drag elsewhere scrolls instead of refreshing.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        rvMarket.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Same rule for the list: refresh stays enabled only while the first visible child's
            // top is at or below the list's top edge, or when the list has no children.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int top = 0;
                if (recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    View childAt = recyclerView.getChildAt(0);
                    top = childAt.getTop();
                }
                boolean b = top >= 0;
                swipeRefresh.setEnabled(b);
            }
        });
    }

    private void initEvent() {
        scrollView.setOnCustomScrollChangeListener(new CustomScrollView.OnCustomScrollChangeListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Past 13 px of scroll the header gets a solid background and the top image is
                // hidden; at 13 px or less the header is transparent over the image.
                headLayout.setBackgroundColor(Color.parseColor(y > 13 ? "#FF7A23" : "#00000000"));
                topBg.setVisibility(y > 13 ? View.GONE : View.VISIBLE);

                // 逐渐变化部分
                float scrollY = y * 0.45f;
                float topOffset = topOffsetStart - scrollY;
                float headWidth = maxHeadWidth - 4.9f * scrollY;
                float searchMargin = (float) (searchBaseMargin - scrollY * 0.5);

                // The width shrinks 4.9 px per scaled pixel but never below minHeadWidth; the top
                // margin likewise stops at minTopMargin.
                headWidth = Math.max(headWidth, minHeadWidth);
                topOffset = topOffset < minTopMargin ? minTopMargin : topOffset;

                // 动态修改alpha, 0-255
                float alpha = 255 * searchMargin / searchBaseMargin;
                // 透明度逐渐变大
                alpha = alpha < 0 ? 0 : alpha;
                titleView.setTextColor(titleView.getTextColors().withAlpha((int) alpha));

                // The title's top margin follows searchMargin even when negative, which moves the
                // title upward as it fades.
                titleLayoutParams.topMargin = (int) searchMargin;
                titleView.setLayoutParams(titleLayoutParams);
                searchLayoutParams.topMargin = (int) topOffset;
                searchLayoutParams.width = (int) headWidth;
                searchLayout.setLayoutParams(searchLayoutParams);
            }
        });
        shareIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        classifyIcon.setOnClickListener(this);
        shoppingCartIcon.setOnClickListener(this);
        adapter.setOnOfflineMarketListener(this);
    }

    /**
     * Releasing first keeps at most one receiver registered and stops the old countdown timers
     * before the adapter receives new rows.
     */
    private void initData() {
        releaseResources();
        registerTimerReceiver();

        // Home page request; both success and failure end the swipe-refresh spinner, and a null
        // result leaves the current list untouched.
        new ProgressDialogTask<Void, Void, MarketGoods>(getFragmentManager(), null) {
            @Override
            public MarketGoods doTask(Void... params) throws Exception {
                return DsModel.model().homePage(0);
            }

            @Override
            public void onSuccess(MarketGoods home) {
                super.onSuccess(home);
                stopRefreshing();
                if (home == null) return;
                setValues(home);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                stopRefreshing();
                // Toasts only while the fragment is still attached, because the task may finish
                // after the user has left.
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, "");
                }
            }
        }.executeOnDefaultThreadPool();

        // Loads the search hint text; an empty or null result keeps the hint already shown.
        new ProgressDialogTask<Void, Void, String>(getFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, "");
                }
            }

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineMallDic(5);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                searchText.setText(data);
            }
        }.executeOnDefaultThreadPool();

    }

    /**
     * Builds the row list in a fixed order: top categories (type 0), activity headers and their
     * goods (types 1 and 2), hot goods (type 3), then one row per goods type (type 4).
     */
    private void setValues(MarketGoods data) {
        if (data.advertisements != null) {
            List<AdvertiseModel> shown = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            // Only adverts with an image URL go into the banner, and their URL is rewritten in
            // place to the full image address; when none have one the banner is not restarted.
            for (AdvertiseModel advertiseModel : data.advertisements) {
                if (!TextUtils.isEmpty(advertiseModel.imgUrl)) {
                    advertiseModel.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(advertiseModel.imgUrl);
                    strings.add(advertiseModel.imgUrl);
                    shown.add(advertiseModel);
                }
            }
            if (strings.size() > 0) {
                advertises = shown;
                banner.setImages(strings).start();
            }
        }
        if (data.mallInfoArticleVOList != null) {
            final List<View> marqueeViewList = new ArrayList<>();
            final List<MarketGoods.MallInfoArticleVOList> articles = data.mallInfoArticleVOList;
            // Each marquee slide holds two consecutive articles, so five articles give slides for
            // indexes 0-1, 2-3 and 4; the last slide's second title stays unset.
            for (int i = 0; i < articles.size(); i += 2) {
                // Inflating needs an attached fragment, so slides are skipped when the result
                // arrives after detach.
                if (!isAdded()) continue;
                View marqueeInfoView = getLayoutInflater().inflate(R.layout.layout_article_marquee, null);
                final TextView tvTitleOne = marqueeInfoView.findViewById(R.id.tv_title_one);
                final TextView tvTitleTwo = marqueeInfoView.findViewById(R.id.tv_title_tow);
                tvTitleOne.setText(articles.get(i).title);
                if (articles.size() > i + 1) {
                    tvTitleTwo.setText(articles.get(i + 1).title);
                }
                // Copied to a final local so each click listener captures the slide's own first
                // index.
                final int tmpStart = i;
                tvTitleOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticleUrl(articles.get(tmpStart));
                    }
                });
                tvTitleTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticleUrl(tmpStart + 1 < articles.size() ? articles.get(tmpStart + 1) : null);
                    }
                });
                marqueeViewList.add(marqueeInfoView);
            }
            marqueeView.setViews(marqueeViewList);
        }

        List<MarketGoods> marketGoodsList = new ArrayList<>();
        // All top categories go into a single type 0 row.
        if (data.goodsTypeListVoTop != null && data.goodsTypeListVoTop.size() > 0) {
            MarketGoods marketGoods = new MarketGoods();
            marketGoods.type = 0;
            marketGoods.goodsTypeListVoTop = data.goodsTypeListVoTop;
            marketGoodsList.add(marketGoods);
        }

        // Items with sort 1 become type 1 header rows and other items are gathered into type 2
        // rows. start holds the previous header's index (-1 meaning none yet), index marks where
        // the trailing group begins, and type records whether any header was seen.
        if (data.goodsModelVOList != null && data.goodsModelVOList.size() > 0) {
            int start = -1, index = 0;
            boolean type = false;
            for (int i = 0; i < data.goodsModelVOList.size(); i++) {
                MarketGoods.GoodsModelVOList activityTwoLine = data.goodsModelVOList.get(i);
                MarketGoods secondActivity = new MarketGoods();
                if (activityTwoLine.sort == 1) {
                    secondActivity.activityTwoLine = activityTwoLine;
                    secondActivity.type = 1;
                    marketGoodsList.add(secondActivity);
                    // On reaching a header, the items strictly between it and the previous header
                    // (or the list start) become one type 2 row, added after the new header's
                    // row.
                    if (i > start + 1) {
                        List<MarketGoods.GoodsModelVOList> list = new ArrayList<>();
                        for (int j = start + 1; j < i; j++) {
                            MarketGoods.GoodsModelVOList activityTwoGoods = data.goodsModelVOList.get(j);
                            list.add(activityTwoGoods);
                        }
                        MarketGoods activityOneLine = new MarketGoods();
                        if (list.size() > 0) {
                            activityOneLine.activityOneLine = list;
                            activityOneLine.type = 2;
                            marketGoodsList.add(activityOneLine);
                        }
                    }
                    // Index and start both move to this header, so the trailing group holds only
                    // the items after the last header.
                    index = i;
                    type = true;
                    start = i;
                }
            }
            // Trailing group: with sorts [0, 1, 0, 0], the loop adds header row 1 and a row with
            // item 0 and sets index 1, so this row holds items 2 and 3; with no header at all
            // every item goes into one row.
            List<MarketGoods.GoodsModelVOList> list = new ArrayList<>();
            if (type) {
                for (int i = index + 1; i < data.goodsModelVOList.size(); i++) {
                    MarketGoods.GoodsModelVOList activityOneGoods = data.goodsModelVOList.get(i);
                    list.add(activityOneGoods);
                }
            } else {
                for (int i = 0; i < data.goodsModelVOList.size(); i++) {
                    MarketGoods.GoodsModelVOList activityOneGoods = data.goodsModelVOList.get(i);
                    list.add(activityOneGoods);
                }
            }
            MarketGoods activityOneLine = new MarketGoods();
            // An empty group adds no row.
            if (list.size() > 0) {
                activityOneLine.activityOneLine = list;
                activityOneLine.type = 2;
                marketGoodsList.add(activityOneLine);
            }
        }

        if (data.hotGoodsList != null && data.hotGoodsList.size() > 0) {
            MarketGoods hotGoods = new MarketGoods();
            hotGoods.type = 3;
            hotGoods.hotGoodsList = data.hotGoodsList;
            marketGoodsList.add(hotGoods);
        }
        // One type 4 row per goods type, kept in the response's order.
        if (data.goodsTypeVoList != null && data.goodsTypeVoList.size() > 0) {
            for (MarketGoods.GoodsTypeVoList goodsTypeVoList : data.goodsTypeVoList) {
                MarketGoods typeGoods = new MarketGoods();
                typeGoods.goodsTypeVo = goodsTypeVoList;
                typeGoods.type = 4;
                marketGoodsList.add(typeGoods);
            }
        }
        // Replaces the whole list on each load, so row order depends only on the latest response.
        adapter.setData(marketGoodsList);
    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Fetched once per view creation; sharing stays unavailable until it succeeds.
     */
    private void loadShareContent() {
        new ProgressDialogTask<Void, Void, ShareContentData>(getFragmentManager(), null) {
            @Override
            public ShareContentData doTask(Void... params) throws Exception {
                return DsModel.model().getShareContent("offline-mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                shareContent = data;
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (isAdded()) {
                    Toaster.show(Skeleton.app(), exception, "");
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadCartCount() {
        // Without a logged-in account the badge is hidden and no request is made.
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getFragmentManager(), null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                if (!isAdded()) return;
                Toaster.show(Skeleton.app(), exception, "");
            }

            @Override
            public Integer doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);
                // The badge shows only for a positive count; null or zero hides it and clears its
                // text.
                cartCountView.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
                cartCountView.setText(count != null && count > 0 ? String.valueOf(count) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Cancels both kinds of adapter countdown timers and unregisters the current receiver through
     * the context, which must still be attached.
     */
    private void releaseResources() {
        if (adapter != null) {
            adapter.cancelSecondsKillAllTimers();
            adapter.cancelSecondsLimitAllTimers();
        }
        if (receiver != null) {
            Objects.requireNonNull(getContext()).unregisterReceiver(receiver);
        }
    }

    /**
     * The mini-program name comes from settings and the path from the clicked item; all payment
     * outcomes are ignored here.
     */
    private void payMiniProgram(MarketGoods.GoodsTypeListVoTop goodsTypeListVoTop) {
        String name = SettingsManager.getOfflineName();
        Skeleton.component().wxPayComponent().wxMiniProgramPay(getActivity(), name, goodsTypeListVoTop.appletUrl, new WxPayFacade.OnPayCallBack() {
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

    @Override
    public void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop goodsTypeListVoTop) {
        if (goodsTypeListVoTop == null) return;
        // Ids above 1 open that category, id 1 launches the mini program, and zero or negative ids
        // open category 2.
        if (goodsTypeListVoTop.id > 1) {
            startActivity(OfflineMarketActivity.actionView(getContext(), goodsTypeListVoTop.id));
        } else if (goodsTypeListVoTop.id == 1) {
            payMiniProgram(goodsTypeListVoTop);
        } else {
            startActivity(OfflineMarketActivity.actionView(getContext(), 2));
        }
    }

    @Override
    public void onClick(View view) {
        // Share and cart both send a user without an account to login first; classify opens
        // category 0 and search carries the current hint text as the keyword.
        if (view.getId() == R.id.iv_share) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            openShare();
        } else if (view.getId() == R.id.iv_classify) {
            startActivity(OfflineMarketActivity.actionView(getContext(), 0));
        } else if (view.getId() == R.id.llSearch) {
            String keyword = searchText.getText().toString();
            startActivity(OfflineMarketSearchActivity.actionView(getContext(), keyword, ""));
        } else if (view.getId() == R.id.iv_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(OfflineShoppingCartActivity.actionView(getContext(), 0L));
        }
    }

    private void openArticleUrl(MarketGoods.MallInfoArticleVOList articles) {
        // URLs in the app's own scheme are sent as a VIEW intent for the app to route; any other
        // URL opens in the in-app web page.
        if (articles == null || TextUtils.isEmpty(articles.articleUrl)) return;
        if (articles.articleUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(articles.articleUrl));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            startActivity(WebArticleActivity.actionView(getContext(), articles.articleUrl));
        }
    }

    private void setupBanner() {
        // Each banner page inflates its own layout, and the image loader falls back to the default
        // banner drawable.
        banner.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise, null);
                return view;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView topView = imageView.findViewById(R.id.ivTopView);
                Drawable defaultZXB = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(topView, Skeleton.app(), (String) path, defaultZXB);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Reads the account again because login may have changed since the last resume;
                // without one the click only opens login.
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (advertises != null && advertises.size() > 0) {
                    // The position is used as an index into advertises; links follow the same
                    // app-scheme or web-page rule as the marquee articles.
                    AdvertiseModel advertiseModel = advertises.get(position);
                    if (advertiseModel != null && !TextUtils.isEmpty(advertiseModel.url)) {
                        if (advertiseModel.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(advertiseModel.url));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        } else {
                            startActivity(WebArticleActivity.actionView(getContext(), advertiseModel.url));
                        }
                    }
                }
            }
        });
        banner.setBannerAnimation(DefaultTransformer.class);
        // Slides change every 4000 ms.
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
    }

    private void openShare() {
        // Needs shareContent loaded and a non-null account; onClick checks the account before
        // calling here.
        if (shareContent == null) return;
        // The invite code is sent under both sc and shareCode in the query string; all share
        // callbacks are ignored.
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/shopping?sc=" + account.inviteCode;
        url = url + "&shareCode=" + account.inviteCode;

        ShareFacade shareFacade = Skeleton.component().shareFacade();
        shareFacade.openShare(getActivity(), shareContent.title, shareContent.content, url,
                shareContent.iconUrl, false, new ShareFacade.ResultCallback() {
                    @Override
                    public void onExtraType(int type) {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
