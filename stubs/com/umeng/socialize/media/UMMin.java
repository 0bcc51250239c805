// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx 7.x): a WeChat mini-program card to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String webpageUrl;
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }
}
