/*
 * Binds six AttachedContract rows into a ContractManagementAdapter and checks each row's status
 * text. The statuses are -1, 1, 2, 3, 5 and 9. The status-5 row is then tapped, and the tap must
 * show a toast and start no activity.
 */
package com.dalberex.ssds.ui.ds.ui.contract.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.ui.ds.data.model.contract.AttachedContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Contract management (partner contracts): the eight server states fold into four labels, and a
 * tap on a contract that is waiting or void only explains why nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractManagementAdapterTest {

    /**
     * Only status varies; the name and party-A company get fixed text.
     */
    private static AttachedContract contract(int status) {
        AttachedContract c = new AttachedContract();
        c.status = status;
        c.name = "Partner Ltd";
        c.partyACompany = "Head Office";
        return c;
    }

    @Test
    public void statesFoldIntoFourLabelsAndVoidContractsDoNotOpen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContractManagementAdapter adapter = new ContractManagementAdapter(activity, activity.getSupportFragmentManager());
        adapter.setItems(Arrays.asList(contract(-1), contract(1), contract(2), contract(3), contract(5), contract(9)));
        FrameLayout parent = new FrameLayout(activity);
        // By index: -1 and 1 give 待签约, 2 gives 待审核, 3 gives 已签署, 5 gives 已失效, and 9, which has no
        // label, gives an empty string.
        String[] expected = {"待签约", "待签约", "待审核", "已签署", "已失效", ""};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], ((ContractManagementAdapter.ManagementViewHolder) holder).statusText.getText().toString());
            // Index 4 holds the status-5 contract, the only row tapped in this test.
            if (i == 4) {
                holder.itemView.performClick();
                assertEquals("合同已失效~", ShadowToast.getTextOfLatestToast());
                // getNextStartedActivity returns null when the tap started no screen.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }
}
