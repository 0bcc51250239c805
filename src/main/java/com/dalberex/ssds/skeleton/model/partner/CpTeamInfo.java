/*
 * A partner's team summary: owner identity, team type, member list, an explanation map of string
 * pairs, and monthly and cumulative earnings and sales.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CpTeamInfo implements Serializable {

	public String name;
	public String nickName;
	public long userId;
	public String img;
	public int teamType;// 1 内部团队 2 外部团队
	public String describe;
	public ArrayList<CpMemberInfo> memberInfoList;
	/**
	 * Maps string keys to string values; nothing here fixes which keys are present.
	 */
	public Map<String, String> explainMap;
	public double currentMouthEarnings; //当月贡献
	public String remark;
	public int level;
	public String levelName;
	public double fansEarnings;// 我带来的粉丝收益
	public double greatRecommendEarnings; // 我的大推收益
	public double contribution; //本月贡献 (月总佣金)
	public double allSaleAmount;// 累计贡献 (总分佣金)
	public double allSaleCount; // 累计销售额
	public int teamSize;

	public String imId;
	public String avatar;

}
