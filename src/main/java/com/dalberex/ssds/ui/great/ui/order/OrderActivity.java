/*
 * Shows an account's orders in tabs, one OrderFragment per status filter, with a count badge on
 * each tab. orderType from the intent picks both the tab set and the count request: 1 gives four
 * tabs with question counts, and anything else gives five tabs with answer counts. Counts reload
 * in the background on every onResume and whenever an OrderCountEvent arrives on the UI bus.
 * setData writes them into the BadgeTextView that each tab carries as its custom view. Tab text
 * turns orange when selected and returns to the sub-title color when not.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.view.BadgeTextView;
import com.dalberex.ssds.skeleton.event.OrderCountEvent;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends GreatBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private ImageView funcIcon;
    private ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private long accountId;
    private int orderType;



    /**
     * TAB picks the starting page. onCreate ignores it when it is not below the tab count.
     */
    public static Intent actionView(Context context, int orderType, long accountId, int TAB) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("EXTRA_ORDER_TYPE", orderType);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("TAB", TAB);
        return intent;
    }

    /**
     * Exceptions go only to super, so a failed load leaves the badges as they were.
     */
    private void loadOrderCounts() {
        new ProgressDialogTask<Void, Void, List<Integer>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }

            @Override
            public List<Integer> doTask(Void... args) throws Exception {
                if (orderType == 1) {
                    return GreatModel.model().questionOrderNum(accountId);
                } else {
                    return GreatModel.model().answerOrderNum(accountId);
                }
            }

            @Override
            public void onSuccess(List<Integer> result) {
                super.onSuccess(result);
                // The cast requires the model to return an ArrayList at runtime; any other List
                // type throws ClassCastException here.
                setData((ArrayList<Integer>) result);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView() {
        titleView = findViewById(R.id.appToolbarTitle);
        funcIcon = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tbType);
        // titles and fragments are filled in parallel, so position i of each belongs to the same
        // tab. setData assumes the count list follows this same order.
        final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        final ArrayList<String> titles = new ArrayList<String>();
        if (orderType == 1) {
            titles.add(getResources().getString(R.string.order_unreplied));
            titles.add(getResources().getString(R.string.order_finish));
            titles.add(getResources().getString(R.string.refund_or_refuse));
            titles.add(getResources().getString(R.string.all));
            // The third argument is the status filter handed to OrderFragment. For types other
            // than 1, filter 6 sits at position 1, which shifts finished to position 2 and the
            // rest one place later.
            fragments.add(OrderFragment.newInstance(accountId, orderType, 1));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 2));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 3));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 9));
        } else {
            titles.add(getResources().getString(R.string.order_unreplied));
            titles.add(getResources().getString(R.string.order_underway));
            titles.add(getResources().getString(R.string.order_finish));
            titles.add(getResources().getString(R.string.refund_or_refuse));
            titles.add(getResources().getString(R.string.all));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 1));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 6));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 2));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 3));
            fragments.add(OrderFragment.newInstance(accountId, orderType, 9));
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page. It must run before the loop below,
        // which fetches those tabs with getTabAt.
        tabLayout.setupWithViewPager(viewPager);
        titleView.setText(orderType == 1 ? getResources().getString(R.string.mine_flash) : getResources().getString(R.string.mine_senior));
        // The limit equals the page count, which covers all the other pages, so every fragment
        // stays alive once created.
        viewPager.setOffscreenPageLimit(orderType == 1 ? 4 : 5);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // These casts assume every tab received a BadgeTextView in the loop below.
                BadgeTextView view = (BadgeTextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.orange));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BadgeTextView view = (BadgeTextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.sub_title));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                BadgeTextView view = (BadgeTextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.orange));
            }
        });
        // Replaces each default tab label with a BadgeTextView that fills the tab. Tab 0 starts
        // orange because it is the default page. When onCreate moves to another tab, the selection
        // listener recolors both tabs.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            BadgeTextView view = new BadgeTextView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            view.setGravity(Gravity.CENTER);
            view.setText(titles.get(i));
            if (i == 0) {
                view.setTextColor(getResources().getColor(R.color.orange));
            } else {
                view.setTextColor(getResources().getColor(R.color.sub_title));
            }
            tab.setCustomView(view);
        }
    }

    /**
     * Badge i takes count i, except the last ("all") tab, which is always 0: index 3 for type 1
     * and index 4 otherwise. The count list therefore needs at least 3 or 4 entries, or get throws
     * IndexOutOfBoundsException.
     */
    private void setData(ArrayList<Integer> dataCounts) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                BadgeTextView badgeTextView = (BadgeTextView) tab.getCustomView();
                if (badgeTextView != null) {
                    if (orderType == 1) {
                        if (i == 3) {
                            badgeTextView.setmNum(0);
                        } else {
                            badgeTextView.setmNum(dataCounts.get(i));
                        }
                    } else {
                        if (i == 4) {
                            badgeTextView.setmNum(0);
                        } else {
                            badgeTextView.setmNum(dataCounts.get(i));
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_order);
        accountId = getIntent().getLongExtra("EXTRA_ACCOUNT_ID", 0);
        orderType = getIntent().getIntExtra("EXTRA_ORDER_TYPE", 1);
        int currentTab = getIntent().getIntExtra("TAB", 0);
        initView();
        // Runs after initView because pagerAdapter is created there.
        if (currentTab < pagerAdapter.titles.size()) {
            viewPager.setCurrentItem(currentTab);
        }
        // Registered only after the views exist, so a reload triggered by onUpdateReload finds
        // pagerAdapter and the tabs already set up. It is unregistered in onDestroy.
        GreatModel.uiBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GreatModel.uiBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Counts reload every time the screen becomes visible again, for example after returning
        // from an order's detail screen.
        loadOrderCounts();
    }

    @Subscribe
    public void onUpdateReload(OrderCountEvent event) {
        loadOrderCounts();
    }

    /**
     * Serves a fixed, prebuilt list of fragments. getItem returns the same stored instance for a
     * position rather than creating a new one.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> main_fragment, ArrayList<String> main_titles) {
            super(fm);
            fragments = main_fragment;
            titles = main_titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
