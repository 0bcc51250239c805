/*
 * Holds a single int flag and nothing else.
 */
package com.dalberex.ssds.skeleton.model;

public class calItemResultOut {

    public int flag;
}
