/*
 * Two double amounts, userOf and greatOf, each bound to the range in its own comment.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class PromotionFeePart extends BaseModel {

    /**
     * 推广金额范围:1000-10000;
     **/
    public double userOf;

    /**
     *推广金额范围:10001-25000
     */
    public double greatOf;
}
