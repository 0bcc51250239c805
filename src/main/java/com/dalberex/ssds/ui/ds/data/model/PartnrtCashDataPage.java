/*
 * Holds one list of PartnerCashData records, with no paging counters.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.util.List;

public class PartnrtCashDataPage {
    public List<PartnerCashData> datas;
}
