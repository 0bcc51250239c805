/*
 * Shows a company's attached contracts across five status tabs. Each page is a
 * ContractManagementFragment built with the same company id and its own status code. onCreate
 * reads the company id and the starting tab from the intent, then sets up the views, the pager
 * adapter and the tabs, and finally selects the starting page. Tab titles are set only after the
 * tabs are bound to the pager.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class ContractManagementActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Used as both the page count and the offscreen limit; the tab setup and the five titles below
     * assume exactly five pages.
     */
    private static final int tabCount = 5;
    private long companyId;

    /**
     * itemType is the pager position to open (0 to 4), not the status code sent to the fragment.
     */
    public static Intent actionView(Context context, long companyId, int itemType) {
        Intent intent = new Intent(context, ContractManagementActivity.class);
        intent.putExtra("COMPANY_ID", companyId);
        intent.putExtra("TAB", itemType);
        return intent;
    }

    private void initData() {
        // A limit of 5 exceeds the four neighbours a page can have, so all five fragments stay
        // alive and none reloads from scratch when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabCount);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Maps position to status: 0→2, 1→1, 2→3, 3→4, and 4 or any other→5. For example,
                // TAB 1 opens the page whose fragment loads status 1.
                switch (position) {
                    case 0:
                        return ContractManagementFragment.newInstance(companyId, 2);
                    case 1:
                        return ContractManagementFragment.newInstance(companyId, 1);
                    case 2:
                        return ContractManagementFragment.newInstance(companyId, 3);
                    case 3:
                        return ContractManagementFragment.newInstance(companyId, 4);
                    default:
                        return ContractManagementFragment.newInstance(companyId, 5);
                }
            }

            @Override
            public int getCount() {
                return tabCount;
            }
        });
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no page titles.
        tabLayout.getTabAt(0).setText("待审核");
        tabLayout.getTabAt(1).setText("待签约");
        tabLayout.getTabAt(2).setText("已完成");
        tabLayout.getTabAt(3).setText("已失效");
        tabLayout.getTabAt(4).setText("全部");
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);

        titleView.setText("挂靠合同");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_management);

        // A missing extra gives company id 0, which is passed on to every page.
        companyId = getIntent().getLongExtra("COMPANY_ID", 0);
        int tab = getIntent().getIntExtra("TAB", 0);

        initView();
        initData();
        initEvent();
        // Must come after initData, because selecting a page needs the adapter to be set.
        viewPager.setCurrentItem(tab);
    }
}
