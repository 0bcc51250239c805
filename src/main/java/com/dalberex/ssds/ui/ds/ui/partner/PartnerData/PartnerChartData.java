/*
 * Describes one chart period with its total, label, per-item breakdown and nested child periods.
 * ItemsBean and ItemsBeanX have identical fields. The first is used at the top level and the
 * second inside each child.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

import java.io.Serializable;
import java.util.List;

public class PartnerChartData implements Serializable {

    public int period;
    public String total;
    public String periodLabel;
    public List<ChildrenBean> children;
    public List<ItemsBean> items;

    public static class ChildrenBean implements Serializable {
        public int period;
        public String total;
        public String periodLabel;
        /**
         * Declared as Object, so the typed structure reaches only two levels. Deeper data would
         * need a cast by the caller.
         */
        public Object children;
        public List<ItemsBeanX> items;

    }

    public static class ItemsBean implements Serializable {
        /**
         * commission : 佣金提现
         * income: 团队收入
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

    public static class ItemsBeanX implements Serializable {
        /**
         * commission : 佣金提现
         * income: 团队收入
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
