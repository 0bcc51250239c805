/*
 * Wraps a single public int, item, set once by the constructor.
 */
package com.dalberex.ssds.ui.ds.ui.course;

public class ScrollItemUpdate {

    public int item;

    public ScrollItemUpdate(int item){
        this.item=item;
    }

}
