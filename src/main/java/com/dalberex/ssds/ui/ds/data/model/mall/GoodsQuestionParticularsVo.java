/*
 * Detail of one question and a reply, with flags for purchase, official status and removal, and a
 * reply thread as a GoodsQuestionReply list.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsQuestionParticularsVo implements Serializable {

    public long createTime;
    public int allQuestionReply;
    public boolean isPurchase;
    public String question;
    public long questionId;
    public String replyText;
    public String replyUserName;
    public String replyUserAvatar;
    public int questionQuestionCount;
    public long replyUserId;
    public long questionReplyId;
    public boolean isOfficial;
    public boolean removeReply;
    public List<GoodsQuestionReply> goodsQuestionReplyList;

}
