/*
 * One reply in a question or comment thread. goodsQuestionReplyList nests further replies of this
 * same type, so a thread forms a tree of any depth.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsQuestionReply implements Serializable {

    public String replyText;
    public String replyUserAvatar;
    public int allQuestionReply;
    /**
     * isOfficial and official are separate fields filled from different keys.
     */
    public boolean isOfficial;
    public String replyUserName;
    public long id;
    public long updateTime;
    public long replyUserId;
    public long replyTo;
    public int isDele;
    public long commentId;
    public long rootReplyId;
    public String commentName;
    public String byReplyName;
    public long questionId;
    public long createTime;
    public boolean isPurchase;
    public boolean removeReply;
    public int status;
    public boolean official;
    public boolean isUserReply;



    public List<GoodsQuestionReply> goodsQuestionReplyList;
}
