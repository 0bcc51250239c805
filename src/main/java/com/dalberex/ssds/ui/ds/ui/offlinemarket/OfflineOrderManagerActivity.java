/*
 * Order manager screen: a pager of five OfflineOrderManagerFragment pages, each built with a
 * status code, opening on the tab passed as the "TAB" extra. It reacts to two channels: an Otto
 * bus subscription that jumps to the first page on a type 1 MarketOrderEvent, and an in-app
 * broadcast receiver. For a type 2 group-purchase order, the receiver builds a share link, shows
 * the invite dialog and posts a MarketOrderEvent(0). The toolbar links to the evaluation and
 * search screens. Bus and receiver are registered in onCreate and released in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

public class OfflineOrderManagerActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Refreshed in each onResume; the receiver reads its inviteCode when it builds the share link.
     */
    private Account account;

    private OfflineOrderManagerActivity activity;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightTextView;
    private TextView searchView;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private OrderManagerBroadcastReceiver broadcastReceiver;
    /**
     * Starts from the "TAB" extra, and the page listener keeps it equal to the selected page.
     */
    private int tabIndex = 0;
    /**
     * Used both as the page count and as the offscreen limit, so all five pages stay alive once
     * created.
     */
    private static final int pageCount = 5;

    /**
     * selectedTab is a pager position: 0 to 3 pick status 5, 1, 2 and 3, and 4 picks status 9.
     */
    public static Intent actionView(Context context, int selectedTab) {
        Intent intent = new Intent(context, OfflineOrderManagerActivity.class);
        intent.putExtra("TAB", selectedTab);
        return intent;
    }

    private void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records the page the user swiped or tapped to.
                tabIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setupTabs() {
        // With the limit equal to the page count, no fragment is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageCount;
            }

            // Maps each tab position to the order status filter of its page
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                        return OfflineOrderManagerFragment.newInstance(5);
                    case 1:
                        return OfflineOrderManagerFragment.newInstance(1);
                    case 2:
                        return OfflineOrderManagerFragment.newInstance(2);
                    case 3:
                        return OfflineOrderManagerFragment.newInstance(3);
                    default:
                        // Position 4, the last page, falls through to here and gets status 9.
                        return OfflineOrderManagerFragment.newInstance(9);
                }
            }
        });
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager fills the tab list from the adapter's five pages, and the adapter
        // gives no titles. That is why the titles below are set after this call, on indexes 0 to
        // 4.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.entire));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.pending_payment));
        tabLayout.getTabAt(2).setText(getResources().getString(R.string.delivered));
        tabLayout.getTabAt(3).setText(getResources().getString(R.string.received));
        tabLayout.getTabAt(4).setText(getResources().getString(R.string.to_be_evaluated));
        // Runs after the adapter is set, so the requested page exists; an out-of-range value is
        // clamped by ViewPager.
        viewPager.setCurrentItem(tabIndex);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OfflineMineEvaluationActivity.actionView(activity));
            }
        });
        searchView.setOnClickListener(this);
    }

    private void initReceiver() {
        broadcastReceiver = new OrderManagerBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MARKET_PURCHASE_GROUP_ACTION");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
        // receiver.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        rightTextView = findViewById(R.id.appToolbarContent);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);
        searchView = findViewById(R.id.tv_search);
        rightTextView.setText("我的评价");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(getResources().getColor(R.color.sub_title));
        titleView.setText(getResources().getString(R.string.order_manager));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            startActivity(OfflineOrderSearchActivity.actionView(activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // Read before setupTabs, which opens the pager on this index.
        tabIndex = getIntent().getIntExtra("TAB", 0);
        // Registers the instance so orderChangeEvent gets bus posts; onDestroy unregisters it.
        DsModel.uiBus().register(this);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // Registered before the views are built, so a broadcast can arrive early; the receiver
        // uses activity, which is assigned just below.
        initReceiver();
        activity = this;
        initViews();
        setupTabs();
        initPageListener();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * Type 1 returns the pager to position 0, the status 5 page. Every other type, including the 0
     * this class posts itself, is ignored.
     */
    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == 1) {
            viewPager.setCurrentItem(0);
        }
    }

    public class OrderManagerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                // Defaults to 0, which never matches the type 2 check below.
                int type = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);
                MarketOrder marketOrder = (MarketOrder) intent.getSerializableExtra("MARKET_PURCHASE_GROUP_REQUEST");
                // Only a type 2 request carrying an order shows the invite dialog; anything else
                // is dropped.
                if (type == 2 && marketOrder != null) {
                    long goodId = 0;
                    String goodImageUrl = "";
                    String name = "";
                    List<MarketOrderSubItem> orderItems = marketOrder.orderItemVos;
                    // Only the first order item supplies the image, name and goods id. With no
                    // items, the defaults 0, "" and "" are used.
                    if (orderItems != null && orderItems.size() > 0) {
                        goodImageUrl = marketOrder.orderItemVos.get(0).goodsImgUrl;
                        name = marketOrder.orderItemVos.get(0).goodsName;
                        goodId = marketOrder.orderItemVos.get(0).groupPurchaseGoodsId;
                    }
                    // Example: with goods id 42, the link is the H5 base URL plus
                    // "/groupBuyGoodDetail?goodId=42&sc=" and the invite code, then "&shareCode="
                    // and the same code again.
                    String shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?" +
                            "goodId=" + goodId +
                            "&sc=" + account.inviteCode +
                            "&shareCode=" + account.inviteCode;
                    DialogUtils.showDialogSpellGroupDialog(activity, true, name,
                            "邀请好友拼团，更快成团，一起赚钱！",
                            shareUrl, goodImageUrl);
                    // Posts the follow-up event through DsModel; this class's own subscriber
                    // ignores type 0.
                    DsModel.model().postToUi(new MarketOrderEvent(0));
                }
            }
        }
    }
}
