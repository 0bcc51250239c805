/*
 * Generic list-screen base that, like the other activity bases here, answers any IM message by
 * starting the navigator's message screen intent.
 */
package com.dalberex.ssds.ui.great.ui;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.skeleton.Skeleton;

public abstract class GreatDataSetListActivity<E> extends AbsDataSetListActivity<E> {

    @Override
    public void imMessageListener(IMMessage msg) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }

}
