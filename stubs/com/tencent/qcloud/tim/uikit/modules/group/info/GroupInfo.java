/* Stand-in for Tencent TUIKit: a group chat's details (id and name come from ChatInfo). */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupInfo extends ChatInfo {
}
