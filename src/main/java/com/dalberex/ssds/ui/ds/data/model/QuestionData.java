/*
 * Serializable question block with title and id, a count, page size, and two separate question
 * lists, datas and list.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class QuestionData implements Serializable {

    public int count;
    public int pageSize;
    public List<Question> datas;
    public List<Question> list;
    public String blockTitle;
    public long id;
}
