/*
 * Holder for a list of JingGang entry records, each with a URL, entry code, display value and
 * category.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.List;

public class HomeJingGang implements Serializable {

    public List<JingGang> datas;

    /**
     * A non-static inner class, so plain Java code needs an enclosing HomeJingGang instance to
     * create one.
     */
    public class JingGang implements Serializable {
        /**
         * label : null
         * questions : null
         * entryName : null
         * entryCode : /pages/editComment/editComment?pr_id=38a3a8e07a244e9bb611509de04bf988
         * remark : 好评榜
         * entryValue : 好评榜
         * category : 8
         */

        public String url;

        public Object label;

        public Object questions;

        public Object entryName;

        public String entryCode;

        public Object remark;

        public String entryValue;

        public String category;
    }
}
