/*
 * Plugs the API's date-time format into the DateJsonAdapter base. Parsing calls
 * DateFormats.api().fromDatetime with a null second argument, and writing calls toDatetime.
 */
package com.dalberex.ssds.common.data.api.adapter;

import com.dalberex.ssds.common.util.DateFormats;

import java.util.Date;

// 处理除年-月-日以外的 api 返回的日期类型
public class DatetimeJsonAdapter extends DateJsonAdapter {

    @Override
    public Date fromDate(String date) {
        return DateFormats.api().fromDatetime(date, null);
    }

    @Override
    public String toDate(Date date) {
        return DateFormats.api().toDatetime(date);
    }
}
