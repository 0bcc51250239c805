/*
 * Checks how the income adapter merges pages. setData takes the first page as a list; addData then
 * gets a page whose first month matches the last month already shown. The asserts expect the
 * repeated month's entries to be added into the existing month object, and the new month to be
 * appended to the very list that was passed to setData.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import static org.junit.Assert.assertEquals;

import com.dalberex.ssds.ui.ds.data.model.partner.MonthCommissionPage.MonthCommissionStat;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Commission income details: pages arrive by month, and a month cut between two pages must show
 * once, with the entries of both pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailsAdapterTest {

    /**
     * Builds a month with the given label and the given number of empty NotFinished entries; only
     * the count matters here.
     */
    private static MonthCommissionStat month(String text, int entries) {
        MonthCommissionStat stat = new MonthCommissionStat();
        stat.monthText = text;
        stat.items = new ArrayList<>();
        for (int i = 0; i < entries; i++) {
            stat.items.add(new NotFinished());
        }
        return stat;
    }

    @Test
    public void monthSplitAcrossPagesIsMergedAndNewMonthsAppended() {
        IncomeDetailsAdapter adapter = new IncomeDetailsAdapter(RuntimeEnvironment.getApplication());
        MonthCommissionStat november = month("11", 2);
        // A mutable ArrayList, because the asserts read the appended month through this list,
        // which the adapter is expected to keep and grow.
        List<MonthCommissionStat> first = new ArrayList<>(Arrays.asList(november));
        adapter.setData(first);

        // Worked case: "11" with 2 entries plus a page of "11" with 1 and "10" with 3 gives "11"
        // with 3 and "10" with 3, so two months in all.
        adapter.addData(Arrays.asList(month("11", 1), month("10", 3)));

        assertEquals(2, adapter.getAdapterItemCount());
        // The original november object itself now holds the merged entries.
        assertEquals(3, november.items.size());
        assertEquals("10", first.get(1).monthText);
        assertEquals(3, first.get(1).items.size());
    }
}
