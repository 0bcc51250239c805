/*
 * Shows a perpetual-calendar page for one day. onCreate looks up the views, then starts three
 * independent background tasks: one loads entry-app flags that control two icons, one loads the
 * almanac for the selected yyyyMMdd date, and one loads a config list of hot products, which is
 * paged into a ViewPager of four-column grids. Day navigation works through selectedMillis and
 * selectedDate. The arrow buttons move one day from currentMillis, and the date picker returns a
 * millis value through onActivityResult; both paths then call loadAlmanac. When loadAlmanac
 * succeeds, it copies selectedMillis into currentMillis and passes the response to setValue, which
 * fills every text field, rebuilds the hour labels and tag flows, and rebinds the detail-screen
 * listeners to the new data.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.FlowLayout;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;
import com.dalberex.ssds.ui.ds.data.model.EntryAppAdvertise;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.PaiPanDailyAdapter;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.List;

public class PaiPanCalendarActivity extends MainBaseActivity implements View.OnClickListener {

    /**
     * Builds a launch intent with no extras, so the page always opens on the service-time date set
     * in onCreate.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, PaiPanCalendarActivity.class);
    }

    /**
     * Lets onActivityResult recognise the date picked in PaiPanTimeActivity, which was started
     * with this request code.
     */
    private static final int REQUEST_CODE_PAI_PAN_TIME = 112;

    /**
     * Holds the last almanac response given to setValue, including one whose data field is null.
     * Hour-label clicks read its hourData when they fire, so they always open the most recently
     * loaded hours.
     */
    private CalendarData calendarData;
    private Toolbar toolbar;
    private TextView titleText;
    private TextView calendarText;
    private TextView chineseCalendarText;
    private TextView ganZhiDayText;
    private TextView auspiciousDayText;
    private TextView yiText;
    private TextView jiText;
    private TextView xingsuText;
    private TextView xingshuText;
    private TextView shiershenText;
    private TextView pzbjText;
    private TextView meiriyiyanText;
    private TextView wuXingText;
    private TextView chongShaText;
    private TextView zhiShenText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ViewPager dailyPager;
    private LinePageIndicator dailyIndicator;
    private LinearLayout dailyLabelLayout;
    private FlowLayout qsyjFlow;
    private FlowLayout jsyqFlow;
    private TextView jrstText;
    private TextView modernText;
    private ImageView eightCharsIcon;
    private LinearLayout pzbjLayout;
    private LinearLayout chongShaLayout;
    private LinearLayout wuXingLayout;
    private LinearLayout zhiShenLayout;
    private LinearLayout dayLayout;
    private LinearLayout yiJiLayout;
    private LinearLayout mingPanLayout;
    private LinearLayout jsyqLayout;
    private LinearLayout jrtsLayout;
    private LinearLayout qsyjLayout;
    private LinearLayout vpDailyLayout;
    private LinearLayout starsLayout;
    /**
     * Holds the logged-in account, or null. It is re-read in onResume so that openPaySelectDay
     * sees a login completed on another screen.
     */
    private Account account;
    private Activity activity;

    /**
     * The date currently displayed. It changes only in loadAlmanac's onSuccess, and it is the base
     * the arrow buttons add one day to or subtract one day from.
     */
    private long currentMillis;
    /**
     * The date requested but possibly not loaded yet. It is copied into currentMillis only after
     * its almanac arrives.
     */
    private long selectedMillis;
    /**
     * selectedMillis formatted as yyyyMMdd. It is the key sent to getAlmanacNew and is compared
     * with today's date to decide whether hour labels are highlighted.
     */
    private String selectedDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        account = AccountCache.getInstance().getAccount();
        // All three starting values come from the service time, not the device clock, so the first
        // request asks for the server's current day.
        this.currentMillis = TimeManager.getInstance().getServiceTime();
        this.selectedMillis = TimeManager.getInstance().getServiceTime();
        this.selectedDate = DateTimeUtils.getDateTimeYYYYMMDD(TimeManager.getInstance().getServiceTime());
        // initView must run before the tasks below, because their callbacks write into the views
        // it looks up.
        this.setContentView(R.layout.activity_pai_pan_calendar);
        initView();
        initData();
        loadAlmanac(selectedDate);
        loadHotProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
    }

    private void initData() {
        // Fetches entry-app flags; null data leaves visibility as the layout sets it. falgeTop
        // shows or hides the auspicious-day text. The bottom flags choose whether the
        // eight-characters icon is visible, and every branch sets vpDailyLayout to GONE.
        new ProgressDialogTask<Void, Void, EntryAppAdvertise>(getSupportFragmentManager(), null){

            @Override
            public EntryAppAdvertise doTask(Void... voids) throws Exception {
                return DsModel.model().entryApp();
            }

            @Override
            public void onSuccess(EntryAppAdvertise data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                //falgeTop 控制顶部黄历提示的显示
                if (data.falgeTop) {
                    auspiciousDayText.setVisibility(View.VISIBLE);
                } else {
                    auspiciousDayText.setVisibility(View.GONE);
                }

                //hideFalgeBottom 为true时隐藏八字图标，否则由falgeBottom决定八字图标是否显示
                if (data.hideFalgeBottom) {
                    eightCharsIcon.setVisibility(View.GONE);
                    vpDailyLayout.setVisibility(View.GONE);
                } else {
                    if (data.falgeBottom) { //显示八字图标
                        eightCharsIcon.setVisibility(View.VISIBLE);
                        vpDailyLayout.setVisibility(View.GONE);
                    } else {
                        eightCharsIcon.setVisibility(View.GONE);
                        vpDailyLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Toasts the exception with an empty fallback message, unlike the almanac load,
                // which falls back to a common error string.
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();

    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleText = findViewById(R.id.appToolbarTitle);
        leftIcon = findViewById(R.id.ivLeft);
        rightIcon = findViewById(R.id.ivRight);
        calendarText = findViewById(R.id.tvCalendar);
        // Shows the service-time date at once, before any almanac arrives; loadAlmanac's onSuccess
        // replaces it later.
        calendarText.setText(DateTimeUtils.longToString(TimeManager.getInstance().getServiceTime(), "yyyy年MM月dd日"));
        chineseCalendarText = findViewById(R.id.tvCalendarChinese);
        ganZhiDayText = findViewById(R.id.tvGanZhiDay);
        auspiciousDayText = findViewById(R.id.tvAuspiciousDay);
        yiText = findViewById(R.id.tvYi);
        jiText = findViewById(R.id.tvJi);
        xingsuText = findViewById(R.id.tvXingsu);
        xingshuText = findViewById(R.id.tvXingshu);
        pzbjText = findViewById(R.id.tvPzbj);
        shiershenText = findViewById(R.id.tvShiershen);
        meiriyiyanText = findViewById(R.id.tvMryj);
        wuXingText = findViewById(R.id.tvWuXing);
        chongShaText = findViewById(R.id.tvChongSha);
        zhiShenText = findViewById(R.id.tvZhiShen);
        dailyPager = findViewById(R.id.vpDaily);
        dailyIndicator = findViewById(R.id.indicatorDaily);
        dailyLabelLayout = findViewById(R.id.llDailyLabel);
        jsyqFlow = findViewById(R.id.flJsyq);
        jrstText = findViewById(R.id.flJrst);
        qsyjFlow = findViewById(R.id.flQsyj);
        modernText = findViewById(R.id.tvModern);
        mingPanLayout = findViewById(R.id.llMingPan);
        jsyqLayout = findViewById(R.id.llJsyq);
        jrtsLayout = findViewById(R.id.llJrts);
        qsyjLayout = findViewById(R.id.llXsyj);
        yiJiLayout = findViewById(R.id.llYiJi);
        wuXingLayout = findViewById(R.id.llWuXing);
        chongShaLayout = findViewById(R.id.llChongSha);
        zhiShenLayout = findViewById(R.id.llZhiShen);
        pzbjLayout = findViewById(R.id.llPzbj);
        dayLayout = findViewById(R.id.llDay);
        starsLayout = findViewById(R.id.llStars);
        vpDailyLayout = findViewById(R.id.llVpDaily);
        eightCharsIcon = findViewById(R.id.ivEightCharacters);
        titleText.setText(R.string.perpetual_calendar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // initEvent attaches listeners to the fields looked up above, so it must run after every
        // findViewById.
        initEvent();
    }

    private void initEvent() {
        // These views share the activity's onClick, which tells them apart by view id.
        calendarText.setOnClickListener(this);
        chineseCalendarText.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        auspiciousDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaySelectDay();
            }
        });
        eightCharsIcon.setOnClickListener(this);
    }

    /**
     * 打开择日网页，未登录时先跳转登录
     */
    private void openPaySelectDay() {
        // account is the copy cached in onCreate or onResume. With no account the login screen
        // opens instead, and the user must tap again after logging in.
        if (account == null) {
            //未登录
            startActivity(Skeleton.component().dsNavigator().goToLogin());
        } else {
            String appUrl = Skeleton.component().appNavigator().getAppH5Url();
            // The page path is appended to the H5 base URL from the app navigator and opened in
            // the web article screen.
            activity.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(appUrl + "/paySelectDayIndex"));
        }
    }

    /**
     * Single-selection tab adapter over hour entries. selectedPosition starts at 0, so the first
     * tab shows as selected before any click, and every change of selection redraws the whole
     * list.
     */
    public class HourTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<CalendarData.HourData> hourData;
        private int selectedPosition;
        private OnSelectPositionListener listener;

        public HourTabAdapter(Context context, List<CalendarData.HourData> hourData) {
            this.context = context;
            this.hourData = hourData;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items, so the adapter can be created before any hours are
            // known.
            if (hourData != null) {
               return hourData.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HourTabViewHolder hourTabViewHolder = (HourTabViewHolder) holder;
            CalendarData.HourData hourData = this.hourData.get(position);
            // Only the first character of time_str is shown on the tab, so time_str must be
            // non-empty or substring throws.
            hourTabViewHolder.tabText.setText(hourData.time_str.substring(0, 1));
            if (selectedPosition == position) { //选中该项
                hourTabViewHolder.tabText.setSelected(true);
            } else {
                hourTabViewHolder.tabText.setSelected(false);
            }
            hourTabViewHolder.tabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected tab resets the selection to position 0, not to none.
                    // The listener still receives the tapped position rather than the new
                    // selectedPosition; for example, with tab 3 selected, tapping it selects 0 but
                    // reports 3.
                    if (selectedPosition == position) { //点击选中项，取消选中
                        selectedPosition = 0;
                    } else { //点击未选中项，选中该项
                        selectedPosition = position;
                    }
                    // Every row is rebound, so the previously selected tab loses its selected
                    // state.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectPosition(position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated against the parent for its layout params but not attached,
            // because RecyclerView adds the holder's view itself.
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tab_label_hour, parent, false);
            return new HourTabViewHolder(rootView);
        }

        public class HourTabViewHolder extends RecyclerView.ViewHolder {

            private final TextView tabText;

            public HourTabViewHolder(@NonNull View itemView) {
                super(itemView);
                tabText = itemView.findViewById(R.id.tvTab);
            }
        }

        public void setOnSelectPositionListener(OnSelectPositionListener listener) {
            this.listener = listener;
        }

        /**
         * Selects a position programmatically, redrawing and notifying the listener just like a
         * click, but without the toggle back to 0.
         */
        public void setSelectPosition(int selectPosition) {
            this.selectedPosition = selectPosition;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectPosition(selectPosition);
            }
        }
    }

    /**
     * Receives the position that HourTabAdapter reports on a click or on setSelectPosition.
     */
    public interface OnSelectPositionListener {
        void onSelectPosition(int position);
    }

    /**
     * 加载热门产品 相对应结果页面
     */
    private void loadHotProducts() {
        // Requests the config entry dp_result_page_hot_prod. A missing or empty list hides
        // vpDailyLayout; otherwise bindHotProducts pages the items.
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                return DsModel.model().getSsdsConfig("dp_result_page_hot_prod");
            }

            @Override
            public void onSuccess(SsdsConfig data) {
                super.onSuccess(data);
                if (data != null && data.dp_result_page_hot_prod != null
                        && data.dp_result_page_hot_prod.size() > 0) {
                    List<ConfigItem> hotProductList = data.dp_result_page_hot_prod;
                    bindHotProducts(hotProductList);
                } else {
                    vpDailyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 设置热门产品 相对应结果页面
     */
    private void bindHotProducts(List<ConfigItem> productList) {
        // Eight items per page in four columns, which gives two rows per full page.
        final int COUNT_ITEM_OF_PAGE = 8;
        int itemCount = productList.size();
        // Ceiling division: 10 items give 10 / 8 = 1, plus 1 for the remainder 2, so 2 pages; 16
        // items give exactly 2 pages.
        int pageCount = itemCount / COUNT_ITEM_OF_PAGE;
        if (itemCount % COUNT_ITEM_OF_PAGE > 0) {
            pageCount = pageCount + 1;
        }
        final int finalPageCount = pageCount;
        final int PAGE_COLUMN_COUNT = 4;
        // The indicator appears only when there is more than one page, that is, more than eight
        // items.
        dailyIndicator.setVisibility(itemCount > COUNT_ITEM_OF_PAGE ? View.VISIBLE : View.GONE);
        //向ViewPager中添加数据
        dailyPager.setOffscreenPageLimit(1);
        // The pager width is read when this method runs, and each cell is given a quarter of it
        // through PaiPanDailyAdapter.
        int screenWidth = dailyPager.getWidth();
        int itemWidth = screenWidth / PAGE_COLUMN_COUNT;
        dailyPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return finalPageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the GridView itself as the page object, so comparing
                // identity is enough to match a view to its page.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the grid when a page leaves the offscreen limit keeps the container
                // from accumulating old pages.
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView gridView = new GridView(container.getContext());
                //设置GridView
                gridView.setNumColumns(PAGE_COLUMN_COUNT); //每行的列数
                gridView.setHorizontalScrollBarEnabled(false);
                gridView.setVerticalScrollBarEnabled(false);
                //获取分页显示数据
                List<ConfigItem> pageDataList;
                ViewGroup.LayoutParams gridViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                gridView.setLayoutParams(gridViewParams);
                // Slices one page of items. With 10 items, page 0 gets subList(0, 8); page 1,
                // where (1 + 1) * 8 = 16 > 10, gets subList(8, 10). With eight or fewer items, the
                // single page shows the whole list.
                if (itemCount > COUNT_ITEM_OF_PAGE) {
                    if ((position + 1) * COUNT_ITEM_OF_PAGE > itemCount) {//不够一页
                        pageDataList = productList.subList(position * COUNT_ITEM_OF_PAGE, itemCount);
                    } else {//够一页
                        pageDataList = productList.subList(position * COUNT_ITEM_OF_PAGE, (position + 1) * COUNT_ITEM_OF_PAGE);
                    }
                } else { //一页显示
                    pageDataList = productList;
                }
                gridView.setAdapter(new PaiPanDailyAdapter(activity, itemWidth, pageDataList, 1));
                View view = gridView;
                container.addView(view);//添加到父容器
                return view;
            }
        });
        //绑定
        dailyIndicator.setViewPager(dailyPager);
        dailyIndicator.setCurrentItem(0);
    }

    /**
     * 加载日历数据
     * @param searchDate 格式yyyyMMdd
     */
    private void loadAlmanac(final String searchDate) {
        // Loads the almanac for a yyyyMMdd string. A null result leaves the screen and
        // currentMillis unchanged, so after an empty or failed load the arrows still count from
        // the date that was last shown.
        new ProgressDialogTask<Void, Void, CalendarData>(getSupportFragmentManager(), null) {

            @Override
            public CalendarData doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getAlmanacNew(searchDate);
            }

            @Override
            public void onSuccess(CalendarData data) {
                super.onSuccess(data);
                if (data == null) return;
                // The requested date is committed as the shown date only here, on success.
                currentMillis = selectedMillis;
                // This text is overwritten by setValue with the gongli string when the response
                // carries data.
                calendarText.setText(DateTimeUtils.longToString(currentMillis, "yyyy年MM月dd日"));
                setValue(data);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure the toast falls back to the common error string, and selectedMillis
                // keeps the date that failed to load.
                Toaster.show(activity, e, PaiPanCalendarActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void setValue(final CalendarData data) {
        // If hlData is null, calendarData is still replaced, but no field is updated and the
        // listeners from the previous load remain.
        final CalendarData.HlData hlData = data.data;
        this.calendarData = data;
        if (hlData == null) {
            return;
        }
        calendarText.setText(hlData.gongli);
        StringBuilder sb = new StringBuilder();
        // Joins ganzhi, shengxiao in parentheses, then libai.
        sb.append(hlData.ganzhi).append(" (").append(hlData.shengxiao).append(") ").append(hlData.libai);
        ganZhiDayText.setText(sb.toString());
        // This pattern repeats for each field below: a null, empty or whitespace-only value shows
        // "无", and anything else is shown trimmed.
        if (!TextUtils.isEmpty(hlData.yi)) {
            if (TextUtils.isEmpty(hlData.yi.trim())) {
                yiText.setText("无");
            } else {
                yiText.setText(hlData.yi.trim());
            }
        } else {
            yiText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.ji)) {
            if (TextUtils.isEmpty(hlData.ji.trim())) {
                jiText.setText("无");
            } else {
                jiText.setText(hlData.ji.trim());
            }
        } else {
            jiText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.wuxing)) {
            if (TextUtils.isEmpty(hlData.wuxing.trim())) {
                wuXingText.setText("无");
            } else {
                wuXingText.setText(hlData.wuxing.trim());
            }
        } else {
            wuXingText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.chongsha)) {
            if (TextUtils.isEmpty(hlData.chongsha.trim())) {
                chongShaText.setText("无");
            } else {
                chongShaText.setText(hlData.chongsha.trim());
            }
        } else {
            chongShaText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.zhishen)) {
            if (TextUtils.isEmpty(hlData.zhishen.trim())) {
                zhiShenText.setText("无");
            } else {
                zhiShenText.setText(hlData.zhishen.trim());
            }
        } else {
            zhiShenText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.nongli)) {
            if (TextUtils.isEmpty(hlData.nongli.trim())) {
                chineseCalendarText.setText("无");
            } else {
                // All spaces are removed from the lunar date, not only those at the ends.
                chineseCalendarText.setText(hlData.nongli.replace(" ", "").trim());
            }
        } else {
            chineseCalendarText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.xingshu)) {
            if (TextUtils.isEmpty(hlData.xingshu.trim())) {
                xingshuText.setText("无");
            } else {
                String xingShuStr = hlData.xingshu.trim();
                //超过4个字用...显示
                if (xingShuStr.length() > 4) {
                    xingShuStr = xingShuStr.substring(0, 4) + "...";
                }
                xingshuText.setText(xingShuStr);
            }
        } else {
            xingshuText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.shiershen)) {
            if (TextUtils.isEmpty(hlData.shiershen.trim())) {
                shiershenText.setText("无");
            } else {
                shiershenText.setText(hlData.shiershen.trim());
            }
        } else {
            shiershenText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.pzbj)) {
            if (TextUtils.isEmpty(hlData.pzbj.trim())) {
                pzbjText.setText("无");
            } else {
                pzbjText.setText(hlData.pzbj.trim());
            }
        } else {
            pzbjText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.meiriyiyan)) {
            if (TextUtils.isEmpty(hlData.meiriyiyan.trim())) {
                meiriyiyanText.setText("无");
            } else {
                meiriyiyanText.setText(hlData.meiriyiyan.trim());
            }
        } else {
            meiriyiyanText.setText("无");
        }
        if (!TextUtils.isEmpty(hlData.tszf)) {
            if (TextUtils.isEmpty(hlData.tszf.trim())) {
                jrstText.setText("无");
            } else {
                jrstText.setText(hlData.tszf.trim());
            }
        } else {
            jrstText.setText("无");
        }
        List<CalendarData.HourData> hourData = data.hourData;
        // Without hourData the method stops here, so the hour labels, tag flows and detail
        // listeners keep the previous day's content.
        if (hourData == null) return;
        //判断当前时辰
        // Today is taken from the device clock here, whereas selectedDate was built from the
        // service time.
        long currentMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentDate = sdf.format(currentMillis);
        Time time = new Time();
        time.set(currentMillis);
        int hour = time.hour; // 0-23 （24小时制）
        // The labels are cleared on every load, so they don't pile up across days.
        dailyLabelLayout.removeAllViews();
        for (int i = 0; i < hourData.size(); i++) {
            CalendarData.HourData hourDataItem = hourData.get(i);
            View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_ems_view, null);
            LinearLayout emsLayout = rootView.findViewById(R.id.llEms);
            TextView emsText = rootView.findViewById(R.id.tvEms);
            // Expects time in the form "HH:mm-HH:mm". The start hour is the text before the first
            // "-" and ":", and parseInt throws if that text is not a number.
            String[] startTime = hourDataItem.time.split("-")[0].split(":");
            int startHour = Integer.parseInt(startTime[0]);
            boolean isCurrentHour = false;
            // Slots last two hours. A slot starting at 1 to 22 matches the start hour or the hour
            // after it; for example, start 3 matches 3 and 4 o'clock. Any other start hour is
            // treated as the 23:00–01:00 slot and matches hours 23 and 0.
            if (startHour < 23 && startHour >= 1) {
                if (hour >= startHour) {
                    if ((hour < (startHour + 2))) {
                        isCurrentHour = true;
                    }
                }
            } else { //23:00-01:00
                if (hour == 23 || hour == 0) {
                    isCurrentHour = true;
                }
            }
            // Colors are set only when the selected date is today; on other days each label keeps
            // the color from its layout.
            if (selectedDate.equals(currentDate)) { // 如果是当天，判断时间（是否是当前时间点）
                if (isCurrentHour) {
                    emsText.setTextColor(Color.parseColor("#E8C68A"));
                } else {
                    emsText.setTextColor(getResources().getColor(R.color.title));
                }
            }
            // time_str and jixiong are joined and parsed as HTML, so markup in the response is
            // rendered.
            emsText.setText(Html.fromHtml(hourDataItem.time_str + hourDataItem.jixiong));
            // Each label takes one twelfth of the row (the row's weight sum), whatever the number of
            // hour entries, once the row is laid out.
            emsLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads calendarData at click time rather than this call's hourData, so a
                    // label always opens the most recently stored hours.
                    if (calendarData.hourData != null) { //查看详情
                        startActivity(SuitableAvoidActivity.actionView(activity, calendarData.hourData));
                    }
                }
            });
            dailyLabelLayout.addView(emsLayout);
        }
        String jsyq = hlData.jsyq;
        if (!TextUtils.isEmpty(jsyq)) {
            // String.split takes a regex, and " | " is an alternation of a single space with a
            // single space, so the text is split at every space. Empty pieces from consecutive
            // spaces are skipped below.
            String[] jsyqSplitStr = jsyq.split(" | ");
            jsyqFlow.removeAllViews();
            for (int i = 0; i < jsyqSplitStr.length; i++) {
                String item = jsyqSplitStr[i];
                if (!TextUtils.isEmpty(item)) {
                    View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item_day, null);
                    TextView itemText = rootView.findViewById(R.id.tvLabel);
                    itemText.setText(item);
                    jsyqFlow.addView(rootView);
                }
            }
        } else {
            // With no text, the flow shows a single "无" tag so that the section is not left blank.
            jsyqFlow.removeAllViews();
            View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item_day, null);
            TextView itemText = rootView.findViewById(R.id.tvLabel);
            itemText.setText("无");
            jsyqFlow.addView(rootView);
        }
        // Reads the xsyj field and splits it in the same way as jsyq above.
        String qsyj = hlData.xsyj;
        if (!TextUtils.isEmpty(qsyj)) {
            String[] qsyjSplitStr = qsyj.split(" | ");
            qsyjFlow.removeAllViews();
            for (int i = 0; i < qsyjSplitStr.length; i++) {
                String item = qsyjSplitStr[i];
                if (!TextUtils.isEmpty(item)) {
                    View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item_day, null);
                    TextView itemText = rootView.findViewById(R.id.tvLabel);
                    itemText.setText(item);
                    qsyjFlow.addView(rootView);
                }
            }
        } else {
            qsyjFlow.removeAllViews();
            View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item_day, null);
            TextView itemText = rootView.findViewById(R.id.tvLabel);
            itemText.setText("无");
            qsyjFlow.addView(rootView);
        }
        //接口数据绑定完成
        modernText.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 0));
            }
        });
        yiJiLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 0));
            }
        });
        wuXingLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 4));
            }
        });
        chongShaLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 2));
            }
        });
        zhiShenLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 3));
            }
        });
        dayLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 9));
            }
        });
        starsLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 10));
            }
        });
        pzbjLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 8));
            }
        });
        jsyqLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 5));
            }
        });
        jrtsLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 7));
            }
        });
        qsyjLayout.setOnClickListener(new View.OnClickListener() { // 查看详情
            @Override
            public void onClick(View view) {
                startActivity(CalendarDetailsActivity.actionView(activity, data, 6));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but a view has one id, so each click matches at most one
        // branch.
        if (v.getId() == R.id.tvCalendar || v.getId() == R.id.tvCalendarChinese) {
            // The picker always opens at the service time, not at the date currently shown.
            startActivityForResult(PaiPanTimeActivity.actionView(this, TimeManager.getInstance().getServiceTime()), REQUEST_CODE_PAI_PAN_TIME);
        }
        if (v.getId() == R.id.ivLeft) {
            // 86400000 ms is 24 * 60 * 60 * 1000, one day. Because the shift starts from
            // currentMillis, two taps made before the first load finishes both request the same
            // previous day.
            this.selectedMillis = this.currentMillis - 86400000L;
            selectedDate = DateTimeUtils.longToString(selectedMillis, "yyyyMMdd");
            loadAlmanac(selectedDate);
        }
        if (v.getId() == R.id.ivRight) {
            // Moves forward one day from the shown date, not from the last requested date.
            this.selectedMillis = this.currentMillis + 86400000L;
            selectedDate = DateTimeUtils.longToString(selectedMillis, "yyyyMMdd");
            loadAlmanac(selectedDate);
        }
        if (v.getId() == R.id.ivEightCharacters) {
            openPaySelectDay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. resultCode is not checked, so any returned
        // intent is used.
        if (requestCode == REQUEST_CODE_PAI_PAN_TIME) {
            if (data != null) {
                Bundle args = data.getExtras();
                // Bundle.getLong returns 0 when SELECT_DATE is absent, which would then be
                // formatted and requested as an ordinary date.
                this.selectedMillis = args.getLong("SELECT_DATE");
                selectedDate = DateTimeUtils.longToString(selectedMillis, "yyyyMMdd");
                // The load runs only when formatting produced a non-empty date string.
                if (!TextUtils.isEmpty(selectedDate)) {
                    loadAlmanac(selectedDate);
                }
            }
        }
    }
}
