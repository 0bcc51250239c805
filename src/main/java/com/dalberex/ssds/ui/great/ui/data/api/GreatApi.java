/*
 * Declares the Retrofit HTTP endpoints used for a Great account: profile and working hours,
 * service applications and pricing, accept-state switches, orders and messages, coupons,
 * service-charge statements, reports and courses. Retrofit builds the implementation from these
 * annotations and turns @Path, @Query, @Field, @Body and @Part parameters into the URL, a form
 * body or a multipart body. Every method returns a response object directly instead of a Call,
 * which Retrofit accepts only when a call adapter that produces that type is registered. The paths
 * start with a slash, so Retrofit resolves each one against the host of the base URL and drops any
 * path the base URL carries.
 */
package com.dalberex.ssds.ui.great.ui.data.api;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.data.api.ApiResponseWithMessage;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.data.LmtCoursePage;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.Great;
import com.dalberex.ssds.skeleton.model.GreatService;
import com.dalberex.ssds.skeleton.model.GreatServiceType;
import com.dalberex.ssds.skeleton.model.MainService;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderPage;
import com.dalberex.ssds.skeleton.model.Province;
import com.dalberex.ssds.skeleton.model.ReplyTag;
import com.dalberex.ssds.skeleton.model.Report;
import com.dalberex.ssds.skeleton.model.StatusData;
import com.dalberex.ssds.skeleton.model.Tag;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.data.model.Bill;
import com.dalberex.ssds.ui.great.ui.data.model.ParamGreatInfo;
import com.dalberex.ssds.ui.great.ui.data.model.ServiceAnalysis;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;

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

/**
 * FakeGreatApi also implements this interface and returns null from every method, so code written
 * against GreatApi receives null instead of a response when given that implementation.
 */
public interface GreatApi {
    /**
     * Interface fields are implicitly public static final, so this value is inlined into callers
     * at compile time, and changing it means recompiling them.
     */
    int FIRST_PAGE = 1;
    /**
     * Inlined the same way; a caller passing FIRST_PAGE and PAGE_SIZE to a paged endpoint sends
     * currentPage=1&pageSize=20.
     */
    int PAGE_SIZE = 20;

    /**
     * 获取用户信息
     * @param userId 用户id
     * @return 用户信息
     */
    @GET("/account/{userId}/getAccountById")
    ApiResponse<Account> getAccountById(@Path("userId") long userId) throws ApiException;

    /**
     * 获取用户信息
     * @return 用户信息
     */
    @GET("/account/refreshAccount")
    ApiResponse<Account> refreshAccount(@Query("userId") long userId) throws ApiException;

    /**
     * Declares no ApiException, unlike most methods here, so callers are not forced to catch it;
     * the request goes to getAccountConfig and the body is converted into WorkingMessage.
     */
    @GET("/greatAccount/{userId}/getAccountConfig")
    ApiResponse<WorkingMessage> getWrokingMessage(@Path("userId") long userId);

    /**
     * A POST with no body: both times travel as query parameters appended to the URL, as
     * serviceOn=...&serviceOff=..., each URL-encoded by Retrofit.
     */
    @POST("/greatAccount/{userId}/setWorkTime")
    ApiResponseWithMessage<String> setWorkTime(@Path("userId") long userId,
                                               @Query("serviceOn") String serviceOn,
                                               @Query("serviceOff") String serviceOff) throws ApiException;

    /**
     * The request goes to greatApplyServiceDetail with serviceId as a query value, so the method
     * name does not match the endpoint path; FakeGreatApi calls this parameter id.
     */
    @GET("/greatAccount/{userId}/greatApplyServiceDetail")
    ApiResponse<GreatService> getGreatAuditStatus(@Path("userId") long userId, @Query("serviceId") long serviceId) throws ApiException;

    /**
     * type is sent as a query value, so type 1 produces
     * /greatAccount/{userId}/getGreatDetails?type=1 with the user id filled into the path.
     */
    @GET("/greatAccount/{userId}/getGreatDetails")
    ApiResponse<Great> getGreatDetails(@Path("userId") long userId,
                                       @Query("type") int type) throws ApiException;

    /**
     * The Java argument goes out under the query name scope, so scope 2 produces
     * /info/getUnreadCount?scope=2; unlike the neighbouring endpoints, no user id is part of this
     * request.
     */
    @GET("/info/getUnreadCount")
    ApiResponse<Integer> getUnreadBaiWen(@Query("scope") int scope) throws ApiException;

    /**
     * 获取绩效分析数据
     *
     * @param greatAccountId 大神用户id
     * @param endTime        结束筛选时间(时间戳)
     * @param startTime      起始筛选时间(时间戳)
     * @return 绩效分析
     */
    @GET("/greatAccount/{userId}/getServiceAnalyze")
    ApiResponse<List<ServiceAnalysis>> getAnalysis(@Path("userId") long greatAccountId,
                                                   @Query("endTime") long endTime,
                                                   @Query("startTime") long startTime) throws ApiException;

    /**
     * 获取主营服务列表
     */
    @GET("/greatAccount/{userId}/getGreatNotHaveService")
    ApiResponse<List<MainService>> getServiceList(@Path("userId") long userId,
                                                  @Query("type") int type) throws ApiException;

    /**
     * Only the path carries the user id; there are no query parameters, so every call for the same
     * user sends the same request.
     */
    @GET("/greatAccount/{userId}/serviceMaxTypeList")
    ApiResponse<List<GreatServiceType>> getGreatServiceType(@Path("userId") long userId) throws ApiException;

    /**
     * type is appended as a query value; the result is a list of GreatService, not the
     * GreatServiceType returned by getGreatServiceType.
     */
    @GET("/greatAccount/{userId}/serviceSeniorList")
    ApiResponse<List<GreatService>> getSeniorList(@Path("userId") long userId,
                                                  @Query("type") int type) throws ApiException;

    /**
     * Takes no arguments, so the identical request goes out every time.
     */
    @GET("/system/area/getProvinces")
    ApiResponse<List<Province>> getProvinces() throws ApiException;

    /**
     * 申请认证
     */
    @FormUrlEncoded
    @POST("/greatAccount/{userId}/serviceMultiApply")
    ApiResponseWithMessage<String> serviceApply(@Path("userId") long userId,
                                                @Query("serviceId") List<Long> ids,
                                                @Field("test") String idCard) throws ApiException;

    /**
     * The result is a GreatServiceType, while getHighServiceDetails, which has the same
     * parameters, returns a GreatService.
     */
    @GET("/greatAccount/{userId}/getServiceDetails")
    ApiResponse<GreatServiceType> getServiceDetails(@Path("userId") long userId, @Query("serviceId") long serviceId) throws ApiException;

    /**
     * 获取认证高级服务详情
     */
    @GET("/greatAccount/{userId}/getHighServiceDetails ")
    ApiResponse<GreatService> getHighServiceDetails(@Path("userId") long userId, @Query("serviceId") long serviceId) throws ApiException;

    @POST("/greatAccount/{userId}/editorGreatInfo")
    ApiResponseWithMessage<String> editorGreatInfo(@Path("userId") long userId,
                                                   @Body ParamGreatInfo body) throws ApiException;

    /**
     * A form-encoded POST: Retrofit writes serviceId and newPrice as fields in their string form,
     * so 25.6f is sent as newPrice=25.6.
     */
    @FormUrlEncoded
    @POST("/greatAccount/{userId}/applyAdjustPrice")
    ApiResponseWithMessage<String> adjustSeniorPrice(@Path("userId") long userId,
                                                     @Field("serviceId") long serviceId,
                                                     @Field("newPrice") float newPrice) throws ApiException;

    /**
     * Takes the same fields as adjustSeniorPrice, and only the path differs, so calling the wrong
     * one of the two sends the price change to the other endpoint.
     */
    @FormUrlEncoded
    @POST("/greatAccount/{userId}/applyAdjustBaseServicePrice")
    ApiResponseWithMessage<String> adjustBasePrice(@Path("userId") long userId,
                                                   @Field("serviceId") long serviceId,
                                                   @Field("newPrice") float newPrice) throws ApiException;

    /**
     * Only the path carries the user id, and the result is a list of GreatService.
     */
    @GET("/greatAccount/{userId}/getServiceSeniorMinList")
    ApiResponse<List<GreatService>> getServiceSeniorMinList(@Path("userId") long userId) throws ApiException;

    /**
     * 获取回答标签
     */
    @GET("/setting/getReplyTagList")
    ApiResponse<List<ReplyTag>> getReplyTagList(@Query("mode") int mode) throws ApiException;

    @GET("/system/conf/metas")
    ApiResponse<SsdsConfig> getSsdsConfig(@Query("category") String category) throws ApiException;

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("/bussiness/tag/getUserReportTag")
    ApiResponse<List<Tag>> getUserReportTag() throws ApiException;

    /**
     * The first of six start/end calls with the same shape: each posts an AcceptStateParam body,
     * and only the path selects the plain, High or Small service and start or end. None of the six
     * declare ApiException.
     */
    @POST("/greatAccount/{greatAccountId}/greatStartAcceptService")
    ApiResponseWithMessage<String> mainServiceStart(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    @POST("/greatAccount/{greatAccountId}/greatStartAcceptHighService")
    ApiResponseWithMessage<String> seniorItemStart(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    @POST("/greatAccount/{greatAccountId}/greatStartAcceptSmallService")
    ApiResponseWithMessage<String> seniorSecondryStart(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    /**
     * The end counterpart of mainServiceStart; the two paths differ only in Start versus End.
     */
    @POST("/greatAccount/{greatAccountId}/greatEndAcceptService")
    ApiResponseWithMessage<String> mainServiceEnd(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    @POST("/greatAccount/{greatAccountId}/greatEndAcceptHighService")
    ApiResponseWithMessage<String> seniorItemEnd(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    @POST("/greatAccount/{greatAccountId}/greatEndAcceptSmallService")
    ApiResponseWithMessage<String> seniorSecondryEnd(@Path("greatAccountId") long greatAccountId, @Body AcceptStateParam body);

    /**
     * 获取订单列表
     */
    @GET("/orderGreat/{userId}/list")
    ApiResponse<List<Order>> getOrderList(@Path("userId") long greatAccountId, @Query("currentPage") int currentPage,
                                          @Query("pageSize") int pageSize, @Query("orderType") int type,
                                          @Query("status") int status, @Query("createTime") long createTime,
                                          @Query("endTime") long endTime) throws ApiException;

    /**
     * Despite the method name, the request goes to getRefuseReason, and the response is converted
     * into StatusData.
     */
    @GET("/greatAccount/{userId}/getRefuseReason")
    ApiResponse<StatusData> getStatusMessage(@Path("userId") long greatAccountId) throws ApiException;

    /**
     * 获取有效问题订单数量
     */
    @GET("/orderGreat/{greatAccountId}/getEffectiveQuestionOrderNumber")
    ApiResponse<List<Integer>> getEffectiveQuestionOrderNumber(@Path("greatAccountId") long greatAccountId) throws ApiException;

    /**
     * 获取有效回答订单数量
     */
    @GET("/orderGreat/{greatAccountId}/getEffectiveAnswersOrderNumber")
    ApiResponse<List<Integer>> getEffectiveAnswersOrderNumber(@Path("greatAccountId") long greatAccountId) throws ApiException;


    /**
     * 获取 订单消息
     */
    @GET("/orderGreat/{userId}/greatMsglist")
    ApiResponse<OrderPage> getGreatMessageList(@Path("userId") long greatAccountId, @Query("orderType") int orderType,
                                               @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * 获取订单详情
     */
    @GET("/orderGreat/{userId}/details")
    ApiResponse<Order> getOrderDetail(@Path("userId") long greatAccountId, @Query("orderId") long orderId) throws ApiException;

    /**
     * Unlike getGreatMessageList, this path sits under /order rather than /orderGreat, but it
     * likewise binds greatAccountId into the {userId} placeholder.
     */
    @GET("/order/{userId}/userMsglist")
    ApiResponse<OrderPage> getUserMessageList(@Path("userId") long greatAccountId, @Query("orderType") int orderType,
                                              @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;

    /**
     * Both ids travel as form fields in the body instead of in the path; the content type is
     * Object, so its shape depends on what the converter produces.
     */
    @FormUrlEncoded
    @POST("/order/readOrderMsg")
    ApiResponse<Object> readOrderMsg(@Field("userId") long userId, @Field("orderId") long orderId) throws ApiException;

    //上传文件
    @Multipart
    @POST
    ApiResponse<String> uploadImg(@Url String url, @Part List<MultipartBody.Part> files) throws ApiException;

    /**
     * The path has a /user-center/mc prefix that differs from the other endpoints, but it still
     * resolves against the host of the same base URL.
     */
    @GET("/user-center/mc/account/{userId}/couponList")
    ApiResponse<List<Coupon>> getCouponList(@Path("userId") long userId,
                                            @Query("status") int status) throws ApiException;


    //查询服务费提现
    @GET("/greatAccount/{userId}/getServiceChargeOutDetail")
    ApiResponse<Bill> getServiceChargeOutDetail(@Path("userId") long userId, @Query("month") String month) throws ApiException;

    /**
     * Despite the method name, the request goes to getServicechargeOutList and is paged by
     * currentPage and pageSize.
     */
    @GET("/greatAccount/{userId}/getServicechargeOutList")
    ApiResponse<List<Order>> serviceChargeExpand(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                                 @Query("pageSize") int pageSize) throws ApiException;

    /**
     * The request goes to getServicechargeInDetailList, paged by currentPage and pageSize, with
     * month passed as a string exactly as given.
     */
    @GET("/greatAccount/{userId}/getServicechargeInDetailList")
    ApiResponse<List<Bill>> serviceChargeExpandDetailList(@Path("userId") long userId, @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize, @Query("month") String month) throws ApiException;

    /**
     * The same paging parameters as serviceChargeExpand, plus orderType, are sent to
     * getServicechargeInList.
     */
    @GET("/greatAccount/{userId}/getServicechargeInList")
    ApiResponse<List<Order>> serviceChargeIn(@Path("userId") long userId,
                                             @Query("orderType") int orderType,
                                             @Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize) throws ApiException;



    //提交举报
    @POST("/orderGreat/{greatAccountId}/report")
    ApiResponseWithMessage<String> greatSubmitReport(@Path("greatAccountId") long greatAccountId,
                                                     @Body Report body) throws ApiException;

    /*
     * 拒绝订单
     */
    @FormUrlEncoded
    @POST("/order/changeOrderReject")
    ApiResponseWithMessage<String> rejectOrder(@Field("orderId") String orderId,
                                               @Field("orderRejectRemark") String orderRejectR) throws ApiException;

    /*
     * 退款
     */
    @FormUrlEncoded
    @POST("/order/reviseOrderRefundStatus")
    ApiResponseWithMessage<String> refundOrderOption(@Field("orderId") long orderId,
                                                      @Field("orderRefundRemark") String orderRefundRemark,
                                                      @Field("refundStatus") boolean refundStatus) throws ApiException;

    /**
     * Marking the parameters final does not change the request; size, number and page go out as
     * three separate query values.
     */
    @GET("/mall/portal/lmtCourse/myCourseList")
    ApiResponse<LmtCoursePage> getLmtCourseList(@Query("queryStatus") final int queryStatus, @Query("size") final int size,
                                                @Query("number") final int number, @Query("page") int page) throws ApiException;

    /**
     * The content is a Boolean object, so unboxing it to boolean throws if it is null.
     */
    @GET("/cpSetting/{userId}/getReadAlreadyTag")
    ApiResponse<Boolean> getReadAlreadyTag(@Path("userId") long userId) throws ApiException;

    /**
     * The user id is sent as a query parameter rather than in the path, and the content is a
     * String.
     */
    @GET("/media/getLiveByAccountId")
    ApiResponse<String> getRoomId(@Query("userId") long userId) throws  ApiException;
}
