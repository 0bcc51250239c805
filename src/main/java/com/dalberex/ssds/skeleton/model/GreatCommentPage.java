/*
 * One page of GreatComment records with currentPage, pageSize and count.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GreatCommentPage implements Serializable {
    public int currentPage;
    public int pageSize;
    public int count;
    public ArrayList<GreatComment> datas;
}
