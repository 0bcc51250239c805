/*
 * Comment tag with an id, its text and a tagNumber; it is Serializable through BaseModel.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class CommentTag extends BaseModel {


    public int id;
    public String tag;
    public int tagNumber;
}
