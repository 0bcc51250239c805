/*
 * Forms the request body for submitting a contract signing or a change to one. Top-level fields
 * carry the contract type, grade, and company and bank details. The nested Person, Company and
 * AffiliatedCompany objects group the fields for the change case that alteration marks. Every
 * nested type is static and Serializable, so the whole object graph serializes together.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class ContractSingSubmit implements Serializable{
    public int contractType;//签约类型
    public int gradeId;//会员等级
    public boolean alteration;//是否修改合同 true是修改
/*修改合同的字段*/
    public Person person;
    public Company company;
    public AffiliatedCompany affiliatedCompany;
/*公司签约字段*/
    public String companyId;
    public String companyName;
    public String companyAddress;
    /**
     * 银行信息
     */
    public String bankName;
    public String bankAccountNo;
    public String bankAccountName;
    /**
     * An int flag with the same name and type as lockContractType in UserSignInfo.
     */
    public int lockContractType;

    public String juridicalPerson;

    /**
     * These are longs, matching the same-named long fields in UserSignInfo, so values move across
     * without conversion.
     */
    public long beginTime;
    public long endTime;

    public long signEndTime;


    public static class Person implements Serializable{
        public String name;
        public String idCard;
        public String phone;
        public String signPhone;
        public String address;
    }

    public static class Company implements Serializable{
        public String companyName;
        public String companyAddress;
        public String companyId;
        public String phone;
        public String signPhone;

    }

    public static class AffiliatedCompany implements Serializable {
        public String juridicalPerson;
        public String companyName;
        public String companyAddress;
        public String companyId;
        public String bankName;
        public String bankAccountNo;
        public String bankAccountName;
        /**
         * A primitive long, so an absent value reads 0 rather than null.
         */
        public long userId;

    }
}
