/*
 * Drives a DialogReward in a Robolectric-booted app through its buttons, then checks the text it
 * shows and which listener callbacks fire. Each test boots the app with Phone, loads its own
 * Account into the AccountCache singleton, and builds the dialog over the same two gifts: gift 1
 * costs 0.3 in cash, and gift 2 costs 50 in cash or 10 points. A listener records the callbacks
 * under test into a list that is compared whole at the end, so an extra call fails as surely as a
 * missing one.
 */
package com.tencent.qcloud.xiaozhibo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.GridView;
import android.widget.TextView;

import com.dalberex.ssds.common.anim.AnimMessage;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.data.LiveGift;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rewarding the host in a live room: a gift is paid from the cash balance or from points, and a shortfall stops it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DialogRewardTest {
    /**
     * As a class rule, one instance is set up before the first test and torn down after the last,
     * so both tests share it.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /**
     * The amount field is the cash price and silverCoin the points price, so gift(2, 50f, 10)
     * costs 50 in cash or 10 in points.
     */
    private static LiveGift gift(int id, float amount, int points) {
        LiveGift g = new LiveGift();
        g.gift = id;
        g.amount = amount;
        g.silverCoin = points;
        g.title = "gift " + id;
        return g;
    }

    @Test
    public void giftIsPaidExactlyAndAShortfallStopsIt() throws Exception {
        // The map seeds the boot with hadAgreeProtocol set to true, and phone.screen() then gives
        // the context the dialog is built on.
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();
        Account account = new Account();
        account.balance = 10.1;
        account.score = 5;
        // The account is loaded before show(), and the first assertion expects the label to read
        // this balance.
        AccountCache.getInstance().loadAccount(account);
        // Only charge, lack and emoji are recorded, in call order, and the list is compared whole.
        List<String> calls = new ArrayList<>();
        DialogReward dialog = new DialogReward(phone.screen(), Arrays.asList(gift(1, 0.3f, 0), gift(2, 50f, 10)));
        dialog.setOnRewardGiftListener(new DialogReward.OnRewardGiftListener() {
            public void chargeForResult() { calls.add("charge"); }
            public void rewardLiveGift(boolean points, int giftId, int amount, int type) { }
            public void chargeLackBalance() { calls.add("lack"); }
            public void sendEmoJi(String content) { calls.add("emoji"); }
            public void giftAnimationManager(AnimMessage animMessage) { }
        });
        dialog.show();
        TextView balance = dialog.findViewById(R.id.tvYuE);
        assertEquals("余额:10.1", balance.getText().toString());

        // 10.1 - 0.3 is worked out in decimal: 9.8, not 9.799999...
        dialog.findViewById(R.id.tvPositive).performClick();
        // No gift was picked, yet 0.3 is taken, so the test expects the first gift to start out
        // selected: 10.1 - 0.3 gives 9.8.
        assertEquals("余额:9.8", balance.getText().toString());

        // a gift dearer than the balance asks for a recharge and closes the dialog
        GridView grid = dialog.findViewById(R.id.gvGift);
        // Makes a fresh view for position 1 (gift 2) and clicks it, so the selection comes from
        // the item view's own click handling. Gift 2 costs 50 against 9.8.
        grid.getAdapter().getView(1, null, grid).performClick();
        dialog.findViewById(R.id.tvPositive).performClick();
        // Only lack, with no charge, so a shortfall goes to chargeLackBalance and not to
        // chargeForResult.
        assertEquals(List.of("lack"), calls);
        assertFalse(dialog.isShowing());

        // paid in points: 10 points needed, 5 held
        dialog.show();
        // Switches payment to points while gift 2 is still selected, so 10 points are needed and 5
        // are held.
        dialog.findViewById(R.id.rlFYB).performClick();
        dialog.findViewById(R.id.tvPositive).performClick();
        assertEquals("当前积分不足\n请使用余额赠送", ShadowToast.getTextOfLatestToast());
        // The points label still reads 5 after the refused send.
        assertEquals("积分:5", ((TextView) dialog.findViewById(R.id.tvFuYuanBi)).getText().toString());

        // balances over ten thousand are shown in units of ten thousand, rounded to two places
        account.balance = 123456;
        // The field is changed on the Account already loaded, and the test expects updateAccount
        // to pick up the change: 123456 / 10000 = 12.3456, which shows as 12.35.
        dialog.updateAccount();
        assertEquals("余额:12.35万", balance.getText().toString());
    }

    @Test
    public void aPendingComboIsReportedUnderItsOwnGift() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();
        Account account = new Account();
        account.balance = 10.1;
        AccountCache.getInstance().loadAccount(account);
        List<String> reported = new ArrayList<>();
        DialogReward dialog = new DialogReward(phone.screen(), Arrays.asList(gift(1, 0.3f, 0), gift(2, 50f, 10)));
        dialog.setOnRewardGiftListener(new DialogReward.OnRewardGiftListener() {
            public void chargeForResult() { }
            // Each report is stored as gift id, then x, then count, so a single gift 1 reads 1x1.
            public void rewardLiveGift(boolean points, int giftId, int amount, int type) { reported.add(giftId + "x" + amount); }
            public void chargeLackBalance() { }
            public void sendEmoJi(String content) { }
            public void giftAnimationManager(AnimMessage animMessage) { }
        });
        dialog.show();

        // one gift 1 sent, then gift 2, dearer than the balance: the gift 1 sent is reported as gift 1
        dialog.findViewById(R.id.tvPositive).performClick();
        GridView grid = dialog.findViewById(R.id.gvGift);
        grid.getAdapter().getView(1, null, grid).performClick();
        dialog.findViewById(R.id.tvPositive).performClick();
        // Exactly one report, for gift 1 with count 1. Gift 2 adds nothing, since it costs 50 and
        // 9.8 is left.
        assertEquals(List.of("1x1"), reported);
    }
}
