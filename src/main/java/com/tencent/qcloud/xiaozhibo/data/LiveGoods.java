/*
 * Serializable live-room product record with ids, sales and status fields, and commission values.
 * The product details arrive as a JSON string, which callers must parse into the nested
 * GoodsDetail type themselves.
 */
package com.tencent.qcloud.xiaozhibo.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class LiveGoods implements Serializable {
    public long id;
    public long liveId;
    public long goodsId;
    public int salesVolume;
    public boolean inventory;
    public boolean purchased;
    public boolean isChecked;
    public int status;

    public int goodsWeight;
    public boolean isRecommend;
    public int type;
    public double earnProfit;
    public double singleCommission;
    /**
     * These are boxed Long values, so they stay null when the JSON omits them, whereas the
     * primitive fields fall back to zero.
     */
    public Long createTime;
    public Long updateTime;
    public Long expireTime;

    // JSON 字符串形式的商品详情
    @SerializedName("goodsDetail")
    public String goodsDetail;

    /**
     * Target type for parsing the goodsDetail string; Gson leaves that field as plain text because
     * it is declared as String.
     */
    public static class GoodsDetail implements Serializable {
        public long goodsId;
        public String goodsName;
        public String goodsImg;
        public String goodsDescribe;
        public double price;
        public int ipponPrice;
        public String label;
        public String benefit;
        public String h5Url; //h5跳转地址
        public String appUrl; //APP直播间操作时跳转地址
        public String h5xcxUrl; //直播间操作时H5小程序步骤，指定页面
        /**
         * Maps the JSON key appxcxUrl onto the camel-cased Java field.
         */
        @SerializedName("appxcxUrl")
        public String appXcxUrl; //直播间app小程序跳转，指定页面
        public Map<String, String> miniProgramUrl;
    }
}
