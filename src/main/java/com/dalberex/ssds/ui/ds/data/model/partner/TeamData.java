/*
 * One directly invited fan in a team list; unlike CpTeamMemberInfo, its invite and sign-up times
 * are strings, not longs.
 */
package com.dalberex.ssds.ui.ds.data.model.partner;

import java.io.Serializable;

public class TeamData implements Serializable {
    public String avatar;
    public String nickName;
    public String name;
    public long userId;//直邀粉丝id
    public int teamSize;
    public double totalIncome;
    public String inviteTime;//粉丝注册时间
    public String signUpTime;
}
