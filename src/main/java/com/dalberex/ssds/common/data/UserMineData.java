/*
 * One entry of the "Mine" page menu (from the server's configuration): name, icon, the function it
 * opens (type), whether it is shown (status 0 hides it) and its badge (a count, a corner text or a
 * red dot).
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class UserMineData implements Serializable {
    public String name;
    public String iconUrl;
    public int type;
    public int status;
    public int rightCount;
    public String cornerMark;
    public boolean showRedDot;
    /** The in-app link the entry opens; none means a tap opens nothing. */
    public String jumpUrl;
}
