/*
 * Implements the shared navigator interface by returning AliyunPlayerSkinActivity as the player
 * class.
 */
package com.aliyun.vodplayerview;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;

public class AliyunPlayNavigator implements com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator {
    @Override
    public Class getAliyunPlayerClass() {
        return AliyunPlayerSkinActivity.class;
    }
}
