/*
 * Models a received Q&A group message: id, time, group, sender, sender role and a raw msgBody
 * string. Nested types mirror a message body whose JSON keys are capitalized, such as MsgType and
 * MsgContent, holding text, image, video or custom data.
 */
package com.dalberex.ssds.skeleton.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QAReceiveMsg implements Serializable {

    public String msgId;
    public long msgTime;
    public String groupId;
    public String userId;
    public String nickName;
    public int fromType; //1 学生 2 老师 3 小助手
    public String avatar;
    /**
     * msgBody is a String, so an outer parse keeps the body as text. MsgBody is not the type of
     * any field here, so it is only filled when that text is parsed on its own.
     */
    public String msgBody;
    public String fromAccount;
    public String type; // text img

    public static class MsgBody implements Serializable {
        @SerializedName("MsgType")
        public String msgType;
        @SerializedName("MsgContent")
        public MsgContentBean msgContent;
    }

    public static class MsgContentBean {

        /**
         * Has no SerializedName, so Gson matches the key Second by the field name itself.
         */
        public int Second;
        @SerializedName("Size")
        public int Size;
        @SerializedName("Text")
        public String text;
        /**
         * The Data key lands in customGoodMessage, so here the field name and the JSON key differ.
         */
        @SerializedName("Data")
        public String customGoodMessage;
        @SerializedName("Url")
        public String Url;
        @SerializedName("VideoUrl")
        public String VideoUrl;
        @SerializedName("ThumbUrl")
        public String ThumbUrl;
        @SerializedName("VideoUUID")
        public String VideoUUID;
        @SerializedName("VideoSecond")
        public int VideoSecond;
        @SerializedName("ImageInfoArray")
        public List<ImageInfo> ImageInfoArray;
        @SerializedName("ThumbWidth")
        public int ThumbWidth;
        @SerializedName("ThumbHeight")
        public int ThumbHeight;

    }

    /**
     * Has no annotations, so Width, Height, Size and URL are matched by their exact, capitalized
     * field names.
     */
    public static class ImageInfo {
        public int Width;
        public int Height;
        public int Size;
        public String URL;
    }
}
