/*
 * Groups access records by source: the outer object holds a source code, its name and a sum, and
 * recordList holds one RecordListBean per record, each repeating the source code and naming a user
 * and a teacher.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;
import java.util.List;

public class AccessRecord implements Serializable {
    public int source;
    public String sourceName;
    public int souSum;
    public List<RecordListBean> recordList;

    public static class RecordListBean implements Serializable {
        public String userId;
        public String userName;
        public String phone;
        public long createTime;
        public String avatar;
        public int source;
        public String id;
        public String teacherId;
        public String teacherName;
        public String imId;
    }
}
