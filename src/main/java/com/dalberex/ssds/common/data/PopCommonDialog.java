/*
 * Serializable settings for a popup dialog: type and text fields, integer title styling values,
 * and whether touching outside cancels it.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class PopCommonDialog implements Serializable {

    public int type;
    public String title;
    public String message;
    public String positive;
    public String subTitle;
    public String subMessage;

    public int titleStart;
    public int titleNorColor;
    public int titleNorEnd;
    public int titlePreColor;
    public boolean isOutsideCancelable;
}
