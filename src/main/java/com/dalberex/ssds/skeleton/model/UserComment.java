/*
 * Rating record: three integer scores for speed, service and attitude, the comment text, and the
 * account, order, question and user ids.
 */
package com.dalberex.ssds.skeleton.model;

public class UserComment {

    public int speedScore;
    public int serviceScore;
    public int attitudeScore;
    public String commentContent;
    public long greatAccountId;
    public long orderId;
    public long testQuestionId;
    public long userId;

}
