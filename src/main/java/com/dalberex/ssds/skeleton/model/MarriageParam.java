/*
 * Two named people with their birth times as longs, plus year and month as strings.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class MarriageParam implements Serializable {
    public String boyName;
    public long boyBirth;
    public String girlName;
    public long girlBirth;
    public String year;
    public String month;
}
