/*
 * One team member's summary: id, nickname, avatar, total income, team size, level, invite time as
 * a long, and imId.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class CpTeamMemberInfo implements Serializable {
    public long userId;
    public double totalIncome;
    public String nickName;
    public String avatar;
    public int teamSize;
    public int level;
    public long inviteTime;
    public String imId;
}
