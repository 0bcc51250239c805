/*
 * Read-only accessors for a push message, plus a Matcher predicate that
 * PushFacade.clearNotifications uses to pick payloads.
 */
package com.dalberex.ssds.skeleton.push;

public interface PushPayload {

    int type();

    String message();

    String url();

    int productType();

    long liveId();

    long orderId();

    long id();

    int serviceType();

    String reason();

    /** 推送 id */
    String msgId();

    /** 队伍 id */
    String teamId();

    public interface Matcher {
        boolean match(PushPayload payload);
    }
}
