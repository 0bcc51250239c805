/*
 * Declares the HTTP endpoints of the live room, order, coupon, chat and upload services as a
 * Retrofit interface, one method per request. Each method maps its arguments onto path segments,
 * query keys, form fields, a converter-serialized body or a full runtime URL. Methods return
 * ApiResponse (one returns ApiResponseWithMessage) directly instead of a Call, so the Retrofit
 * instance behind an implementation needs a call adapter producing these types synchronously.
 * Paths begin with a slash, so Retrofit resolves them against the base URL's host and drops any
 * path the base URL carries.
 */
package com.tencent.qcloud.xiaozhibo.api;

import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.data.api.ApiResponseWithMessage;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.data.QAReceiveMsg;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.UserComment;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.tencent.qcloud.xiaozhibo.data.AwardRanking;
import com.tencent.qcloud.xiaozhibo.data.AwardRankingPage;
import com.tencent.qcloud.xiaozhibo.data.HongBao;
import com.tencent.qcloud.xiaozhibo.data.HongBaoCoupon;
import com.tencent.qcloud.xiaozhibo.data.LiveConfig;
import com.tencent.qcloud.xiaozhibo.data.LiveCoupon;
import com.tencent.qcloud.xiaozhibo.data.LiveGoods;
import com.tencent.qcloud.xiaozhibo.data.LiveMarketing;
import com.tencent.qcloud.xiaozhibo.data.LiveNotice;
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam;
import com.tencent.qcloud.xiaozhibo.data.LiveWallPhoto;
import com.tencent.qcloud.xiaozhibo.data.PayData;
import com.tencent.qcloud.xiaozhibo.data.PlayUrl;
import com.tencent.qcloud.xiaozhibo.data.RankData;
import com.tencent.qcloud.xiaozhibo.data.ShangPage;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
 * Several arguments are sent under keys unlike their Java names. getRankList sends roomId as
 * userId, num as pageSize and rankType as currentPage. getAwardRanking sends awardType as
 * currentPage and type as pageSize. newReward sends awardType as payType, num as gift and type as
 * giftNum. payReward sends type as payType and id as gift. switchCS sends currentUser as userImId
 * and oldCustomerServiceId as initiatorImId. Retrofit leaves a null boxed query argument, such as
 * a Long orderId, out of the URL instead of sending it empty.
 */
public interface TcApi {
    /**
     * Interface fields are implicitly public static final; a caller paging from this constant
     * sends currentPage=1 on its first request.
     */
    int FIRST_PAGE = 1;
    /**
     * Page size for the pageSize keys; paging from FIRST_PAGE with it requests items 1 to 20
     * first, then 21 to 40.
     */
    int PAGE_SIZE = 20;

    /**
     * roomId travels under the liveId key; both arguments are primitives, so both keys are always
     * present.
     */
    @GET("/media/livePlay/getLiveAccountLevel")
    ApiResponse<Integer> getUserLevel(@Query("liveId") long roomId, @Query("userId") long userId) throws ApiException;

    /**
     * A GET keyed only by liveId, taken from roomId.
     */
    @GET("/media/livePlay/gainLiveGoods")
    ApiResponse<List<LiveGoods>> gainLiveGoods(@Query("liveId") long roomId) throws ApiException;

    // 查询当前人气奖励
    @GET("/media/livePlay/reward/amounts/{liveId}")
    ApiResponse<String> getRewardList(@Path("liveId") long liveId, @Query("awardType") int awardType) throws ApiException;

    /**
     * Sends no arguments, so the request line is identical on every call.
     */
    @GET("/user-center/mc/coupon/list")
    ApiResponse<List<HongBaoCoupon>> getCouponList() throws ApiException;

    //直播打赏预下单接口
    @POST("/media/livePlay/preOrder")
    ApiResponse<CommonPreOrder> livePlayPreOrder(@Body LiveOrderParam orderParam) throws ApiException;

    /**
     * Although this is a POST, all three values go in the query string and the request has no
     * body.
     */
    @POST("/media/liveActivity/annualProgramVoting")
    ApiResponse<Boolean> annualProgramVoting(@Query("userId") long userId, @Query("id") int id, @Query("score") int score) throws ApiException;


    //直播是否开启商品讲解
    @POST("/media/livePlay/isMicClient")
    ApiResponse<Boolean> isMicClient(@Query("liveId") long roomId, @Query("isMic") boolean isMic) throws ApiException;

    //直播是否开启图文图文讲解
    @POST("/media/livePlay/isImgClient")
    ApiResponse<Boolean> isImgClient(@Query("liveId") long roomId, @Query("isImg") boolean isImg) throws ApiException;

    // 获取排行榜列表
    @GET("/relationship/rank")
    ApiResponse<RankData.DataBean> getRankList(@Query("activity") String type, @Query("userId") long roomId, @Query("pageSize") int num, @Query("currentPage") int rankType) throws ApiException;

    // 发送上香信息
    @POST("/media/livePlay/createLiveMessage")
    ApiResponse<Boolean> setShang(@Query("liveId") long roomId, @Query("content") String content) throws ApiException;

    /**
     * userId fills the {userId} path segment, and userComment is serialized by the configured
     * converter as the request body. This is the only method here returning
     * ApiResponseWithMessage.
     */
    @POST("/order/{userId}/submitOrderComment")
    ApiResponseWithMessage<String> submitOrderComment(@Path("userId") long userId, @Body UserComment userComment) throws ApiException;

    //离线订单直播播放是否创建了咨询会话
    @GET("/offline/goodsConsult/consulting")
    ApiResponse<String> getOfflineTeamId(@Query("orderId") Long orderId) throws ApiException;

    //在线订单直播播放是否创建了咨询会话
    @GET("/mall/goodsConsult/consulting")
    ApiResponse<String> getTeamId(@Query("orderId") Long id) throws ApiException;

    //更新直播状态
    @GET("/media/livePlay/updateLiveStatusById")
    ApiResponse<Boolean> updateLiveStatusById(@Query("liveId") long liveId, @Query("status") int i) throws ApiException;

    //直播公告
    @GET("/media/livePlay/gainLiveNotice")
    ApiResponse<LiveNotice> gainLiveNotice(@Query("liveId") long roomId) throws ApiException;

    //获取订单详情
    @GET("/order/{userId}/getAccountOrderDetails")
    ApiResponse<Order> getUserOrderDetail(@Path("userId") long userId, @Query("orderId") long orderId) throws ApiException;

    //获取订单详情
    @GET("/orderGreat/{userId}/details")
    ApiResponse<Order> getGreatOrderDetail(@Path("userId") long userId, @Query("orderId") long orderId) throws ApiException;

    //上报观看时长
    @POST("/media/livePlay/updateMediaViewingTime")
    ApiResponse<Boolean> studyLog(@Query("userId") Long userId, @Query("sourceId") Long fileId, @Query("time") int index, @Query("type") int type) throws ApiException;

    //获取基础配置
    @GET("/system/conf/metas")
    ApiResponse<SsdsConfig> getSsdsConfig(@Query("category") String huibao_media_platform) throws ApiException;

    //初始化海报
    @GET("/system/cp/cpMaterial/getMaterial")
    ApiResponse<List<Material>> getMaterialPosters(@Query("type") Integer type, @Query("sourceId") long goodsId) throws ApiException;

    //获取红包
    @POST("/media/livePlay/packet/rob/{packetId}")
    ApiResponse<HongBao> getHongBao(@Path("packetId") String packetId) throws ApiException;

    //忽略掉聊天记录
    @GET("/message-center/im/removeRedisMsgStatus")
    ApiResponse<Boolean> removeRedisMsgStatus() throws ApiException;

    //围观用户收到消息列表
    @GET("/experts/txIm/getReceiveMsg")
    ApiResponse<List<QAReceiveMsg>> getReceiveMsg(@Query("orderId") long orderId) throws ApiException;

    //围观用户收到离线商品消息记录
    @GET("/offline/goodsConsult/getSPZXChatMsg")
    ApiResponse<List<QAReceiveMsg>> getOfflineSPZXChatMsg(@Query("orderId") Long orderId) throws ApiException;

    //收到商品消息
    @GET("/mall/goodsConsult/getSPZXChatMsg")
    ApiResponse<List<QAReceiveMsg>> getSPZXChatMsg(@Query("orderId") Long orderId) throws ApiException;

    // 客服列表
    @GET("/message-center/customerService/getCustomerServiceList")
    ApiResponse<CustomService> getCustomerServiceList(@Query("customerServiceId") String customerServiceId) throws ApiException;

    //直播优惠信息
    @GET("/media/livePlay/liveMarketing")
    ApiResponse<LiveMarketing> liveMarketing(@Query("liveId") long roomId) throws ApiException;

    //服务聊天记录
    @GET("/message-center/customerService/serviceChattingRecords")
    ApiResponse<List<QAReceiveMsg>> serviceChattingRecords(@Query("userImId") String customerServiceId, @Query("msgId") String currentUser, @Query("pageSize") int pageSize) throws ApiException;

    //服务聊天已读
    @FormUrlEncoded
    @POST("/order/readOrderMsg")
    ApiResponse<Object> readOrderMsg(@Field("userId") long userId, @Field("orderId") long orderId) throws ApiException;

    //更换客服
    @GET("/message-center/customerService/addingChangeServiceRecord")
    ApiResponse<Boolean> switchCS(@Query("userImId") String currentUser, @Query("customerServiceId") String customerServiceId, @Query("initiatorImId") String oldCustomerServiceId) throws ApiException;

    //获取推流地址
    @GET("/media/getPushUrl")
    ApiResponse<String> getpushUrl(@Query("liveId") long roomId) throws ApiException;

    //更新直播所需信息
    @POST("/media/livePlay/saveAccountIdAndLiveID")
    ApiResponse<String> saveId(@Query("liveId") long liveId, @Query("flag") boolean type) throws ApiException;

    //通过账号id去获取直播id
    @GET("/media/getLiveByAccountId")
    ApiResponse<Long> getRoomId(@Query("userId") long accountId) throws ApiException;

    //获取CP卡类型
    @GET("/city-partner/cpInfo/cpGrade")
    ApiResponse<GradeData> cpGrade() throws ApiException;

    //强制禁用禁言接口
    @POST("/media/tengXunIM/forbidSendMsg")
    ApiResponse<Boolean> forbidSendMsg(@Query("imId") String imId, @Query("liveId") long roomId, @Query("time") int time) throws ApiException;

    //创建聊天室
    @POST("/media/createChatRoom")
    ApiResponse<String> createChatRoom(@Query("userId") long liveUserId, @Query("liveId") long roomId) throws ApiException;

    //批量删除禁言用户以前的消息
    @POST("/media/deleteGroupMsgBySender")
    ApiResponse<Boolean> deleteGroupMsgBySender(@Query("imId") String imId, @Query("liveId") long roomId) throws ApiException;

    //获取直播配置
    @GET("/media/getLiveConfig")
    ApiResponse<LiveConfig> getAppUrl() throws ApiException;

    /**
     * userId is sent unchanged, while roomId goes under the liveId key.
     */
    @GET("/user-center/mc/coupon/gainLiveCoupon")
    ApiResponse<List<LiveCoupon>> gainLiveCoupon(@Query("userId") long userId, @Query("liveId") long roomId) throws ApiException;

    /**
     * userId fills the path segment; couponId and source go in the query, and a null source is
     * dropped from the URL.
     */
    @POST("/user-center/mc/account/{userId}/gainCoupon")
    ApiResponse<String> gainCoupon(@Path("userId") long userId, @Query("couponId") long couponId, @Query("source") String source) throws ApiException;

    /**
     * roomId is sent as liveId; the body parses into RoomDetails, the same type teacherLiveList
     * returns as a list.
     */
    @GET("/media/livePlay/getLiveDetail")
    ApiResponse<RoomDetails> getRoomDetails(@Query("liveId") long roomId) throws ApiException;


    /**
     * accountId is sent under the userId key; the path segment is getUserSig.
     */
    @GET("/media/tengXunIM/getUserSig")
    ApiResponse<String> getUserSign(@Query("userId") long accountId) throws ApiException;

    /**
     * source is sent under the type key; the body is a list of PlayUrl entries for one liveId.
     */
    @GET("/media/livePlay/getPullUrls")
    ApiResponse<List<PlayUrl>> getPlayUrl(@Query("liveId") long roomId, @Query("type") int source) throws ApiException;

    /**
     * roomId is sent under the ownerId key, and the result is a list of RoomDetails rather than a
     * single one.
     */
    @GET("/media/livePlay/teacherLiveList")
    ApiResponse<List<RoomDetails>> teacherLiveList(@Query("ownerId") long roomId) throws ApiException;

    /**
     * Shares its path suffix, argument and GoodsData result with getOfflineGoodsDetail; only the
     * /mall versus /offline prefix differs.
     */
    @GET("/mall/goods/getRevisionGoodsDetail")
    ApiResponse<GoodsData> getGoodsDetail(@Query("goodsId") long goodsId) throws ApiException;

    @GET("/offline/goods/getRevisionGoodsDetail")
    ApiResponse<GoodsData> getOfflineGoodsDetail(@Query("goodsId") long goodsId) throws ApiException;

    /**
     * Arguments go out as liveId, type and num in that order; FakeTcApi names the last two slots
     * newFlag and id.
     */
    @GET("/media/livePlay/gainLiveWallNew")
    ApiResponse<List<LiveWallPhoto>> gainLiveWallNew(@Query("liveId") long liveId, @Query("type") int type, @Query("num") int num) throws ApiException;

    // 发送人气信息
    @POST("/media/livePlay/newReward")
    ApiResponse<Boolean> newReward(@Query("liveId") long roomId, @Query("payType") int awardType, @Query("gift") int num, @Query("giftNum") int type) throws ApiException;

    // 查询获奖列表
    @GET("/media/livePlay/rewardList/{liveId}")
    ApiResponse<AwardRankingPage> getAwardRanking(@Path("liveId") long liveId, @Query("currentPage") int awardType, @Query("pageSize") int type) throws ApiException;

    //查询自己是否获奖
    @GET("/media/livePlay/userReward/{liveId}")
    ApiResponse<AwardRanking> getMyAward(@Path("liveId") long roomId) throws ApiException;

    //直播打赏支付
    @POST("/media/livePlay/reward/{liveId}")
    ApiResponse<PayData> payReward(@Path("liveId") long liveId, @Query("awardType") int awardType, @Query("payType") int type, @Query("gift") int id, @Query("money") float money) throws ApiException;

    /**
     * orderId rides only in the query string of this POST, so a null orderId drops the key; the
     * /offline variant below takes the same argument and result.
     */
    @POST("/mall/goodsOrder/orderDetail")
    ApiResponse<MarketOrder> orderDetail(@Query("orderId") Long orderId) throws ApiException;

    @POST("/offline/goodsOrder/orderDetail")
    ApiResponse<MarketOrder> orderOfflineDetail(@Query("orderId") Long orderId) throws ApiException;

    @GET("/media/livePlay/gainLiveWallPhoto")
    ApiResponse<List<LiveWallPhoto>> gainLiveWallPhoto(@Query("liveId") long roomId) throws ApiException;

    /**
     * deleteWallMessage posts to deleteLiveMessage, while deleteLiveWallMessage posts to
     * deleteLiveWallMessage. Their arguments are identical, so the Java name alone decides which
     * endpoint is hit.
     */
    @POST("/media/livePlay/deleteLiveMessage")
    ApiResponse<Boolean> deleteWallMessage(@Query("liveId") Long liveId, @Query("userId") long userId, @Query("messageId") String messageId) throws ApiException;

    @POST("/media/livePlay/deleteLiveWallMessage")
    ApiResponse<Boolean> deleteLiveWallMessage(@Query("liveId") Long liveId, @Query("userId") long userId, @Query("messageId") String messageId) throws ApiException;

    // 分页获取直播留言
    @GET("/media/livePlay/getLiveMessagePage")
    ApiResponse<ShangPage> getLiveMessagePage(@Query("liveId") long roomId, @Query("createTime") Long liveTime, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize) throws ApiException;


    @Multipart
    @POST
    ApiResponse<String> uploadImg(@Url String url, @Part List<MultipartBody.Part> photo) throws ApiException;

    //年会专用
    @POST("/media/liveActivity/annualPrize")
    ApiResponse<String> noticeAnnualPrize(@Body RequestBody body) throws ApiException;

    //年会专用
    @POST("/media/liveActivity/annualWxBlessing")
    ApiResponse<Boolean> annualWxBlessing(@Query("userId") long userId, @Query("message") String message) throws ApiException;

    //获取七牛上传token
    @GET
    ApiResponse<LiveConfig> getQiniuUploadToken(@Url String url) throws ApiException;
}
