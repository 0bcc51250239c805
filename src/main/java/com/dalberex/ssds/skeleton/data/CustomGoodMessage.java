/*
 * Serializable payload for chat messages, covering a shared goods card, the sender and store, the
 * message type and service state. Nested types hold raw socket messages, bot replies with their
 * recommendations, and handover to human service. Some fields are marked as local-only.
 */
package com.dalberex.ssds.skeleton.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomGoodMessage implements Serializable {

    public String goodId;

    public int Height;

    public String appLink;

    public String imageUrl;

    /**
     * Starts with a fixed goods detail path, so a message built without an H5 link still has one.
     */
    public String h5Link = "pages/shop/detail";

    public String label;

    public String originalPrice;

    public String price;

    public String subTitle;

    public String title;

    public String url;

    public int Width;

    public long orderId;

    /**
     * 分享商品不需要，自动获取
     */
    public long userId;

    public String senderAvatar;
    public String senderNickname;
    public String imId;
    public long storeId;

    public String content;
    public  String msgType;
    public int type;            /*1 - 服务中，不能开启转接， 2 - 转接进行中，不能开启服务评价，3 - 转接结束，不能开启评价*/

    public String teacherId;  // 本地字段

    public int groupHumans;

    public CustomService cusService; // 本地字段

    public static class CustomMessages implements Serializable{
        public String senderAvatar;
        public String senderNickname;
        public String imId;
        public long storeId;

        public String SessionId;

        public String msgType;
        public String content;    // 消息中socket content就是comments
    }

    /**
     * SerializedName maps the capitalized JSON keys Text, Knowledge and Recommends onto these
     * lower-case fields; text and knowledge share the Text type.
     */
    public static class Messages implements Serializable {
        public String Type;

        @SerializedName("Text")
        public Text text;
        @SerializedName("Knowledge")
        public Text knowledge;

        /**
         * Starts as an empty list, so it is never null right after construction.
         */
        @SerializedName("Recommends")
        public List<Recommends> recommends = new ArrayList<>();

        public String AnswerType;

        public String AnswerSource;
    }

    public static class Recommends implements Serializable {
        public String KnowledgeId;
        public String Title;
        public String AnswerSource;
        public double Score;
        public int status = 0;           /**自定义变量。0-收起，1 - 展开 */
    }

    /**
     * Unlike the other nested types, this is an inner non-static class, so in Java each instance
     * needs an enclosing CustomGoodMessage to be created with new.
     */
    public class Text implements Serializable  {
        public String Id;

        public String AnswerSource;

        public String ContentType;

        public String Category;

        public String Content;

        public String Title;

        public String UserDefinedChatTitle;

        public String Summary;

        public double Score;

        public String HitStatement;
    }

    public class ChangeRengong implements Serializable {
        public String autoReply;
        public String imId;
        public String serviceAvatar;
        public String serviceNickname;
        /**自定义字段*/
        public boolean isChecked;
    }
}
