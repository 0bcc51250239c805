/*
 * Holds a single string, data, with no parsing or checks.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;

public class PartnerPosterData implements Serializable {

    public String data;

}
