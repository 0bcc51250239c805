/*
 * Exercises SettingsManager's static store after init with the test application context. It covers
 * what login writes and loginOut clears, how an empty area code affects the stored phone, the
 * audit flag round trip, and that a saved reward-box countdown belongs to the account signed in
 * when it was saved.
 */
package com.dalberex.ssds.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.common.data.ScoreBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

    @Before
    public void setUp() {
        // Every test uses SettingsManager through static methods, so it is initialised with the
        // application context before each one.
        SettingsManager.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void logoutClearsTheSessionButKeepsThePhone() {
        // The arguments are account id, IM id, token, area code, phone and password, as the
        // getters below read them back.
        SettingsManager.login(42L, "im42", "tok", "86", "13800000000", "pw");
        assertEquals(42L, SettingsManager.getAccountId());
        assertEquals("tok", SettingsManager.getToken());

        // After logout, the id reads 0 and the token and IM id read empty strings rather than
        // null, while the phone number remains.
        SettingsManager.loginOut();

        assertEquals(0L, SettingsManager.getAccountId());
        assertEquals("", SettingsManager.getToken());
        assertEquals("", SettingsManager.getIMId());
        assertEquals("13800000000", SettingsManager.getPhone());
    }

    @Test
    public void loginWithoutAreaKeepsTheStoredPhone() {
        SettingsManager.login(1L, "a", "t1", "86", "13811111111", "p");
        // With an empty area code, the new phone 13922222222 is not stored and 13811111111
        // remains, yet the account id still moves to 2.
        SettingsManager.login(2L, "b", "t2", "", "13922222222", "p");
        assertEquals("13811111111", SettingsManager.getPhone());
        assertEquals(2L, SettingsManager.getAccountId());
    }

    @Test
    public void auditFlagIsStored() {
        SettingsManager.setAuditVer(true);
        assertTrue(SettingsManager.isAuditVer());
        SettingsManager.setAuditVer(false);
        assertFalse(SettingsManager.isAuditVer());
    }

    @Test
    public void boxCountdownIsKeptPerAccount() {
        SettingsManager.login(7L, "", "t", "", "", "");
        ScoreBox.BoxCountDownTime mine = new ScoreBox.BoxCountDownTime();
        mine.countDownTime = 45;
        SettingsManager.setBoxCountDownTime(mine);
        assertEquals(45, SettingsManager.getBoxCountDownTime().countDownTime);

        // Switching to account 8 hides the 45 seconds saved under account 7, and the getter
        // returns null for an account with nothing saved.
        SettingsManager.login(8L, "", "t", "", "", "");
        assertNull(SettingsManager.getBoxCountDownTime());
    }
}
