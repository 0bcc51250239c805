/*
 * Holds a single address_city string, named with an underscore as it stands.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class StripeInfo implements Serializable {

    public String address_city;
}
