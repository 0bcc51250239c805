/*
 * Plain holder of order-acceptance settings: switchLevel starts at 9, and every other field starts
 * at zero.
 */
package com.dalberex.ssds.ui.great.ui.data.model;

public class AcceptStateParam {
    /**
     * 接单状态
     **/
    public int switchLevel=9;  //注意，int默认值是0
    public int acceptLimitNumber=0;
    public int acceptTime=0;

    public long startTime=0;
    public long stopTime=0;
    public long serviceTypeId=0;
}
