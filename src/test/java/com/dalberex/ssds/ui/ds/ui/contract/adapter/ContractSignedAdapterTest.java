/*
 * Builds six ContractSignedData items of contract type 1 with statuses -1 to 5 (no 0). Each id is
 * 700 plus the status, and only the status-3 item has hideStatus 3. The items are bound after
 * setData(list, 1, 0), each in a holder made for its own view type, and the label text and
 * visibility are checked. Taps on rows then lead to a toast, the report screen or nothing. Row 3
 * is rebound after setData(list, 2, 0), which shows its re-sign view, and a tap on it then starts
 * nothing.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.ui.ds.data.model.contract.ContractSignedData;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Contracts to sign (J105): each signing state shows its label, and a tap on a contract under
 * review or void only explains, a signed one opens its report, and a hidden re-sign row does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSignedAdapterTest {

    @Test
    public void statesShowTheirLabelAndDecideWhatATapOpens() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractSignedAdapter adapter = new ContractSignedAdapter(activity, activity.getSupportFragmentManager());
        int[] states = {-1, 1, 2, 3, 4, 5};
        String[] labels = {"待处理", "待处理", "审核中", "已签署", "", "待认证"};
        List<ContractSignedData> list = new ArrayList<>();
        for (int s : states) {
            ContractSignedData c = new ContractSignedData();
            c.contractType = 1;
            c.status = s;
            // Ids follow the status, so the signed contract gets 703, the number the report intent
            // is expected to carry.
            c.id = 700 + s;
            // hideStatus 3 is set only on the signed contract, the row that is later rebound for
            // the re-sign list.
            c.hideStatus = s == 3 ? 3 : 0;
            list.add(c);
        }
        adapter.setData(list, 1, 0);
        FrameLayout parent = new FrameLayout(activity);
        ContractSignedAdapter.SignedViewHolder[] rows = new ContractSignedAdapter.SignedViewHolder[states.length];
        for (int i = 0; i < states.length; i++) {
            // The holder is created with getItemViewType(i) rather than a fixed type. The cast
            // assumes that each of these types gives a SignedViewHolder.
            rows[i] = (ContractSignedAdapter.SignedViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(rows[i], i);
            assertEquals(labels[i], rows[i].statusText.getText().toString());
            // An empty label, as for status 4, must also hide the text view; every other label is
            // visible.
            assertEquals(labels[i].isEmpty() ? View.GONE : View.VISIBLE, rows[i].statusText.getVisibility());
        }
        // Row 2 holds status 2 (under review) and row 4 holds status 4 (void).
        rows[2].itemView.performClick();
        assertEquals("合同已签署，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        rows[4].itemView.performClick();
        assertEquals("合同已失效~", ShadowToast.getTextOfLatestToast());
        // Neither explaining tap started a screen, so nothing has been started before the signed
        // row is tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());
        rows[3].itemView.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(MethodGreatlyActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the contract id, 700 + 3 = 703, as a long extra.
        assertEquals(703L, report.getLongExtra("EXTRA_ORDER_NUMBER", 0));

        adapter.setData(list, 2, 0); // re-sign list: a contract waiting to be re-signed does not open
        // The same holder is rebound in place, without creating a new one.
        adapter.onBindViewHolder(rows[3], 3);
        assertEquals(View.VISIBLE, rows[3].reSignView.getVisibility());
        rows[3].itemView.performClick();
        // Null means the tap on the contract waiting to be re-signed started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
