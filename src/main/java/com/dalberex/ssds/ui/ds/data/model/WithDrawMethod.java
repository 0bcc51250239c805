/*
 * One withdrawal option with type, icon, title and description, the last account number, name and
 * bank, and a select flag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class WithDrawMethod implements Serializable {
    public int type;
    public String icon;
    public String title;
    public String describe;
    public String lastAccountNumber;
    public String lastAccountName;
    public String bankName;
    public boolean select;
}
