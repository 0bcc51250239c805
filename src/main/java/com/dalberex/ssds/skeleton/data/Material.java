/*
 * Describes one shareable material item: title, text, cover and media, author, share type and
 * link, an invite code, and optional course study statistics or live-room detail.
 */
package com.dalberex.ssds.skeleton.data;

import com.bc.ymwh.entity.PortraitLiveDetailVo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Material implements Serializable {
    public long id;
    public String title;
    public String cover;
    public String content;
    public String path;
    public String picture;
    public long createTime;
    public String author;
    public String avatar;
    public boolean isPoster;
    public int type;
    public String appName;
    public String shareUrl;
    public long currentTime;
    public String extend;
    @SerializedName("mediasList")
    public List<String> mediasList = new ArrayList<>();
    public int shareType; //1:链接，2:图片
    public CourseShareVO courseShareVO;
    public PortraitLiveDetailVo portraitLiveDetailVo;
    public String inviteCode;

    /**
     * Static nested, so it can be built without a Material. It sums the study minutes, days and
     * course count, with the courses in courseVOS.
     */
    public static class CourseShareVO implements Serializable {
        public int allStudyMinutes;
        public int insistStudyDays;
        public int studyCourseNum;
        public List<Course> courseVOS;
    }
}
