/*
 * Models one company or related party in contract signing. It groups identity, company, bank,
 * partner and signing-result fields into one serializable record, which UserSignInfo reuses for
 * several roles.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class ContractCompany implements Serializable {
    public long id;
    public int type;
    public String juridicalPerson;
    public String name;
    public int gradeId;

    /**
     * The explicit 0 equals the int default, so the field reads 0 whenever a payload leaves it
     * out.
     */
    public int deleteStatus = 0;
    /*企业签约字段*/
    public String companyId;
    public String companyName;
    public String companyAddress;
    /*银行信息*/
    public String bankName;
    public String bankAccountNo;
    public String bankAccountName;
    /*关联方*/
    public long corporationId;
    public String partnerName;
    public String partnerAddress;
    public String creditCode;
    public long registrationDate;
    public long userId;
    public long partnerId;
    public int affiliated;
    public String deletePrompt;
    /*签约状态*/
    public int status;
    /*签约时间*/
    public long createTime;

    /*签约失败原因*/
    public String failReason;
    /**
     * errorMessage is a separate string from failReason, and the two are filled independently.
     */
    public String errorMessage;

}
