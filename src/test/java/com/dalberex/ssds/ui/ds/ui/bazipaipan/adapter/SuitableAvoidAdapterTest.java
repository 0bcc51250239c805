/*
 * Builds a single CalendarData.HourData, binds it through a fresh SuitableAvoidAdapter, and joins
 * the texts of the labels added to flChongsha into one string, each in brackets. A test can then
 * compare the whole split result of one caixifu value at once.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** An hour of the almanac shows one label per god's direction, whether set apart by " | " or a space. */
@RunWith(RobolectricTestRunner.class)
public class SuitableAvoidAdapterTest {

    private static String labels(Activity activity, String caixifu) {
        // HourData is an inner class, so it is created through an enclosing CalendarData instance.
        CalendarData.HourData hour = new CalendarData().new HourData();
        // Only caixifu changes between calls; the other fields get fixed values.
        hour.jixiong = "";
        hour.time = "23:00-00:59";
        hour.time_s = "甲子时";
        hour.time_str = "吉";
        hour.caixifu = caixifu;
        SuitableAvoidAdapter adapter = new SuitableAvoidAdapter(activity);
        adapter.setData(Collections.singletonList(hour));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        ViewGroup flow = holder.itemView.findViewById(R.id.flChongsha);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // The brackets make empty or unsplit labels visible in the joined string. For example,
            // a missed split would show as one bracket pair around all three directions.
            shown.append('[').append(((TextView) flow.getChildAt(i).findViewById(R.id.tvLabel)).getText()).append(']');
        }
        return shown.toString();
    }

    @Test
    public void godsDirectionsAreSplitIntoLabels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("[喜神东北][财神正北][福神正南]", labels(activity, "喜神东北 | 财神正北 | 福神正南"));
        // The space-separated form is expected to give the same labels as the " | " form, with no
        // empty labels between them.
        assertEquals("[喜神东北][财神正北]", labels(activity, "喜神东北 财神正北"));
    }
}
