/*
 * One page of partner profiles, with the total count, page size, page count, page number and
 * first/last flags.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.List;

public class CpInfoPage implements Serializable {

	public int total;// 总条数，无符号
	public int pageSize;// 每页数量，无符号
	public int pages;// 总页数，无符号
	public int page;// 页码，无符号
	public boolean last;// 是否最后一页
	public boolean first;
	public List<CpInfo> list;

}
