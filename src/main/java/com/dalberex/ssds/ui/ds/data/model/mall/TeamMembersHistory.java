/*
 * One member in a team history record: nickname, avatar, brokerage, status codes and join time.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class TeamMembersHistory implements Serializable {
    public String nickname;
    public double brokerage;
    public String avatar;
    public int status;
    public int brokerageStatus;
    public String joinTeamNumber;
    public long createTime;
}
