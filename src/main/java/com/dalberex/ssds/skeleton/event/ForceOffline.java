/*
 * Carries a single int type code, set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

public class ForceOffline {

    public int type;

    public  ForceOffline(int type){
        this.type = type;
    }

}
