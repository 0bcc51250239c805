/*
 * Bundles partner account data into one Serializable object: recent commission entries, the
 * commission list and totals, banners, one material item, permission menus and the partner status
 * type from PartnerData.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.Partner;

import java.io.Serializable;
import java.util.List;

public class CPAccountInfoVo implements Serializable {
    public List<CommissionBalance> newCommissions;
    public List<CommissionItemVo> commissionItemVos;
    public CommissionPageVo commissionPageVo;
    public List<AdvertiseModel> banners;
    public CpMaterialVo material;
    public List<UserRights> menus;//权限
    public Partner account;//合伙人状态信息
}
