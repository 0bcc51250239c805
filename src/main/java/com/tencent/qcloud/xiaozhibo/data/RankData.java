/*
 * Serializable response envelope for a rank query: result, code and messages at the top level,
 * with data holding the current user's standing and a paged list of ranked users.
 */
package com.tencent.qcloud.xiaozhibo.data;

import java.io.Serializable;
import java.util.List;

public class RankData implements Serializable {

    public int result;
    public int code;
    public String message;
    public String innerMessage;
    public DataBean data;

    public static class DataBean implements Serializable {

        public CurrentUserBean currentUser;
        public RankBean rank;

        /**
         * CurrentUserBean has the same five fields as DatasBean, so the current user's entry lines
         * up with one list row.
         */
        public static class CurrentUserBean implements Serializable {

            public String userId;
            public String nickname;
            public String avatar;
            public String ranking;
            public int total;
        }

        /**
         * count, currentPage and pageSize describe the page of rows held in datas.
         */
        public static class RankBean implements Serializable {

            public int count;
            public int currentPage;
            public int pageSize;
            public List<DatasBean> datas;

            public static class DatasBean implements Serializable {

                public String userId;
                public String nickname;
                public String avatar;
                public String ranking;
                public int total;
            }
        }
    }
}
