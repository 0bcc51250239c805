/*
 * Generic holder that pairs a cmd string with a payload of type T.
 */
package com.tencent.qcloud.xiaozhibo.common.msg;

public class CommonJson<T> {
    public String cmd;
    public T data;
}
