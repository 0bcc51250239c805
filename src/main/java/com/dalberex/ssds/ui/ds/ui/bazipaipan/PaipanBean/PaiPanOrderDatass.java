/*
 * Flat Serializable record: string id, name, sex, birthday, both birth strings, type, remark, user
 * id and two long timestamps.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean;

import java.io.Serializable;

public class PaiPanOrderDatass implements Serializable {

    public String id;
    public String name;
    public int sex;
    public long birthday;
    public String gregorianBirth;
    public String lunarBirth;
    public int type;
    public String remark;
    public long userId;
    public long createTime;
    public long updateTime;
}
