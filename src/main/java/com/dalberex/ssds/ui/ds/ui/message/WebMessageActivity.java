/*
 * Hosts a WebMessageFragment inside fragment_container, after handing the tv view to
 * setImmerseLayout.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class WebMessageActivity extends MainBaseActivity {
    private TextView immerseView;
    private Fragment webFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        immerseView =  findViewById(R.id.tv);
        setImmerseLayout(immerseView);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new WebMessageFragment()).commit();
        }

    }
}
