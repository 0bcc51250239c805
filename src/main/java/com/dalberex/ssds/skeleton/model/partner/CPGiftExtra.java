/*
 * A gift category name with its gift items, without the level and total value that CPGiftData
 * carries.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

public class CPGiftExtra implements Serializable {

    public String giftName;// 图书/题库/师资等
    public ArrayList<CPGiftItem> cpGiftItems; //赠品权益详情

}
