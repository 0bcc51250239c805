/*
 * Shows the phone-number evaluation orders of one account as five swipeable tabs. onCreate reads
 * the account id from the launching Intent and then calls initView. initView builds one
 * PhoneTestOrderFragment per status code and gives them, with tab titles in the same order, to the
 * inner pager adapter. The TabLayout then takes its tabs from that adapter. Analytics pause and
 * resume calls follow the activity lifecycle.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhoneTestOrderActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private OrderPagerAdapter pagerAdapter;

    public static final String KEY_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    private long accountId;

    /**
     * The id is stored under KEY_ACCOUNT_ID, which onCreate reads back with 0 as the default.
     */
    public static Intent actionView(Context context, long accountId) {
        Intent intent = new Intent(context, PhoneTestOrderActivity.class);
        intent.putExtra(KEY_ACCOUNT_ID, accountId);
        return intent;
    }


    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tbType);
        titleView = findViewById(R.id.appToolbarTitle);
        titleView.setText("手机号码测算");
        toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(this, toolbar);

        // 初始化 Fragment
        ArrayList<Fragment> frgLst = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // The status codes go in the order 1, 0, 2, 4, -1. Each fragment's index must match its
        // title's index in titles, because getPageTitle looks both up by position. For example,
        // position 1 shows status 0 under the second title.
        frgLst.add(PhoneTestOrderFragment.newInstance(accountId, 1));
        frgLst.add(PhoneTestOrderFragment.newInstance(accountId, 0));
        frgLst.add(PhoneTestOrderFragment.newInstance(accountId, 2));
        frgLst.add(PhoneTestOrderFragment.newInstance(accountId, 4));
        frgLst.add(PhoneTestOrderFragment.newInstance(accountId, -1));

        titles.add("进行中");
        titles.add("待支付");
        titles.add("已完成");
        titles.add("已过期");
        titles.add("全部");

        // With five pages, a limit of 5 keeps every page's fragment alive, so switching tabs does
        // not tear down and reload a list.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), frgLst, titles);

        viewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's getPageTitle, so their labels follow the titles
        // list.
        tabLayout.setupWithViewPager(viewPager);

        setImmerseLayout(toolbar);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_phone_test);

        // This must be read before initView, which passes it to every fragment. A missing extra
        // gives 0.
        accountId = getIntent().getLongExtra(KEY_ACCOUNT_ID, 0);
        initView();
    }

    /**
     * Serves fragments that were all built up front rather than creating them on demand. fragments
     * and titles must be the same length, or getPageTitle throws for any position beyond the end
     * of titles.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> frgLst, ArrayList<String> titles) {
            super(fm);
            this.fragments = frgLst;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Mirrors the MobclickAgent.onPause call made in onPause.
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
