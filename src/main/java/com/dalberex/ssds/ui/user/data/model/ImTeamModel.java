/*
 * Plain data holder whose single public field carries a new team id.
 */
package com.dalberex.ssds.ui.user.data.model;

// 创建群组返回值参数
public class ImTeamModel {

    public String newTeamId;

}
