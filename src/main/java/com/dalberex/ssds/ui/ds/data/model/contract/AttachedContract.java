/*
 * Describes one attached contract: its id, party A company, title, name, numeric type and status
 * codes, and a long creation time.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class AttachedContract implements Serializable{
    public long id;
    public String partyACompany;
    public String title;
    public String name;
    public int type;
    public int status;
    public long createTime;
}
