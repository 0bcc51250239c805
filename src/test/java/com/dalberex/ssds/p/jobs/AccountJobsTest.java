package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;
import java.util.Map;

/** Account and profile jobs (J008-J025), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        assertEquals(10001L, SettingsManager.getAccountId());
    }
}
