package com.bc.ymwh.main.entity

import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.entity.VideosSpecial
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail

/**
 * Aggregates every section of the home page in one object: banners, articles, course blocks, live
 * notices, entry icons, media and popup data. Every field is nullable, so each section must be
 * null-checked before display.
 */
class HomePageVo {

    //首页轮播图
    var homeBanner: List<AdvertiseModel>? = null
    //资讯
    var infoArticles: List<InfoArticles>? = null
    //课程信息
    var bzFiveRows: Birthday? = null
    /**
     * A mutable list, unlike the others, so holders can add or remove entries in place.
     */
    var courseSpecialSubjectVos: MutableList<CourseSpecialSubjectVos>? = null
    var entryMeta: ActivityWindows? = null

    //今日免费课程，评论高的3堂课
    var todayFreeCourse: Course? = null
    var top3Course: List<Course>? = null

    var todayDetailVo: Detail? = null

    //首页广告图
    var advertisementVO: AdvertiseModel? = null
    //小喇叭
    var hotLiveNotice: List<RoomDetails>? = null

    //轮播图下面的入口
    var vajraDistrict: List<VajraDistrict>? = null

    //注册提醒弹窗所需要的字段
    var newRegister: NewRegisterVo? = null


    /**
     * Typed Any?, so readers must check and cast it to whatever shape they expect.
     */
    var hlObject: Any? = null


    //精选课程
    var carefullyChosenCourse: CourseSpecialSubjectVos? = null


// 视频精品 音频精品
    var videosSpecial: List<VideosSpecial>? = null
    var audioVo: AudioVo? = null


}
