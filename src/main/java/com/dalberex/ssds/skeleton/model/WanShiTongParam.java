/*
 * Parameters held under Product.wanShiTongParam: name, sex as text, birth as a long with lunar
 * text and an int flag, and start and end values.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public  class WanShiTongParam  implements Serializable{

    public String name;
    public String sex;
    public long birth;
    public String birthLunar;
    public long startTime;
    public long endTime;
    public int lunar;

}
