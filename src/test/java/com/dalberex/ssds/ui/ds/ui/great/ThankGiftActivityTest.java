/*
 * Drives the app through a Phone helper against a ServerRule shared by the class. Each test boots
 * with hadAgreeProtocol set to true, signs in, opens the master intro for 20001 through the
 * navigator, and taps llGif to reach ThankGiftActivity. phone.run() follows every step that starts
 * a screen. The first test picks presents and counts, checks the total text, feeds prices through
 * the own-price dialog, and checks which prices are refused and what the pay button opens. The
 * second test round-trips the starting intent through a Parcel and reads the Great extra back.
 */
package com.dalberex.ssds.ui.ds.ui.great;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The gift for a master: tile price times count, rounded to cents, from 1 to 200,000. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThankGiftActivityTest {

    /**
     * A class rule: the server is set up once around the whole class, and both tests share it.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void giftTotalIsPriceTimesCountWithinOneTo200000() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20001));
        phone.run();
        phone.screen().findViewById(R.id.llGif).performClick();
        phone.run();
        Activity gift = phone.screen();
        assertTrue(gift instanceof ThankGiftActivity);
        TextView total = gift.findViewById(R.id.tvCountPrice);
        ViewGroup presents = gift.findViewById(R.id.flPresent);

        gift.findViewById(R.id.tvConform).performClick();
        // Confirming before any present is picked is refused with the at-least-1 message.
        assertEquals("The price must be at least 1", ShadowToast.getTextOfLatestToast());

        presents.getChildAt(2).performClick(); // ￥68
        gift.findViewById(R.id.tvCount3).performClick(); // 66 of them
        // 68 × 66 = 4488, shown with one decimal as ￥4488.0.
        assertEquals("￥4488.0", total.getText().toString());

        presents.getChildAt(4).performClick(); // own price, one of it
        ((EditText) phone.dialog().findViewById(R.id.etPrice)).setText("33.33");
        phone.dialog().findViewById(R.id.tvSubmit).performClick();
        // An own price of 33.33 at a count of one gives ￥33.33.
        assertEquals("￥33.33", total.getText().toString());
        gift.findViewById(R.id.tvCount3).performClick();
        // 33.33 × 66 = 2199.78, so the total is expected rounded to exactly two decimals.
        assertEquals("￥2199.78", total.getText().toString());

        presents.getChildAt(4).performClick(); // a price below 1 is refused and the gift keeps its price
        ((EditText) phone.dialog().findViewById(R.id.etPrice)).setText("0.5");
        phone.dialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals("The price must be at least 1", ShadowToast.getTextOfLatestToast());
        // After the refusal the total reads ￥33.33, the last accepted own price at a count of one,
        // not the 2199.78 shown before the dialog opened.
        assertEquals("￥33.33", total.getText().toString());
        // a decimal point alone: the dialog stays and asks for a price
        ((EditText) phone.dialog().findViewById(R.id.etPrice)).setText(".");
        phone.dialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals(gift.getString(R.string.input_price_hint), ShadowToast.getTextOfLatestToast());
        // After the bare point is refused, the dialog is still open and the gift screen is still
        // on top.
        assertTrue(phone.dialog() != null && phone.screen() == gift);
        ((EditText) phone.dialog().findViewById(R.id.etPrice)).setText("250000");
        phone.dialog().findViewById(R.id.tvSubmit).performClick();
        // 250000 is above the 200,000 cap and is refused.
        assertEquals("The price must be at most 200,000", ShadowToast.getTextOfLatestToast());
        // The dialog is closed with its quit button, not by submitting.
        phone.dialog().findViewById(R.id.ivQuitDialog).performClick();
        // the refused prices are not taken: the gift is paid at its last accepted price
        gift.findViewById(R.id.tvConform).performClick();
        phone.run();
        // The screen's string form is the failure message, so a failure names the screen that
        // opened instead of the payment screen.
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OrderPaymentActivity);
    }

    @Test
    public void theMasterReachesTheGiftScreenThroughAParcel() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoGreatIntro(20001));
        phone.run();
        phone.screen().findViewById(R.id.llGif).performClick();
        phone.run();
        // a phone parcels the intent as it starts the screen
        Parcel parcel = Parcel.obtain();
        // writeToParcel and then createFromParcel rebuild the intent from bytes, so the
        // Serializable Great extra goes through serialization along with its nested object.
        phone.screen().getIntent().writeToParcel(parcel, 0);
        // The read position is reset to 0 so that reading starts at what was just written.
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the intent has been read out of it.
        parcel.recycle();
        Great great = (Great) sent.getSerializableExtra("EXTRA_GREAT");
        assertEquals("Master Wang", great.name);
        // The nested greatAcceptOrderNumberVO price must come through as 19.9, within 0.001.
        assertEquals(19.9f, great.greatAcceptOrderNumberVO.price, 0.001f);
    }
}
