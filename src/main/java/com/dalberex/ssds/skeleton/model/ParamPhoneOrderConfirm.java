/*
 * Phone-number order request, carrying user and order ids, items, result parameters and an order
 * type.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ParamPhoneOrderConfirm implements Serializable {
    public long userId;
    public String source;
    public String title;
    public ArrayList<CalItemInVO> items;
    public long orderId;
    public CalResultParamsInVO calResultParamsInVO;
    public int orderType;

    /**
     * Fills source and title with fixed text and makes calResultParamsInVO non-null. The items
     * field stays null until it is set.
     */
    public ParamPhoneOrderConfirm(){
        source = "\u4e07\u8a00\u56fd\u5b66";
        title = "\u624b\u673a\u53f7\u7801\u9884\u6d4b";
        calResultParamsInVO = new CalResultParamsInVO();
    }
}
