/*
 * Serializable poster data: the poster image URL plus the title, text, icon and link used for
 * sharing.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class CpPosterData implements Serializable {


    public String posterUrl;
    public String shareContext;
    public String shareIcon;
    public String shareTitile;
    public String shareUrl;

}
