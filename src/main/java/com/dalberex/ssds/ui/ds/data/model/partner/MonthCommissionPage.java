package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;
import java.util.List;

public class MonthCommissionPage implements Serializable {
    public List<MonthCommissionStat> list;//数据集合
    public String loadOffset;	//当前分页则加载的位移坐标、 两位、变化时重新开始加载
    public boolean loadComplete;	//是否加载所有数据 加载所有数据时、loadOffset 默认为0
    public boolean shownFirstMonthBar; //第一个月是否展示横幅

    public static class MonthCommissionStat implements Serializable{
        public String monthText;//月份 (11月)
        public double totalWithdrawal;	//提现总量（￥156）
        public double totalIncome;		//本月收益（￥174）
        public List<NotFinished> items; // 结算数据
    }
}
