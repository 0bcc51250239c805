/*
 * Holder for a list of BackData entry records, each with display images, labels, an entry code and
 * two colours.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class Back implements Serializable {

    public List<BackData> datas;

    /**
     * A non-static inner class, so plain Java code needs an enclosing Back instance to create a
     * BackData.
     */
    public class BackData implements Serializable {
        /**
         * url : null
         * label : null
         * questions : null
         * entryName : null
         * entryCode : /pages/h5/h5?pr_id=104
         * remark : null
         * entryValue : 排行榜
         * category : 99
         * color1 : FF4799
         * color2 : FF850E
         */

        public String appImg;
        public String minImg;
        public Object url;
        public Object label;
        public Object questions;
        public Object entryName;
        public String entryCode;
        public Object remark;
        public String entryValue;
        public String category;
        public String navigationImg1;
        public String navigationImg2;
        /**
         * The sample shows six hex digits with no leading '#'.
         */
        public String color1;
        public String color2;
    }
}
