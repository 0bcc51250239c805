/*
 * Walks the portrait-live red-packet dialog from input to sending. It caps the packet count while
 * typing and rejects amounts of zero or more than the cached account balance. It then sends a
 * valid amount, closes, and shows the reduced balance when reopened. The signed-in account's
 * balance is written straight into AccountCache before the dialog is built.
 */
package com.bc.ymwh.main.dialog.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The host hands out red packets in a portrait live: how many, how much, and against which balance. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveGiveRedpackDialogTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void countIsCappedAndTheAmountMustFitTheBalance() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        // A balance of 20 is the ceiling that the 20.5 below must exceed and the 12.5 must fit
        // under.
        AccountCache.getInstance().getAccount().balance = 20;
        LiveGiveRedpackDialog dialog = new LiveGiveRedpackDialog(phone.screen(), 50001L);
        // The cap of 20 is what makes typing "25" fail with the toast that names 20.
        dialog.setMaxCount(20);
        dialog.show();
        EditText count = dialog.findViewById(R.id.et_count);
        EditText amount = dialog.findViewById(R.id.et_amount);

        // typing 2 then 5: 25 is over the cap of 20, so the 5 is taken back out
        type(count, "2");
        type(count, "5");
        assertEquals("2", count.getText().toString());
        assertEquals("输入红包个数不能超过20个", ShadowToast.getTextOfLatestToast());

        // Zero is rejected before any balance check, with its own toast.
        amount.setText("0");
        dialog.findViewById(R.id.view_confirm).performClick();
        assertEquals("红包总额不能小于或等于0", ShadowToast.getTextOfLatestToast());
        amount.setText("20.5");
        dialog.findViewById(R.id.view_confirm).performClick();
        assertEquals("红包总额不能大于账户余额", ShadowToast.getTextOfLatestToast());

        // 12.5 fits the balance of 20, so the send succeeds once phone.run lets it finish, and the
        // dialog closes; reopened, it shows 20 − 12.5 = 7.5.
        amount.setText("12.5");
        dialog.findViewById(R.id.view_confirm).performClick();
        phone.run();
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        dialog.show();
        assertEquals("余额：￥7.5", ((TextView) dialog.findViewById(R.id.tv_balance)).getText().toString());
    }

    /** Types text where the cursor is, as a keyboard does. */
    private static void type(EditText field, String text) {
        // Inserting at the cursor, unlike setText, makes the field change one keystroke at a time,
        // so the dialog sees "2" and then "25" and can remove only the 5.
        field.getText().insert(field.getSelectionStart(), text);
    }
}
