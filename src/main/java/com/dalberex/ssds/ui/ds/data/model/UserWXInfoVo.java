/*
 * Serializable account entry with id, nickname, avatar and a current flag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class UserWXInfoVo implements Serializable {
    public long id;
    public String nickname;
    public String avatar;
    public boolean isCurrent;
}
