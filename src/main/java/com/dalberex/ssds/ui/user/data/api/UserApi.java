/*
 * Declares the user-side HTTP endpoints as a Retrofit service interface. Each method's annotations
 * give the verb and path, and they say how every argument is sent: as a path segment, query
 * string, form field, JSON body or multipart part. The methods return ApiResponse or
 * ApiResponseWithMessage directly instead of a Call and declare ApiException. Each call therefore
 * blocks until it finishes, and Retrofit can build it only through a call adapter registered on
 * the Retrofit instance. FakeUserApi implements the same methods but returns null from each of
 * them. The two int constants provide values that fit the currentPage and pageSize arguments.
 */
package com.dalberex.ssds.ui.user.data.api;

import com.dalberex.ssds.common.data.LingShu;
import com.dalberex.ssds.common.data.UserQRCode;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.data.api.ApiResponseWithMessage;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.LmtCoursePage;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderPage;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.model.StatusData;
import com.dalberex.ssds.skeleton.model.ToBeGreatParam;
import com.dalberex.ssds.skeleton.model.UserComment;
import com.dalberex.ssds.ui.user.data.model.ImTeamModel;
import com.dalberex.ssds.ui.user.data.model.QiniuConfig;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {
    /**
     * Interface fields are implicitly public static final. Example: getOrderList(42, FIRST_PAGE,
     * PAGE_SIZE, ...) requests /order/42/getAccountOrderList?currentPage=1&pageSize=20, followed
     * by orderType, status, startTime and endTime in declaration order.
     */
    int FIRST_PAGE = 1;

    /**
     * Twenty items per request when used as pageSize. getLmtCourseList has no pageSize argument
     * and takes its count through the size query key instead. getConsumeList takes no page size at
     * all, so this value cannot reach that request.
     */
    int PAGE_SIZE = 20;

    /**
     * 获取百问未读统计
     */
    @GET("/info/getUnreadCount")
    ApiResponse<Integer> getUnreadBaiWen(@Query("scope") int scope) throws ApiException;

    /**
     * 我的订单列表接口
     */
    @GET("/order/{userId}/getAccountOrderList")
    ApiResponse<List<Order>> getOrderList(@Path("userId") long accountId,
                                          @Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize,
                                          @Query("orderType") int appType,
                                          @Query("status") int status,
                                          @Query("startTime") long startTime,
                                          @Query("endTime") long endTime
    ) throws ApiException;

    /**
     * 获取消费记录
     */
    @GET("/user-center/order/{userId}/consumeDetaillist")
    ApiResponse<List<Order>> getConsumeList(@Path("userId") long userId,
                                            @Query("orderType") int payWay,
                                            @Query("currentPage") int currentPage,
                                            @Query("year") String selectYear,
                                            @Query("month") String selectMonth) throws ApiException;

    /**
     * 我的订单列表->申请退款接口
     */
    @FormUrlEncoded
    @POST("/order/userAppliesForRefund")
    ApiResponse<Boolean> applyRefund(@Field("userId") long userId,
                                     @Field("orderId") long orderId,
                                     @Field("refundReason") String refundReason) throws ApiException;

    /**
     * 支付前取消接口
     */
    @FormUrlEncoded
    @POST("/order/cancelOrderPay")
    ApiResponse<Boolean> cancelOrder(@Field("orderId") Long orderId) throws ApiException;

    /**
     * 获取订单对应的聊天群组
     */
    @FormUrlEncoded
    @POST("/order/checkOrderTeam")
    ApiResponse<ImTeamModel> checkOrderTeam(@Field("orderId") long orderId,
                                            @Field("test") long test) throws ApiException;

    /**
     * 大师入驻状态判断接口
     */
    @GET("/greatAccount/{userId}/getGreatApplyNoPassReason")
    ApiResponse<StatusData> getApplyStatus(@Path("userId") long greatAccountId) throws ApiException;

    /**
     * 提交订单评价接口
     */
    @POST("/order/{userId}/submitOrderComment")
    ApiResponseWithMessage<String> submitOrderComment(@Path("userId") long accountId, @Body UserComment myComment) throws ApiException;

    /**
     * 申请入驻
     */
    @POST("/greatAccount/{userId}/registerGreat")
    ApiResponseWithMessage<String> registerGreat(@Path("userId") long userId, @Body ToBeGreatParam toBeGreatParam) throws ApiException;

    /**
     * 课程列表接口
     */
    @GET("/mall/portal/lmtCourse/myCourseList")
    ApiResponse<LmtCoursePage> getLmtCourseList(@Query("queryStatus") int queryStatus, @Query("size") int size, @Query("number") int number, @Query("page") int page) throws ApiException;

    /**
     * 获取个人分享海报地址
     */
    @GET("/admin/cp/cpMaterial/getPersonalSharePosterAddress")
    ApiResponse<String> getPersonalSharePoster() throws ApiException;

    /**
     * 删除订单接口
     */
    @POST("/experts/order/delOrder")
    ApiResponse<String> deleteArticleCollection(@Query("orderId") Long orderIds) throws ApiException;

    /**
     * 获取地区集合接口
     */
    @GET("/system/area/getProvinces")
    ApiResponse<List<Province>> getProvinces() throws ApiException;
    /**
     * 获取课程阅读标识接口
     */
    @GET("/cpSetting/{userId}/getReadAlreadyTag")
    ApiResponse<Boolean> getReadAlreadyTag(@Path("userId") long userId) throws ApiException;

    /**
     * 获取用户二维码
     */
    @POST("/user-center/qrCode/generate")
    ApiResponse<UserQRCode> generateQRCode(@Query("ssdsAccountId") long ssdsAccountId) throws ApiException;

    /**
     * 大师中心接口
     */
    @GET("/orderGreat/{userId}/greatMsglist")
    ApiResponse<OrderPage> getGreatMessageList(@Path("userId") long accountId, @Query("orderType") int appType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 获取回复标签列表
     */
    @GET("/setting/getReplyTagList")
    ApiResponse<List<ReplyTag>> getReplyTagList(@Query("mode") int mode) throws ApiException;

    /**
     * 优惠券列表接口
     */
    @GET("/user-center/mc/account/{userId}/couponList")
    ApiResponse<List<Coupon>> getCouponList(@Path("userId") long accountId, @Query("status") int couponStatus) throws ApiException;

    /**
     * 个人信息修改接口
     */
    @POST("/aggr-api/account/{userId}/updateAccountInfo")
    ApiResponse<Account> accountApiUpdateAccountInfo(@Path("userId") long accountId, @Body Account account) throws ApiException;

    /**
     * 未读消息总数
     */
    @GET("/message-center/im/{userId}/getMessageCount")
    ApiResponse<Integer> getMessageCount(@Path("userId") long userId) throws ApiException;


    /**
     * 获取问答已回复订单数量接口
     */
    @GET("/order/{userId}/getEffectiveQuestionOrderNumber")
    ApiResponse<List<Integer>> getEffectiveQuestionOrderNumber(@Path("userId") long userId) throws ApiException;

    /**
     * 获取直播间id
     */
    @GET("/media/getLiveByAccountId")
    ApiResponse<Long> getRoomId(@Query("userId") long userId) throws ApiException;

    /**
     * 获取语音回复订单数量接口
     */
    @GET("/order/{userId}/getEffectiveAnswersOrderNumber")
    ApiResponse<List<Integer>> getEffectiveAnswersOrderNumber(@Path("userId") long userId) throws ApiException;

    /**
     * 获取广告接口
     */
    @GET("/aggr-api/ad/usableList")
    ApiResponse<List<AdvertiseModel>> getAdvertise(@Query("position") int position) throws ApiException;

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("/order/userRefund")
    ApiResponse<Integer> userRefund(@Field("orderId") long orderId) throws ApiException;

    /**
     * 获取代金券
     */
    @POST("/user-center/spring/2020/number/{orderId}")
    ApiResponse<LingShu> paytoLingShu(@Path("orderId")long orderId) throws ApiException;

    /**
     * 获取配置
     */
    @GET("/system/conf/metas")
    ApiResponse<SsdsConfig> getSsdsConfig(@Query("category") String category) throws ApiException;

    /**
     * 获取用户基本信息
     */
    @GET("/aggr-api/account/getUserInfoById")
    ApiResponse<Account> getLoginInfoById(@Query("userId") long accountId) throws ApiException;

    /**
     * 获取用户提现结算
     */
    @POST("/user-center/account/getNewAccountCommissionBalance")
    ApiResponse<List<String>> getNewAccountCommissionBalance() throws ApiException;

    /**
     * 获取大师详情
     */
    @GET("/bussiness/great/{greatAccountId}/getGreatDetails")
    ApiResponse<Great> greatApiGetGreatBaseInfo(@Path("greatAccountId") long greatAccountId, @Query("userId") long userId) throws ApiException;

    /**
     * 获取大师问答或者语音留言订单消息列表
     */
    @GET("/order/{userId}/userMsglist")
    ApiResponse<OrderPage> getUserMessageList(@Path("userId") long accountId, @Query("orderType") int appType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 刷新账户信息
     */
    @GET("/account/refreshAccount")
    ApiResponse<Account> refreshAccount(@Query("userId") long userId) throws ApiException;

    /**
     * 获取合同待签约数量
     */
    @GET("/mall/back/Contract/pendingNumber")
    ApiResponse<Integer> contractPendingNumber() throws ApiException;
    /**
     * 用户申请入驻 申请权限
     */
   @GET("/bussiness/getAllowedApplyService ")
    ApiResponse<List<MainService>> getAllowedApplyService (@Query("type") int type) throws ApiException;

    /**
     * qiniu获取 upload token 值
     */
    @GET()
    ApiResponse<QiniuConfig> getQiniuUploadToken(@Url String url) throws ApiException;

    /**
     * 上传图片
     */
    @Multipart
    @POST()
    ApiResponse<String> uploadImg(@Url String uploadUrl, @Part List<MultipartBody.Part> part) throws ApiException ;


    @GET("/user-center/qrCode/poll")
    ApiResponse<UserQRCode> qrCodePoll(@Query("unionCode") String unionCode) throws ApiException;

    @GET("/message-center/customerService/allocationCustomerService")
    ApiResponse<CustomService> getCustomerService(@Query("userImId") String userImId, @Query("storeId") String storeId) throws ApiException;
}
