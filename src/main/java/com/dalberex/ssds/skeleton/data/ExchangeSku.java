/*
 * Pairs a SKU id with a display name; it is not Serializable.
 */
package com.dalberex.ssds.skeleton.data;

public class ExchangeSku {
    public long skuId;
    public String name;
}
