/*
 * The start path as the program joins it: AppMain from the manifest, SplashActivity from the
 * launcher intent, the first-run agreement, then MainActivity and its tabs, against the server
 * stand-in.
 */
package com.dalberex.ssds.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bc.ymwh.main.ui.course.CourseFragment;
import com.bc.ymwh.main.ui.home.HomeFragment;
import com.bc.ymwh.main.ui.learning.LearningFragment;
import com.bc.ymwh.main.ui.mine.MineFragment;
import com.bc.ymwh.main.ui.minivideo.MiniVideoFragment;
import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.activities.SplashActivity;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.user.UserModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class StartPathTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void firstRunAsksForTheAgreementAndDecliningCloses() throws Exception {
        // Booting with no stored settings means hadAgreeProtocol is unset, so this is a first run
        // and the splash screen shows the agreement dialog.
        Phone phone = Phone.boot(Collections.emptyMap()).launch().run();
        assertTrue(phone.app instanceof AppMain);
        assertTrue(phone.screen() instanceof SplashActivity);
        assertNotNull(phone.dialog());
        // The texts are joined with spaces so one substring search covers every view's text on
        // screen and dialog.
        assertTrue(String.join(" ", phone.texts()).contains("《User Agreement》"));

        assertTrue(phone.tap("Disagree"));
        // Running after the tap lets the decline take effect; a null screen means the app has
        // closed, which is how StartApp reports it too.
        phone.run();
        assertNull(phone.screen());
        assertFalse(SettingsManager.getAgreeProtocol());
        assertFalse(SettingsManager.getFirstInitSdkAfterAgreeProtocol());
        // Still null because declining must leave the SDKs unset and the reset in TestAppMain
        // cleared any earlier value.
        assertNull(DsModel.instance);
    }

    @Test
    public void theAgreementsLinksCoverTheirNames() throws Exception {
        Phone phone = Phone.boot(Collections.emptyMap()).launch().run();
        // The cast to Spanned requires the description to carry spans; plain text would fail here
        // before any link check.
        Spanned desc = (Spanned) ((TextView) phone.dialog().findViewById(R.id.tvDesc)).getText();
        ClickableSpan[] links = desc.getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each link's span must cover exactly its bracketed name, so a span one character short or
        // long fails the comparison.
        assertEquals("《User Agreement》", desc.subSequence(desc.getSpanStart(links[0]), desc.getSpanEnd(links[0])).toString());
        assertEquals("《Privacy Policy》", desc.subSequence(desc.getSpanStart(links[1]), desc.getSpanEnd(links[1])).toString());
        assertTrue(desc.toString().startsWith("Welcome to SSDS. Before you start, please read the 《User Agreement》 and the 《Privacy Policy》。"));
    }

    @Test
    public void acceptingSetsUpTheSdksAndOpensTheHomeTab() throws Exception {
        Phone phone = Phone.boot(Collections.emptyMap()).launch().run();
        assertTrue(phone.tap("Agree"));
        // Running after the tap lets the splash screen finish setting up and hand over to
        // MainActivity.
        phone.run();

        assertTrue(SettingsManager.getAgreeProtocol());
        assertTrue(SettingsManager.getFirstInitSdkAfterAgreeProtocol());
        assertNotNull(DsModel.instance);
        assertNotNull(UserModel.instance);
        assertTrue(phone.screen() instanceof MainActivity);
        assertFalse(phone.texts().contains("Agree"));
        assertTrue(tab((MainActivity) phone.screen(), 0) instanceof HomeFragment);
        // the config's domains, as the older Mine fragment loaded them: the report pages' host
        assertEquals(System.getProperty("ssds.server") + "h5", SettingsManager.getSingleUrl());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        // A stored agreement skips the dialog, so the launch lands straight on MainActivity and
        // the cast below holds.
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();
        MainActivity main = (MainActivity) phone.screen();
        int[] tabs = {R.id.tv_main_tab_home, R.id.tv_main_tab_course, R.id.tv_main_tab_video,
                R.id.tv_main_tab_learning, R.id.tv_main_tab_mine};
        Class<?>[] screens = {HomeFragment.class, CourseFragment.class, MiniVideoFragment.class,
                LearningFragment.class, MineFragment.class};
        // Going from the last tab to the first makes the first tap leave the home tab shown at
        // start, and home is reached only by switching back to it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            Phone.tap(main.findViewById(tabs[i]));
            phone.run(300, 300, 5000);
            assertTrue(screens[i].isInstance(tab(main, i)));
            assertTrue(main.findViewById(tabs[i]).isSelected());
            for (int j = 0; j < tabs.length; j++) {
                Fragment other = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + j);
                // Fragment tags end in the tab's index, which matches the order of the tabs array,
                // so exactly the tapped tab's fragment may be visible.
                assertEquals(i == j, other != null && other.isVisible());
            }
        }
        // the home tab's pages, named at its top
        assertEquals("[在线学习, 线下学习]", Phone.texts(main.findViewById(R.id.home_tab)).toString());
    }

    /** The tab's fragment, when it is the one showing. */
    private static Fragment tab(MainActivity main, int position) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + position);
        // A fragment that exists but is hidden also gives null, so the instance checks fail unless
        // that tab is the one showing.
        return f != null && f.isVisible() ? f : null;
    }
}
