/*
 * Shows a help screen with a one-page tab pager of manual content and two rows that open the
 * contact-service and feedback screens. onCreate inflates the layout and calls initView. initView
 * looks up the toolbar, rows, tabs and pager, then runs initTab to attach the pager adapter and
 * tab strip. It then runs initEvent to wire toolbar navigation and the row clicks, which onClick
 * dispatches by view id.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.google.android.material.tabs.TabLayout;

public class ManualActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate before initView runs, so initEvent can pass it to NavHelper.
     */
    private ManualActivity activity;

    private TextView toolbarTitle;
    private ImageView toolbarFunc;
    private Toolbar toolbar;

    private LinearLayout customServiceLayout;
    private LinearLayout feedbackLayout;
    private TabLayout tabLayout;
    private HackyViewPager viewPager;

    /**
     * Builds an explicit intent for this screen; callers start it themselves.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, ManualActivity.class);
    }

    private void initEvent() {
        NavHelper.setupToolbarNav(activity, toolbar);
        customServiceLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
    }

    private void initTab(){
        // 初始化Viewpager适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {

                if (i==0){
                    return ManualFragmentt.newInstance(1);
                }else{
                    return ManualFragmentt.newInstance(2);
                }
            }

            @Override
            public int getCount() {
                // Only one page exists, so getItem is only ever asked for index 0.
                return 1;
            }
        });
        viewPager.setLocked(true);
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, so the title has to be set
        // afterwards on tab 0, which exists because getCount returns 1.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.simple_question));
        // Unselected tab text uses sub_title and the selected tab uses orange.
        tabLayout.setTabTextColors(getResources().getColor(R.color.sub_title),getResources().getColor(R.color.orange));

    }
    private void initView() {

        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.mine_manual));
        toolbarFunc = findViewById(R.id.appToolbarFunc);

        toolbar = findViewById(R.id.appToolbar);

        customServiceLayout = findViewById(R.id.llCustomService);
        feedbackLayout = findViewById(R.id.llFeedback);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        initTab();
        initEvent();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id, because one listener is shared by both rows.
        int id = v.getId();
        if (id == R.id.llCustomService) {
            startActivity(ContactServiceActivity.actionView(this));
        } else if (id == R.id.llFeedback) {
            startActivity(FeedbackActivity.actionView(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before initView, since every findViewById there depends on it.
        setContentView(R.layout.activity_manual);
        initView();
    }
}
