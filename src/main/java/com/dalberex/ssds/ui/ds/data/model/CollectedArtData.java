/*
 * Serializable page of CollectedArticle entries with a total count and the page size.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class CollectedArtData implements Serializable {

    public int count;
    public int pageSize;
    public List<CollectedArticle> datas;
}
