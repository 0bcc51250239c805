/*
 * Fills the home fortune card's three parts from plain model objects and checks the texts, colours
 * and bar values they produce. setAlmanac turns a map of almanac fields into the date line, the
 * lunar date and the first suitable and avoid entries. parseBirthday writes the eight pillar
 * characters in the colours their pairs carry. parseDetail turns today's stars into bar progress.
 * setPageSelected then switches the report and exclusive-fortune blocks on the account's isFull
 * flag. The views are built without a window, and their texts are read straight from the inflated
 * children.
 */
package com.bc.ymwh.main.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.dalberex.ssds.common.widget.CustomizedProgressBar;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Birthday;
import com.dalberex.ssds.ui.ds.data.model.Detail;
import com.dalberex.ssds.ui.ds.ui.home.view.FortuneElementsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home page's fortune card: the almanac line, the birth chart's pillars and today's star bars. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFortuneLayoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void almanacShowsTheDateLineAndTheFirstSuitableAndAvoidEntries() {
        // The card is built in an AppCompat light theme context, while FortuneElementsView below
        // is built from the application alone.
        CalendarFortuneLayout card = new CalendarFortuneLayout(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
        Map<String, String> almanac = new LinkedHashMap<>();
        almanac.put("date", "2024-05-10");
        almanac.put("week", "星期五");
        almanac.put("nongli_date", "四月初三");
        almanac.put("yi", "祭祀 出行 嫁娶");
        almanac.put("ji", "动土、破土");
        card.setAlmanac(almanac);
        // The date's dashes become dots, and the weekday follows in parentheses.
        assertEquals("2024.05.10 (星期五)", text(card, R.id.tvCalendar));
        assertEquals("四月初三", text(card, R.id.tvCalendarChinese));
        // The suitable entries are split on spaces and the avoid entries on the ideographic comma;
        // only the first of each is shown.
        assertEquals("祭祀", text(card, R.id.tvCalendarSuitable));
        assertEquals("动土", text(card, R.id.tvCalendarAvoid));
    }

    /**
     * Each pillar is a pair of [character, colour] lists: the stem first and the branch second.
     */
    private static List<List<String>> pillar(String stem, String stemColour, String branch, String branchColour) {
        return Arrays.asList(Arrays.asList(stem, stemColour), Arrays.asList(branch, branchColour));
    }

    @Test
    public void birthChartFillsTheEightPillarsInTheirColours() {
        FortuneElementsView view = new FortuneElementsView(app);
        Birthday chart = new Birthday();
        chart.isSolar = "阳历";
        chart.birthday = "1990-01-01";
        chart.time = "08:00";
        // A single fortune entry is given so the list is present; no assertion reads it.
        chart.fortune = Arrays.asList(Arrays.asList("吉", "good"));
        chart.year = pillar("己", "#8B4513", "巳", "#FF0000");
        chart.month = pillar("丙", "#FF0000", "子", "#0000FF");
        chart.day = pillar("丙", "#FF0000", "寅", "#00FF00");
        chart.hour = pillar("壬", "#0000FF", "辰", "#8B4513");
        view.parseBirthday(chart);
        // The birth line puts the solar or lunar label in parentheses and two spaces before the
        // time; the report line below uses one.
        assertEquals("(阳历) 1990-01-01  08:00", text(view, R.id.tvFiveCharactersCalendar));
        // The ids run stem then branch for year, month, day and hour, in the same order as the
        // names and colours arrays.
        int[] ids = {R.id.tvYear, R.id.tvYear1, R.id.tvMonth, R.id.tvMonth1, R.id.tvDay, R.id.tvDay1, R.id.tvHour, R.id.tvHour1};
        String[] names = {"己", "巳", "丙", "子", "丙", "寅", "壬", "辰"};
        String[] colours = {"#8B4513", "#FF0000", "#FF0000", "#0000FF", "#FF0000", "#00FF00", "#0000FF", "#8B4513"};
        for (int i = 0; i < ids.length; i++) {
            TextView t = view.findViewById(ids[i]);
            assertEquals(names[i], t.getText().toString());
            // Each colour string is parsed with Color.parseColor and compared with the text's
            // current colour, so the view must apply the pillar's colour and not a default.
            assertEquals(Color.parseColor(colours[i]), t.getCurrentTextColor());
        }
    }

    @Test
    public void todaysReportShowsStarsOutOfFiveAndOnlyForAFullAccount() {
        FortuneElementsView view = new FortuneElementsView(app);
        Detail detail = new Detail();
        detail.isSolar = "阳历";
        detail.birth = "1990-01-01";
        detail.time = "08:00";
        detail.todayDayDataVo = new Detail.TodayDayDataVo();
        detail.todayDayDataVo.fortune = "吉";
        detail.todayDayDataVo.dayNotice = "宜静不宜动";
        detail.todayDayDataVo.loveStar = 3;
        detail.todayDayDataVo.moneyStar = 4;
        detail.todayDayDataVo.workStar = 5;
        view.parseDetail(detail);
        assertEquals("(阳历) 1990-01-01 08:00", text(view, R.id.tvReportCalendar));
        assertEquals("宜静不宜动", text(view, R.id.tvRemindTodayDesc));
        // Stars out of five are shown as percent, 20 for each star: love 3 gives 60, money 4 gives
        // 80, work 5 gives 100.
        assertEquals(60f, ((CustomizedProgressBar) view.findViewById(R.id.flowers_Bar)).mProgress, 0.01);
        assertEquals(80f, ((CustomizedProgressBar) view.findViewById(R.id.fortune_Bar)).mProgress, 0.01);
        assertEquals(100f, ((CustomizedProgressBar) view.findViewById(R.id.workLuck_Bar)).mProgress, 0.01);

        Account account = new Account();
        // isFull 0 shows the exclusive-fortune block and hides the report.
        account.isFull = 0;
        view.setPageSelected(account, 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.llExclusiveFortune).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llFortuneReport).getVisibility());
        // isFull 1 swaps the two blocks, and on page 0 the five-characters block is also hidden.
        account.isFull = 1;
        view.setPageSelected(account, 0);
        assertEquals(View.GONE, view.findViewById(R.id.llExclusiveFortune).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llFortuneReport).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.llFiveCharacters).getVisibility());
    }
}
