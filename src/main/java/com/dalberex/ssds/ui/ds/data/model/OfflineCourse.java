/*
 * Flat holder for an offline course plus the viewing user's enrollment, inviter and contact
 * details, with statuses stored as int codes.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class OfflineCourse {
    public long id;
    public long adminUserId;
    public String adminName;
    public long sysUserId;
    public String sysUserName;
    public String courseTitle;
    public String courseImg;
    public String lecturerIntroduce;
    public String lmtCourseNo;
    public long courseStartTime;
    public String courseAddr;
    public double coursePrice;
    public int surplusCount;
    public long createTime;
    public int studyNum;
    public long ucUserId;
    public long inviterId;
    public String inviterName;
    public String inviterPhone;
    public String name;
    public String nickname;
    public String phone;

    public String avatar;
    public int enrollments;
    public int courseStatus;//课程状况（1.上架，2.下架，3，开课，4.结束）
    /**
     * isEnroll is a boolean kept apart from the enrollStatus and userEnrollStatus codes, so each
     * must be set on its own.
     */
    public boolean isEnroll;
    /**
     * This text form sits beside the long courseStartTime, and nothing here derives one from the
     * other.
     */
    public String courseStartTimeText;
    public int enrollStatus;//报名状态（1.报名中，2.结束报名，3.已报名，4.领取邀请，5.已领取）

    public long signInTime;
    public String gradeName;
    /**
     * 讲师名称
     */
    public String lecturerName;

    /**
     * 学历名字
     */
    public String studyName;

    /**
     * 报名状态名字
     */
    public String enrollStatusName;


    /**
     * 是否已报名
     */
    public boolean refreshment;

    public int userEnrollStatus;//（1.已报名，2.已报名token,3.已签到）


}
