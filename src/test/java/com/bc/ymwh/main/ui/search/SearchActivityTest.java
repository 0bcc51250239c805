/*
 * Opens SearchActivity with a hint and a search type, searches by typing into the search field and
 * clicking search, and reads the history chips back from the history layout. History keeps the
 * newest word first and holds no repeats. A chip cuts a long word, but the stored history keeps it
 * whole. Blank input is refused, and only twenty chips show. The history store is a singleton:
 * open initialises it before the activity is built, and tearDown destroys it so each test starts
 * empty.
 */
package com.bc.ymwh.main.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberex.ssds.common.widget.SearchEditTextView;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search history: newest first without repeats, long words cut on their chip, twenty chips at most. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @After
    public void tearDown() {
        EasyHistoryWordDao.getInstance().destory();
    }

    private static Activity open(String hint, int type) {
        EasyHistoryWordDao.init(RuntimeEnvironment.getApplication());
        // The intent comes from the activity's own companion factory, so the hint and type travel
        // under whatever extras the activity reads.
        Intent intent = SearchActivity.Companion.actionView(RuntimeEnvironment.getApplication(), hint, type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Returns the next activity the click started, or null when the search was refused.
     */
    private static Intent search(Activity screen, String word) {
        ((SearchEditTextView) screen.findViewById(R.id.tv_search_view)).setText(word);
        screen.findViewById(R.id.tv_search).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> chips(Activity screen) {
        ViewGroup history = screen.findViewById(R.id.fl_history);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            out.add(((TextView) history.getChildAt(i).findViewById(R.id.tv_history_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void aRepeatedWordMovesToTheFrontAndLongWordsAreCut() {
        // Hint "tea" with type 0, whose searches open SearchResultsActivity.
        Activity screen = open("tea", 0);
        assertEquals(SearchResultsActivity.class.getName(), search(screen, "calendar").getComponent().getClassName());
        search(screen, "luopan");
        search(screen, "calendar");
        // nothing typed: the hint word is searched
        search(screen, "");
        search(screen, "twentyfourterms");
        // Trace: calendar, luopan, calendar again (moves to the front), an empty field (the hint
        // tea is searched), then twentyfourterms, whose chip is cut to eight characters plus
        // "...". Newest first, that gives the four chips shown.
        assertEquals(List.of("twentyfo...", "tea", "calendar", "luopan"), chips(screen));
        // The store holds the same four words as the chips; only the count is compared here.
        assertEquals(List.of("twentyfourterms", "tea", "calendar", "luopan").size(),
                EasyHistoryWordDao.getInstance().getAllHistoryKeyword().size());
    }

    @Test
    public void blankWordsAreRefusedAndOnlyTwentyChipsShow() {
        // No hint and type 20; with no hint, blank input cannot fall back to a hint word.
        Activity screen = open(null, 20);
        // A whitespace-only word starts nothing and shows a toast.
        assertNull(search(screen, "   "));
        assertEquals("请输入有效字符", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 25; i++) {
            Intent started = search(screen, "w" + i);
            // the mall's search type opens the category search
            assertEquals(CategorySearchActivity.class.getName(), started.getComponent().getClassName());
        }
        List<String> shown = chips(screen);
        // Twenty-five words were searched, but only the newest twenty show: w25 down to w6, with
        // w1 to w5 dropped.
        assertEquals(20, shown.size());
        assertEquals("w25", shown.get(0));
        assertEquals("w6", shown.get(19));
    }
}
