/*
 * Wraps a list of PartnerOrderDetails together with a message and an int result code.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;
import java.util.List;

public class PartnerOrderDetailsPage implements Serializable {


    public String message;
    public List<PartnerOrderDetails> datas;
    public int result;

}
