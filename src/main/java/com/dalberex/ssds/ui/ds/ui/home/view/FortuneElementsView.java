/*
 * Compound view that inflates a fortune panel and fills it from two models. parseBirthday writes a
 * birth-date line, an icon and eight colored pillar labels. parseDetail writes the report date
 * line, today's notice and icon, and three star ratings shown as progress bars. setPageSelected
 * picks the texts for page 0 or for any other page, and chooses which of three sections is visible
 * from the account's isFull flag. Taps on the exclusive-fortune text or on any report view reach
 * the registered listener only when one is set and the network is connected. The constructor
 * inflates the views before it binds the listeners.
 */
package com.dalberex.ssds.ui.ds.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bc.ymwh.main.view.CalendarFortuneLayout;
import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Birthday;
import com.dalberex.ssds.ui.ds.data.model.Detail;
import com.dalberex.ssds.ui.ds.ui.partner.material.NetworkConnectedUtil;

import java.util.ArrayList;
import java.util.List;

public class FortuneElementsView extends LinearLayout implements View.OnClickListener {

    private LinearLayout exclusiveFortuneLayout;
    private TextView fortuneElementsTitle;
    private TextView exclusiveFortuneText;
    private LinearLayout fortuneReportLayout;
    private TextView reportCalendarText;
    private ImageView luckyFierceIcon;
    private TextView remindTodayText;
    private TextView fortuneTodayText;
    private CustomizedProgressBar flowersBar;
    private CustomizedProgressBar fortuneBar;
    private CustomizedProgressBar workLuckBar;
    private LinearLayout fiveCharactersLayout;
    private TextView fiveCharactersCalendarText;
    private ImageView fiveCharactersIcon;
    /**
     * Set by setOnFortuneElementsListener; while it is null, taps are ignored without any toast.
     */
    private CalendarFortuneLayout.OnFortuneElementsListener listener;

    private TextView yearText;
    private TextView yearText2;
    private TextView monthText;
    private TextView monthText2;
    private TextView dayText;
    private TextView dayText2;
    private TextView hourText;
    private TextView hourText2;
    public List<String> fortuneList = new ArrayList<>();

    public FortuneElementsView(Context context) {
        // Both shorter constructors chain into the three-argument one, so every creation path
        // inflates the layout and binds the clicks.
        this(context, null);
    }

    public FortuneElementsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FortuneElementsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: bindClickListeners reads fields that initViews fills, so swapping the
        // two calls would throw NullPointerException.
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // All six views share this one listener, and onClick tells them apart by view id.
        exclusiveFortuneText.setOnClickListener(this);
        flowersBar.setOnClickListener(this);
        fortuneBar.setOnClickListener(this);
        workLuckBar.setOnClickListener(this);
        fortuneTodayText.setOnClickListener(this);
        fortuneReportLayout.setOnClickListener(this);
    }

    private void initViews() {
        // Inflated into this view and attached, so the layout's children become children of this
        // LinearLayout and the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.ds_fortune_elements, this);
        exclusiveFortuneLayout = findViewById(R.id.llExclusiveFortune);
        fortuneElementsTitle = findViewById(R.id.tv_fortune_elements);
        exclusiveFortuneText = findViewById(R.id.tvExclusiveFortune);
        fortuneReportLayout = findViewById(R.id.llFortuneReport);
        reportCalendarText = findViewById(R.id.tvReportCalendar);
        luckyFierceIcon = findViewById(R.id.iconLuckyFierce);
        remindTodayText = findViewById(R.id.tvRemindTodayDesc);
        fortuneTodayText = findViewById(R.id.tvFortuneToday);
        flowersBar = findViewById(R.id.flowers_Bar);
        fortuneBar = findViewById(R.id.fortune_Bar);
        workLuckBar = findViewById(R.id.workLuck_Bar);
        fiveCharactersLayout = findViewById(R.id.llFiveCharacters);
        fiveCharactersCalendarText = findViewById(R.id.tvFiveCharactersCalendar);
        fiveCharactersIcon = findViewById(R.id.iconFiveCharactersDesc);

        yearText = findViewById(R.id.tvYear);
        yearText2 = findViewById(R.id.tvYear1);
        monthText = findViewById(R.id.tvMonth);
        monthText2 = findViewById(R.id.tvMonth1);
        dayText = findViewById(R.id.tvDay);
        dayText2 = findViewById(R.id.tvDay1);
        hourText = findViewById(R.id.tvHour);
        hourText2 = findViewById(R.id.tvHour1);
    }

    @Override
    public void onClick(View v) {
        // Checks the listener before the network, so with no listener a tap produces no toast.
        if (v.getId() == R.id.tvExclusiveFortune) {//专属运势
            if (listener != null) {
                // Connectivity is checked on every tap, not cached.
                boolean isConnected = NetworkConnectedUtil.isNetworkConnected(getContext());
                if (isConnected) {
                    listener.fillInfoClick();
                } else {
                    Toaster.show(getContext(), "当前无网络，请重试！！！");
                }
            }
        } else if (v.getId() == R.id.flowers_Bar ||
                v.getId() == R.id.fortune_Bar ||
                v.getId() == R.id.workLuck_Bar ||
                v.getId() == R.id.tvFortuneToday ||
                v.getId() == R.id.llFortuneReport) {//今日运势报告
            // The three bars, the today text and the report layout all lead to the same
            // todayReport callback.
            if (listener != null) {
                boolean isConnected = NetworkConnectedUtil.isNetworkConnected(getContext());
                if (isConnected) {
                    listener.todayReport();
                } else {
                    Toaster.show(getContext(), "当前无网络，请重试！！！");
                }
            }
        }
    }

    /**
     * 大盘八字
     */
    public void parseBirthday(Birthday birthdayVo) {
        // If any of these base fields is null, the method returns before writing anything, so
        // earlier content stays on screen.
        if (birthdayVo == null ||
                birthdayVo.isSolar == null ||
                birthdayVo.birthday == null ||
                birthdayVo.time == null) {
            return;
        }
        // Produces "(S) B  T", with S, B and T the three field values and two spaces before the
        // time.
        String cal = "(" + birthdayVo.isSolar + ") " + birthdayVo.birthday + "  " + birthdayVo.time;
        fiveCharactersCalendarText.setText(cal);

        // A null fortune stops before the icon and the pillars. Otherwise the first inner list
        // must hold at least two items, or get throws.
        if (birthdayVo.fortune == null) return;
        String name = birthdayVo.fortune.get(0).get(0);
        String value = birthdayVo.fortune.get(0).get(1);

        // The icon comes from birthdayVo.icon and loads only when fortune is non-null.
        Skeleton.component().appNavigator().loadUrlToImageView(fiveCharactersIcon, birthdayVo.icon);
        // Pillars are checked in the order year, month, day, hour, and the first null one stops
        // everything after it; for example, a null month leaves the month, day and hour labels
        // unchanged.
        if (birthdayVo.year == null) return;
        // Each pillar list needs two entries, each of the form [text, color]. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse, such as one missing the
        // leading '#'.
        String nameYear = birthdayVo.year.get(0).get(0);
        String colorYear = birthdayVo.year.get(0).get(1);
        yearText.setText(nameYear);
        yearText.setTextColor(Color.parseColor(colorYear));

        String nameYear22 = birthdayVo.year.get(1).get(0);
        String colorYear2 = birthdayVo.year.get(1).get(1);
        yearText2.setText(nameYear22);
        yearText2.setTextColor(Color.parseColor(colorYear2));

        if (birthdayVo.month == null) return;
        String nameMonth = birthdayVo.month.get(0).get(0);
        String colorMonth = birthdayVo.month.get(0).get(1);
        monthText.setText(nameMonth);
        monthText.setTextColor(Color.parseColor(colorMonth));

        String nameMonth2 = birthdayVo.month.get(1).get(0);
        String colorMonth2 = birthdayVo.month.get(1).get(1);
        monthText2.setText(nameMonth2);
        monthText2.setTextColor(Color.parseColor(colorMonth2));

        if (birthdayVo.day == null) return;
        String nameDay = birthdayVo.day.get(0).get(0);
        String colorDay = birthdayVo.day.get(0).get(1);
        dayText.setText(nameDay);
        dayText.setTextColor(Color.parseColor(colorDay));

        String nameDay2 = birthdayVo.day.get(1).get(0);
        String colorDay2 = birthdayVo.day.get(1).get(1);
        dayText2.setText(nameDay2);
        dayText2.setTextColor(Color.parseColor(colorDay2));

        if (birthdayVo.hour == null) return;
        String nameHour = birthdayVo.hour.get(0).get(0);
        String colorHour = birthdayVo.hour.get(0).get(1);
        hourText.setText(nameHour);
        hourText.setTextColor(Color.parseColor(colorHour));

        String nameHour2 = birthdayVo.hour.get(1).get(0);
        String colorHour2 = birthdayVo.hour.get(1).get(1);
        hourText2.setText(nameHour2);
        hourText2.setTextColor(Color.parseColor(colorHour2));
    }

    /**
     * 专属运势,解析数据
     */
    public void parseDetail(Detail detailVo) {
        // detailVo must be non-null; if any date part is null, the method returns before the date
        // line is written.
        if (detailVo.isSolar == null) return;
        if (detailVo.birth == null) return;
        if (detailVo.time == null) return;
        // Uses a single space before the time, where parseBirthday uses two.
        String cal = "(" + detailVo.isSolar + ") " + detailVo.birth + " " + detailVo.time;
        reportCalendarText.setText(cal);

        // todayDayDataVo must be non-null, or the next check throws.
        Detail.TodayDayDataVo todayDayDataVo = detailVo.todayDayDataVo;

        // fortune is only checked, never displayed; a null fortune or dayNotice skips the icon,
        // the notice and the bars.
        if (todayDayDataVo.fortune == null) return;
        if (todayDayDataVo.dayNotice == null) return;

        Skeleton.component().appNavigator().loadUrlToImageView(luckyFierceIcon, todayDayDataVo.icon);
        remindTodayText.setText(todayDayDataVo.dayNotice);
        // If any star count is zero, all three bars keep their previous progress, not only the
        // zero one.
        if (todayDayDataVo.loveStar == 0 ||
                todayDayDataVo.moneyStar == 0 ||
                todayDayDataVo.workStar == 0) return;
        // Stars are out of 5, and the float division avoids truncation; for example, a loveStar of
        // 3 gives 3 / 5.0 * 100 = 60.
        flowersBar.setProgress((todayDayDataVo.loveStar / 5.0f) * 100);
        fortuneBar.setProgress((todayDayDataVo.moneyStar / 5.0f) * 100);
        workLuckBar.setProgress((todayDayDataVo.workStar / 5.0f) * 100);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnFortuneElementsListener(CalendarFortuneLayout.OnFortuneElementsListener listener) {
        this.listener = listener;
    }

    public void setPageSelected(Account account, int position) {
        // Position 0 selects the report texts; any other position, not only 1, selects the
        // five-characters texts.
        CharSequence charSequence = getResources().getText(position == 0 ? R.string.tv_birthday_information_report : R.string.tv_birthday_information_characters);
        CharSequence charSequence1 = getResources().getText(position == 0 ? R.string.custom_made_exclusive_fortune : R.string.tvInterpretation_five_characters);
        fortuneElementsTitle.setText(charSequence);
        exclusiveFortuneText.setText(charSequence1);
        if (account != null) {
            // With isFull == 1, the exclusive-fortune prompt is hidden and the report section
            // (position 0) or the five-characters section (position 1) is shown; other positions
            // show neither. Any other isFull value shows only the prompt.
            exclusiveFortuneLayout.setVisibility(account.isFull == 1 ? GONE : VISIBLE);
            fortuneReportLayout.setVisibility(account.isFull == 1 && position == 0 ? VISIBLE : GONE);
            fiveCharactersLayout.setVisibility(account.isFull == 1 && position == 1 ? VISIBLE : GONE);
        } else {
            // No account gives the same visibility as an account whose isFull is not 1.
            exclusiveFortuneLayout.setVisibility(VISIBLE);
            fortuneReportLayout.setVisibility(GONE);
            fiveCharactersLayout.setVisibility(GONE);
        }
    }
}
