/*
 * Serializable message record with title, body, icon, business reference, int codes and long times
 * for send, expiry and read; the read flag and readTime are separate fields that nothing here
 * keeps in step.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class OfficialMessage implements Serializable {

    public String id;
    public String title;
    public String body;
    public String icon;
    public String bizDataId;
    public int bizType;
    public int sendType;
    public int scope;
    public int status;

    public long fsDate;
    public long sendTime;
    public long expireTime;
    public long readTime;
    public long liveId;
    public long userId;
    public boolean read;
    public String imGroupId;
    public String msgId;
    public String fuBody;
}
