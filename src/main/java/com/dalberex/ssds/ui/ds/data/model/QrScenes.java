/*
 * Serializable scene entry with id, scene key, display text and an int tag.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class QrScenes implements Serializable {

    public long id;
    public String scenes;
    public String showText;
    public int tag; // 1.包括这个  2.不包括这个



}
