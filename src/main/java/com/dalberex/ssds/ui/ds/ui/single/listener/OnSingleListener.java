/*
 * Callback pair a host implements to handle a RealTeachers service action or an SsdsConfigItem
 * click.
 */
package com.dalberex.ssds.ui.ds.ui.single.listener;

import com.dalberex.ssds.skeleton.data.SsdsConfigItem;
import com.dalberex.ssds.ui.ds.data.model.RealTeachers;

public interface OnSingleListener {

    void singleTeacherService(RealTeachers item);

    void singleItemClick(SsdsConfigItem item);

}
