/*
 * Serializable day entry holding an int date and its Date object, a type, signed and future flags,
 * and an int value.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.Date;

public class MonthData implements Serializable {
    public int date;
    public Date dateModel;
    public int type;
    public boolean signed;
    public boolean future; //true在今天之后，false在今天之前
    public int value;
}
