/*
 * Pairs an int id with a name, both set by its only constructor.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Marriage extends BaseModel{
    public int id;
    public String name;
    public Marriage(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
