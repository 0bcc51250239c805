/*
 * Declares the player module's HTTP endpoints for Retrofit: play authorization, course and
 * sub-course details, comment lists and posting, the IM signature, quiz lists, free-course and
 * cashback actions, config, ads, and viewing-time and progress updates. Each method returns the
 * ApiResponse value itself rather than a Call, so the Retrofit instance that builds this interface
 * needs a call adapter that produces ApiResponse. Because the value is returned directly, a call
 * blocks until the reply arrives and must run off Android's main thread. Every path begins with a
 * slash, so Retrofit resolves it against the host of the base URL and drops any path segment in
 * that base.
 */
package com.aliyun.vodplayerview.data.api;

import com.aliyun.vodplayerview.data.CourseCommonPage;
import com.aliyun.vodplayerview.data.CourseDetail;
import com.aliyun.vodplayerview.data.LingShu;
import com.aliyun.vodplayerview.data.PlayAuth;
import com.aliyun.vodplayerview.data.QuestionData;
import com.bc.ymwh.entity.CommentVo;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.data.PageInfo;
import com.dalberex.ssds.skeleton.data.SsdsConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameters are sent as query strings even on POST endpoints, so comment content, avatars and
 * names travel in the URL; Retrofit encodes each value and leaves out any query whose boxed
 * argument, such as a Long, is null.
 */
public interface PlayerApi {
    /**
     * Default paging values for the currentPage and pageSize arguments of the paged calls below.
     */
    int FIRST_PAGE = 1;
    int PAGE_SIZE = 20;

    /**
     * 获取视频播放凭证
     */
    @GET("/media/coursePlay/{userId}/playAuth")
    ApiResponse<PlayAuth> getPlayAuth(@Path("userId") long userId, @Query("subCourseId") long subCourseId, @Query("definition") String definition) throws ApiException;

    /**
     * 获取子课程详情
     */
    @GET("/course/coursePlay/getSubCourseDetail")
    ApiResponse<CourseDetail> getSubCourseDetails(@Query("subCourseId") long subCourseId, @Query("userId") long userId) throws ApiException;

    /**
     * 获取评论列表
     */
    @GET("/media/media/getCommentList")
    ApiResponse<PageInfo<CommentVo>> getCommentList(@Query("sourceId") Long sourceId, @Query("type") int type, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 获取课程评论
     */
    @GET("/coursePlay/getCourseCommentList")
    ApiResponse<CourseCommonPage> getCourseCommentList(@Query("courseId") long courseId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 课程评论
     *
     * @param courseId 课程id
     * @param userId   用户id
     * @param content  评论内容
     */
    @POST("/coursePlay/addCourseComment")
    ApiResponse<String> addCourseComment(@Query("courseId") long courseId, @Query("userId") long userId, @Query("content") String content, @Query("accountAvatar") String accountAvatar, @Query("accountName") String accountName) throws ApiException;


    /**
     * 获取腾讯云IM用户签名
     *
     * @param userId 用戶id
     */
    @GET("/media/tengXunIM/getUserSig")
    ApiResponse<String> getUserSign(@Query("userId") long userId) throws ApiException;


    /**
     * 获取闪测答题真题列表
     */
    @GET("/bussiness/lightningTest/lightingTestList")
    ApiResponse<QuestionData> questionApiGetFlashTestList(@Query("sortId") long sortId, @Query("orderRule") int orderRule, @Query("currentPage") int page, @Query("pageSize") int size) throws ApiException;

    /**
     * 免费首次开课
     */
    @GET("/media/coursePlay/gainTodayFreeCourse")
    ApiResponse<Boolean> gainTodayFreeCourse(@Query("seriesId") Long seriesId) throws ApiException;

    /**
     * 差专业课返现
     */
    @GET("/course/courseDiscount/courseCashbackActivity")
    ApiResponse<String> courseCashbackActivity(@Query("orderId") Long orderId) throws ApiException;

    /**
     * category is the only filter; a null category drops the query, so the request goes to
     * /system/conf/metas with no parameters.
     */
    @GET("/system/conf/metas")
    ApiResponse<SsdsConfig> getSsdsConfig(@Query("category") String category) throws ApiException;

    /**
     * 领取灵数
     */
    @POST("/user-center/spring/2020/number/{orderId}")
    ApiResponse<LingShu> paytoLingShu(@Path("orderId") long orderId) throws ApiException;


    /**
     * 获取广告
     *
     * @param position 广告位id
     */
    @GET("/aggr-api/ad/usableList")
    ApiResponse<List<AdvertiseModel>> getAdvertise(@Query("position") int position) throws ApiException;


    /**
     * time and type go as query values on a POST with no body, and the Long ids are left out of
     * the URL when null rather than sent empty.
     */
    @POST("/media/livePlay/updateMediaViewingTime")
    ApiResponse<Boolean> studyLog(@Query("userId") Long userId, @Query("sourceId") Long sourceId, @Query("time") int time, @Query("type") int type) throws ApiException;

    /**
     * The argument order is progress, subId, userId, unlike studyLog's userId-first order, so
     * positional callers must keep this order.
     */
    @POST("/media/coursePlay/updateCourseProgress")
    ApiResponse<Boolean> updateCourseProgress(@Query("progress") Long progress,@Query("subId") Long subId, @Query("userId") Long userId) throws ApiException;

    /**
     * 获取课程详情
     */
    @GET("/media/coursePlay/getCourseDetail")
    ApiResponse<Course> getCourseDetails(@Query("courseId") long courseId) throws ApiException;

    /**
     * 获取子课程列表
     */
    @GET("/media/coursePlay/getSubCourseList")
    ApiResponse<List<Course>> getSubCourseList(@Query("userId") Long userId, @Query("courseId") Long courseId) throws ApiException;


    /**
     * 添加评论
     */
    @GET("/media/media/addComment")
    ApiResponse<String> addComment(@Query("userId") Long userId, @Query("sourceId") Long sourceId, @Query("type") int type, @Query("content") String content, @Query("userAvatar") String userAvatar, @Query("nickname") String nickname) throws ApiException;
}
