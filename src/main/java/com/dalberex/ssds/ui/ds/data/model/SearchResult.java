/*
 * Search response holding total counts for Great accounts and questions, and a list of each.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.model.Great;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable{

    public long greatTotal;
    public long questionTotal;
    public ArrayList<Great> greatAccountList;
    public ArrayList<Question> lightningTestQuestionList;
}
