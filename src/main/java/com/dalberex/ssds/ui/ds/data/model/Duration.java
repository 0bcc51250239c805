/*
 * Id and name pair that can be built only through its two-argument constructor, since no other
 * constructor is declared.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Duration extends BaseModel {

    public Duration(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int id;
    public String name;
}
