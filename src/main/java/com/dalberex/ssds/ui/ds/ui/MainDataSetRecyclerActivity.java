/*
 * Recycler base activity of the ds screens over AbsDataSetRecyclerActivity; an incoming IM
 * message opens the message screen from the shared navigator.
 */
package com.dalberex.ssds.ui.ds.ui;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.skeleton.Skeleton;

public abstract class MainDataSetRecyclerActivity<E> extends AbsDataSetRecyclerActivity<E> {

    @Override
    public void imMessageListener(IMMessage message) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
