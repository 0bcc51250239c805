/*
 * Serializable page of reward records; each record keeps its details as raw JSON text.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;
import java.util.List;

public class ShangPage implements Serializable {

    public int count;
    public int currentPage;
    public int pageSize;
    public List<DatasBean> datas;

    /**
     * Only the ids, times and status are typed; everything else must be parsed out of content.
     */
    public static class DatasBean {

        public long id;
        public long liveId;
        public long updateTime;
        public int status;
        public long createTime;
        // JSON 字符串，包含 message、coin、giftName、icon、uid
        public String content;
    }
}
