/*
 * Teacher entry where professionLevel is text and level is an int, each set independently.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class RealTeachers implements Serializable {

    public String name;
    public long userId;
    public String avatar;
    public String professionLevel;
    public int level;
}
