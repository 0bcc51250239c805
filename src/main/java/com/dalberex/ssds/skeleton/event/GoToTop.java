/*
 * Carries one int value named go, set by the constructor.
 */
package com.dalberex.ssds.skeleton.event;

public class GoToTop {

    public int go;

    public GoToTop(int go) {
        this.go = go;
    }
}
