/*
 * Input for a calculation order: order totals, status and a list of CalItemInVO items.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalOrderInVO implements Serializable {
    public long orderId;
    public String id;
    public long userId;
    public int freeFlag;
    public long productId;
    public long productType;
    public float number;
    public float orderPaymentAmount;
    public String payOrderNo;
    public long createTime;
    public double paymentAmount;
    public int status;

    public List<CalItemInVO> items = new ArrayList<>();

    /**
     * Seeds items with one empty CalItemInVO, so the list starts at size one; fill items.get(0)
     * rather than adding, or a blank item remains.
     */
    public CalOrderInVO(){
        items.add(new CalItemInVO());
    }
}
