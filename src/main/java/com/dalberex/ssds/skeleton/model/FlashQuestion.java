/*
 * Response wrapper for question menus: result, message and code, then a tree of DataBean,
 * DataBeans entries and QuestionsBean questions. Each level is a list one layer down, so reaching
 * a question means data.get(i).datas.get(j).questions.get(k). Any of these lists may be null when
 * its key is absent.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class FlashQuestion implements Serializable {

    /**
     * result : 200
     * message : string
     * innerMessage : string
     * code : string
     * data : [{"createDate":1237567591747,"createUser":"string","createUserId":"string","datas":[{"entryName":"string","entryValue":"string","remark":"string","category":"string","label":"string","url":"string","appImg":"string","minImg":"string","entryCode":"string","h5Img":"string","questions":[{"questionTitle":"string","questionIcon":"string","questionDescribe":"string","sortId":"string","id":"string","blockName":"string","questionSortName":"string","orderNumber":1,"collectNumber":1,"commentNumber":1,"isHot":1,"isCollect":1,"createTime":{"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2},"updateTime":{"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2}}]}],"enabled":true,"sortValue":"string","id":"string","sort":"string","active":true,"updateDate":1237624316178,"updateUser":"string","updateUserId":"string","remarks":"string"}]
     */

    public int result;
    public String message;
    public String innerMessage;
    public int code;
    public List<DataBean> data;


    /**
     * Static nested and Serializable at every level, so the whole tree serializes with the outer
     * object and each level can be built on its own.
     */
    public static class DataBean implements Serializable {
        /**
         * Sample keys such as createDate, enabled and sortValue have no field here, so their
         * values are not kept.
         */
        public List<DataBeans> datas;

        public static class DataBeans implements Serializable {

            /**
             * createDate : 1237567591747
             * createUser : string
             * createUserId : string
             * enabled : true
             * sortValue : string
             * id : string
             * sort : string
             * active : true
             * updateDate : 1237624316178
             * updateUser : string
             * updateUserId : string
             * remarks : string
             * entryName : string
             * entryValue : string
             * remark : string
             * category : string
             * label : string
             * url : string
             * appImg : string
             * minImg : string
             * entryCode : string
             * h5Img : string
             * questions : [{"questionTitle":"string","questionIcon":"string","questionDescribe":"string","sortId":"string","id":"string","blockName":"string","questionSortName":"string","orderNumber":1,"collectNumber":1,"commentNumber":1,"isHot":1,"isCollect":1,"createTime":{"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2},"updateTime":{"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2}}]
             */


            public String entryName;
            public String entryValue;
            public String remark;
            public String category;
            public String label;
            public String url;
            public String appImg;
            public String minImg;
            public String entryCode;
            public String h5Img;
            /**
             * Not in the sample; a missing key leaves it false by the boolean default.
             */
            public boolean loginCheck;
            /**
             * Each entry carries its own question list, which may be null or empty.
             */
            public List<QuestionsBean> questions;


            /**
             * Only some sample keys are declared; createTime, for one, has no field.
             */
            public static class QuestionsBean implements Serializable {
                /**
                 * questionTitle : string
                 * questionIcon : string
                 * questionDescribe : string
                 * sortId : string
                 * id : string
                 * blockName : string
                 * questionSortName : string
                 * orderNumber : 1
                 * collectNumber : 1
                 * commentNumber : 1
                 * isHot : 1
                 * isCollect : 1
                 * createTime : {"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2}
                 * updateTime : {"time":1506401103000,"year":117,"month":8,"date":26,"hours":12,"minutes":31,"seconds":43,"day":2}
                 */


                public String questionTitle;
                public String questionIcon;
                public String questionDescribe;
                /**
                 * id is a String, while orderNumber and the counters are ints.
                 */
                public String id;
                /**
                 * sortId, blockName and questionSortName are typed Object, so no single type is
                 * fixed; check the runtime type before casting.
                 */
                public Object sortId;
                public Object blockName;
                public Object questionSortName;
                /**
                 * These ints stay 0 when their keys are absent, so a zero count and a missing
                 * count look the same.
                 */
                public int orderNumber;
                public int collectNumber;
                public int commentNumber;
                /**
                 * isHot and isCollect are int flags rather than booleans; the sample shows 1.
                 */
                public int isHot;
                public int isCollect;
                /**
                 * Typed Object; the sample shows it as a nested object with a time field, which
                 * has no class of its own here.
                 */
                public Object updateTime;

            }
        }

    }
}
