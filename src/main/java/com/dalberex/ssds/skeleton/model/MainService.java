/*
 * Main service entry with leaf and children flags, names, icon, id, a statistics value and the ids
 * of sub-services.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MainService implements Serializable {/*首页商品信息*/
    public boolean isLeaf;
    public boolean hasChildren;
    public String serviceName;/*名称*/
    public String iconPath;/*路径*/
    public String descript; /*描述*/
    public long id;/*ID*/
    public int statisticsData;/*数据分析*/
    public ArrayList<Long> minServiceId; /*其他子类*/
}
