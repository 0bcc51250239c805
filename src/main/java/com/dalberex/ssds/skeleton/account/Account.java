/*
 * Holds one user's account data as a plain object with public fields and no methods. Gson fills
 * fields by their Java names, and @SerializedName only pins the JSON key for a few of them. It
 * implements Serializable, and AccountUtil stores it as encrypted JSON, while AccountCache keeps
 * the loaded instance in memory.
 */
package com.dalberex.ssds.skeleton.account;

import com.dalberex.ssds.common.data.ScoreLevelIcon;
import com.dalberex.ssds.common.data.TagVoList;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Account implements Serializable {

    public long userId;
    public String uid;
    public String phone;
    /**
     * Gson reads and writes this field under the key nickname, so renaming the Java field leaves
     * the JSON key unchanged.
     */
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("name")
    public String name;
    public String wxNickname;
    /**
     * When the account is read back from storage, AccountCache.getAccount overwrites token and
     * password with the values from SettingsManager, replacing whatever the stored JSON held.
     */
    public String token;
    public String newToken;
    public String adminName;
    public String adminPhone;
    public String avatar;
    public String wxAvatar;
    public int userLevel;
    public int gradeId;
    public String password;
    public String bindPhone;
    public String fateLevel;
    public int couponNumber;
    public int collectWorksNumber;
    public int likeWorksNumber;
    public int likeNumber;
    public int noRackingWorksNumber;
    public int worksNumber;
    public int attentionNumber;
    public int fensNumber;
    public int hasPassword;
    public int status;
    public int fateValue;
    public byte isSolar;
    @SerializedName("birthDate")
    public long birthDate;
    @SerializedName("birthDateStr")
    public String birthDateStr;
    public List<TagVoList> tagVoList;
    public long createTime;
    public String itc;
    public boolean newUser;
    public int score;

    public int vipFlag;
    public int partnerStatus;//1合伙人 2普通用户 3审核中
    /**
     * The annotation sits between public and the type, but it still applies to the field sex.
     */
    public @SerializedName("sex")
    int sex;//性别 1男 2女 3其他

    public ScoreLevelIcon scoreLevelIcon;

    public String openid;
    public String descript;

    public long inviteUserId;
    public int inviteStatus;
    public int inviteMode;
    public String inviteInviteCode;
    public String inviteCode;
    public int operate;

    public int countKf;
    public int countMessage;
    public int countAnswer;
    public boolean isComplaint;

    public int appId;
    public int oprState;
    public int age;
    public @SerializedName("birthAddress")
    String birthAddress;
    public double totalBalance;
    public double commissionBalance;
    public double balance;
    public String inviteNickName;

    public int diamondBalance; // 钻石

    public String imId;
    public boolean syncIm;
    public long refereeId;
    public String tagIds;

    public int remainTimes;
    public int errTimes;
    public boolean invitationCode;
    public int expireDay;

    public String lmtUserId;
    public int tag;
    public String ext;
    /**
     * complaint and isComplaint are separate fields, and Gson maps each to its own JSON key.
     */
    public boolean complaint;
    public boolean firstLoginApp;//是否为首次登陆APP
    public long inviteBy;//邀请人ID
    public String invitePhone;
    public String inviteUserITC;//邀请用户手机各国际码
    public String inviteUserPhone;//邀请用户手机号
    public int isFull;//是否需要完善信息 0需要完善信息 1无需完善
    public int isDefault;//是否为初始账号0初始账号 1用户账号
    public String scaleUserId;//自媒体统计用户ID
    public int fateLevelNum;
    public int isGreat;//业务是否为大单 1大单 0非大单
    public String platform;
    public String offlineName;
    public String shareSrcId;
    public String shareSrcType;

    public boolean hasOrder;
}
