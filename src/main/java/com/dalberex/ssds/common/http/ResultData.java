package com.dalberex.ssds.common.http;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 下发的数据信息
 */
public class ResultData<Data> extends ResultNoData {

    /**
     * data信息
     */
    @Expose
    @SerializedName("data")
    @Nullable
    public Data data;


}
