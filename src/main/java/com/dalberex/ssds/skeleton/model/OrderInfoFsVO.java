/*
 * Groups of image URL lists, one list per photo category; any list may be null when it is not
 * sent.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfoFsVO implements Serializable {
    public ArrayList<String> degreeNumUrl;//	度数(图片地址)	Array[string]
    public ArrayList<String> environmentUrl;//	房屋环境(图片地址)	Array[string]
    public ArrayList<String> designUrl;
    public ArrayList<String> masterBedroomUrl;
    public ArrayList<String> elseUrl;
    public ArrayList<String> kitchenUrl;
}
