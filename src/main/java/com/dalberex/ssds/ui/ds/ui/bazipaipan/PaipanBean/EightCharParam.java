/*
 * Serializable input record for a chart request: name, sex, birthday, user id and the isCal flag.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean;

import java.io.Serializable;

public class EightCharParam implements Serializable {

    public String name;
    public int sex;
    public long birthday;
    public long userId;
    public int isCal;

}
