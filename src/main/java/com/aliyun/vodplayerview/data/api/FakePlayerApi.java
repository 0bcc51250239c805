/*
 * Implements PlayerApi without doing any network work: every override ignores its arguments and
 * returns null, and none of them uses the stored MockRetrofit or NetworkBehavior. A caller handed
 * this implementation must therefore handle a null ApiResponse from each call. The class also
 * offers nextPrice, which produces random price values from a per-instance generator.
 */
package com.aliyun.vodplayerview.data.api;

import android.os.Looper;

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
import java.util.Random;

import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class FakePlayerApi implements PlayerApi{
    /**
     * Exposed as passed to the constructor, so code holding this instance can reach the same mock
     * Retrofit and its network behavior.
     */
    public final MockRetrofit fakeRetrofit;
    public final NetworkBehavior behavior;
    /**
     * One generator per instance, and nextPrice draws from it.
     */
    private final Random random = new Random();
    /**
     * nextInt(10000) gives 0 to 9999, dividing by 100f gives 0.00 to 99.99, and adding 0.1f gives
     * 0.10 to 100.09, so the result is never zero; for example 1234 becomes 12.34 + 0.1, about
     * 12.44. The arithmetic is done in float before widening to double, so the result can differ
     * slightly from the exact two-decimal value.
     */
    public double nextPrice() {
        return random.nextInt(10000) / 100f + 0.1f;
    }

    private void checkNotUiThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Should not execute network request in ui thread");
        }
    }
    
    /**
     * Stores both dependencies as given, with no null checks.
     */
    public FakePlayerApi(MockRetrofit fakeRetrofit, NetworkBehavior behavior) {
        this.fakeRetrofit = fakeRetrofit;
        this.behavior = behavior;
    }

    /**
     * 获取视频播放凭证
     */
    @Override
    public ApiResponse<PlayAuth> getPlayAuth(long userId, long subCourseId, String definition) throws ApiException {
        // No PlayAuth is built, so a caller that reads the response or its PlayAuthResponse
        // without a null check gets a NullPointerException.
        return null;
    }

    /**
     * 获取子课程详情
     */
    @Override
    public ApiResponse<CourseDetail> getSubCourseDetails(long subCourseId, long userId) throws ApiException {
        return null;
    }


    @Override
    public ApiResponse<PageInfo<CommentVo>> getCommentList(Long sourceId, int type, int currentPage, int pageSize) throws ApiException {
        return null;
    }

    /**
     * 获取课程评论
     */
    @Override
    public ApiResponse<CourseCommonPage> getCourseCommentList(long courseId, int currentPage, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> addCourseComment(long courseId, long userId, String content, String accountAvatar, String accountName) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getUserSign(long userId) throws ApiException {
        return null;
    }

    /**
     * 获取闪测答题真题列表
     */
    @Override
    public ApiResponse<QuestionData> questionApiGetFlashTestList(long sortId,int orderRule, int page, int size) {
        // This override leaves out throws ApiException; Java lets an override narrow its checked
        // exceptions, so code typed as FakePlayerApi need not catch it, while calls made through
        // PlayerApi still must.
        return null;
    }

    /**
     * 首次开课免费
     */
    @Override
    public ApiResponse<Boolean> gainTodayFreeCourse(Long seriesId) throws ApiException {
        return null;
    }

    /**
     * 差专业课返现活动
     */
    @Override
    public ApiResponse<String> courseCashbackActivity(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<SsdsConfig> getSsdsConfig(String category) throws ApiException {
        return null;
    }

    /**
     * 领取灵数
     */
    @Override
    public ApiResponse<LingShu> paytoLingShu(long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> getAdvertise(int position) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> studyLog(Long userId, Long sourceId, int time, int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> updateCourseProgress(Long progress, Long subId, Long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Course> getCourseDetails(long courseId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Course>> getSubCourseList(Long userId, Long courseId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> addComment(Long userId, Long sourceId, int type, String content, String userAvatar, String nickname) throws ApiException {
        return null;
    }
}
