/*
 * One page of OfficialMessage records with its current page number and page size.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class OfficialMessagePage implements Serializable {
    public int currentPage;
    public int pageSize;
    public List<OfficialMessage> datas;
}
