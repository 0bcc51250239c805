/*
 * Id and name pair like Duration, set only through its two-argument constructor.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class Job extends BaseModel {

    public Job(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int id;
    public String name;
}
