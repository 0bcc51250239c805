/*
 * Holds one extra person's birth as a long and a sex code, as listed in OtherParam.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;

public class OthersInfors implements Serializable {
    public long  birth;
    public int sex;
}
