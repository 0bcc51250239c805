/*
 * Envelope pairing a command string with its CustomMessage payload.
 */
package com.tencent;

public class ImCommonJson<T> {// 消息Json格式 {"cmd": '...',"data": {消息的具体内容}}
    public String cmd;// 每个消息都有一个指令来进行区分
    public CustomMessage data;// 对应消息的具体内容
}
