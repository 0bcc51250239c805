/*
 * One goods comment with its author, images, scores and counters. Its nested replies are
 * GoodsQuestionReply records, the same type the question models use.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentVo implements Serializable {


    public float goodReputation;
    public long id;
    public long goodsId;
    public String name;
    public long orderId;
    public String goodsImg;
    public String goodsSpecText;
    public long userId;
    public int commentLevel;
    public String commentText;
    /**
     * Images arrive both as a list, commentGoodsImg, and as a single string, commentImg, from
     * separate keys.
     */
    public List<String> commentGoodsImg;
    public int commentReplyCount;
    public double commentAverageScore;
    public int commentTotalPoints;
    public String userName;
    public String commentAvatar;
    public List<GoodsQuestionReply> goodsCommentReplies;
    public String commentImg;
    public int commentCount;
    public int commentRenNum;
    public int collectNum;
    public long orderItemId;

    public long createTime;
    public int status;
}
