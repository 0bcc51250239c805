// Stand-in for Umeng share (com.umeng.umsdk:share-core/share-wx 7.x): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
