/*
 * Holds one page of AdvertiseModel items in its datas list.
 */
package com.dalberex.ssds.ui.ds.data.model;

import com.dalberex.ssds.skeleton.data.AdvertiseModel;

import java.util.List;

public class AdvertisePager {
    public List<AdvertiseModel> datas;
}
