/*
 * Generic recycler base activity over AbsDataSetRecyclerActivity whose IMMessage handler always
 * opens the dsNavigator message screen, whatever item arrives.
 */
package com.dalberex.ssds.ui.user.ui;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.skeleton.Skeleton;

public abstract class UserDataSetRecyclerActivity<E> extends AbsDataSetRecyclerActivity<E> {

    @Override
    public void imMessageListener(IMMessage item) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
