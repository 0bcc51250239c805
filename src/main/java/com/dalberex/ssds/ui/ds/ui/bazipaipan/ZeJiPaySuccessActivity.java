/*
 * Shows a confirmation page with a paged grid of hot products loaded from remote config, and
 * routes every exit to the home screen followed by the order list. onCreate caches the account,
 * finds the views, starts the config load and wires the toolbar and order button. When the load
 * returns items, bindHotProducts slices them into pages of eight shown in four-column grids. The
 * back key, the toolbar arrow and the order button all call navigateHome, which does nothing when
 * no account is cached.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.PaiPanDailyAdapter;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

public class ZeJiPaySuccessActivity extends AppCompatActivity {

    private TextView    titleView;
    private Toolbar toolbar;
    private TextView examineOrderButton;
    private LinePageIndicator pageIndicator;
    private ViewPager viewPager;
    private Account account;
    private ZeJiPaySuccessActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zeji_pay_success);
        // Read once here; navigateHome uses it for the user id and returns early when it is null.
        account = AccountCache.getInstance().getAccount();
        activity = this;
        initView();
        initData();
        initEvent();
    }
    public static Intent actionView(Context context){
        return new Intent(context,ZeJiPaySuccessActivity.class);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateHome();
            }
        });
        examineOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateHome();
            }
        });
    }

    private void initData() {
        // doTask fetches the config under the key dp_result_page_hot_prod; onSuccess binds only a
        // non-empty list, and onException shows the error through Toaster.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("dp_result_page_hot_prod");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                // A null result or an empty list leaves the pager without an adapter and the
                // indicator unattached.
                if (result != null){
                    if (result.dp_result_page_hot_prod != null && result.dp_result_page_hot_prod.size() > 0) {
                        bindHotProducts(result.dp_result_page_hot_prod);
                    }
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(activity,exception,"");
            }
        }.executeOnDefaultThreadPool();
    }

    private void bindHotProducts(List<ConfigItem> hotProducts) {
        final List<ConfigItem> configs = hotProducts;
        int productCount = configs.size();

        // Ceiling division by eight: 17 products give 2 full pages plus 1 for the leftover item,
        // so 3 pages.
        int pageCount = productCount / 8;
        pageCount = productCount % 8 > 0 ? pageCount + 1 : pageCount;

        // The indicator is shown only when there is more than one page, that is, more than 8
        // items.
        pageIndicator.setVisibility(productCount > 8 ? View.VISIBLE : View.GONE);
        viewPager.setOffscreenPageLimit(1);

        // The anonymous adapter below captures these final copies.
        final int finalPagerCount = pageCount;
        // Four columns share the pager's width, read when the result arrives; a pager that has not
        // been laid out yet reports 0.
        final int itemWidth = viewPager.getWidth() / 4;
        final int finalCount = productCount;

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return finalPagerCount;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView gridView = new GridView(container.getContext());
                gridView.setNumColumns(4);
                gridView.setHorizontalScrollBarEnabled(false);
                gridView.setVerticalScrollBarEnabled(false);
                gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                List<ConfigItem> gridViewData = null;
                if (finalCount > 8) {
                    // End index of this page; example: with 17 items, page 2 gives 24, which is
                    // past 17, so its slice runs from 16 to 17.
                    int remainingCount = (position + 1) * 8;
                    if (remainingCount > finalCount) {
                        // subList returns a view backed by configs, not a copy.
                        gridViewData = configs.subList(position * 8, finalCount);
                    } else {
                        gridViewData = configs.subList(position * 8, remainingCount );
                    }
                } else {
                    // Eight or fewer items fit on a single page, so the whole list is used.
                    gridViewData = configs;
                }

                PaiPanDailyAdapter adapter = new PaiPanDailyAdapter(activity, itemWidth, gridViewData,2);
                gridView.setAdapter(adapter);
                // The pager expects instantiateItem to add the view to the container itself; the
                // returned grid is the key that isViewFromObject compares against and destroyItem
                // removes.
                container.addView(gridView);
                return gridView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        // Attached after setAdapter, since the indicator takes its pages from the pager's adapter.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
    }

    private void navigateHome() {
        if (account == null) {
            return;
        }

        // Opens home first, then starts the order list on top of it, and finishes this page so
        // Back does not return here.
        Skeleton.component().appNavigator().goHome(activity,4);
        Intent intent = Skeleton.component().userNavigator().gotoOrderList(account.userId, 1, 0);
        startActivity(intent);
        finish();
    }

    private void initView() {
        titleView =findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        pageIndicator = findViewById(R.id.indicatorDaily);
        viewPager = findViewById(R.id.vpDaily);
        examineOrderButton = findViewById(R.id.tv_examine_order);
        titleView.setText(getResources().getString(R.string.auspicious_report));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed and sent to navigateHome; when no account is cached nothing
            // happens and the page stays open.
            case KeyEvent.KEYCODE_BACK:
                navigateHome();
                return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
