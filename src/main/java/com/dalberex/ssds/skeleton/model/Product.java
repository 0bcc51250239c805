/*
 * Product record sent inside ParamOrderConfirm: id, price, type code, description, image, a
 * concession amount, an item id and name, a title and a Tag list. It also carries the optional
 * parameter objects WanShiTongParam, OtherParam and MarriageParam, each under a JSON key equal to
 * its field name.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public  class Product implements Serializable{

    //    商品id
    @SerializedName("productId")
    public long productId;
    //商品价格
    @SerializedName("price")
    public double price;
    //商品类型
    @SerializedName("productType")
    public int productType;
    public String des;

    public String img;

    public double concessionsAmount;

    public long productItemId;

    @SerializedName("tagList")
    public ArrayList<Tag> tagList;
    public String itemName;
    public String title;

    @SerializedName("wanShiTongParam")
    public WanShiTongParam wanShiTongParam;
    @SerializedName("otherParam")
    public OtherParam otherParam;
    /**
     * 姻缘
     */
    @SerializedName("marriageParam")
    public MarriageParam marriageParam;
}
