/*
 * A single earning benefit entry with its name, a status code and the earning id.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;

//收益权益Item
public class CPEarningItem implements Serializable {


	public CPEarningItem() {
	}
	public String name;
	public int status;
	public long earningId;
}
