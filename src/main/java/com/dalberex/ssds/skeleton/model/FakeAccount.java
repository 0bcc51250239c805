/*
 * Account shown for display: avatar URL, nickname, phone and a message.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class FakeAccount implements Serializable{
    public String avatar;/*头像url*/
    public String nickName;/*昵称*/
    public String phone;/*手机号码*/
    public String comment; /*留言*/
}
