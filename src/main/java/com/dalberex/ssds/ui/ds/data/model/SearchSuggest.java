/*
 * Serializable search suggestion with keyword id, item strings, a question flag and highlight
 * text.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchSuggest implements Serializable {
    public long id; //关键字id
    public ArrayList<String> items;
    public boolean question;
    public String highlights; //展示给前台用的词
}
