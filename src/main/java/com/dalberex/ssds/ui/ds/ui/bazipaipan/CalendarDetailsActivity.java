/*
 * Shows one day's almanac sections in a vertical list, with a narrow right-hand index menu that
 * stays in step with it. The Serializable CalendarData and a start index arrive through the Intent
 * built by actionView. initViews creates both lists, initData turns each non-null section into a
 * list entry plus a menu title, and initEvent wires the touch and scroll listeners. Two flags
 * record which list the finger last touched, so each list follows only user-driven scrolling of
 * the other and ignores programmatic scrolls. A CountDownTimer hides the menu three seconds after
 * scrolling stops, and dragging or clicking cancels it.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.CalendarDetailsAdapter;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter.RightCalendarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历详情
 */
public class CalendarDetailsActivity extends MainBaseActivity {

    /**
     * Extra keys written by actionView and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String EXTRA_CALENDAR_DATA = "CALENDER_DATA";
    private static final String EXTRA_DEFAULT_INDEX = "CALENDER_DEFAULT_INDEX";
    /**
     * Holds this activity; initViews passes it as the Context for utilities, layout managers and
     * adapters.
     */
    private CalendarDetailsActivity self;
    private CalendarData calendarData;
    private TextView titleView;
    private Toolbar toolbar;
    private RecyclerView detailsRecycler;
    private RecyclerView rightRecycler;
    private int defaultIndex;
    private CalendarDetailsAdapter detailsAdapter;
    private RightCalendarAdapter rightAdapter;//右侧分类适配器

    /**
     * First visible details position seen by the previous onScrolled call. It starts at 0, and the
     * menu is only re-synced when the new first position differs from it.
     */
    private int lastFirstPosition; //详情联动右侧的第一个item
    /**
     * How many details positions the menu index lags behind: 1 when 宜 and 忌 are separate
     * entries sharing menu slot 0, otherwise 0.
     */
    private int yiJiOffset;
    /**
     * Set together with rightTouched by the touch listeners, so at most one of the two is true
     * after any touch. Each scroll listener acts only when its own flag is set, which stops the
     * lists from feeding each other's programmatic scrolls back.
     */
    private boolean detailsTouched;//判断滑动事件是否由recyclerview触发
    private boolean rightTouched;
    /**
     * The same instance is installed on detailsRecycler in initViews and read through
     * getLayoutManager in onScrolled.
     */
    private LinearLayoutManager layoutManager;//详情布局管理器，联动右侧recyclerview
    /**
     * At most one timer is alive, because startTimer always cancels the previous one before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;//倒计时结束后隐藏右侧菜单，倒计时期间每秒显示右侧菜单

    /**
     * calendarData travels as a Serializable extra and is cast back in onCreate. defIndex is a
     * position in the details list, not in the right menu.
     */
    public static Intent actionView(Context context, CalendarData calendarData,
                                    int defIndex) {
        Intent intent = new Intent(context, CalendarDetailsActivity.class);
        intent.putExtra(EXTRA_CALENDAR_DATA, calendarData);
        intent.putExtra(EXTRA_DEFAULT_INDEX, defIndex);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_details);
        self = this;

        //接收父界面传过来的值
        calendarData = (CalendarData) getIntent()
                .getSerializableExtra(EXTRA_CALENDAR_DATA);
        defaultIndex = getIntent().getIntExtra(EXTRA_DEFAULT_INDEX, 0);

        // The order matters: initData calls setData on adapters that initViews creates, and the
        // default scroll below needs the data already set so getItemCount is meaningful.
        initViews();
        initData();
        initEvent();
        //默认滚动到指定位置
        if (detailsAdapter.getItemCount()>defaultIndex) {
            LinearLayoutManager layoutManager=((LinearLayoutManager)detailsRecycler.getLayoutManager());
            if (layoutManager!=null){
                if (defaultIndex==0){
                    layoutManager.scrollToPositionWithOffset(0,0);
                }else {
                    layoutManager.scrollToPositionWithOffset(defaultIndex, 0);
                }
            }
        }
    }

    /**
     * Builds the details entries and the menu titles in the same fixed section order; that order
     * is what the position mapping in the click and scroll handlers depends on. Sections that are
     * null are skipped in both lists.
     */
    private void initData() {
        List<CalendarData.DataNounChildList> yiJis = new ArrayList<>();
        List<String> rightTitles = new ArrayList<>();
        //宜忌
        if (calendarData.dataNoun.yi != null || calendarData.dataNoun.ji != null) {
            if (calendarData.dataNoun.yi != null) {
                // labTitle is written onto the objects inside the passed CalendarData, not onto
                // copies. An entry is shown only if it has a title or explains.
                calendarData.dataNoun.yi.labTitle = "宜";
                if (calendarData.dataNoun.yi.title!=null||calendarData.dataNoun.yi.explains!=null){
                    yiJis.add(calendarData.dataNoun.yi);
                }
            }
            if (calendarData.dataNoun.ji != null) {
                calendarData.dataNoun.ji.labTitle = "忌";
                if (calendarData.dataNoun.ji.title!=null||calendarData.dataNoun.ji.explains!=null){
                    yiJis.add(calendarData.dataNoun.ji);
                }
            }
            if (!yiJis.isEmpty()) rightTitles.add("宜忌");
        }
        yiJiOffset = yiJis.size() > 1 ? 1 : 0;

        //冲煞
        if (calendarData.dataNoun.chongsha != null) {
            // This section carries a single explain pair instead of a list. It is wrapped in a new
            // DataNounChildList holding one KeyValue, and null key, value and title are replaced
            // with empty strings.
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.chongsha.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.chongsha.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "冲煞";
            yiJis.add(chongsha);
            rightTitles.add("冲煞");
        }

        //值神
        if (calendarData.dataNoun.zhishen != null) {
            // Same one-pair wrapping as 冲煞, here labelled 值神.
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.zhishen.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.zhishen.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "值神";
            yiJis.add(chongsha);
            rightTitles.add("值神");
        }
        //五行
        if (calendarData.dataNoun.wuxing != null) {
            // Same one-pair wrapping, labelled 五行.
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.wuxing.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.wuxing.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "五行";
            yiJis.add(chongsha);
            rightTitles.add("五行");
        }

        if (calendarData.dataNoun.jsyq != null) {
            // Like 宜 and 忌, this already has the list shape and is added directly. Its list label
            // 吉神宜趋 is longer than its menu title 吉神.
            calendarData.dataNoun.jsyq.labTitle = "吉神宜趋";
            if (calendarData.dataNoun.jsyq.title!=null||calendarData.dataNoun.jsyq.explains!=null){
                yiJis.add(calendarData.dataNoun.jsyq);
                rightTitles.add("吉神");
            }
        }
        if (calendarData.dataNoun.xsyj != null) {
            calendarData.dataNoun.xsyj.labTitle = "凶神宜忌";
            if (calendarData.dataNoun.xsyj.title!=null||calendarData.dataNoun.xsyj.explains!=null){
                yiJis.add(calendarData.dataNoun.xsyj);
                rightTitles.add("凶神");
            }
        }

        //今日胎神
        if (calendarData.dataNoun.tszf != null) {
            // Same one-pair wrapping. The entry is labelled 今日胎神, while the menu shows the shorter
            // 胎神.
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.tszf.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.tszf.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "今日胎神";
            yiJis.add(chongsha);
            rightTitles.add("胎神");
        }
        //彭祖百忌
        if (calendarData.dataNoun.pzbj != null) {
            calendarData.dataNoun.pzbj.labTitle = "彭祖百忌";
            if (calendarData.dataNoun.pzbj.title!=null||calendarData.dataNoun.pzbj.explains!=null){
                yiJis.add(calendarData.dataNoun.pzbj);
                rightTitles.add("彭祖");
            }
        }
        //十二神
        if (calendarData.dataNoun.shiershen != null) {
            // Same one-pair wrapping; the shiershen field is shown under the label 建除.
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.shiershen.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.shiershen.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "建除";
            yiJis.add(chongsha);
            rightTitles.add("建除");
        }
        //星宿
        if (calendarData.dataNoun.xingsu != null) {
            CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
            CalendarData.KeyValue explain = calendarData.dataNoun.xingsu.explain;
            String keyStr = explain.key, valueStr = explain.value;
            if (keyStr == null) keyStr = "";
            if (valueStr == null) valueStr = "";
            keyValue.key = keyStr;
            keyValue.value = valueStr;
            List<CalendarData.KeyValue> explains = new ArrayList<>();
            explains.add(keyValue);

            CalendarData.DataNounChildList chongsha = new CalendarData.DataNounChildList();
            chongsha.explains = explains;
            String chongshaTitle = calendarData.dataNoun.xingsu.title;
            if (chongshaTitle == null) chongshaTitle = "";
            chongsha.title = chongshaTitle;
            chongsha.labTitle = "星宿";
            yiJis.add(chongsha);
            rightTitles.add("星宿");
        }

        // Indexes line up section by section, apart from the 宜/忌 pair that shares menu slot 0.
        detailsAdapter.setData(yiJis);
        rightAdapter.setData(rightTitles);
        //设置右侧菜单点击事件
        rightAdapter.setOnRightItemClickListener(new RightCalendarAdapter.OnRightItemClickListener() {
            // Cancels the hide timer first so the menu cannot disappear during the jump, then
            // restarts it afterwards. This click scroll happens while rightTouched is set, so the
            // details onScrolled handler ignores it.
            @Override
            public void onItemClick(int position) {
                //点击右侧菜单，滚动到详情对应位置
                //先取消倒计时，滚动后重新开始倒计时
                cancelTimer(CalendarDetailsActivity.this);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) getDetailsRecycler(CalendarDetailsActivity.this)
                        .getLayoutManager());
                if (layoutManager != null)
                    //第一项滚动到顶部，其余位置需要+yiJiOffset
                    if (position == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        // With both 宜 and 忌 present, menu position 1 (冲煞) maps to details position
                        // 2, because details 0 and 1 are 宜 and 忌.
                        layoutManager.scrollToPositionWithOffset(position + yiJiOffset, 0);
                    }
                startTimerFor(CalendarDetailsActivity.this);
            }
        });

    }

    private void initEvent() {
        // The menu starts hidden and is only shown by dragging or by the timer's ticks.
        rightRecycler.setVisibility(View.GONE);

        //设置详情界面触摸事件
        detailsRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action=event.getAction();
                //手指按下屏幕，点击事件由detailsRecycler引起,让detailsTouched=true
                if (action== MotionEvent.ACTION_DOWN){
                    // The flags are switched only on ACTION_DOWN, so the whole gesture that
                    // follows, including fling scrolling, counts as a details-driven scroll.
                    detailsTouched=true;
                    rightTouched=false;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                return false;
            }
        });

        //设置右侧菜单触摸事件
        rightRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Unlike the details list, any event on the menu switches the flags, not only
                // ACTION_DOWN.
                detailsTouched=false;
                rightTouched=true;
                return false;
            }
        });

        //详情界面滚动监听
        detailsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                //只有由detailsRecycler引起事件才能触发
                if (detailsTouched){
                    // Starts the countdown to hide the menu once a details-driven scroll comes to
                    // rest.
                    if (newState==RecyclerView.SCROLL_STATE_IDLE && !rightTouched){
                        //滚动停止且不是右侧菜单引起时，开始倒计时
                        startTimerFor(CalendarDetailsActivity.this);
                    }
                    // Shows the menu as soon as the user starts dragging, and cancels any pending
                    // hide so it cannot vanish mid-drag.
                    if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                        getRightRecycler(CalendarDetailsActivity.this).setVisibility(View.VISIBLE);
                        cancelTimer(CalendarDetailsActivity.this);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                //只有由detailsRecycler引起事件才能触发
                if (detailsTouched){
                    // Maps the first visible detail to a highlighted menu item. When 宜 and 忌 are
                    // both present, details 0 and 1 map to menu 0 and details n ≥ 2 map to menu n-1;
                    // otherwise details n maps to menu n.
                    int firstPosition = getLayoutManager(CalendarDetailsActivity.this).findFirstVisibleItemPosition();
                    if (getLastFirstPosition(CalendarDetailsActivity.this) != firstPosition) {
                        LinearLayoutManager manager = ((LinearLayoutManager) getRightRecycler(CalendarDetailsActivity.this)
                                .getLayoutManager());
                        if (firstPosition != 0) {
                            if (firstPosition>yiJiOffset){
                                //详情位置比右侧菜单位置多yiJiOffset
                                getRightAdapter(CalendarDetailsActivity.this).setScrollPosition(firstPosition - yiJiOffset);
                            }else {
                                getRightAdapter(CalendarDetailsActivity.this).setScrollPosition(0);
                            }
                            if (manager != null)
                                manager.scrollToPositionWithOffset(Math.max(0, firstPosition - yiJiOffset), 0);
                        } else {
                            getRightAdapter(CalendarDetailsActivity.this).setScrollPosition(0);
                            if (manager != null)
                                manager.scrollToPositionWithOffset(firstPosition, 0);
                        }
                    }
                    // Recorded on every details-driven onScrolled, so the next call only re-syncs
                    // when the first visible item actually changes.
                    setLastFirstPosition(CalendarDetailsActivity.this,firstPosition);
                }
            }
        });

        //右侧菜单滚动监听
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                //只有由rightRecycler引起事件才能触发
                if (rightTouched){
                    // The menu's own scrolling uses the same hide and show rules as the details
                    // list.
                    if (newState==RecyclerView.SCROLL_STATE_IDLE){
                        startTimerFor(CalendarDetailsActivity.this);
                    }
                    if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                        getRightRecycler(CalendarDetailsActivity.this).setVisibility(View.VISIBLE);
                        cancelTimer(CalendarDetailsActivity.this);
                    }
                }

            }
        });

        //toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Restarts the three-second visibility window. The previous timer is cancelled first, so
     * repeated calls extend the window rather than stacking timers.
     */
    private void startTimer(){
        stopTimer();
        // 3000 ms total with 1000 ms ticks. Each tick re-applies VISIBLE, and onFinish runs after
        // about 3 s.
        countDownTimer=new CountDownTimer(3000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getRightRecycler(CalendarDetailsActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
               // Hides the menu, then clears the field through stopTimer; cancelling a timer that
               // has already finished is harmless.
               getRightRecycler(CalendarDetailsActivity.this).setVisibility(View.GONE);
               cancelTimer(CalendarDetailsActivity.this);
            }
        }.start();
    }

    /**
     * Safe to call when no timer exists. Nulling the field lets startTimer and onDestroy call it
     * unconditionally.
     */
    private void stopTimer(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    /**
     * Static pass-throughs that give the anonymous listener classes access to this instance's
     * private fields.
     */
    public static int getLastFirstPosition(CalendarDetailsActivity calendarDetailsActivity) {
        return calendarDetailsActivity.lastFirstPosition;
    }

    /**
     * Assigns the field and returns the value that was stored.
     */
    public static int setLastFirstPosition(CalendarDetailsActivity calendarDetailsActivity,int lastFirstPosition) {
        return calendarDetailsActivity.lastFirstPosition=lastFirstPosition;
    }

    public static RecyclerView getDetailsRecycler(CalendarDetailsActivity calendarDetailsActivity) {
        return calendarDetailsActivity.detailsRecycler;
    }

    public static RecyclerView getRightRecycler(CalendarDetailsActivity calendarDetailsActivity) {
        return calendarDetailsActivity.rightRecycler;
    }

    public static LinearLayoutManager getLayoutManager(CalendarDetailsActivity calendarDetailsActivity) {
        return calendarDetailsActivity.layoutManager;
    }

    public static RightCalendarAdapter getRightAdapter(CalendarDetailsActivity calendarDetailsActivity) {
        return calendarDetailsActivity.rightAdapter;
    }

    public static boolean isDetailsTouched(CalendarDetailsActivity calendarDetailsActivity){
        return calendarDetailsActivity.detailsTouched;
    }

    public static boolean isRightTouched(CalendarDetailsActivity calendarDetailsActivity){
        return calendarDetailsActivity.rightTouched;
    }

    public static boolean setDetailsTouched(CalendarDetailsActivity activity,boolean isTouched){
        return activity.detailsTouched=isTouched;
    }

    public static boolean setRightTouched(CalendarDetailsActivity activity, boolean isTouched){
        return activity.rightTouched=isTouched;
    }

    public static void startTimerFor(CalendarDetailsActivity activity){
        activity.startTimer();
    }

    public static void cancelTimer(CalendarDetailsActivity activity){
        activity.stopTimer();
    }

    private void initViews() {
        titleView = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        detailsRecycler = findViewById(R.id.rvCalendarDetails);
        rightRecycler = findViewById(R.id.rvRightCalendar);

        titleView.setText(R.string.tv_modern_chinese);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);

        // The window height less the dp2px value of 50, truncated to int when it is handed to
        // CalendarDetailsAdapter.
        float height = AndroidUtils.getWindowHeight(self) - AndroidUtils.dp2px(self, 50.0F);
        // Kept in a field so onScrolled can read findFirstVisibleItemPosition from the same
        // manager the details list uses.
        layoutManager=new LinearLayoutManager(self);
        detailsRecycler.setLayoutManager(layoutManager);
        detailsAdapter=new CalendarDetailsAdapter(self, (int) height);
        detailsRecycler.setAdapter(detailsAdapter);

        rightRecycler.setLayoutManager(new LinearLayoutManager(self));
        rightAdapter=new RightCalendarAdapter(self);
        rightRecycler.setAdapter(rightAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick or finish callback touches the menu after the
        // activity is destroyed.
        stopTimer();
    }
}
