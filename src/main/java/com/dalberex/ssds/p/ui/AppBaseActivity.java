/*
 * Base activity whose handler opens the message screen from the Skeleton navigator for any
 * incoming IM message, whatever its state.
 */
package com.dalberex.ssds.p.ui;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;

public class AppBaseActivity extends BaseActivity {

    @Override
    public void imMessageListener(IMMessage state) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
