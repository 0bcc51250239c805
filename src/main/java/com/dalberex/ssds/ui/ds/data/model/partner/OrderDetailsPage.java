/*
 * One page of OrderDetails entries, with the page size and current page number.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsPage implements Serializable {
    public int pageSize;
    public int currentPage;
    public List<OrderDetails> datas;
}
