/*
 * Holds a token string and a numeric user id, both set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

public class AccountMessage {


    public String token;
    public long userId;

    public AccountMessage(String token, long userId) {
        this.token = token;
        this.userId = userId;
    }


}
