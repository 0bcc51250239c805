/*
 * One page of service zone entries: a total count plus the items of this page.
 */
package com.dalberex.ssds.skeleton.model.newHome;

import java.io.Serializable;
import java.util.List;

public class ServiceZonePager implements Serializable {
    public int count;
    public List<ServiceZoneEavesdropVO> datas;
}
