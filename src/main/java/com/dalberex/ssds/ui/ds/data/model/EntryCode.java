/*
 * Status code paired with a remark text.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class EntryCode {
    public int status;
    public String remark;
}
