/*
 * Builds a DSTabView on a set-up plain activity and calls setTabs twice; it checks that only the
 * second list remains as child TextViews and that the selectedTab field points at the second
 * list's first tab.
 */
package com.dalberex.ssds.ui.ds.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The tab bar shows one tab per item of the last list given, the first one selected. */
@RunWith(RobolectricTestRunner.class)
public class DSTabViewTest {

    @Test
    public void aNewTabListReplacesTheOldTabs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DSTabView tabView = new DSTabView(activity);
        tabView.setTabs(Arrays.asList("Day", "Month"));
        tabView.setTabs(Arrays.asList("Year", "Life"));

        // Two children, not four, so the first call's tabs were removed.
        assertEquals(2, tabView.getChildCount());
        assertEquals("Year", ((TextView) tabView.getChildAt(0)).getText().toString());
        // Reads selectedTab as a field directly, so the test relies on its visibility from this
        // package.
        assertEquals("Year", tabView.selectedTab.getText().toString());
    }
}
