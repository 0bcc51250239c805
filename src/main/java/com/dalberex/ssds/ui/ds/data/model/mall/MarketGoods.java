/*
 * Holds one mall listing payload. It covers goods type tabs, advertisements, article links, top
 * shortcuts, activity rows, goods modules and hot goods, plus the shopping cart count. Nested
 * static classes describe the sections, and GoodsData lists sit inside the type tabs and modules.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarketGoods implements Serializable {


    public int type;
    public GoodsTypeVoList goodsTypeVo;
    public List<GoodsTypeVoList> goodsTypeVoList;

    @SerializedName("advertisementVOList")
    public List<AdvertiseModel> advertisements;
    public List<MallInfoArticleVOList> mallInfoArticleVOList;
    public List<GoodsTypeListVoTop> goodsTypeListVoTop;

    public int shoppingCartCount;
    /**
     * activityOneLine is a list of modules, while activityTwoLine is a single module.
     */
    public List<GoodsModelVOList> activityOneLine;
    public GoodsModelVOList activityTwoLine;
    public List<GoodsModelVOList> goodsModelVOList;
    public List<String> productsOnline;
    @SerializedName("hotGoodsList")
    public List<GoodsData> hotGoodsList;

    public static class GoodsTypeListVoTop implements Serializable {
        public int id;
        public String name;
        public String icon;
        /**
         * Each shortcut keeps an int jumpType next to three separate link strings: appUrl,
         * appletUrl and h5Url.
         */
        public int jumpType;
        public String appUrl;
        public String appletUrl;
        public String h5Url;
    }

    public static class MallInfoArticleVOList implements Serializable {
        public long id;
        public String title;
        public String articleUrl;
    }

    public static class GoodsTypeVoList implements Serializable {
        public int id;
        public String name;
        public int sortWeight;
        /**
         * The JSON key goodsList fills goodsRevisionVOS, so trace this data by the key, not by the
         * field name.
         */
        @SerializedName("goodsList")
        public List<GoodsData> goodsRevisionVOS;
    }

    public static class GoodsModelVOList implements Serializable {
        public List<GoodsData> goodsList;
        public long id;
        public String modelIcon;
        public String name;
        public int type;
        public int countdownStatus;
        public long endTime;
        public String appUrl;
        public String h5Url;
        public int sortWeight;
        public int sort;
    }
}
