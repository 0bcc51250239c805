/*
 * Holds one chart point, a trade date kept as text and its numeric value, read and written only
 * through getters and setters.
 */
package com.dalberex.ssds.ui.ds.ui.partner.PartnerData;

public class ChartDetailsBean {
    //交易时间
    private String tradeDate;
    //数值
    private double value;

    public String getTradeDate() {
        return tradeDate;
    }

    public double getValue() {
        return value;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
