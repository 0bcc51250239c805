/*
 * Builds a course home screen with an advert banner, a live-room list that can collapse to three
 * rows, and a pager of course categories shown by two tab strips on the same pager: one inline,
 * and one pinned at the top that appears once the inline strip scrolls under the toolbar.
 * onViewCreated wires the views, registers on the UI bus, configures the banner and then starts
 * three background loads (adverts, live rooms, categories), whose success callbacks fill the
 * views. Pulling either refresh layout repeats all three loads. liveItemWidth, liveListHeight and
 * scrollThreshold are shared by the sizing, toggle and scroll code, and the bus events reload the
 * live rooms or tell the scroll view whether the first category page is current.
 */
package com.dalberex.ssds.ui.ds.ui.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.CustomLinearLayoutManager;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.RecycleScrollView;
import com.dalberex.ssds.common.widget.statebar.Eyes;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.course.coursebean.Category;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ViewLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends Fragment {
    private RelativeLayout topLayout;
    private Banner bannerTop;
    /**
     * Read before it is flipped in toggleLiveList, so true means the next tap expands the list. It
     * starts true because bindLiveList first shows at most three rows, and both refresh listeners
     * set it back to true.
     */
    public boolean expanded = true;
    /**
     * Pixel height currently given to liveList, always a whole number of liveItemWidth rows, or 0
     * when there are no rooms.
     */
    private int liveListHeight;
    /**
     * Used as the pixel height of one live-room row when sizing liveList, and passed to
     * LiveAdapter.
     */
    private int liveItemWidth;
    private PullRefreshLayout contentRefreshLayout;
    private PullRefreshLayout emptyRefreshLayout;
    private RecycleScrollView scrollView;
    private LinearLayout viewContainer;
    private RelativeLayout toolbar;
    private LinearLayout courseBlock;
    private TextView optionText;
    private LinearLayout optionsLayout;
    private ImageView showMoreIcon;
    private ImageView topIcon;
    private EmptyView emptyView;
    private RecyclerView liveList;
    private TabLayout typeTabs;
    private TabLayout topTypeTabs;
    private ViewPager coursePager;

    private CourseTabAdapter tabAdapter;
    private LiveAdapter liveAdapter;
    private TabLayout.OnTabSelectedListener typeTabsListener;
    private TabLayout.OnTabSelectedListener topTypeTabsListener;

    private List<RoomDetails> liveRooms;
    /**
     * 249dp in pixels, set in initView; added to liveListHeight to get scrollOffset.
     */
    private int scrollThreshold;
    private int scrollOffset;
    /**
     * Last vertical scroll position from the view-tree listener; drives the toolbar alpha.
     */
    private float scrollY;
    private Thread workerThread;
    private Boolean enabledFlag = true;
    private TextView titleText;
    /**
     * Banner clicks index this list by page position, so it must stay in the same order as the
     * image URLs handed to the banner. It starts empty and is replaced only by a non-empty
     * successful load.
     */
    private List<AdvertiseModel> advertises = new ArrayList<>();
    public int scrollPosition = 0;
    /**
     * Set in initView from AndroidUtils and used to size the status-bar spacer.
     */
    public int statusBarHeight;
    /**
     * Stays 0 up to API 22. On API 23 and later it equals statusBarHeight, which delays the pinned
     * tabs by that amount because the status bar is translucent there.
     */
    public int statusBarOffset = 0;


    /**
     * Both refresh layouts are disabled while the request runs so a pull cannot start an
     * overlapping load, and both the success and failure callbacks re-enable them.
     */
    private void loadLiveRooms() {
        contentRefreshLayout.setEnabled(false);
        emptyRefreshLayout.setEnabled(false);
        new ProgressDialogTask<Void, Void, List<RoomDetails>>(getFragmentManager(), null) {

            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);
                // Fragment.getResources needs an attached context, so the error toast is skipped
                // when the fragment is no longer added; the layouts are re-enabled either way.
                if (!isAdded()) {
                    return;
                }

                Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<RoomDetails> doTask(Void... voids) throws Exception {
                return DsModel.model().getLiveRoom();
            }

            @Override
            public void onSuccess(List<RoomDetails> list) {
                super.onSuccess(list);
                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);
                // The list may be null or empty; bindLiveList handles both by hiding the whole
                // block.
                CourseFragment.this.liveRooms = list;
                bindLiveList();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 展示或关闭直播间列表
     */
    private void toggleLiveList() {
        // Example with 5 rooms and a 450px row: expanded is true, so the height becomes 2250px,
        // the label says fold, the icon points up and expanded turns false; the next tap sets
        // 1350px (three rows). The toggle is only visible when there are more than three rooms.
        if (liveRooms == null) return;
        liveListHeight = liveItemWidth * (expanded ? liveRooms.size() : 3);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) liveList.getLayoutParams();
        params.height = liveListHeight;
        liveList.setLayoutParams(params);

        // The label and icon are chosen before the flip, so they describe what the following tap
        // will do.
        optionText.setText(getResources().getString(expanded ? R.string.fold : R.string.show_more));
        showMoreIcon.setImageDrawable(getResources().getDrawable(expanded ? R.drawable.ic_course_up : R.drawable.ic_course_down));
        expanded = !expanded;
        // scrollOffset 随直播列表展开或折叠后的高度变化
        scrollOffset = scrollThreshold + liveListHeight;
    }

    /**
     * The empty view is shown only when READ_PHONE_STATE is granted and no network is found;
     * without the permission it is always hidden, whatever the connection.
     */
    private void updateNetworkView() {
        if (PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE)
                && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setView(6);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the block and sets the height to 0, so later scroll offsets leave
     * the list out. More than three rooms collapse to three rows with the toggle shown; three or
     * fewer use exact rows with the toggle hidden (for example, 2 rooms give 2 × liveItemWidth).
     * It does not touch expanded.
     */
    private void bindLiveList() {
        if (liveRooms == null || liveRooms.size() == 0) {
            liveListHeight = 0;
            courseBlock.setVisibility(View.GONE);
        } else {
            // Without a context the earlier layout is left unchanged.
            if (getContext() == null) return;
            courseBlock.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) liveList.getLayoutParams();
            int size = liveRooms.size();
            if (size > 3) {
                liveListHeight = liveItemWidth * 3;
                optionText.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                showMoreIcon.setVisibility(View.VISIBLE);

            } else {
                optionText.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);
                showMoreIcon.setVisibility(View.GONE);
                liveListHeight = liveItemWidth * size;
            }
            params.height = liveListHeight;
            liveList.setLayoutParams(params);

            // The adapter always gets every room; the fixed height decides how many rows are
            // visible, because the list's own scrolling is disabled in initView.
            liveAdapter.setData(liveRooms);
        }
    }

    private void setupScrollListener() {
        // This must run after initView has set statusBarHeight, otherwise the offset would be 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            statusBarOffset = statusBarHeight;
        }
        scrollView.setOnScrollListener(new RecycleScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                scrollPosition = scrollY;
                scrollOffset = scrollThreshold + liveListHeight;

                // The scroll position at which the inline tab strip reaches the bottom of the
                // toolbar. Example: tabs at top 900, toolbar 150 and offset 72 show the pinned
                // strip once scrollY is greater than 822.
                int tabsTop = typeTabs.getTop() - toolbar.getHeight();
                if (scrollY > tabsTop + statusBarOffset) {
                    topTypeTabs.setVisibility(View.VISIBLE);
                } else {
                    topTypeTabs.setVisibility(View.GONE);
                }

                // The maximum scroll range is the content height minus the viewport height. The
                // first flag passed to setCanScroll is false only once scrollY has reached that
                // range.
                if (scrollY >= (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                    scrollView.setCanScroll(false, true);
                } else {
                    scrollView.setCanScroll(true, true);
                }
            }
        });
    }


    /**
     * It does not disable the refresh layouts itself; the callers start loadLiveRooms in the same
     * pass, which disables them. A null list returns before the tabs are rebuilt.
     */
    private void getCategoryList() {
        new ProgressDialogTask<Void, Void, List<Category>>(getFragmentManager(), null) {
            @Override
            public void onException(final Exception exception) {
                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);
                super.onException(exception);
            }

            @Override
            public List<Category> doTask(Void... voids) throws Exception {
                return DsModel.model().getCategoryList();
            }

            @Override
            public void onSuccess(List<Category> list) {
                super.onSuccess(list);
                if (list == null) {
                    return;
                }

                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);
                setTab(list);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Both tab strips are bound to the pager before the adapter is set. setupWithViewPager listens
     * for adapter changes, so both strips fill themselves whenever setItems notifies.
     */
    private void initView(View view) {
        bannerTop = view.findViewById(R.id.advertiseTop);
        topLayout = view.findViewById(R.id.rlTop);
        toolbar = view.findViewById(R.id.appToolbar);
        emptyView = view.findViewById(R.id.emptyView);
        contentRefreshLayout = view.findViewById(R.id.pullcontent);
        emptyRefreshLayout = view.findViewById(R.id.pullempty);
        scrollView = view.findViewById(R.id.scrollView);
        courseBlock = view.findViewById(R.id.llCourseBlock);
        liveList = view.findViewById(R.id.rcLive);
        optionText = view.findViewById(R.id.tvOption);
        optionsLayout = view.findViewById(R.id.llOptions);
        showMoreIcon = view.findViewById(R.id.ivShowMore);
        viewContainer = view.findViewById(R.id.rlView);
        typeTabs = view.findViewById(R.id.tbType);
        topTypeTabs = view.findViewById(R.id.tbTypeTop);
        coursePager = view.findViewById(R.id.vpCourse);
        tabAdapter = new CourseTabAdapter(this.getChildFragmentManager());
        typeTabs.setupWithViewPager(coursePager);
        topTypeTabs.setupWithViewPager(coursePager);
        coursePager.setAdapter(tabAdapter);

        // With its scrolling and nested scrolling turned off, the list only shows fixed-height
        // rows and the outer scroll view does all the scrolling.
        final CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setScrollEnabled(false);
        liveList.setNestedScrollingEnabled(false);
        liveList.setFocusableInTouchMode(false);
        liveList.setHasFixedSize(true);
        liveList.setLayoutManager(layoutManager);

        // The window width is scaled by the fixed factor, truncated, and then 10dp is added. For
        // example, a 1000px width gives 399px plus the pixels for 10dp. Without an activity the
        // product is 0 and only the 10dp remains.
        liveItemWidth = (int) ((getActivity() != null ? Utils.getWindowWidth(getActivity()) : 0) *
                0.39944133F) + Utils.dip2px(Skeleton.app(), 10);
        liveList.setAdapter(liveAdapter = new LiveAdapter(getContext(), liveItemWidth));

        // Gives the pager a fixed pixel height inside the scroll view. Example: a 2000px window at
        // density 3 gives 2000 − 438 = 1562px.
        int coursePagerHeight = Utils.getWindowHeight(getActivity()) - Utils.dip2px(Skeleton.app(), 146);
        coursePager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, coursePagerHeight));

        // A spacer view sized to the status bar. On API 23 and later the status bar is made
        // translucent with dark icons; below that the spacer is painted orange.
        final View statusBarView = view.findViewById(R.id.viewStatusBar);
        statusBarHeight = AndroidUtils.getStateBarHeight(Skeleton.app());
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        statusBarView.setLayoutParams(statusBarParams);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (getActivity() != null) {
                Eyes.translucentStatusBar(getActivity(), true);
                Eyes.setBarDarkMode(getActivity());
            }
        } else {
            statusBarView.setBackgroundColor(getResources().getColor(R.color.orange));
        }

        updateNetworkView();
        // Four identical black entries give the refresh indicator one uniform color.
        int[] color = new int[4];
        color[0] = Color.BLACK;
        color[1] = Color.BLACK;
        color[2] = Color.BLACK;
        color[3] = Color.BLACK;
        emptyRefreshLayout.setColorSchemeColors(color);
        contentRefreshLayout.setColorSchemeColors(color);
        // The refresh runs all three loads and resets the label, icon and expanded to the
        // collapsed state, because bindLiveList will show three rows again. setRefreshing(false)
        // hides the pull indicator at once instead of waiting for the loads to finish.
        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateNetworkView();
                loadAdvertises();
                loadLiveRooms();
                optionText.setText(getResources().getString(R.string.show_more));
                showMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_course_down));
                expanded = true;
                getCategoryList();

                emptyRefreshLayout.setRefreshing(false);
            }
        });
        contentRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateNetworkView();
                loadAdvertises();
                loadLiveRooms();
                getCategoryList();
                optionText.setText(getResources().getString(R.string.show_more));
                expanded = true;
                showMoreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_course_down));

                contentRefreshLayout.setRefreshing(false);
            }
        });
        optionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLiveList();
            }
        });

        //当滚动到一定位置时toolbar透明度达到1.
        scrollThreshold = Utils.dip2px(Skeleton.app(), 249);
        // Example at density 3: alphaStart is 144px, so scrollY 202 gives (202 − 144) / (260 −
        // 144) = 0.5. At or below alphaStart the toolbar is gone, so a negative alpha there is
        // never seen.
        final float alphaStart = AndroidUtils.dp2px(Skeleton.app(), 48);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollY = scrollView.getScrollY();
                toolbar.setAlpha((scrollY - alphaStart) / (260 - alphaStart));
                toolbar.setVisibility(scrollY > alphaStart ? View.VISIBLE : View.GONE);
            }
        });

        // This must come after statusBarHeight has been assigned above.
        setupScrollListener();
    }

    /**
     * One CourseByCategoryFragment is built per category, in the same order as the titles. This
     * keeps index i aligned across categories, adapter pages and tabs. The offscreen limit equals
     * the page count, so every category page stays alive.
     */
    private void setTab(List<Category> categories) {
        typeTabs.removeAllTabs();
        topTypeTabs.removeAllTabs();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        typeTabs.removeAllTabs();
        topTypeTabs.removeAllTabs();
        for (Category category : categories) {
            titles.add(category.title);
            fragments.add(CourseByCategoryFragment.newInstance(category.id));
        }
        coursePager.setOffscreenPageLimit(titles.size());
        tabAdapter.setItems(fragments, titles);
        // The tabs are styled only after setItems, because the strips rebuild their tabs from the
        // adapter when notifyDataSetChanged fires.
        if (getContext() == null) return;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            TabLayout.Tab tab = typeTabs.getTabAt(i);
            TextView textView = new TextView(getContext());
            Category category = categories.get(i);
            textView.setGravity(Gravity.CENTER);
            // The first tab starts bold at 15sp and the others normal at 13sp, matching the page
            // that setCurrentItem(0) selects below.
            if (i == 0) {
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(13);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            textView.setText(titles.get(i));

            // The category id is kept in the tag so a listener can read it back from the tab view.
            textView.setTag(category.id);
            if (tab != null) {
                tab.setCustomView(textView);
            }
        }
        // The selected tab gets the same bold 15sp style as tab 0 had at first, and unselected
        // tabs go back to 13sp. Tabs without a custom view are ignored.
        if (typeTabsListener != null) typeTabs.removeOnTabSelectedListener(typeTabsListener);
        typeTabs.addOnTabSelectedListener(typeTabsListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(15);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(13);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(15);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        //顶部悬浮的分类标签
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            TabLayout.Tab tab = topTypeTabs.getTabAt(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            if (i == 0) {
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(13);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            textView.setText(titles.get(i));
            textView.setTag(categories.get(i).id);
            if (tab != null) {
                tab.setCustomView(textView);
            }
        }
        // Same styling as the inline strip, but selecting or reselecting a tab here also logs an
        // analytics event with the tab text and its tag.
        if (topTypeTabsListener != null) topTypeTabs.removeOnTabSelectedListener(topTypeTabsListener);
        topTypeTabs.addOnTabSelectedListener(topTypeTabsListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(15);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Map<String, Object> params = new HashMap<>();
                params.put("title", titleText.getText());
                params.put("unionId", String.valueOf(titleText.getTag()));
                MobclickAgent.onEventObject(Skeleton.app(), "course_home_course_title", params);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(13);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView titleText = (TextView) tab.getCustomView();
                if (titleText == null) return;
                titleText.setTextSize(15);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Map<String, Object> params = new HashMap<>();
                params.put("title", titleText.getText());
                params.put("unionId", String.valueOf(titleText.getTag()));
                MobclickAgent.onEventObject(Skeleton.app(), "course_home_course_title", params);
            }
        });

        // With no categories nothing is selected and the pager stays empty.
        if (tabAdapter.getCount() > 0) {
            coursePager.setCurrentItem(0);
        }
    }

    /**
     * Each banner page inflates its own item layout. displayImage receives one of the image URL
     * strings built in loadAdvertises and loads it with a placeholder, skipping the load when the
     * fragment is detached, because getResources would need a context.
     */
    private void setupBanner() {
        bannerTop.setImageLoader(new ViewLoader() {
            @Override
            public View createImageView(Context context) {
                return LayoutInflater.from(Skeleton.app()).inflate(R.layout.ds_item_top_advertise, null);
            }

            @Override
            public void displayImage(Context context, Object path, View view) {
                if (!isAdded())
                    return;
                ImageView ivTopView = view.findViewById(R.id.ivTopView);
                Drawable placeHolder = getResources().getDrawable(R.drawable.ic_default_banner);
                Skeleton.component().appNavigator().loadUrlToImageView(ivTopView, getContext(), (String) path, placeHolder);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position lines up with advertises because the URLs were built from that list
                // in the same order. Adverts that are null or have an empty URL do nothing.
                AdvertiseModel advertiseModel = advertises.get(position);
                if (advertiseModel == null)
                    return;
                String actionUrl = advertiseModel.url;
                if (TextUtils.isEmpty(actionUrl))
                    return;
                Map<String, Object> params = new HashMap<>();
                params.put("title", advertiseModel.entryName);
                params.put("unionId", String.valueOf(advertiseModel.label));
                MobclickAgent.onEventObject(Skeleton.app(), "course_home_banner", params);
                //未登录状态，跳到登录页
                if (AccountCache.getInstance().getAccount() == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // URLs without the app scheme open in WebArticleActivity. App-scheme URLs are sent
                // as an ACTION_VIEW intent for whatever activity handles them.
                if (!actionUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                    startActivity(WebArticleActivity.actionView(Skeleton.app(), actionUrl));
                    return;
                }

                final Intent intent = new Intent();
                intent.setData(Uri.parse(actionUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });
        bannerTop.setBannerAnimation(DefaultTransformer.class);
        // Four seconds between automatic page changes.
        bannerTop.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerTop.setIndicatorGravity(6);
    }

    private void loadAdvertises() {
        new ProgressDialogTask<Void, Void, List<AdvertiseModel>>(getFragmentManager(), null) {
            @Override
            public void onException(final Exception exception) {
                super.onException(exception);
                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);
                if (!isAdded()) {
                    return;
                }

                Toaster.show(Skeleton.app(), exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<AdvertiseModel> doTask(Void... voids) throws Exception {
                // The request is made on the background side of the task; the callbacks below
                // update the views.
                return DsModel.model().getAdvertise(37);
            }

            @Override
            public void onSuccess(List<AdvertiseModel> advertiseModels) {
                super.onSuccess(advertiseModels);
                contentRefreshLayout.setEnabled(true);
                emptyRefreshLayout.setEnabled(true);

                // A null or empty result keeps the previous banner images and advertises.
                if (advertiseModels == null || advertiseModels.size() == 0)
                    return;
                List<String> urls = new ArrayList<>();
                for (AdvertiseModel advertiseModel : advertiseModels) {
                    // entryValue is overwritten with the full image URL derived from imgUrl, and
                    // the URLs keep the model order so that banner positions match list indexes.
                    advertiseModel.entryValue = Skeleton.component().appNavigator().getCompleteImageUrl(advertiseModel.imgUrl);
                    urls.add(advertiseModel.entryValue);
                }
                // Assigned before start so any click on the new pages indexes the new list.
                advertises = advertiseModels;
                bannerTop.setImages(urls).start();
            }
        }.executeOnDefaultThreadPool();
    }

    @Subscribe
    public void canScrollUpdate(CanScrollUpdate canScrollUpdate) {
        if (canScrollUpdate == null) return;
        // Only item 0 passes true to setIsFirst; every other page passes false.
        scrollView.setIsFirst(canScrollUpdate.item == 0);
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.ds_fragment_course, container, false);
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onViewCreated, so bus events can arrive from view creation
        // until the view is destroyed.
        DsModel.uiBus().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Network state is checked again each time the fragment returns to the foreground.
        updateNetworkView();
    }


    @Subscribe
    public void onTabSelect(MainTab mainTab) {
        if (mainTab == null) return;
        // Only events whose position equals 2 reload the live rooms; every other position is
        // ignored.
        if (mainTab.position == 2) {
            loadLiveRooms();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist before bus registration and the loads, because every handler and
        // callback touches them. The banner loader and click listener are set before
        // loadAdvertises supplies images.
        initView(view);
        DsModel.uiBus().register(this);
        setupBanner();
        loadAdvertises();
        loadLiveRooms();
        getCategoryList();
    }

    /**
     * Pages come from a list swapped in all at once by setItems; getCount is 0 until the first
     * call. The fragment manager is kept so that pages can be added or removed directly, outside
     * the parent class's own transactions.
     */
    public static class CourseTabAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;
        private FragmentManager mCurrentFragmentManager;

        public CourseTabAdapter(FragmentManager fm) {
            super(fm);
            mCurrentFragmentManager = fm;
        }

        public void setItems(ArrayList<Fragment> fragments, ArrayList<String> titles) {
            this.fragments = fragments;
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            if (fragments.contains(fragment)) {
                super.destroyItem(container, position, fragment);
                return;
            }
            mCurrentFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * After notifyDataSetChanged, pages still in the new list report their new index. Every
         * other page reports POSITION_NONE, so the pager destroys it and creates the page again
         * from the list.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (((Fragment) object).isAdded() && fragments.contains(object)) {
                return fragments.indexOf(object);
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The parent may return a fragment it already holds for this position. If that is not
            // the instance in the list, the list's instance is added to the container immediately
            // and returned, so the pager tracks the current list.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            if (fragment == newFragment) {
                return fragment;
            }
            mCurrentFragmentManager.beginTransaction().add(container.getId(), newFragment).commitNowAllowingStateLoss();
            return newFragment;
        }
    }
}
