/*
 * Opens the portrait-live gift picker on a signed-in Phone screen and reads its remaining-diamond
 * label. The label shows 150 once the started work has run. It shows 450 straight after
 * updateAccount gets a new PayAccountVo, with no further run in between.
 */
package com.bc.ymwh.main.dialog.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bc.ymwh.main.entity.live.PayAccountVo;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;

/** The gift picker of a portrait live: the diamonds it shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GiftGivingDialogTest {
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void diamondsBoughtShowAtOnce() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        GiftGivingDialog dialog = new GiftGivingDialog(phone.screen());
        dialog.show();
        // The first balance is read only after this run, so the 150 is expected to come from work
        // that run lets finish.
        phone.run();
        TextView remaining = dialog.findViewById(R.id.tv_remaining_score);
        assertEquals("剩余钻石:150", remaining.getText().toString());

        // the account after 300 diamonds were bought: the host hands it to the open picker
        PayAccountVo account = new PayAccountVo();
        // Only the diamond balance is asserted; cash and score are filled in so the account is
        // complete, and the label must still show diamonds alone.
        account.setDiamondBalance(450);
        account.setCashBalance(9.5);
        account.setScoreBalance(120);
        dialog.updateAccount(account);
        assertEquals("剩余钻石:450", remaining.getText().toString());
    }
}
