/*
 * A team member as seen by a partner: identity, level, team tag, earnings and contribution
 * figures, invite time, the member's own team size and the orders that earned commission.
 */
package com.dalberex.ssds.skeleton.model.partner;

import java.io.Serializable;
import java.util.ArrayList;

public class CpMemberInfo implements Serializable {

	public long userId;// 合伙人ID
	public String name;// 昵称
	public int level;// 等级
	public String levelName;
	public String teamTag; // 内部成员  外部成员
	public String img; //头像
	public double fanEarnings; // 我带来的粉丝收益
	public double contribution;// 本月贡献
	public double totalEarnings;// 累计贡献
	public long inviteTime;// 邀请时间
	public int personTeamMemberCount;// 他的成员数量
	public ArrayList<CpMemberOrder> cpMemberOrderList;
}
