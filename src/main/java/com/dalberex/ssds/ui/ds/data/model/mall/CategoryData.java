/*
 * A category holding a list of child categories, each as a nested serializable record.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryData implements Serializable {
    public int id;
    public int criteriaType;
    public String name;
    public int type;
    @SerializedName("children")
    public List<Children> children;
    /**
     * Each child carries its own id and parentId, audit fields, icon, name, sortWeight, status,
     * extend text, style and a shown flag.
     */
    public static class Children implements Serializable {
        public int id;
        public int parentId;
        public String createUserId;
        public String createUserNamep;
        public String updateUserId;
        public String updateUserName;
        public long createTime;
        public long updateTime;
        public String icon;
        public String name;
        public int sortWeight;
        public int status;
        public String extend;
        public int style;
        public boolean shown;

    }
}
