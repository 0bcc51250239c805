/*
 * Checks where JPushReceiver sends the user when a notification is opened, based on the type in
 * its extras. The app is booted on the Phone harness against the stub server and signed in. Each
 * notice goes to onNotifyMessageOpened, and the top screen is read after the app has run.
 */
package com.dalberex.ssds.ext.jpush;

import static org.junit.Assert.assertTrue;

import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.ui.message.OfficialMessageActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

import cn.jpush.android.api.NotificationMessage;

/** Which screen an opened push notification leads to, by its type. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JPushControllerTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /**
     * The notification id is fixed at 3 and only the extras string changes between calls;
     * phone.run() lets any started screen open before the test reads the top one.
     */
    private static void open(Phone phone, String extras) throws InterruptedException {
        NotificationMessage push = new NotificationMessage();
        push.notificationId = 3;
        push.notificationExtras = extras;
        new JPushReceiver().onNotifyMessageOpened(phone.app, push);
        phone.run();
    }

    @Test
    public void payloadTypePicksTheScreenAndBrokenOrEmptyNoticesOpenNothing() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        // Extras that are not JSON, and a 200030 notice without msgId, must both leave the main
        // screen on top.
        open(phone, "not json");
        open(phone, "{\"type\":\"200030\"}"); // a system notice without its message id
        assertTrue(phone.screen() instanceof MainActivity);
        open(phone, "{\"type\":\"200030\",\"msgId\":\"75001\"}");
        assertTrue(phone.screen() instanceof OfficialMessageActivity);
        open(phone, "{\"type\":\"200020\"}"); // long time no see: back to the home tab
        assertTrue(phone.screen() instanceof MainActivity);
        // A 100013 notice with an id must open OrderActivity; if it does not, the failure message
        // names the screen that is showing.
        open(phone, "{\"type\":\"100013\",\"id\":\"9001\"}"); // a master's new order: the master's order list
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderActivity);
    }
}
