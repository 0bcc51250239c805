/*
 * Shows the points history screen: a toolbar with an explanation button and two tabs, income and
 * expenditure, each backed by an IntegralIncomeFragment. On creation it also fetches the points
 * explanation in the background and keeps it in a field. The toolbar button shows that text in a
 * dialog once it has arrived, and does nothing before then.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 积分明细
 */

public class IntegralActivity extends MainBaseActivity implements View.OnClickListener {
    private ImageView toolbarFuncView;
    private List<String> scoreExplain;
    private Account account;

    public static Intent actionView(Context context) {
        return new Intent(context, IntegralActivity.class);
    }

    /**
     * Static accessor for the activity field this class inherits, used from inside the task's
     * anonymous class.
     */
    public static Activity getActivity(IntegralActivity integralActivity) {
        return integralActivity.activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_integral);
        account = AccountCache.getInstance().getAccount();
        initView();
        initData();
        initEvent();
    }

    /**
     * Fetches the explanation lines off the main thread behind a progress dialog; an error only
     * shows a toast.
     */
    private void initData() {
        ProgressDialogTask<Void, Void, List<String>> task = new ProgressDialogTask<Void, Void, List<String>>(getSupportFragmentManager(),
                null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getActivity(IntegralActivity.this), exception);
            }

            @Override
            public List<String> doTask(Void... voids) throws Exception {
                return DsModel.model().getScoreExplain();
            }

            @Override
            public void onSuccess(List<String> strings) {
                super.onSuccess(strings);
                // An empty list is not stored, so scoreExplain stays null and the toolbar button
                // keeps doing nothing.
                if (strings.isEmpty()) return;
                scoreExplain = strings;
            }
        };
        task.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbarFuncView.setOnClickListener(this);
    }

    private void initView() {
        TextView appTitleView = findViewById(R.id.appToolbarTitle);
        appTitleView.setText(getResources().getString(R.string.title_intergration));
        toolbarFuncView = findViewById(R.id.appToolbarFunc);
        Toolbar toolbar = findViewById(R.id.appToolbar);
        NavHelper.setupToolbarNav(activity, toolbar);
        setImmerseLayout(toolbar);
        TabLayout mTabLayout = findViewById(R.id.tabLayout);
        ViewPager mViewPager = findViewById(R.id.viewPager);
        toolbarFuncView.setImageResource(R.drawable.ic_doubt);    //设置icon
        // Page 0 shows income and every other position shows expenditure; getCount limits the
        // pager to two pages.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                if (i == 0) {
                    return IntegralIncomeFragment.getInstance(IntegralIncomeFragment.TYPE_INCOME);
                } else {
                    return IntegralIncomeFragment.getInstance(IntegralIncomeFragment.TYPE_EXPAND);
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

        });
        //创建一个Tab标签选项，此时是空的什么内容都没有
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        //设置TabLayout和ViewPager关联
        mTabLayout.setupWithViewPager(mViewPager);
        //获取tab对象，一一给Tab设置标题
        mTabLayout.getTabAt(0).setText(getResources().getString(R.string.income));
        // The titles are set only after setupWithViewPager, which rebuilds the tabs from the
        // adapter, whose pages have no titles. Position 0 is income and position 1 is expenditure,
        // matching getItem.
        mTabLayout.getTabAt(1).setText(getResources().getString(R.string.expenditure));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.appToolbarFunc) {
            showScoreExplain();
        }
    }

    /**
     * Returns silently until a non-empty explanation has loaded. It then joins the lines with a
     * newline after each one, so a and b become a, newline, b, newline, and shows the result in a
     * dialog.
     */
    private void showScoreExplain() {
        if (scoreExplain == null) {
            return;
        }
        StringBuilder explain_info = new StringBuilder();
        for (String str : scoreExplain) {
            explain_info.append(str).append("\n");
        }
        DialogUtils.showDialogExplain(activity, explain_info.toString());
    }
}
