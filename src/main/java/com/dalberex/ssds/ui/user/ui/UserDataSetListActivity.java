/*
 * Generic list base activity over AbsDataSetListActivity whose IMMessage handler always opens the
 * dsNavigator message screen, whatever item arrives.
 */
package com.dalberex.ssds.ui.user.ui;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.skeleton.Skeleton;

public abstract class UserDataSetListActivity<E> extends AbsDataSetListActivity<E> {

    @Override
    public void imMessageListener(IMMessage item) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
