/*
 * Base activity that handles every incoming IMMessage the same way, by starting the dsNavigator
 * message screen and ignoring the message's content.
 */
package com.dalberex.ssds.ui.user.ui;

import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;

public class UserBaseActivity extends BaseActivity {

    @Override
    public void imMessageListener(IMMessage item) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
