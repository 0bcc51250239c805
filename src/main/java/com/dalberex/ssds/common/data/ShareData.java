/*
 * What a web page asks to share: title, text, picture and link, plus the poster's background and
 * QR link. type: 0 link, 1 picture, 2 poster.
 */
package com.dalberex.ssds.common.data;

import java.io.Serializable;

public class ShareData implements Serializable {
    public Integer type;
    public String title;
    public String introduction;
    public String imgUrl;
    public String shareUrl;
    public String QRUrl;
    public String backImgUrl;
    public String singlename;
    public boolean notReload;
}
