/*
 * A generic page of results: the items sit in rows or datas, beside page size, current page, total
 * count and a more-pages flag.
 */
package com.dalberex.ssds.skeleton.data;

import java.io.Serializable;
import java.util.List;

public class PageInfo<T> implements Serializable{

    public int pageSize;
    public int currentPage;
    public boolean hasMore;
    public int count;
    public List<T> rows;
    public List<T> datas;
    public String extend;
}
