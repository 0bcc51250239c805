/*
 * One cart line for a SKU, with price, quantity, stock, store and status details.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class ShoppingCarts implements Serializable {
    public long createTime;
    public long updateTime;
    public long id;
    public String goodsImgUrl;
    public long userId;
    public long goodsId;
    public long skuId;
    public double payPrice;
    public String outerGoodsId;
    public int number;
    public String goodsSpecText;
    public int status;
    public String goodsName;
    public int freightType;
    public String extend;
    public int inventory;
    public String storeName;
    /**
     * online is a boxed Integer, so it can be null; isChecked and enough are booleans that default
     * to false.
     */
    public Integer online;
    public String remark;
    public boolean isChecked;
    public boolean enough;
}
