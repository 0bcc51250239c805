/* Stand-in for Tencent IM SDK (V2TIM API): a user's profile; the local stand-in knows only the id. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    /** No profile service here: the face URL is empty. */
    public String getFaceUrl() {
        return "";
    }
}
