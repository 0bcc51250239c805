/*
 * Serializable type entry whose only constructor takes calName; code, productId and nameFlag are
 * set afterwards by direct assignment.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class SingleOrderType implements Serializable {


    public String calName;

    public SingleOrderType(String calName) {
        this.calName = calName;
    }

    public int code;

    public String productId;

    public String nameFlag ;
}
