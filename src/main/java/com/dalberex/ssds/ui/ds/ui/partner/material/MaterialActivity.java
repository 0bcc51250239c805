/*
 * Shows the material library. It fetches the category list in the background, prepends an "全部"
 * category with id 0, and builds one MaterialFragment per category in a view pager with custom
 * text tabs. It also listens for the save_to_picture broadcasts from DownloadImageService to show
 * or hide a loading overlay while images download. onCreate sets up the views and adapter before
 * starting the fetch, so setTab finds tabLayout and pagerAdapter ready. The receiver lives from
 * onCreate to onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.partner.material;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.MaterialCategory;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材宝库
 */
public class MaterialActivity extends MainBaseActivity {
    
    private Toolbar toolbar;
    private TextView titleView;
    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Created empty in initViews; getCount returns 0 until setData supplies the lists.
     */
    private MaterialActivity.MaterialPagerAdapter pagerAdapter;
    private MaterialBroadcastReceiver receiver;

    /**
     * Overlay shown and hidden only by MaterialBroadcastReceiver.
     */
    private LinearLayout loadingView;


    /**
     * These must equal the action and extra keys used by DownloadImageService.
     */
    private static final String ACTION_SAVE_PICTURE = "save_to_picture";
    private static final String EXTRA_NETWORK_ERROR = "NETWORK_ERROR";
    private static final String EXTRA_DOWNLOAD = "DOWNLOAD";

    /**
     * No extras are needed; the categories are loaded by the activity itself.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, MaterialActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        // initViews must run before initData, because the task's onSuccess calls setTab, which
        // uses tabLayout and pagerAdapter.
        initViews();
        initData();
        initEvent();
        initReceiver();

    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        tabLayout = findViewById(R.id.tabType);
        viewPager = findViewById(R.id.viewPager);
        loadingView = findViewById(R.id.ll_loading);

        titleView.setText(getResources().getString(R.string.material));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        pagerAdapter = new MaterialPagerAdapter(getSupportFragmentManager());


        // setupWithViewPager makes TabLayout rebuild its tabs from getPageTitle whenever the
        // adapter calls notifyDataSetChanged. That is why setTab can fetch tabs by index right
        // after setData.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
    }


    private void initData() {
        new ProgressDialogTask<Void, Void, List<MaterialCategory>>(
                getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                // On failure the error is only shown as a toast, and the pager stays with zero
                // pages.
                Toaster.show(MaterialActivity.this.activity, exception, "");
            }

            @Override
            public List<MaterialCategory> doTask(Void... params) throws Exception {
                return DsModel.model().getMaterialCategory();
            }

            @Override
            public void onSuccess(List<MaterialCategory> categories) {
                super.onSuccess(categories);
                // A null list leaves the pager empty and adds no tabs.
                if (categories == null) {
                    return;
                }

                // Synthetic first category. Its id 0 makes MaterialFragment request materials with
                // no category filter. For example, a response [A(id 5), B(id 7)] becomes tabs 全部,
                // A, B with fragment types 0, 5, 7.
                MaterialCategory category = new MaterialCategory();
                category.name = "全部";
                category.id = 0;
                // This inserts into the returned list, so that list must be mutable.
                categories.add(0, category);


                MaterialActivity.this.setTab(categories);
            }
        }.executeOnDefaultThreadPool();

    }


    private void initEvent() {
        /*
        点击返回键退出
         */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
    初始化广播
     */
    private void initReceiver() {
        // Registered here and unregistered in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        receiver = new MaterialBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SAVE_PICTURE);
        registerReceiver(receiver, filter);
    }


    /**
     * 广播接收器
     */
    public class MaterialBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();


            if (action == null) return;

            if (action.equals(ACTION_SAVE_PICTURE)) {
                //获取网络状态
                int extra = intent.getIntExtra(EXTRA_NETWORK_ERROR, 0);
                intent.getIntExtra(EXTRA_DOWNLOAD, 0);
                if (extra == 0) {
                    // The overlay is disabled while visible and re-enabled once hidden.
                    loadingView.setEnabled(false);
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    //取消在屏幕上展示
                    loadingView.setEnabled(true);
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setTab(List<MaterialCategory> materialCategories) {
        tabLayout.removeAllTabs();

        /*
        遍历加载数据
         */
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < materialCategories.size(); i++) {
            // Fragments are built in the same order as categories, so page i gets title i.
            fragmentList.add(MaterialFragment.newInstance(materialCategories.get(i).id));
        }
        // The offscreen limit equals the page count, so every category fragment stays alive and
        // keeps its list when tabs change. Three categories give a limit of 3.
        viewPager.setOffscreenPageLimit(materialCategories.size());
        // setData calls notifyDataSetChanged, which makes TabLayout recreate one tab per page. The
        // getTabAt loop below must therefore come after this call.
        pagerAdapter.setData(fragmentList, materialCategories);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);

            /*
            自定义tab
             */
            TextView view = new TextView(activity);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setMaxEms(6);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);

            // Page 0 is selected first, so only its tab starts in the highlight colour and the
            // others stay black. Size and typeface are the same in both branches.
            if (i == 0) {
                view.setTextSize(13);
                view.setTextColor(Color.parseColor("#B87C3F"));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                view.setTextSize(13);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            view.setText(materialCategories.get(i).name);
            // The custom view replaces the default tab label, so the category name is set on it
            // directly.
            tab.setCustomView(view);
        }

        // Keeps the tab colours in step with the selection: selected and reselected tabs get the
        // highlight colour, and unselected tabs turn black. A new listener is added on each setTab
        // call.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(Color.parseColor("#B87C3F"));
                    customView.setTextSize(13);
                    customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView == null) {
                    return;
                }
                customView.setTextColor(Color.BLACK);
                customView.setTextSize(13);
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView == null) {
                    return;
                }
                customView.setTextColor(Color.parseColor("#B87C3F"));
                customView.setTextSize(13);
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver.
        unregisterReceiver(receiver);
    }

    /**
     * Serves the fragment instances handed to setData instead of creating them in getItem.
     * fragments and categories are parallel lists, so a position indexes both.
     */
    public class MaterialPagerAdapter extends FragmentStatePagerAdapter {


        private List<Fragment> fragments;
        private List<MaterialCategory> categories;
        /**
         * Kept so the adapter can add and remove fragments directly, outside the base class's own
         * transactions.
         */
        private FragmentManager fragmentManager;

        public MaterialPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Fragments in the current list go through the base class's normal removal with state
            // saving. Fragments from an earlier list are removed at once, allowing state loss.
            if (fragments.contains(object)) {
                super.destroyItem(container, position, object);
            } else {
                //否则就remove fragment
                fragmentManager
                        .beginTransaction()
                        .remove((Fragment) object)
                        .commitNowAllowingStateLoss();
            }

        }

        @Override
        public int getCount() {
            // Returns 0 before setData, so the pager shows nothing while categories load.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * 不在列表中的页面返回POSITION_NONE，以便重新创建
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // A fragment still added and still in the list keeps its index. Anything else returns
            // POSITION_NONE, which makes ViewPager destroy and recreate that page after
            // notifyDataSetChanged.
            if (((Fragment) object).isAdded() && fragments.contains(object)) {
                return fragments.indexOf(object);
            } else {
                return POSITION_NONE;
            }
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Valid because setData assigns categories together with fragments, and their sizes
            // match.
            return categories.get(position).name;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super may return a fragment the manager restored or kept from before, not the list's
            // instance. In that case the list's fragment is added to the container directly and
            // returned, so the pager always works with the list's own instances.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            if (fragment == newFragment) {
                return fragment;
            } else {
                fragmentManager
                        .beginTransaction()
                        .add(container.getId(), newFragment)
                        .commitNowAllowingStateLoss();
                return newFragment;
            }
        }

        public void setData(List<Fragment> fragmentList,
                            List<MaterialCategory> categories) {
            // If either list is null, the old data stays and no refresh happens.
            if (fragmentList == null || categories == null) {
                return;
            }

            fragments = fragmentList;
            this.categories = categories;

            notifyDataSetChanged();
        }
    }
}
