/*
 * Serializable three-level tree: each ManualData node carries icon, id, name, title and page, and
 * its children are ChildrenBeanX nodes, whose own children are ChildrenBean nodes. The top node's
 * title and the deepest children field are typed Object, so they accept any value, and the typed
 * depth ends at the third level.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ManualData implements Serializable {



    public String icon;
    public String id;
    public String name;
    public Object title;
    public String page;
    public java.util.List<ChildrenBeanX> children;

    public static class ChildrenBeanX implements Serializable {

        public String icon;
        public String id;
        public String name;
        public String title;
        public String page;
        public java.util.List<ChildrenBean> children;

        public static class ChildrenBean implements Serializable {

            public String icon;
            public String id;
            public String name;
            public String title;
            public String page;
            public Object children;
        }
    }
}
