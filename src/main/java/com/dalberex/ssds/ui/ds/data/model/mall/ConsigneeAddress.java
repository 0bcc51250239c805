/*
 * One delivery address for a user, with contact details. Nation, province, city and county are
 * each stored as both an int id and a name.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class ConsigneeAddress implements Serializable {
    public String email;
    public String sparePhone;
    public String extend;
    public String postalCode;
    public long userId;
    public long id;
    public String street;
    public String address;
    public String name;
    public String provinceName;
    public String updateTime;
    public String countyName;
    public int provinceId;
    public String areaCode;
    public String phone;
    public int countyId;
    public String createTime;
    public int cityId;
    public String cityName;
    public int nationId;
    public String nationName;

    /**
     * A plain boolean, so it reads false when the payload omits it.
     */
    public boolean acquiescent;
}
