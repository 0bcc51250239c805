/*
 * Holds what the server returns about a user's signing options and state: contract type, grade,
 * timing, personal details, and the companies involved as ContractCompany records. ContractContent
 * splits the available templates into online and offline lists, and both lists use OffLine
 * entries. The class has no logic; Gson fills every field.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserSignInfo implements Serializable {
    public int contractType;
    //会员等级
    public int gradeId;

    public long userId;

    public int signMethodType;
    /**
     * The list holds ContractCompany items, not the SignMethodVo type declared below.
     */
    public List<ContractCompany> signMethodVos;

    public int signType;
    public int signStatus;
    public String address;
    public long beginTime;
    public long endTime;
    //结束时间
    public long signEndTime;
    public String pidChain;
    //以前的合同到期时间
    public long oldContractEndTime;

    public String idCard;
    public String phone;
    public String signPhone;
    public String name;

    public int userContractStatus;

    //获取没有合同时的原因
    public String noContractMessage;

    public List<ContractCompany> company;
    /*合同类型*/
    public ContractContent contractContent;
    /*关联方信息*/
    public ContractCompany affiliatedCompanyInfoVo;
    /*公司信息*/
    public ContractCompany partyACompanyInfoVo;

    public ContractCompany partyBCompanyInfoVo;

    /*
    是否锁定合同类型
     */
    public int lockContractType;
    public String bankAccountName;
    public String bankAccountNo;
    public String bankName;

    public static class ContractContent implements Serializable{
        @SerializedName("onLine")
        public List<OffLine> onLine;
        @SerializedName("offLine")
        public List<OffLine> offLine;
    }

    public static class OffLine implements Serializable {
        public String templateId;
        public String templateName;
        public int contractType;
        public long endTime;
    }

    public static class SignMethodVo implements Serializable {
        public String name;
        public int type;
    }
}
