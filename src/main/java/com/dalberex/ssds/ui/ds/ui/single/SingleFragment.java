/*
 * Builds a home screen from three remote sources (banner ads, a three-part item config and a
 * real-time teacher list), plus a locally cached feature config that is used only to resolve item
 * clicks. onViewCreated creates the views, launches the background loads and registers this
 * fragment as the click listener for all four adapters, and pull-to-refresh repeats the same
 * loads. Every task callback, on success or failure, clears the refresh spinner. Banner, item and
 * teacher clicks first require a cached login account. They then open an app-scheme URI, a web
 * article or a navigator intent.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.RealTeachers;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.single.adapter.SingleOneAdapter;
import com.dalberex.ssds.ui.ds.ui.single.adapter.SingleTeacherServiceAdapter;
import com.dalberex.ssds.ui.ds.ui.single.adapter.SingleThreeAdapter;
import com.dalberex.ssds.ui.ds.ui.single.adapter.SingleTwoAdapter;
import com.dalberex.ssds.ui.ds.ui.single.listener.OnSingleListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnSingleListener so the four adapters report clicks back here, through
 * singleItemClick and singleTeacherService.
 */
public class SingleFragment extends Fragment implements OnSingleListener {
    private SwipeRefreshLayout refreshLayout;
    private ScrollView scrollView;
    private Banner banner;//广告栏
    private SingleOneAdapter oneAdapter;
    private SingleTwoAdapter twoAdapter;
    private SingleTeacherServiceAdapter teacherAdapter;//实时老师
    private SingleThreeAdapter threeAdapter;
    /**
     * Holds the ads in the same order as the image URLs handed to the banner, so a banner position
     * indexes straight into this list.
     */
    private List<AdvertiseModel> advertiseModelList;
    /**
     * Parsed from the JSON cached by SettingsManager; it stays null until getSingleConfig finds a
     * non-empty cache, and item clicks that need it do nothing meanwhile.
     */
    private List<ConfigItem> singleConfig;
    /**
     * Snapshot of the logged-in account, re-read in onResume so a login done in LoginActivity is
     * seen when the user returns here.
     */
    private Account account;
    private RecyclerView rvTeacher;
    private TextView tvTeacher;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ds_fragment_single, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次获取用户登陆信息
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is stopped in onStop and resumed here, so the carousel only rotates while the
        // fragment is started.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData and initEvent use the adapters, views and
        // banner that it creates.
        initView(view);
        initData();
        initEvent();
    }

    /**
     * Each fetch is its own background task, so they may finish in any order; each one fills only
     * its own section, so the order does not matter. On refresh this whole method runs again,
     * which also re-applies the banner setup and re-reads the cached config.
     */
    private void initData() {
        getAdvertiseData();//首页广告
        getSingleConfigData();
        getRealTeacher();//实时老师
        initBannerView();//广告栏
        // Reads the cached config and only falls back to a network fetch when the cache is empty.
        getSingleConfig(); // 单选功能
    }

    private void initEvent() {
        oneAdapter.setOnSingleListener(this);
        twoAdapter.setOnSingleListener(this);
        teacherAdapter.setOnSingleListener(this);
        threeAdapter.setOnSingleListener(this);
    }

    private void initView(View view) {

        refreshLayout = view.findViewById(R.id.swipe_refresh);
        scrollView = view.findViewById(R.id.single_scroll_view);
        banner = view.findViewById(R.id.advertiseTop);

        RecyclerView rvOne = view.findViewById(R.id.rv_one);
        RecyclerView rvTwo = view.findViewById(R.id.rv_two);
        rvTeacher = view.findViewById(R.id.rv_teacher);//实时老师
        tvTeacher = view.findViewById(R.id.tv_teacher);
        RecyclerView rvThree = view.findViewById(R.id.rv_three);


        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats every load; the spinner is cleared by the first task callback that calls
                // hideRefreshing.
                initData();
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only when the scroll view is at its top, so a
                // downward swipe inside scrolled content scrolls it instead of refreshing.
                refreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });


        // The first section lays out its items in two columns; the second and teacher sections
        // scroll horizontally, and the last is a vertical list.
        GridLayoutManager gridLayoutManagerOne = new GridLayoutManager(getActivity(), 2);
        rvOne.setLayoutManager(gridLayoutManagerOne);
        oneAdapter = new SingleOneAdapter(getActivity());
        rvOne.setAdapter(oneAdapter);

        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTwo.setLayoutManager(linearLayoutManagerTwo);
        twoAdapter = new SingleTwoAdapter(getActivity());
        rvTwo.setAdapter(twoAdapter);

        //实时老师
        LinearLayoutManager linearLayoutManagerTeacher = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTeacher.setLayoutManager(linearLayoutManagerTeacher);
        teacherAdapter = new SingleTeacherServiceAdapter(getActivity());
        rvTeacher.setAdapter(teacherAdapter);

        //全功能
        LinearLayoutManager linearLayoutManagerThree = new LinearLayoutManager(getActivity());
        rvThree.setLayoutManager(linearLayoutManagerThree);
        threeAdapter = new SingleThreeAdapter(getActivity());
        rvThree.setAdapter(threeAdapter);

        setReView(rvOne);
        setReView(rvTwo);
        setReView(rvTeacher);
        setReView(rvThree);
    }

    /**
     * Turning off nested scrolling lets the lists move with the outer ScrollView rather than
     * scrolling on their own. setHasFixedSize tells RecyclerView that adapter changes do not
     * change its size.
     */
    private void setReView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);
    }

    //广告栏
    private void initBannerView() {
        banner.setImageLoader(new ViewLoader() {
            @SuppressLint("InflateParams")
            @Override
            public View createImageView(Context context) {
                // Inflated without a parent because the banner library attaches each page view
                // itself; the lint suppression covers the null root.
                return LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_top_advertise, null);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // path is one of the String URLs passed to setImages, so the cast holds; the
                // default banner drawable is given to the loader along with the URL.
                ImageView ivTopView = imageView.findViewById(R.id.ivTopView);
                Drawable drawable = Skeleton.app().getResources().getDrawable(R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(ivTopView, Skeleton.app(), (String) path, drawable);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The account is read fresh at click time instead of using the field set in
                // onResume.
                account = AccountCache.getInstance().getAccount();
                if (account == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }

                // Guards a click that arrives before any ads have loaded.
                if (advertiseModelList == null || advertiseModelList.size() <= 0) {
                    return;
                }

                // This is valid because imageUrlList was built from this same list in the same
                // order, so banner position n is ad n.
                AdvertiseModel advertiseModel = advertiseModelList.get(position);
                if (advertiseModel ==null || TextUtils.isEmpty(advertiseModel.url)) {
                    return;
                }

                // URLs in the app's own scheme are sent as an ACTION_VIEW intent for the system to
                // route; any other URL opens in WebArticleActivity.
                if (advertiseModel.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(advertiseModel.url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    startActivity(WebArticleActivity.actionView(getContext(), advertiseModel.url));
                }
            }
        });

        //设置轮播效果,默认
        banner.setBannerAnimation(DefaultTransformer.class);
        //设置轮播间隔时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
    }

    //单选配置
    private void getSingleConfig() {
        // With an empty cache, getSingleMete fetches the config, caches it and calls back in here,
        // and the second pass parses it. Gson maps the JSON array into a list of ConfigItem.
        String config = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(config)) {
            getSingleMete();
        } else {
            Type type = new TypeToken<List<ConfigItem>>() {
            }.getType();
            singleConfig = new Gson().fromJson(config, type);
        }
    }
    //单选配置接口
    private void getSingleMete() {
        // Same task pattern as the other loads: doTask runs the network call off the main thread,
        // and onSuccess or onException handle the result.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... arguments) throws Exception {
                // This key asks the server for the config entry that SsdsConfig exposes as
                // dp_metas.
                String key = "dp_metas";
                return DsModel.model().getSsdsConfig(key);
            }

            @Override
            public void onSuccess(SsdsConfig configs) {
                super.onSuccess(configs);
                hideRefreshing();
                if (configs == null) {
                    return;
                }
                // This local hides the field of the same name; the field is set only through the
                // getSingleConfig call below, after the cache is written.
                List<ConfigItem> singleConfig = configs.dp_metas;
                // A null or empty result is not cached, so the next refresh fetches it again and
                // singleConfig stays null.
                if (singleConfig == null || singleConfig.size() <= 0) {
                    return;
                }
                // Caching the raw JSON lets later getSingleConfig calls, including after a
                // restart, skip the network.
                SettingsManager.saveSingleConfig(new Gson().toJson(configs.dp_metas));
                getSingleConfig();

            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                hideRefreshing();
            }
        }.executeOnDefaultThreadPool();
    }



    private void getAdvertiseData() {

        new ProgressDialogTask<Void, Void, List<AdvertiseModel>>(getFragmentManager(), null) {
            @Override
            public List<AdvertiseModel> doTask(Void... arguments) throws Exception {
                int type = 4 * 10 + 1;
                // The computed type value is passed unchanged to getAdvertise to pick which ads
                // come back.
                return DsModel.model().getAdvertise(type);
            }

            @Override
            public void onSuccess(List<AdvertiseModel> advertiseModels) {
                super.onSuccess(advertiseModels);
                hideRefreshing();

                // With no ads the whole banner is hidden rather than shown empty.
                if (advertiseModels == null || advertiseModels.size() <= 0) {
                    banner.setVisibility(View.GONE);
                    return;
                }

                banner.setVisibility(View.VISIBLE);

                List<String> imageUrlList = new ArrayList<>();
                for (AdvertiseModel advertiseModel : advertiseModels) {
                    // The completed URL is written back onto the model as well, so the stored list
                    // and the loaded images refer to the same address.
                    String imageUrl = Skeleton.component().appNavigator().getCompleteImageUrl(advertiseModel.imgUrl);
                    advertiseModel.imgUrl = imageUrl;
                    imageUrlList.add(imageUrl);
                }

                // Stored only after the URLs are completed, so click handling sees the same models
                // the images were built from.
                advertiseModelList = advertiseModels;

                if (imageUrlList.size() > 0) {
                    banner.setImages(imageUrlList).start();
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                hideRefreshing();
                // getResources throws when the fragment is not attached, so the toast is skipped
                // if the user has already left the screen.
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), ex, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    //实时老师
    private void getRealTeacher() {
        new ProgressDialogTask<Void, Void, List<RealTeachers>>(getFragmentManager(), null) {
            @Override
            public List<RealTeachers> doTask(Void... arguments) throws Exception {
                return DsModel.model().getRealTeachers();
            }

            @Override
            public void onSuccess(List<RealTeachers> realTeachers) {
                super.onSuccess(realTeachers);
                hideRefreshing();
                // The title and list show only for a non-empty result; a non-null empty list is
                // still passed to the adapter.
                boolean teacherVisible = realTeachers != null && realTeachers.size() > 0;
                setTeacherVisibility(teacherVisible);
                if (realTeachers == null) {
                    return;
                }
                teacherAdapter.setData(realTeachers);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                hideRefreshing();
                if (!isAdded()) {
                    return;
                }
                // On failure the teacher section is hidden instead of keeping stale or empty
                // content.
                setTeacherVisibility(false);
                Toaster.show(Skeleton.app(), ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * The section title and its list are always shown or hidden together.
     */
    private void setTeacherVisibility(boolean teacherVisible) {
        tvTeacher.setVisibility(teacherVisible ? View.VISIBLE : View.GONE);
        rvTeacher.setVisibility(teacherVisible ? View.VISIBLE : View.GONE);
    }


    private void getSingleConfigData() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... arguments) throws Exception {
                // One comma-separated key requests three config entries in a single call; setData
                // reads each from the SsdsConfig field of the same name.
                String key = "dp_primery_block_a_one," +
                        "dp_primery_block_a_two," +
                        "dp_primery_block_a";
                return DsModel.model().getSsdsConfig(key);
            }

            @Override
            public void onSuccess(SsdsConfig configs) {
                super.onSuccess(configs);
                hideRefreshing();
                if (configs == null) {
                    return;
                }
                setData(configs);
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                hideRefreshing();
                if (!isAdded()) {
                    return;
                }
                Toaster.show(Skeleton.app(), ex, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * A section whose list is null keeps whatever its adapter already shows, so one missing entry
     * does not blank the others.
     */
    private void setData(SsdsConfig configs) {
        List<ConfigItem> dp_primery_block_a_one = configs.dp_primery_block_a_one;

        if (dp_primery_block_a_one != null) {
            setDataRvOne(dp_primery_block_a_one);
        }

        List<ConfigItem> dp_primery_block_a_two = configs.dp_primery_block_a_two;
        if (dp_primery_block_a_two != null) {
            setDataRvTwo(dp_primery_block_a_two);
        }

        List<ConfigItem> dp_primery_block_a = configs.dp_primery_block_a;
        if (dp_primery_block_a != null) {
            setDataRvThree(dp_primery_block_a);
        }

    }

    /**
     * Only the first item's value is used: it holds a JSON array of SsdsConfigItem. If parsing
     * fails the exception is printed and the adapter keeps its old data.
     */
    private void setDataRvOne(List<ConfigItem> dp_primery_block_a_one) {

        if (dp_primery_block_a_one.size() <= 0) {
            return;
        }
        String data = dp_primery_block_a_one.get(0).value;

        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            Type type = new TypeToken<List<SsdsConfigItem>>() {
            }.getType();
            List<SsdsConfigItem> singleOneList = new Gson().fromJson(data, type);
            oneAdapter.setData(singleOneList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other two sections, these ConfigItem entries go to the adapter directly without
     * parsing their values.
     */
    private void setDataRvThree(List<ConfigItem> dp_primery_block_a_three) {

        if (dp_primery_block_a_three.size() <= 0) {
            return;
        }

        threeAdapter.setData(dp_primery_block_a_three);
    }

    /**
     * Same steps as setDataRvOne: the first entry's value is a JSON array parsed into
     * SsdsConfigItem for the horizontal list.
     */
    private void setDataRvTwo(List<ConfigItem> dp_primery_block_a_two) {
        if (dp_primery_block_a_two.size() <= 0) {
            return;
        }

        String data = dp_primery_block_a_two.get(0).value;
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            Type type = new TypeToken<List<SsdsConfigItem>>() {
            }.getType();
            List<SsdsConfigItem> singleTwoList = new Gson().fromJson(data, type);
            twoAdapter.setData(singleTwoList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from every task callback, so whichever task finishes first ends the pull-to-refresh
     * animation.
     */
    private void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void singleItemClick(SsdsConfigItem ssdsConfigItem) {
        // Uses the account captured in onResume; without it the user is sent to log in and the
        // click is dropped.
        if (account == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (ssdsConfigItem == null || TextUtils.isEmpty(ssdsConfigItem.url)) {
            return;
        }
        // Items in the app's own scheme are dispatched as a view intent; every other item is
        // resolved through the rules below.
        if (ssdsConfigItem.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(ssdsConfigItem.url));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            //万言
            if (ssdsConfigItem.calType == 84) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/mx"));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                return;
            }
            // Without the cached config, a non-scheme item has no route, so the click is ignored.
            if (singleConfig == null) {
                return;
            }
            String code = "";
            // An entry matches when its code equals calType as text, for example calType 12
            // matches code "12". If that entry's value has a url, it opens at once. Otherwise the
            // same JSON is read as SingleUtilNew for a name, and the loop stops at the first
            // match.
            for (ConfigItem configItem : singleConfig) {
                if (!configItem.code.equals(ssdsConfigItem.calType + "")) {
                    continue;
                }
                ConfigSubItem gsonBean = new Gson().fromJson(configItem.value, ConfigSubItem.class);
                if (!TextUtils.isEmpty(gsonBean.url)) {
                    startActivity(WebArticleActivity.actionView(Skeleton.app(), Long.parseLong(ssdsConfigItem.id), gsonBean.url, ssdsConfigItem.name));
                    return;
                }
                code = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                break;
            }
            // No matching entry, or a match with an empty name, shows the kill_app_reenter message
            // instead of opening anything.
            if (TextUtils.isEmpty(code)) {
                Toaster.show(Skeleton.app(), R.string.kill_app_reenter);
                return;
            }
            // For example, code "abc" with calType 12 gives the single URL base followed by
            // "/ai/abc?type=12".
            String url = SettingsManager.getSingleUrl() + "/ai/" + code + "?type=" + ssdsConfigItem.calType;
            // The item id is parsed as a long and passed along with the built URL and the item
            // name as the page title.
            startActivity(new Intent(WebArticleActivity.actionView(getActivity(), Long.parseLong(ssdsConfigItem.id), url, ssdsConfigItem.name)));

        }
    }

    @Override
    public void singleTeacherService(RealTeachers teacher) {
        // Same login gate as item clicks; a null teacher is ignored.
        if (account == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (teacher == null) {
            return;
        }


        // dsNavigator builds the destination intent from the teacher's userId alone.
        Intent intent = Skeleton.component().dsNavigator().gotoGreatIntro(teacher.userId);
        startActivity(intent);
    }

}
