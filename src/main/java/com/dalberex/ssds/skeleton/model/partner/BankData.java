/*
 * Serializable bank account record for a partner user: holder name, bank, branch address, account
 * number, phone and timestamps.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

public class BankData implements Serializable {
	public long id;
	public long userId;
	public String name;
	public String bankAddress;
	public String bankNo;
	public String phone;
	public String bankName;
	public long createTime;
	public long updateTime;

}
