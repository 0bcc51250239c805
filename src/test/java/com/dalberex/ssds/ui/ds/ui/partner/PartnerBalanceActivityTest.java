/*
 * Boots the app through the Phone helper against a server shared by the class, signs in, and opens
 * the balance screen. It then types into the amount and payee fields and submits, reading each
 * refusal from the latest toast. The steps follow the order of the checks: the decimal filter,
 * then an empty amount, the minimum, fill-all, and finally the name and the account.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Withdrawing commission (J111): the amount takes two decimals at most, may not be empty or below
 * the server's minimum (10.0 in the seed), "all" fills the whole balance, and the payee's name and
 * account are required.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PartnerBalanceActivityTest {

    /**
     * As a ClassRule, a single server serves every test in the class.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void amountAndPayeeRulesStopTheWithdrawal() throws Exception {
        // Boots with hadAgreeProtocol set to true in the map, then launches, runs and signs in
        // before any screen is used.
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        Dialog ad = phone.dialog();
        // A dialog may or may not be up after sign-in, so it is dismissed only when one is
        // present.
        if (ad != null) ad.dismiss();
        phone.open(PartnerBalanceActivity.actionView(phone.screen()));
        // Lets the newly opened screen run its start-up work before its views are looked up.
        phone.run();
        Activity screen = phone.screen();
        EditText money = screen.findViewById(R.id.etMoney);
        EditText name = screen.findViewById(R.id.etRealName);
        EditText account = screen.findViewById(R.id.etPhoneNum);
        // Appends one character at a time so the field's filter sees each keystroke; "12.345"
        // stops at "12.34" because the third decimal is rejected.
        for (char c : "12.345".toCharArray()) money.getText().append(c);
        assertEquals("12.34", money.getText().toString());

        money.setText("");
        assertEquals("提现金额不能为空", submit(phone));
        money.setText("9.99");
        // 9.99 is below the seeded minimum of 10.0, so the toast ends in that minimum.
        assertEquals("提现金额不能低于10.0", submit(phone));
        screen.findViewById(R.id.tvCashAll).performClick();
        // The cash-all button writes the whole balance from the seeded server, 120.0, which also
        // gets past the amount checks for the payee steps.
        assertEquals("120.0", money.getText().toString());
        name.setText("");
        assertEquals(screen.getString(R.string.withdraw_name_hint), submit(phone));
        // Filling the name moves the next submit past the name check to the account check.
        name.setText("Lin Wei");
        account.setText("");
        assertEquals(screen.getString(R.string.withdraw_phone_hint), submit(phone));
    }

    /**
     * Clicks submit, lets queued work run, and returns the newest toast text.
     */
    private static String submit(Phone phone) throws Exception {
        phone.screen().findViewById(R.id.tvSubmit).performClick();
        phone.run(200, 300, 3000);
        return ShadowToast.getTextOfLatestToast();
    }
}
