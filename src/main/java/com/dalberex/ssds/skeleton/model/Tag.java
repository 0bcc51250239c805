/*
 * Tag record: tagName and id are bound to explicit JSON keys, while value, key and tagNumber map
 * by field name.
 */
package com.dalberex.ssds.skeleton.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {

    @SerializedName("tagName")
    public String tagName;
    @SerializedName("id")
    public long id;

    public String value;
    public int key;
    public int tagNumber;
}
