/*
 * Generic recycler-screen base whose only added behaviour is opening the navigator's message
 * screen whenever an IM message arrives.
 */
package com.dalberex.ssds.ui.great.ui;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.skeleton.Skeleton;

public abstract class GreatDataSetRecyclerActivity<E> extends AbsDataSetRecyclerActivity<E> {

    @Override
    public void imMessageListener(IMMessage msg) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }
}
