/*
 * Boots the app with the protocol already agreed and a last update prompt stored 23 hours ago,
 * then launches. The start must not show an update dialog, and the stored time must stay that old
 * instead of being moved to now.
 */
package com.bc.ymwh.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The start's update check asks the server at most once a day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainPresenterTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /**
     * Counts showing dialogs that contain the update button, so other dialogs shown at start are
     * not counted.
     */
    private static int updatePrompts() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btUpdate) != null) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void updatePromptWaitsADayAfterTheLastOne() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true));
        long hour = 60 * 60 * 1000L;
        // 23 hours ago is just under the one-day gap, so the check must not run yet.
        SettingsManager.setUpdateDialogShowTimes(System.currentTimeMillis() - 23 * hour);
        phone.launch().run();
        assertEquals(0, updatePrompts());
        // Still before 22 hours ago means the launch did not record a new prompt time.
        assertTrue(SettingsManager.getUpdateDialogShowTimes() < System.currentTimeMillis() - 22 * hour);
    }
}
