/*
 * One review: reviewer details, tags, text, images, three float sub-scores and a creation time.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class GreatComment implements Serializable {
    public String name;
    public String phone;
    public String accountAvatar;
    public List<String> tagName;
    public String commentContent;
    /**
     * averageScore is a String, unlike the float sub-scores, so parse it before any arithmetic.
     */
    public String averageScore;
    public String imgPath;
    public long userId;
    public float serviceScore;/*服务能力*/
    public float attitudeScore;/*态度*/
    public float speedScore;/*回复速度*/
    public long createTime;
}
