/*
 * Serializable chat context holding order, user, avatar, nickname, group and subtitle, with an
 * explicit serialVersionUID that keeps serialized forms readable.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class IMMessage implements Serializable {

    private static final long serialVersionUID = -8104171662847113806L;

    public long orderId;

    public String userID;//用户ID

    public String avatar; //头像

    public String nickName;

    public String groupID;//群ID

    public String subContentDesc;//副标题

    public IMMessage() {
    }
}
