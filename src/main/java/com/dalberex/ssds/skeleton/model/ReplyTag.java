/*
 * Reply tag entry with a minutes count, a tag name, a status code and an int id.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class ReplyTag implements Serializable{

    public int minutes;
    public String tagName;
    public int status;
    public int id;
}
