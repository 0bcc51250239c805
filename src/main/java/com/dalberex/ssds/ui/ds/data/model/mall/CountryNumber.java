/*
 * Pairs a country name with its area code, a number and a status.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class CountryNumber implements Serializable {
    public String country;
    public String areaCode;
    public int number;
    public int status;
}
