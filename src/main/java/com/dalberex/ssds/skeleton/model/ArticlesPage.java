/*
 * One page of Articles: count, currentPage and pageSize describe paging, and datas holds the
 * entries or null if never set.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticlesPage implements Serializable {
    /**
     * count : 9
     * currentPage : 1
     * pageSize : 10
     */

        public int count;
        public int currentPage;
        public int pageSize;
        public ArrayList<Articles> datas;

}
