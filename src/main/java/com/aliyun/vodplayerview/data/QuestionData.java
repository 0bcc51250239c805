/*
 * Holds two separate Question lists, datas and list, alongside the block id, block title, page
 * size and count.
 */
package com.aliyun.vodplayerview.data;

import java.io.Serializable;
import java.util.List;

public class QuestionData implements Serializable {
    /**
     * 主键
     **/
    public long id;
    public String blockTitle;
    public int pageSize;
    public int count;
    public List<Question> datas;

    public List<Question> list;
}
