/*
 * Shows the mall home screen: a banner, a scrolling article marquee, a goods list and a header
 * that collapses as the page scrolls. The view lifecycle drives it: onViewCreated binds views and
 * listeners and starts loading, and onResume reloads data, refreshes the cart badge and sets up
 * the banner. initData runs the home-page and search-hint requests in the background, and
 * setValues turns the home-page result into typed rows for MarketAdapter. The adapter's countdown
 * timers and a broadcast receiver are recreated on every reload and released on destroy. A
 * broadcast of the countdown action also triggers a reload.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import com.dalberex.ssds.ui.ds.ui.market.adapter.MarketAdapter;
import com.dalberex.ssds.ui.ds.ui.market.listener.OnMarketListener;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles header icon clicks itself and receives goods-type clicks from the adapter through
 * OnMarketListener.
 */
public class MarketFragment extends Fragment implements View.OnClickListener, OnMarketListener {
    private TextView titleView;
    private TextView searchText;
    private TextView cartCountView;

    private ImageView topBg;
    private ImageView classifyIcon;
    private ImageView shareIcon;
    private ImageView shoppingCartIcon;

    private RelativeLayout headLayout;
    private CustomScrollView scrollView;
    private SwipeRefreshLayout swipeRefresh;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;

    private Banner banner;
    private LinearLayout searchLayout;
    private MarqueeView marqueeView;
    private MarketAdapter adapter;

    /**
     * Start and limit values for the header collapse, measured once in initView and read by the
     * scroll listener in initEvent.
     */
    private float titleTopStartMargin;
    private float searchTopStartMargin;
    private float searchMaxWidth;
    private float searchMinWidth;
    private float searchTopMinMargin;

    /**
     * Null means no logged-in user. It is re-read from AccountCache in onViewCreated, onResume and
     * banner clicks, and share and cart clicks send the user to login while it is null.
     */
    private Account account;
    /**
     * Replaced on every initData call; releaseResources unregisters the current one before a new
     * one is registered.
     */
    private MarketFragmentBroadcastReceiver receiver;
    /**
     * Stays null until loadShareContent succeeds, and shareShop does nothing until then.
     */
    private ShareContentData shareContent;
    /**
     * Set by setValues to the ads the banner shows, those with an image; banner clicks index
     * into it by banner position.
     */
    private List<AdvertiseModel> advertises;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.ds_fragment_market, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so the registration spans the fragment's
        // life from view creation to destroy.
        DsModel.uiBus().register(this);
        account = AccountCache.getInstance().getAccount();
        initView(view);
        initData();
        // The share text is loaded once per view creation, unlike the goods data, which onResume
        // reloads again.
        loadShareContent();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        // Because onViewCreated also calls initData, the first display starts the loads twice, and
        // each call replaces the receiver and cancels the adapter timers.
        initData();
        loadCartCount();
        setupBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // releaseResources cancels the adapter's countdown timers and unregisters the current
        // receiver.
        releaseResources();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            // Banner autoplay follows the started state: it starts here and stops in onStop.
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
        RecyclerView recyclerView = view.findViewById(R.id.rv_market);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(layoutManager);
        // Two columns of images share the window width minus 16dp padding on each side. The cast
        // covers only the subtraction, then integer division halves it. For example, a 1080px
        // window at density 3 has 96px of padding, leaving 984, so each image is 492px wide.
        int imgWidth = (int) (AndroidUtils.getWindowWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), 16 + 16)) / 2;
        adapter = new MarketAdapter(getContext(), imgWidth);
        recyclerView.setAdapter(adapter);
        titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
        // The search bar's top margin shrinks from 40dp toward this 0dp floor as the page scrolls.
        searchTopMinMargin = AndroidUtils.dp2px(getActivity(), 0);
        searchTopStartMargin = AndroidUtils.dp2px(getActivity(), 40);
        float margin = 20;
        // Widest search bar: screen width less 20dp. The narrowest, set two lines below, is screen
        // width less 130dp, which leaves room for the header icons when collapsed.
        searchMaxWidth = AndroidUtils.getScreenWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), margin);
        float minWidth = 130;
        searchMinWidth = AndroidUtils.getScreenWidth(getActivity()) - AndroidUtils.dp2px(getActivity(), minWidth);
        titleTopStartMargin = AndroidUtils.dp2px(getActivity(), 5);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Pull-to-refresh is allowed only when the outer scroll view is at its very top. Otherwise
        // the swipe gesture would compete with scrolling back up.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Treats an empty list as scrolled to the top. Refresh is enabled while the first
                // visible child's top is not above the list's top. This listener and the
                // scroll-view listener both set the same flag, and whichever fires last wins.
                int top = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefresh.setEnabled(top >= 0);
            }
        });
    }

    private void initData() {
        // Clears the previous load's timers and receiver before the new data replaces the adapter
        // rows.
        releaseResources();
        registerCountDownReceiver();
        // Loads page 1 of the home-page content. A null result only ends the refresh spinner and
        // leaves the current rows in place.
        new ProgressDialogTask<Void, Void, MarketGoods>(getFragmentManager(), null) {
            @Override
            public MarketGoods doTask(Void... args) throws Exception {
                return DsModel.model().homePage(1);
            }

            @Override
            public void onSuccess(MarketGoods model) {
                super.onSuccess(model);
                stopRefreshing();
                if (model == null) {
                    return;
                }
                setValues(model);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                stopRefreshing();
                // The fragment may have been detached by the time the background call fails, so
                // the toast is skipped then.
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
        // Fetches the dictionary entry with key 5 and shows it as the search bar's hint text. An
        // empty result keeps the layout's existing text, and clicking the search bar passes that
        // text on.
        new ProgressDialogTask<Void, Void, String>(getFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public String doTask(Void... args) throws Exception {
                return DsModel.model().getMallDic(5);
            }

            @Override
            public void onSuccess(String model) {
                super.onSuccess(model);
                if (TextUtils.isEmpty(model)) {
                    return;
                }
                searchText.setText(model);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        // Maps the vertical scroll offset t to the header's layout. The scroll listener set in
        // initView handles only the refresh flag.
        scrollView.setOnCustomScrollChangeListener(new CustomScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Collapse the header: shrink and lift the search bar, fade and lift the title
                headLayout.setBackgroundColor(Color.parseColor(t <= 13 ? "#00000000" : "#FF7A23"));
                float maxTheta = 0.45F;
                topBg.setVisibility(t > 13 ? View.GONE : View.VISIBLE);
                // All collapse movement is proportional to theta, 0.45 per scrolled pixel. The
                // search margin drops by theta, the search width by 4.9 theta, and the title
                // margin by half of theta.
                float theta = t * maxTheta;
                float margin = searchTopStartMargin - theta;
                float factor = 4.9F;
                float width = searchMaxWidth - factor * theta;
                double multiple = 0.5;
                float marginTitle = (float) (titleTopStartMargin - theta * multiple);

                // The width and margin are clamped to their floors so the bar stops shrinking and
                // rising once fully collapsed. The title margin is not clamped and keeps
                // decreasing.
                width = width < searchMinWidth ? searchMinWidth : width;
                margin = margin < searchTopMinMargin ? searchTopMinMargin : margin;
                float fa = 255;
                // Title opacity follows how much of the title's start margin remains. With a 10px
                // start margin at t = 10, theta is 4.5 and the margin is 7.75, giving alpha 197.
                // At t near 44 the margin reaches 0, and alpha is clamped at 0 from then on.
                float alpha = fa * marginTitle / titleTopStartMargin;
                alpha = alpha < 0 ? 0 : alpha;
                titleView.setTextColor(titleView.getTextColors().withAlpha((int) alpha));
                titleLayoutParams.topMargin = (int) marginTitle;
                titleView.setLayoutParams(titleLayoutParams);
                searchLayoutParams.topMargin = (int) margin;
                searchLayoutParams.width = (int) width;
                searchLayout.setLayoutParams(searchLayoutParams);
            }
        });
        shareIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        classifyIcon.setOnClickListener(this);
        shoppingCartIcon.setOnClickListener(this);
        adapter.setOnMarketListener(this);
    }

    private void setValues(MarketGoods marketGoods) {
        // Image URLs are completed in place on the shared AdvertiseModel objects. Ads with an
        // empty image URL add no banner image, and the banner is restarted only when at least one
        // image exists.
        if (marketGoods.advertisements != null) {
            List<AdvertiseModel> shown = new ArrayList<>();
            List<String> imagesString = new ArrayList<>();
            for (AdvertiseModel temp : marketGoods.advertisements) {
                if (!TextUtils.isEmpty(temp.imgUrl)) {
                    temp.imgUrl = Skeleton.component().appNavigator().getCompleteImageUrl(temp.imgUrl);
                    imagesString.add(temp.imgUrl);
                    shown.add(temp);
                }
            }
            if (imagesString.size() > 0) {
                advertises = shown;
                banner.setImages(imagesString).start();
            }
        }
        if (marketGoods.mallInfoArticleVOList != null) {
            List<View> views = new ArrayList<>();
            List<MarketGoods.MallInfoArticleVOList> articles = marketGoods.mallInfoArticleVOList;
            // Each marquee page holds two article titles, so i steps by 2. With 5 articles, the
            // pages hold 0 and 1, 2 and 3, and then 4 alone, whose second title is left unset.
            for (int i = 0; i < articles.size(); i += 2) {
                // getLayoutInflater needs the fragment attached, so no pages are built when the
                // result arrives after detach.
                if (!isAdded()) {
                    continue;
                }
                View view = getLayoutInflater().inflate(R.layout.layout_article_marquee, null);
                TextView titleOne = view.findViewById(R.id.tv_title_one);
                TextView titleTwo = view.findViewById(R.id.tv_title_tow);
                titleOne.setText(articles.get(i).title);
                if (articles.size() > i + 1) {
                    titleTwo.setText(articles.get(i + 1).title);
                }
                // The loop variable is copied into a final local so the click listeners capture
                // the index of this page.
                final int index = i;
                titleOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticleUrl(articles.get(index));
                    }
                });
                titleTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index + 1 < articles.size()) {
                            openArticleUrl(articles.get(index + 1));
                        }
                    }
                });
                views.add(view);
            }
            marqueeView.setViews(views);
        }
        // Builds the adapter rows in a fixed order of types: 0 for the top goods types, 1 and 2
        // for activity entries, 3 for hot goods, and 4 with one row per goods type.
        List<MarketGoods> goodsList = new ArrayList<>();
        if (marketGoods.goodsTypeListVoTop != null && marketGoods.goodsTypeListVoTop.size() > 0) {
            MarketGoods marketGoodsTmp = new MarketGoods();
            marketGoodsTmp.type = 0;
            marketGoodsTmp.goodsTypeListVoTop = marketGoods.goodsTypeListVoTop;
            goodsList.add(marketGoodsTmp);
        }
        if (marketGoods.goodsModelVOList != null && marketGoods.goodsModelVOList.size() > 0) {
            boolean advertise = false;
            int temp1 = 0;
            int temp2 = -1;
            for (int i = 0; i < marketGoods.goodsModelVOList.size(); i++) {
                MarketGoods.GoodsModelVOList goodsModelVOList = marketGoods.goodsModelVOList.get(i);
                MarketGoods marketGoodsTmp = new MarketGoods();
                // Entries with sort 1 each become a single type 1 row. temp2 holds the index of
                // the previous sort 1 entry, with -1 meaning there was none.
                if (goodsModelVOList.sort == 1) {
                    advertise = true;
                    marketGoodsTmp.activityTwoLine = goodsModelVOList;
                    marketGoodsTmp.type = 1;
                    goodsList.add(marketGoodsTmp);
                    // The entries strictly between the previous sort 1 entry (or the list start)
                    // and this one are grouped into one type 2 row placed after this type 1 row.
                    if (i > temp2 + 1) {
                        List<MarketGoods.GoodsModelVOList> size = new ArrayList<>();
                        for (int j = temp2 + 1; j < i; j++) {
                            size.add(marketGoods.goodsModelVOList.get(j));
                        }
                        MarketGoods tempMarketGoods = new MarketGoods();
                        if (size.size() > 0) {
                            tempMarketGoods.activityOneLine = size;
                            tempMarketGoods.type = 2;
                            goodsList.add(tempMarketGoods);
                        }
                    }
                    // temp1 decides where the trailing type 2 row starts. It is always this sort 1
                    // index. For 8 entries with sort 1 at indices 2 and 5: i = 2 groups 0 and 1
                    // and sets temp1 to 2 and temp2 to 2. i = 5 groups 3 and 4 and sets temp1 to 5
                    // and temp2 to 5. The trailing row then holds indices 6 and 7.
                    temp1 = i;
                    temp2 = i;
                }
            }
            List<MarketGoods.GoodsModelVOList> size = new ArrayList<>();
            // Without any sort 1 entry, all entries form one type 2 row.
            if (!advertise) {
                for (int i = 0; i < marketGoods.goodsModelVOList.size(); i++) {
                    size.add(marketGoods.goodsModelVOList.get(i));
                }
            } else {
                for (int i = temp1 + 1; i < marketGoods.goodsModelVOList.size(); i++) {
                    size.add(marketGoods.goodsModelVOList.get(i));
                }
            }
            MarketGoods tempMarketGoods = new MarketGoods();
            // An empty trailing group adds no row, for example when the last entry itself has sort
            // 1.
            if (size.size() > 0) {
                tempMarketGoods.activityOneLine = size;
                tempMarketGoods.type = 2;
                goodsList.add(tempMarketGoods);
            }
        }
        if (marketGoods.hotGoodsList != null && marketGoods.hotGoodsList.size() > 0) {
            MarketGoods marketGoodsTmp = new MarketGoods();
            marketGoodsTmp.type = 3;
            marketGoodsTmp.hotGoodsList = marketGoods.hotGoodsList;
            goodsList.add(marketGoodsTmp);
        }
        if (marketGoods.goodsTypeVoList != null && marketGoods.goodsTypeVoList.size() > 0) {
            for (MarketGoods.GoodsTypeVoList data : marketGoods.goodsTypeVoList) {
                MarketGoods marketGoodsTmp = new MarketGoods();
                marketGoodsTmp.goodsTypeVo = data;
                marketGoodsTmp.type = 4;
                goodsList.add(marketGoodsTmp);
            }
        }
        adapter.setData(goodsList);
    }

    private void openArticleUrl(MarketGoods.MallInfoArticleVOList articleVOLists) {
        if (articleVOLists == null || TextUtils.isEmpty(articleVOLists.articleUrl)) {
            return;
        }
        // Links that start with the app's own scheme are sent as a VIEW intent for the app to
        // route. Any other link opens in WebArticleActivity.
        if (articleVOLists.articleUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(articleVOLists.articleUrl));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            startActivity(WebArticleActivity.actionView(getContext(), articleVOLists.articleUrl));
        }
    }

    /**
     * Called on both success and failure of the home-page load, so a pull-to-refresh spinner never
     * stays on.
     */
    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    private void loadShareContent() {
        new ProgressDialogTask<Void, Void, ShareContentData>(getFragmentManager(), null) {
            @Override
            public ShareContentData doTask(Void... args) throws Exception {
                // The share text is requested under the "mall-homepage" key, and a null result
                // keeps any earlier share content.
                return DsModel.model().getShareContent("mall-homepage");
            }

            @Override
            public void onSuccess(ShareContentData model) {
                super.onSuccess(model);
                if (model == null) {
                    return;
                }
                shareContent = model;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Reads account.inviteCode without a null check. onClick, the only caller, returns to login
     * first when account is null.
     */
    private void shareShop() {
        if (shareContent == null) {
            return;
        }
        // The invite code is sent twice, as both the sc and the shareCode query parameters, on the
        // app's H5 shopping page.
        String shareUrl = Skeleton.component().appNavigator().getAppH5Url() +
                "/shopping" + "?sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        Skeleton.component().shareFacade().openShare(getActivity(), shareContent.title, shareContent.content,
                shareUrl, shareContent.iconUrl, false, new ShareFacade.ResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onExtraType(int type) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(String errors) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The share and shopping-cart icons require a logged-in account and open login instead.
        // The classify and search icons work without one.
        if (v.getId() == R.id.iv_share) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            shareShop();
        } else if (v.getId() == R.id.iv_classify) {
            // Opens MarketActivity with argument 0, whereas goods-type clicks pass their id.
            startActivity(MarketActivity.actionView(getContext(), 0));
        } else if (v.getId() == R.id.llSearch) {
            String searchText = this.searchText.getText().toString();
            startActivity(MarketSearchActivity.actionView(getContext(), searchText, ""));
        } else if (v.getId() == R.id.iv_shopping_cart) {
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            startActivity(ShoppingCartActivity.actionView(getContext(), 0L));
        }
    }

    @Override
    public void marketGoodsTypeTopItemClick(MarketGoods.GoodsTypeListVoTop data) {
        if (data == null) {
            return;
        }
        // Ids above 1 open MarketActivity for that id, and id 1 launches the WeChat mini program.
        // Any other id, such as 0 or a negative value, opens MarketActivity with 2.
        if (data.id > 1) {
            startActivity(MarketActivity.actionView(getContext(), data.id));
        } else if (data.id == 1) {
            launchMiniProgramPay(data);
        } else {
            startActivity(MarketActivity.actionView(getContext(), 2));
        }
    }

    private void launchMiniProgramPay(MarketGoods.GoodsTypeListVoTop data) {
        // The mini program is launched with the user name from SettingsManager and the path from
        // the item's appletUrl. All pay results are ignored.
        String userName = SettingsManager.getOfflineName();
        Skeleton.component().wxPayComponent().wxMiniProgramPay(getActivity(), userName,
                data.appletUrl, new WxPayFacade.OnPayCallBack() {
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

    private void loadCartCount() {
        // With no logged-in user there is no cart, so the badge is hidden without a request.
        if (account == null) {
            cartCountView.setVisibility(View.GONE);
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), e, "");
            }

            @Override
            public Integer doTask(Void... args) throws Exception {
                return DsModel.model().getShopCartGoodsCount();
            }

            @Override
            public void onSuccess(Integer model) {
                super.onSuccess(model);
                // The badge shows only for a positive count. Null, zero or negative counts hide it
                // and clear its text.
                cartCountView.setVisibility((model != null && model > 0) ? View.VISIBLE : View.GONE);
                cartCountView.setText((model != null && model > 0) ? String.valueOf(model) : "");
            }
        }.executeOnDefaultThreadPool();
    }

    private void registerCountDownReceiver() {
        receiver = new MarketFragmentBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MARKET_COUNT_DOWN_TIMER_ACTION");
        // Registered on the activity and later unregistered through getContext(), which for an
        // attached fragment is that same activity. requireNonNull throws if the fragment is no
        // longer attached.
        Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Runs on every onResume and sets the banner's loader, click handler, 4000 ms page delay and
     * indicator gravity again. The images themselves are supplied by setValues.
     */
    private void setupBanner() {
        banner.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                // Each banner page is inflated from its own layout, and displayImage then fills
                // the inner ImageView, showing the default banner drawable until the URL loads.
                return LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise, null);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView imageTop = imageView.findViewById(R.id.ivTopView);
                Drawable placeholder = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(imageTop, Skeleton.app(), (String) path, placeholder);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The account is read again here because login may have changed since onResume. A
                // logged-out user is sent to LoginActivity before any ad is opened.
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (advertises == null || advertises.size() <= 0) {
                    return;
                }
                AdvertiseModel temp = advertises.get(position);
                if (temp == null || TextUtils.isEmpty(temp.url)) {
                    return;
                }
                // Ad links follow the same routing as articles: app-scheme links go out as VIEW
                // intents and all others open in WebArticleActivity.
                if (temp.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(temp.url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    return;
                }
                startActivity(WebArticleActivity.actionView(getContext(), temp.url));
            }
        });
        banner.setBannerAnimation(DefaultTransformer.class);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
    }

    /**
     * Safe to call before initView, because adapter and receiver are both checked for null. The
     * receiver field keeps its reference after unregistering, and registerCountDownReceiver
     * replaces it.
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
     * A countdown broadcast from elsewhere makes the fragment reload its home-page data. That
     * reload also cancels the adapter timers and replaces this receiver.
     */
    public class MarketFragmentBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with no action is ignored. Only the countdown action, the single action
            // in the registered filter, leads to a reload.
            if (action == null) {
                return;
            }
            if (action.equals("MARKET_COUNT_DOWN_TIMER_ACTION")) {
                initData();
            }
        }
    }
}
