/*
 * Shows the rights of one membership level as a tabbed, page-per-right pager and opens on the
 * right named in the launching intent. onCreate reads that name and the cached account, then
 * builds the views, starts the load and wires the back button, in that order. initData fetches the
 * LevelRights list for the account's userId through a progress-dialog task, and its success
 * callback passes the list to setTab. setTab fills the shared PrivilegeDetailsAdapter, styles one
 * tab per page and moves the pager to the page whose rights text equals the requested name.
 */
package com.dalberex.ssds.ui.ds.ui.partner.privilege;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.LevelRights;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 会员权益
 */
public class PrivilegeDetailsActivity extends MainBaseActivity {

    /**
     * Intent extra key written by actionView and read back in onCreate.
     */
    private static final String EXTRA_RIGHTS = "RIGHTS";

    /**
     * Holds this activity for the anonymous callbacks and for the adapter and tab views created in
     * initViews and setTab.
     */
    private PrivilegeDetailsActivity self;

    private Toolbar toolbar;
    private TextView titleView;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private PrivilegeDetailsAdapter adapter;

    private Account account;
    /**
     * Rights name passed in by the caller; setTab compares it with each LevelRights.rights to pick
     * the first page shown.
     */
    private String rightsType;

    /**
     * Builds the launch intent carrying the rights name; the caller is responsible for starting
     * it.
     */
    public static Intent actionView(Context context, String rights){
        Intent intent = new Intent(context, PrivilegeDetailsActivity.class);
        intent.putExtra(EXTRA_RIGHTS, rights);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_details);

        rightsType = getIntent().getExtras().getString(EXTRA_RIGHTS);
        this.account = AccountCache.getInstance().getAccount();
        // Must be set before initViews, because the adapter and, later, the tab TextViews are
        // built with self; doing it afterwards would hand them null.
        this.self = this;

        // initViews has to run before initData so the adapter and tab layout exist by the time the
        // loaded list reaches setTab.
        initViews();
        initData();
        initEvent();
    }

    private void initData(){

        // Without a logged-in account there is no userId to query, so nothing is loaded and the
        // pager stays empty.
        if(null == account){
            return;
        }

        // doTask performs the request, onException shows the error as a toast, and onSuccess hands
        // a non-null list to setTab.
        new ProgressDialogTask<Void, Void, List<LevelRights>>(getSupportFragmentManager(), null){

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(self, exception, "");
            }

            @Override
            public List<LevelRights> doTask(Void... voids) throws Exception {
                return DsModel.model().levelRights(account.userId);
            }

            @Override
            public void onSuccess(List<LevelRights> result) {
                super.onSuccess(result);

                if(null == result){
                    return;
                }
                setTab(result);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initViews(){
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);

        titleView.setText(getResources().getString(R.string.privilege_details));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        adapter = new PrivilegeDetailsAdapter(self);
        // Once linked to the pager, the TabLayout rebuilds its tabs from the adapter whenever the
        // adapter reports a data change, so setTab can rely on tabs existing for every page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

    }

    private void initEvent(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivilegeDetailsActivity.this.finish();
            }
        });
    }

    /**
     * Builds the tabs for a loaded list: the adapter's data change makes the TabLayout create one
     * tab per page, and this method then swaps in a custom TextView per tab and adds the selection
     * styling.
     */
    private void setTab(List<LevelRights> result) {

        // Clears the tabs; setData below triggers the linked TabLayout to recreate them, one per
        // page.
        tabLayout.removeAllTabs();
        // Keeps every page alive beside the current one, so swiping never destroys and re-inflates
        // a page; with 4 rights the limit is 4.
        viewPager.setOffscreenPageLimit(result.size());
        adapter.setData(result);

        // Loops over adapter.getCount(), which equals result.size() after setData, so getTabAt(i)
        // refers to a tab created for that page.
        for (int i = 0; i < adapter.getCount(); i++) {

            TabLayout.Tab tabAt = tabLayout.getTabAt(i);

            TextView textView = new TextView(self);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);

            if (i == 0) {
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.tv_orange));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(13);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The tab label is the right's name, the same value compared with rightsType at the
            // end.
            textView.setText(result.get(i).rights);
            tabAt.setCustomView(textView);
        }

        // Selected and reselected tabs get the tv_orange colour and bold text, unselected ones
        // return to normal weight; all keep size 13.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if(null != textView){
                    textView.setTextSize(13);
                    textView.setTextColor(getColor(R.color.tv_orange));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if(null == textView){
                    return;
                }
                textView.setTextSize(13);
                textView.setTextColor(getColor(R.color.tv_orange));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if(null == textView){
                    return;
                }
                textView.setTextSize(13);
                textView.setTextColor(Color.parseColor("#1F1F1F"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });

        // Scans for the first right whose name equals rightsType and shows that page; when none
        // matches, the pager stays on page 0.
        for (int i = 0; i < result.size(); i++) {
            String statusName = result.get(i).rights;
            if (rightsType.equals(statusName)) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

}
