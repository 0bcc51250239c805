/*
 * Serializable description of one pop-up window: its begin, end and expiry times as longs, type,
 * weight, level, actions, button, image, extra text and whether to show it.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class ActivityWindows implements Serializable {
    public long beginTime;
    public long endTime;
    public String type;
    public long expareTime;
    public int weight;
    public String winAction;
    public String winH5Action;
    public int button;
    public String winImg;
    public String ext;
    public int level;
    public boolean showWin;
}
