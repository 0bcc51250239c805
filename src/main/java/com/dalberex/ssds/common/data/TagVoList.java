/*
 * One label or medal of a user: type 1 is a plain label shown with its icon, other types are
 * medals with their own pictures (medalIcon).
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class TagVoList implements Serializable {
    public long id;
    public int type;
    public String name;
    public String notes;
    public String icon;
    public MedalIcon medalIcon;

    /** The pictures of a medal: the big one for its dialog and the small one beside the name. */
    public static class MedalIcon implements Serializable {
        public String window;
        public String littleIcon;
    }
}
