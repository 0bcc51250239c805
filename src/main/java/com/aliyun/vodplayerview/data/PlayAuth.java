/*
 * Carries the play authorization reply from getPlayAuth: a nested response with the auth string
 * and video metadata, plus a request id and an HLS token.
 */
package com.aliyun.vodplayerview.data;

/**
 * 阿里云播放信息
 */

public class PlayAuth {

    /**
     * The field name starts with an uppercase letter and its type with a lowercase one;
     * playAuthResponse is the nested type.
     */
    public playAuthResponse PlayAuthResponse;

    public String requestId;

    public String hlsUriToken;

    public static class playAuthResponse {
        public String requestId;
        public String playAuth;

        public VideoMetaBean videoMeta;

    }

    public static class VideoMetaBean {
        public String status;
        public String videoId;
        public String title;
        public String coverURL;
        public int duration;
    }
}
