/*
 * Order management screen with five swipe pages, each an OrderManagerFragment built with a
 * different status argument. The page that opens first comes from the "TAB" extra, and tabIndex
 * follows later page changes. Toolbar actions open the reviews screen and order search. Two inputs
 * arrive while the screen exists: an app-private broadcast about a group-purchase order, which
 * shows an invite dialog and posts a MarketOrderEvent on the UI bus, and bus events of type 1,
 * which jump back to the first page. Both the bus and the receiver are registered in onCreate and
 * released in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

public class OrderManagerActivity extends MainBaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView toolbarContentView;

    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private TextView searchView;

    private Account account;

    /**
     * Starts from the "TAB" extra and is updated by onPageSelected.
     */
    private int tabIndex = 0;
    private OrderManagerBroadcastReceiver receiver;
    private OrderManagerActivity activity;
    /**
     * Used both as the adapter's page count and as the offscreen limit, so all five fragments stay
     * alive while switching pages.
     */
    private static final int TAB_COUNT = 5;

    /**
     * The index follows page order: 0 all, 1 pending payment, 2 delivered, 3 received, 4 to be
     * evaluated. ViewPager clamps out-of-range values, so 7 opens the last page.
     */
    public static Intent actionView(Context context, int tabIndex) {
        Intent intent = new Intent(context, OrderManagerActivity.class);
        intent.putExtra("TAB", tabIndex);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        tabIndex = getIntent().getIntExtra("TAB", 0);
        // Registered before the views exist; an event that arrives then would reach
        // orderChangeEvent before viewPager is set.
        DsModel.uiBus().register(this);

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Registered in onCreate and removed only in onDestroy, so broadcasts are handled even
        // when the screen is in the background.
        initReceiver();

        activity = this;
        initViews();
        initTabs();
        initPageChangeListener();
        initEvent();
    }

    private void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabs() {
        // A limit equal to the page count keeps every page in memory, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(TAB_COUNT);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                // Maps page position to the fragment's status argument: 0→5, 1→1, 2→2, 3→3, 4→9.
                // Any other position also gets 9.
                switch (position) {
                    case 0: {
                        return OrderManagerFragment.newInstance(5);
                    }
                    case 1: {
                        return OrderManagerFragment.newInstance(1);
                    }
                    case 2: {
                        return OrderManagerFragment.newInstance(2);
                    }
                    case 3: {
                        return OrderManagerFragment.newInstance(3);
                    }
                    case 4: {
                        return OrderManagerFragment.newInstance(9);
                    }
                    default:
                        return OrderManagerFragment.newInstance(9);
                }
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }
        });

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Titles are set after this call because setupWithViewPager rebuilds the tab list from the
        // adapter, which supplies no page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0)
                .setText("\b\b\b" + getResources().getString(R.string.entire) + "\b\b\b");
        tabLayout.getTabAt(1)
                .setText("\b\b\b" + getResources().getString(R.string.pending_payment) + "\b\b\b");
        tabLayout.getTabAt(2)
                .setText("\b\b\b" + getResources().getString(R.string.delivered) + "\b\b\b");
        tabLayout.getTabAt(3)
                .setText("\b\b\b" + getResources().getString(R.string.received) + "\b\b\b");
        tabLayout.getTabAt(4)
                .setText("\b\b\b" + getResources().getString(R.string.to_be_evaluated) + "\b\b\b");

        // Runs after the adapter is set, so the page named by the extra is the one shown.
        viewPager.setCurrentItem(tabIndex);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderManagerActivity.this.finish();
            }
        });

        toolbarContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MineEvaluationActivity.actionView(activity));
            }
        });

        searchView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            startActivity(OrderSearchActivity.actionView(activity));
        }
    }

    private void initReceiver() {
        receiver = new OrderManagerBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // The same action string is checked again in onReceive.
        filter.addAction("MARKET_PURCHASE_GROUP_ACTION");

        // RECEIVER_NOT_EXPORTED delivers only broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        toolbarContentView = findViewById(R.id.appToolbarContent);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);
        searchView = findViewById(R.id.tv_search);

        toolbarContentView.setText("我的评价");
        toolbarContentView.setVisibility(View.VISIBLE);
        toolbarContentView.setTextColor(getResources().getColor(R.color.sub_title));

        titleView.setText(getResources().getString(R.string.order_manager));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume; the receiver takes the invite code from it when building the
        // share link.
        account = AccountCache.getInstance().getAccount();
    }

    @Subscribe
    public void orderChangeEvent(MarketOrderEvent marketOrderEvent) {
        if (marketOrderEvent == null) {
            return;
        }
        // Only type 1 changes the page. The type 0 event posted by the receiver falls through
        // here.
        if (marketOrderEvent.type == 1) {
            viewPager.setCurrentItem(0);
        }
    }

    public class OrderManagerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                // The type defaults to 0 when the extra is missing. Only type 2 together with a
                // non-null order leads to the dialog.
                final int type = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);
                final MarketOrder marketOrder = (MarketOrder) intent.getSerializableExtra(
                        "MARKET_PURCHASE_GROUP_REQUEST");
                if (type == 2 && marketOrder != null) {

                    long groupPurchaseGoodsId = 0;
                    String image = "";
                    String goodsName = "";
                    // Image, name and group-purchase id come from the first order item. With no
                    // items the id stays 0 and the strings stay empty, giving a link ending in
                    // "groupBuyGoodDetail?goodId=0&sc=…".
                    if (marketOrder.orderItemVos != null && marketOrder.orderItemVos.size() > 0) {
                        image = marketOrder.orderItemVos.get(0).goodsImgUrl;
                        goodsName = marketOrder.orderItemVos.get(0).goodsName;
                        groupPurchaseGoodsId = marketOrder.orderItemVos.get(0).groupPurchaseGoodsId;
                    }

                    // The same invite code fills both the sc and shareCode parameters.
                    String groupUrl =
                            Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId="
                                    + groupPurchaseGoodsId + "&sc=" + account.inviteCode + "&shareCode="
                                    + account.inviteCode;
                    DialogUtils.showDialogSpellGroupDialog(activity, true, goodsName,
                            "邀请好友拼团，更快成团，一起赚钱！", groupUrl, image);
                    // Posted after the dialog opens; any other bus subscriber for MarketOrderEvent
                    // receives it too.
                    DsModel.model().postToUi(new MarketOrderEvent(0));
                }
            }
        }
    }
}
