/*
 * Wraps a list of zone question entries, each holding an id, title, icon and description.
 */
package com.dalberex.ssds.skeleton.model.newHome;

import java.io.Serializable;
import java.util.List;

public class zoneSc implements Serializable {
    public List<ZoneScList> datas;

    /**
     * This is a non-static inner class, and its id is a String rather than the long ids used
     * elsewhere.
     */
    public class ZoneScList implements Serializable {
        public String id;
        public String questionTitle;
        public String questionIcon;
        public String questionDescribe;
    }
}
