/*
 * A page of PromotionFee entries with page number, page size, total count and a message.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.util.List;

public class PromotionFeeData extends BaseModel {

    public int currentPage;
    public int pageSize;
    public List<PromotionFee> datas;
    public int count;
    public String message;
}
