/*
 * Base activity that reacts to every incoming IM message by starting the message screen intent
 * supplied by the shared navigator.
 */
package com.dalberex.ssds.ui.great.ui;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;

public class GreatBaseActivity extends BaseActivity {
    @Override
    public void imMessageListener(IMMessage msg) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }

}
