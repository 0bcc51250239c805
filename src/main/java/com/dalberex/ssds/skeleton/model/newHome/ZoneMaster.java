/*
 * Wraps a list of zone masters, each with a user id, image, name, title and profession level.
 */
package com.dalberex.ssds.skeleton.model.newHome;

import java.io.Serializable;
import java.util.List;

public class ZoneMaster implements Serializable {
    public List<ZoneMasterList> datas;

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing ZoneMaster.
     */
    public class ZoneMasterList implements Serializable {
        public long userId;
        public String imgPath;
        public String name;
        public String greatTitle;
        public String professionLevel;

    }
}
