/*
 * Plain data record for one stored search keyword: a primitive long id and the keyword text.
 * HistoryKeyWordDao fills it through the setters or the two-argument constructor.
 */
package com.dalberex.ssds.ui.ds.greendao;

public class HistoryKeyWord {
    /**
     * A primitive, so it is never null; a new record starts at 0.
     */
    private long id;
    private String keyWord;

    public HistoryKeyWord(long id, String keyWord) {
        this.id = id;
        this.keyWord = keyWord;
    }

    public HistoryKeyWord() {
    }

    public long getId() {
        return id;
    }
    public String getKeyWord() {
        return keyWord;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

}
