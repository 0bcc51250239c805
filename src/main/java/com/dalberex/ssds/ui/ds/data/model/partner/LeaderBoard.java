/*
 * One leaderboard entry: the user's sales amount and sales rank, member count and recruiting rank,
 * each rank with a remark text, plus titles, advertisements and level.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeaderBoard implements Serializable {
    public long userId;
    public String imgUrl;
    /**
     * Gson reads the JSON key "nickname" into this camel-case field; without the annotation,
     * nickName would stay null.
     */
    @SerializedName("nickname")
    public String nickName;
    public double salesAmount;
    public int saleIndex;
    public String saleIndexRemark;
    public int membersNumber;
    public int recruitIndex;
    public String recruitIndexRemark;
    public String title;
    public String subTitle;
    public List<AdvertiseModel> advertisements;
    public String levelName;
    public int level;
}
