/*
 * One page of Material items in datas, with the page size and current page number.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import com.dalberex.ssds.skeleton.data.Material;

import java.io.Serializable;
import java.util.List;

public class MaterialPage implements Serializable {
    public int pageSize;
    public int currentPage;
    public List<Material> datas;
}
