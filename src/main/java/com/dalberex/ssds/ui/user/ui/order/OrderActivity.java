/*
 * Shows a user's orders as five tabbed OrderFragment pages, one per status value, with a badge
 * count on each tab. onCreate reads the order type, account id and start tab from the intent built
 * by actionView, then builds the pager and tabs and registers on the UserModel UI bus and a
 * broadcast receiver; onDestroy undoes both registrations. Each onResume and each OrderCountEvent
 * fetch the counts in a background task and push them into the tab badges, while OrderTabEvent
 * selects a tab from elsewhere. The tab field tracks the current page so onResume can restore it.
 */
package com.dalberex.ssds.ui.user.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.view.BadgeTextView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.event.OrderCountEvent;
import com.dalberex.ssds.skeleton.event.OrderTabEvent;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends UserBaseActivity {

    /**
     * Read from EXTRA_ACCOUNT_ID, falling back to 0; it is passed to every fragment and to the
     * count request.
     */
    private long accountId;
    /**
     * A value of 1 selects the question-order count call and the mine_flash title; any other value
     * selects the answer-order call and mine_senior. It falls back to 1 when the extra is absent.
     */
    private int orderType;
    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private OrderPagerAdapter pagerAdapter;
    private TextView titleView;
    private ImageView ivHelp;
    private OrderReceiver mReceiver;
    private Toolbar toolbar;
    /**
     * Index of the page to show; it starts from the TAB extra and then follows page changes, so
     * coming back to the activity reopens the last page viewed.
     */
    private int tab = 0;
    private String orderId;

    /**
     * Builds the launch intent; these extra keys must stay identical to the ones read in onCreate
     * or the defaults are used instead.
     */
    public static Intent actionView(Context context, int orderType, long accountId, int tab) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("EXTRA_ORDER_TYPE", orderType);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("TAB", tab);
        return intent;
    }

    /**
     * Relays a ZEJI_ACTION broadcast whose ZEJI_REPORT extra is true as a new ZEJI_ORDER_ACTION
     * broadcast with ZEJI_ORDER_REPORT set to true; any other action, or a false or missing flag,
     * is dropped.
     */
    public class OrderReceiver extends BroadcastReceiver {

        private OrderReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The null check is needed because equals is called on the action next.
            if (action == null) {
                return;
            }

            if (action.equals("ZEJI_ACTION")) {
                boolean isZejiReport = intent.getBooleanExtra("ZEJI_REPORT", false);
                if (isZejiReport) {
                    Intent i = new Intent();
                    i.setAction("ZEJI_ORDER_ACTION");
                    i.putExtra("ZEJI_ORDER_REPORT", true);
                    sendBroadcast(i);
                }
            }
        }
    }

    /**
     * Pages come from the fragments list in order. Tab labels are drawn by the custom views built
     * in initView from the same titles list.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // The count follows the list size, five here, which bounds the tab loops in initView
            // and setData.
            return fragments.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_order);

        // The intent extras must be read before initView, because initView uses orderType for the
        // title and accountId and orderType for every fragment.
        accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);
        orderType = getIntent().getIntExtra("EXTRA_ORDER_TYPE", 1);
        tab = getIntent().getIntExtra("TAB", 0);

        // Bus registration enables onUpdateReload and onUpdateTab; it is paired with the
        // unregister in onDestroy.
        UserModel.uiBus().register(this);

        initView();
        initReceiver();

        // Keeps tab in step with both swipes and tab taps, so onResume returns to the page the
        // user left rather than the start tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserModel.uiBus().unregister(this);
        // Pairs with the registerReceiver in initReceiver, which onCreate always calls.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Counts are reloaded on every resume, so the badges refresh each time the activity comes back
     * to the foreground; the saved page is then restored.
     */
    @Override
    public void onResume() {
        MobclickAgent.onResume(this);
        loadOrderCounts();
        viewPager.setCurrentItem(tab);
        super.onResume();
    }

    private void loadOrderCounts() {
        // The request runs in doTask via executeOnDefaultThreadPool, and onSuccess hands the list
        // to setData, which reads counts at positions 0 to 3 in tab order.
        new ProgressDialogTask<Void, Void, List<Integer>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }

            @Override
            public List<Integer> doTask(Void... voids) throws Exception {
                // Both branches query counts for the same accountId and differ only in which model
                // call is made.
                if (orderType == 1) {
                    return UserModel.model().questionOrderNum(accountId);
                } else {
                    return UserModel.model().answerOrderNum(accountId);
                }
            }

            @Override
            public void onSuccess(List<Integer> ret) {
                super.onSuccess(ret);
                // The List is cast to ArrayList, so the model call must return an ArrayList.
                setData((ArrayList<Integer>) ret);
            }
        }.executeOnDefaultThreadPool();
    }


    private void initReceiver() {
        // Listens only for ZEJI_ACTION; the receiver stays registered until onDestroy.
        mReceiver = new OrderReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("ZEJI_ACTION");
        registerReceiver(mReceiver, mFilter);
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tbType);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText(orderType == 1 ?
                getResources().getString(R.string.mine_flash) : getResources().getString(R.string.mine_senior));

        ivHelp = findViewById(R.id.appToolbarFunc);
        ivHelp.setImageResource(R.drawable.ic_doubt);
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help page URL is the app H5 base plus a fixed path, opened in a web view
                // titled with the help string.
                String url = Skeleton.component().appNavigator().getAppH5Url()+"/agreement/order-manual.html";
                Skeleton.component().dsNavigator().gotoWebView(OrderActivity.this,getResources().getString(R.string.help),url);
            }
        });

        // Fragment i pairs with title i: the third newInstance argument values 1, 0, 2, 3 and 9 go
        // with underway, unpaid, finish, refund-or-refuse and all. This order also fixes which
        // count setData puts on each tab.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<String>();
        fragments.add(OrderFragment.newInstance(accountId, orderType, 1));
        fragments.add(OrderFragment.newInstance(accountId, orderType, 0));
        fragments.add(OrderFragment.newInstance(accountId, orderType, 2));
        fragments.add(OrderFragment.newInstance(accountId, orderType, 3));
        fragments.add(OrderFragment.newInstance(accountId, orderType, 9));
        titles.add(getResources().getString(R.string.order_underway));
        titles.add(getResources().getString(R.string.order_unpaid));
        titles.add(getResources().getString(R.string.order_finish));
        titles.add(getResources().getString(R.string.refund_or_refuse));
        titles.add(getResources().getString(R.string.all));

        // With five pages, a limit of 5 keeps every page alive, so switching tabs never recreates
        // a fragment.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page, and the custom-view loop below
        // needs those tabs, so it must run after this line.
        tabLayout.setupWithViewPager(viewPager);
        // The listeners recolour the tab's custom view: orange when selected or reselected, the
        // sub_title colour when unselected. They cast getCustomView, so every tab must get a
        // BadgeTextView.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BadgeTextView mText = (BadgeTextView) tab.getCustomView();
                mText.setTextColor(getResources().getColor(R.color.orange));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BadgeTextView mText = (BadgeTextView) tab.getCustomView();
                mText.setTextColor(getResources().getColor(R.color.sub_title));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                BadgeTextView mText = (BadgeTextView) tab.getCustomView();
                mText.setTextColor(getResources().getColor(R.color.orange));
            }
        });

        // Replaces each default tab label with a BadgeTextView that fills the tab, so the text and
        // the badge count share one view. Tab 0 starts orange because it is the default selection.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            BadgeTextView cusText = new BadgeTextView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            cusText.setLayoutParams(params);
            cusText.setGravity(Gravity.CENTER);
            cusText.setText(titles.get(i));
            if (i == 0) {
                cusText.setTextColor(getResources().getColor(R.color.orange));
            } else {
                cusText.setTextColor(getResources().getColor(R.color.sub_title));
            }
            tab.setCustomView(cusText);
        }

        // Jumps to the requested start page; for a tab other than 0, the page change reaches the
        // tab listener, which turns tab 0 grey and the new tab orange.
        viewPager.setCurrentItem(tab);

    }

    /**
     * Writes counts into the badges by position. The last tab, "all", always shows 0, so only
     * indices 0 to 3 of num are read, e.g. [2, 1, 5, 0] gives underway 2, unpaid 1, finish 5 and
     * refund 0.
     */
    private void setData(ArrayList<Integer> num) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            BadgeTextView cusText = (BadgeTextView) tab.getCustomView();
            if (i == 4) {
                cusText.setmNum(0);
            } else {
                cusText.setmNum(num.get(i));
            }
        }
    }

    /**
     * Only a RESULT_OK result stores the LINGSHU_ORDERID extra into orderId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        orderId = data.getStringExtra("LINGSHU_ORDERID");
    }

    /**
     * Any OrderCountEvent triggers a fresh count request, whatever the event holds.
     */
    @Subscribe
    public void onUpdateReload(final OrderCountEvent any) {
        loadOrderCounts();
    }

    /**
     * An event orderType of 0 matches any screen; otherwise it must equal this screen's type.
     * Requests for the page already shown, or for a position above 4, are ignored. For example,
     * orderType 2 with position 1 on a type-2 screen showing page 0 selects the unpaid tab, and
     * the tab link then moves the pager.
     */
    @Subscribe
    public void onUpdateTab(final OrderTabEvent any) {
        if (any == null) {
            return;
        }
        if (any.orderType != 0 && orderType != any.orderType) {
            return;
        }
        if (viewPager.getCurrentItem() == any.position) {
            return;
        }
        if (any.position > 4) {
            return;
        }
        tabLayout.getTabAt(any.position).select();
    }

}
