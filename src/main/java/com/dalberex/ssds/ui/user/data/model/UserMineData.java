/*
 * Serializable data holder with public fields for a name, an icon given as a URL or a Drawable, a
 * type, right-side text and count, a corner mark, a status and two display flags.
 */
package com.dalberex.ssds.ui.user.data.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class UserMineData implements Serializable {

    public String name;
    public String iconUrl;
    public Drawable icon;
    public int type;
    public String rightContent;
    public int rightCount;
    public String cornerMark;
    public int status;
    public boolean showRedDot=false;
    public boolean isShow;
}
