/*
 * Declares IM operations: logging in and out, reading the unread message count, and opening either
 * an online customer-service session or a team session tied to a team id and an Order.
 */
package com.dalberex.ssds.skeleton.im;

import android.content.Context;

import com.dalberex.ssds.skeleton.model.Order;

public interface ImYunFacade {

    void login();

    void imLogout();

    int getUnreadCount();


    void startOnlineKfSession(Context context);

    void startTeamSession(Context context, String teamId, Order order);

}
