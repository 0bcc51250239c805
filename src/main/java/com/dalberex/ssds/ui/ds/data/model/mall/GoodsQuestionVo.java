/*
 * A question about a goods item, with the asker's details, images and counts. It carries replies
 * both as a list and as one separate goodsQuestionReply.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsQuestionVo implements Serializable {
    public int status;
    public long id;
    public long goodsId;
    public String goodsName;
    public String goodsImg;
    public List<String> questionImg;
    public String question;
    public long askUserId;
    public String askUserName;
    public String askUserAvatar;
    public String replyUserName;
    public long updateTime;
    public long createTime;
    public int questionQuestionCount;
    public int questionCount;

    public List<GoodsQuestionReply> goodsQuestionReplyList;
    public GoodsQuestionReply goodsQuestionReply;
}
