/*
 * Serializable entry settings: a sign flag, top and bottom flags, a hide flag for the bottom, and
 * a list of ActivityWindows.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class EntryAppAdvertise implements Serializable {
    public boolean sign;
    public boolean falgeTop;
    public boolean falgeBottom;
    public boolean hideFalgeBottom;
    public List<ActivityWindows> windows;
}
