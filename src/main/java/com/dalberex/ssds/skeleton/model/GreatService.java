/*
 * Service node with names, icon, timing, pricing and acceptance data, holding child nodes of its
 * own type in list.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class GreatService implements Serializable {
    public String remark;//商品相关说明字段
    public boolean hasChildren;
    public String serviceName;/*名称*/
    public String serviceSubname;/*描述*/
    public String iconPath;/*路径*/
    public String descript; /*描述*/
    public long createTime;
    public long endTime;
    public int acceptLimitNumber;/*接单上限*/
    public boolean acceptOrder;/*是否接单*/
    public long startTime;
    public String coupon;/*是否拥有优惠券*/
    public int status;/*服务状态*/
    public int acceptOrderNumber;/*接单量*/
    public float marketingPrice;/*营销价*/
    public long serviceId;
    public float servicePrice;/*价格*/
    /**
     * hasChildren is a separate flag, not derived from this list, which may be null or empty; walk
     * the list recursively to reach nested children.
     */
    public List<GreatService> list;/*其他子类*/

}
