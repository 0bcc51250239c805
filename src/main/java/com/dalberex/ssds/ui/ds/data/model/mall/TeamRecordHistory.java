/*
 * A team record with its name, cover, period number, timing and status. It lists members as
 * TeamMembersVo entries, each carrying a user id, nickname and avatar.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;
import java.util.List;

public class TeamRecordHistory implements Serializable {

    public long id;
    public String name;
    public int status;
    public String smallCover;
    public int periodsNumber;
    public long clusteringTime;
    public long endTime;
    public List<TeamMembersVo> teamMembersList;

    public static class TeamMembersVo implements Serializable{
        public String nickname;
        public String avatar;
        public long userId;
        public long id;
    }
}
