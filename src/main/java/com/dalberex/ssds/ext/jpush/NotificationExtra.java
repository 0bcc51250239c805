/*
 * Holder with a single public long teamId field and no logic.
 */
package com.dalberex.ssds.ext.jpush;

public class NotificationExtra {
    public long teamId;
}
