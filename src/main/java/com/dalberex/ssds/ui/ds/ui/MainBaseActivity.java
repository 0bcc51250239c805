/*
 * Base activity of the ds screens. Like the user, great and shell base activities, it answers
 * every incoming IM message by opening the message screen from the shared navigator.
 */
package com.dalberex.ssds.ui.ds.ui;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;

public class MainBaseActivity extends BaseActivity {

    @Override
    public void imMessageListener(IMMessage message) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
