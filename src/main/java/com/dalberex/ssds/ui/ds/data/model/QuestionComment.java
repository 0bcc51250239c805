/*
 * One comment on a question: author name, phone, image path, text, long time, user id and the
 * linked Great account.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.model.Great;

import java.io.Serializable;

public class QuestionComment implements Serializable {

    public String name;
    public String phone;
    public String imgPath;
    public String commentContent;
    public long createTime;
    public Great greatAccountVO;
    public long userId;
}
