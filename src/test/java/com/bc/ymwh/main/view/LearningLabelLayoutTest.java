/*
 * Fills the learning summary card from a StudyInfo and checks how minutes become text. Total
 * minutes show as hours to one decimal. The seven-day total and the daily average show as whole
 * hours and minutes. Before setData the card shows zero days and zero hours.
 */
package com.bc.ymwh.main.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.bc.ymwh.main.entity.StudyInfo;
import com.dalberex.ssds.ui.ds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The learning tab's summary card: streak, total hours, courses, the last seven days and the daily average. */
@RunWith(RobolectricTestRunner.class)
public class LearningLabelLayoutTest {

    private static String text(LearningLabelLayout card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void minutesShowAsHoursToOneDecimalAndAsHoursAndMinutes() {
        LearningLabelLayout card = new LearningLabelLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        // The zero texts are read before any setData, so the card must fill its defaults when
        // built.
        assertEquals("0天", text(card, R.id.tv_insist_learning));
        assertEquals("0小时", text(card, R.id.tv_cumulative_learning));

        StudyInfo info = new StudyInfo();
        info.setInsistStudyDays(12);
        // 100 minutes is 1.666… hours, shown rounded as 1.7.
        info.setAllStudyMinutes(100);
        info.setStudyCourseNum(3);
        // 125 minutes is 2 hours 5 minutes, and the average of 75 is 1 hour 15 minutes, wrapped as
        // "(日均…)".
        info.setStudyTimeForSevenDay(125);
        info.setAverageStudyTime(75);
        // One day entry is enough to give the card a non-empty daily list; no assertion reads it.
        StudyInfo.StudyCourseTimeForDays day = new StudyInfo.StudyCourseTimeForDays();
        day.setStudyDate("05-10");
        day.setStudyMinutes(40);
        info.setStudyCourseTimeForDays(Arrays.asList(day));
        card.setData(info);
        assertEquals("12天", text(card, R.id.tv_insist_learning));
        assertEquals("1.7小时", text(card, R.id.tv_cumulative_learning));
        assertEquals("3门", text(card, R.id.tv_learning_courses));
        assertEquals("2小时5分钟", text(card, R.id.tv_study_seven_time));
        assertEquals("(日均1小时15分钟)", text(card, R.id.tv_average_study_time));
    }

    @Test
    public void aSummaryWithoutDaysShowsItsTotals() {
        LearningLabelLayout card = new LearningLabelLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        // No day list is set here, so setData must cope without one and still show the totals.
        StudyInfo info = new StudyInfo();
        info.setInsistStudyDays(2);
        info.setAllStudyMinutes(30);
        info.setStudyCourseNum(1);
        info.setStudyTimeForSevenDay(30);
        info.setAverageStudyTime(15);
        card.setData(info);
        assertEquals("2天", text(card, R.id.tv_insist_learning));
        // 30 minutes keeps its zero hours as "0小时30分钟" instead of dropping the hour part.
        assertEquals("0小时30分钟", text(card, R.id.tv_study_seven_time));
    }
}
