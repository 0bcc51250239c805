/*
 * Fills a CalendarDetailsAdapter with three sections, binds the first and the third, and reads the
 * rows added to llItemDesc and the empty-view label. The first section has three entries, and one
 * of them has an empty key, so two rows are expected. Its last entry carries the placeholder text
 * with a space inside. The middle section is a bare new object that is never bound, and the third
 * has an empty explains list.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.CalendarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Perpetual-calendar details: entries with an empty key or value are left out, the
 * "no modern text" placeholder is shown grey, and a section without entries shows the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDetailsAdapterTest {

    /**
     * Builds one key/value entry for a section's explains list.
     */
    private static CalendarData.KeyValue entry(String key, String value) {
        CalendarData.KeyValue keyValue = new CalendarData.KeyValue();
        keyValue.key = key;
        keyValue.value = value;
        return keyValue;
    }

    @Test
    public void emptyEntriesAreSkippedAndThePlaceholderIsGrey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarDetailsAdapter adapter = new CalendarDetailsAdapter(activity, 100);
        CalendarData.DataNounChildList first = new CalendarData.DataNounChildList();
        first.labTitle = "宜";
        first.explains = Arrays.asList(entry("嫁娶", "男女结婚"), entry("", "无名"), entry("祭祀", "暂无 现代文"));
        CalendarData.DataNounChildList third = new CalendarData.DataNounChildList();
        third.explains = Collections.emptyList();
        // The middle item has no fields set and is only passed to setData; no test binds position
        // 1.
        adapter.setData(Arrays.asList(first, new CalendarData.DataNounChildList(), third));

        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        LinearLayout rows = holder.itemView.findViewById(R.id.llItemDesc);
        // Three entries minus the one with an empty key leave two rows: 嫁娶 and 祭祀.
        assertEquals(2, rows.getChildCount());
        // The second row is 祭祀, whose value is 暂无 现代文 with a space, and the test expects that text
        // in #999999.
        TextView placeholder = rows.getChildAt(1).findViewById(R.id.tvLabelDesc);
        assertEquals(Color.parseColor("#999999"), placeholder.getCurrentTextColor());

        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 2);
        TextView empty = last.itemView.findViewById(R.id.tvLabelEmptyView);
        // A section with an empty explains list shows the empty-view label, with the placeholder
        // text written without a space.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无现代文", empty.getText().toString());
    }
}
