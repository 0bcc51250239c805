/*
 * Opens the price dialog with changPriceDialog on a set-up activity, finds it through
 * ShadowDialog, and clicks submit once before typing and once after. The captured listener text
 * and the dialog's showing state tell whether each click was refused or accepted.
 */
package com.dalberex.ssds.ui.great.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dalberex.ssds.ui.great.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The master's price dialog: a price keeps at most two decimals, an empty price is refused, and a
 * typed price reaches the caller as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void priceKeepsTwoDecimalsAndEmptyIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array gives the anonymous listener a slot it can write to, which the test
        // then reads.
        final String[] entered = new String[1];
        DialogUtils.changPriceDialog(activity, 10f, new DialogUtils.OnSureClickListener() {
            @Override
            public void getText(String text) {
                entered[0] = text;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = dialog.findViewById(R.id.etPrice);

        // Submitting before any text is typed must leave the listener uncalled and the dialog
        // open.
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertNull(entered[0]);
        assertTrue(dialog.isShowing());

        // setText passes the whole string through the field's filters at once, and the third
        // decimal is dropped.
        price.setText("12.345");
        assertEquals("12.34", price.getText().toString());

        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals("12.34", entered[0]);
        // An accepted price closes the dialog after passing the text to the listener.
        assertFalse(dialog.isShowing());
    }
}
