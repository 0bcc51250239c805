/*
 * Hosts ConsumeFragment in its container and gives other screens an intent that opens it.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.ui.UserBaseActivity;

public class ConsumeListActivity extends UserBaseActivity {

    private Toolbar toolbar;
    private TextView titleView;

    public static Intent actionView(Context context) {
        return new Intent(context, ConsumeListActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_consume_list);
        // Uses the no-argument constructor rather than newInstance, so no arguments bundle is set.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new ConsumeFragment()).commit();
        }

    }
}
