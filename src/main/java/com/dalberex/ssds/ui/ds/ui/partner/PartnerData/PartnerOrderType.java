/*
 * Pairs an int key with a text value naming an order-count category. Per the notes, keys 0 to 5
 * match the six value codes in order.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;

public class PartnerOrderType implements Serializable {
    /**
     * grade_one_direct_order:直属自然单量;
     * grade_two_direct_order:直属团队单量;
     * grade_three_direct_order:直属运营单量;
     * grade_one_order:一级自然单量;
     * grade_two_order:二级团队单量;
     * grade_three_order:三级运营单量;
     */
    public String value;
    /**
     * 0 : 直属自然单量;
     * 1 :直属团队单量;
     * 2 :直属运营单量;
     * 3 :一级自然单量;
     * 4 :二级团队单量;
     * 5: 三级运营单量;
     */
    public int key;
}
