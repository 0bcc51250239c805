/*
 * Sign-in code for a course, two URL forms of it, and its expiry time.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class OfflineCourseSignMessage {

    public String signCode;
    public String signCodeBarUrl;
    public String signCodeUrl;
    public long expireTime;
}
