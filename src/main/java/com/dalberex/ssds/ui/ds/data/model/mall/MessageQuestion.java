/*
 * Three ids, for goods, question and question reply, that point at one message.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class MessageQuestion implements Serializable {
    public long goodsId;
    public long questionReplyId;
    public long questionId;
}
