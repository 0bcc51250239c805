/*
 * Groups a list of Product items with float total and per-piece prices, their discounted forms, a
 * name and an id.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class ProductPage {

    public List<Product> productItems;
    public float allPrice;
    public float pieceDiscountPrice;
    public float piecePrice;
    public float allDiscountPrice;
    public String name;
    public long id;
}
