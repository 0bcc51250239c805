/*
 * A titled list of Coupon records with a subtitle.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class CouponPage implements Serializable {
    public List<Coupon> coupons;
    public String title;
    public String subtitle;
}
