/*
 * Holds a total and its breakdown items, each with a label, amount, share and type code. Total,
 * amounts and shares are strings, so callers must parse them.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;
import java.util.List;

public class PartnerCenterData implements Serializable {

    public String total;
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        /**
         * "commission": "佣金提现",
         * "income" : "团队收入"
         */
        public String label;
        public String amount;
        /**
         * 占比
         */
        public String proportion;
        /**
         * 1 合伙人 2组别 3组合
         */
        public int type;
    }
}
