/*
 * Hosts the partner income reports as three tabs over a pager: daily, monthly and annual. Each
 * tab's custom view holds two text views with the same text plus an indicator. The selection
 * listener toggles which text view and indicator are visible, and moves the pager to the tab's
 * page. The back icon closes the activity.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalberex.ssds.common.widget.GradientTextView;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PartnerChartActivity extends MainBaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private HackyViewPager viewPager;
    //返回键
    private ImageView backButton;

    public PartnerChartActivity() {
    }

    public static Intent actionView(Context context) {
        return new Intent(context, PartnerChartActivity.class);
    }

    /**
     * Both text views get the same label, so switching tabs only needs to swap their visibility,
     * not change any text.
     */
    private View getTabView(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.ds_view_tab_partner, null);
        GradientTextView textSelect = view.findViewById(R.id.tab_item_text_select);
        TextView textUnSelect = view.findViewById(R.id.tab_item_text_unselect);
        textSelect.setText(text);
        textUnSelect.setText(text);
        return view;
    }

    private void initTab() {
        // 构建自己的适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Positions 0 and 1 are the first two report fragments; every other position,
                // which can only be 2 while getCount is 3, gets PartnerChart3Fragment.
                switch (position) {
                    case 0:
                        fragment = PartnerChartFragment.newInstance(1);
                        break;
                    case 1:
                        fragment = PartnerChart2Fragment.newInstance(2);
                        break;
                    default:
                        fragment = PartnerChart3Fragment.newInstance(3);
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must equal the number of tab labels below, or tabs and pages would no longer
                // match one to one.
                return 3;
            }

        });

        //需要展示的文本集合
        List<String> textItems = new ArrayList<>();
        textItems.add(getResources().getString(R.string.daily_report));
        textItems.add(getResources().getString(R.string.monthly_report));
        textItems.add(getResources().getString(R.string.annual_report));

        viewPager.setLocked(true);
        for (int i = 0; i < textItems.size(); i++) {
            // Each new tab is added as selected, so the last one ends up selected. The listener is
            // not attached yet, so none of these selections change any view.
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(textItems.get(i))), i, true);
        }
        // Tab positions map straight onto pager positions, so tab order and the adapter's switch
        // must stay in the same order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                View tabView = tab.getCustomView();
                final TextView mTabtextSelect = (GradientTextView) tabView.findViewById(R.id.tab_item_text_select);
                final TextView mTabtextUnSelect = tabView.findViewById(R.id.tab_item_text_unselect);
                final View mTabIndicator = tabView.findViewById(R.id.tab_item_indicator);
                mTabIndicator.setVisibility(View.VISIBLE);
                mTabtextSelect.setVisibility(View.VISIBLE);
                mTabtextUnSelect.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                final TextView mTabtextSelect = (GradientTextView) tabView.findViewById(R.id.tab_item_text_select);
                final TextView mTabtextUnSelect = tabView.findViewById(R.id.tab_item_text_unselect);
                final View mTabIndicator = tabView.findViewById(R.id.tab_item_indicator);
                mTabIndicator.setVisibility(View.GONE);
                mTabtextSelect.setVisibility(View.GONE);
                mTabtextUnSelect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting tab 0 after the listener is attached fires onTabSelected for it and
        // onTabUnselected for the last tab, which sets up the first page and its highlighted look.
        tabLayout.getTabAt(0).select();
    }

    /***
     * 初始化控件
     */
    private void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        //返回键
        backButton = findViewById(R.id.ivBack);
        // initTab needs tabLayout and viewPager already found, so it runs after the findViewById
        // calls.
        initTab();
        backButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置跟布局
        setContentView(R.layout.activity_partner_chart);
        //初始化控件
        initView();
    }
}
