/*
 * Declares one method that hands callers a raw Class object.
 */
package com.dalberex.ssds.skeleton.aliyun;

public interface AliyunPlayNavigator {

    Class getAliyunPlayerClass();
}
