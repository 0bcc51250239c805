/*
 * Checks that a WeChat mini-program payment started through WXPay reports its outcome to the
 * caller's callback only once. The app is booted on the Phone harness against the stub server, and
 * a payment is started from the top screen. Two launch responses are then handed to
 * WXEntryActivity: the first is a success, and the second comes from an unrelated mini program
 * that was left.
 */
package com.bc.yuanquan.app.wxapi;

import static org.junit.Assert.assertEquals;

import com.bc.yuanquan.ext.wxpay.util.WXPay;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What WeChat's answers to a payment tell the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WXEntryActivityTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /**
     * Each answer goes to a newly created WXEntryActivity, as WeChat would start one per answer,
     * so the callback registered with WXPay must be reached from a fresh activity.
     */
    private static void answer(BaseResp resp) {
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void aPaymentIsReportedOnceAndALaterLaunchReportsNothing() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();
        List<String> reported = new ArrayList<>();
        WXPay.getInstance().wxMiniProgramPay(phone.screen(), "gh_shop", "pages/pay?order=7", new WxPayFacade.OnPayCallBack() {
            @Override
            public void onSuccess() {
                reported.add("paid");
            }

            @Override
            public void onFailure() {
                reported.add("failed");
            }

            @Override
            public void onCancel() {
                reported.add("cancelled");
            }
        });
        answer(new WXLaunchMiniProgram.Resp()); // the payment in the mini program went through
        WXLaunchMiniProgram.Resp later = new WXLaunchMiniProgram.Resp();
        // -2 is the user-cancel error code defined by the WeChat SDK's BaseResp; coming after the
        // payment was already reported, it must not produce a second report.
        later.errCode = -2; // another mini program opened and left afterwards
        answer(later);
        // The default response has errCode 0, which reports paid, and the later cancel adds
        // nothing, so the list holds exactly one entry.
        assertEquals(List.of("paid"), reported);
    }
}
