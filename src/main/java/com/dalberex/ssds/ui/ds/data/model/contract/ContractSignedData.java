/*
 * Reports the result of a contract signing: status codes, generated and download URLs, timing, and
 * several display flags, all as plain serializable fields.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class ContractSignedData implements Serializable {
    //返回签约状态的
    public int status;
    //电子合同生成之后的地址
    public String url;
    public long id;
    public int contractType;
    public long createTime;

    public long lmtOrderId;
    public String title;
    //电子合同下载的地址
    public  String downloadUrl;
    public int modifiedStatus;
    public int isOldContract;

    public String picture;
    public int reportType;
    public String ltgyReportUrl;
    public int ltgyUpdataStatus;
    public int hideStatus;

    /**
     * endTime is an int while createTime is a long, so it cannot hold a millisecond timestamp;
     * endTimeDesc is kept as a separate string.
     */
    public int endTime;
    public String endTimeDesc;

    public int taskState;

}
