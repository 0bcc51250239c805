/*
 * Declares the server endpoints the app calls as a Retrofit service interface. Each method binds
 * one HTTP verb and path to a request, and the typed result arrives wrapped in ApiResponse.
 * Retrofit builds the implementation at runtime from the annotations, so the annotations, not the
 * method names, decide what goes on the wire, and several methods send a key that differs from
 * their parameter name. The methods are neither suspend nor return Call, so the Retrofit instance
 * that creates this interface needs a call adapter that yields ApiResponse directly. Paged
 * listings share a currentPage and pageSize pair, and the companion object holds default values
 * for both.
 */
package com.bc.ymwh.main.data

import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.entity.CommentVo
import com.bc.ymwh.entity.MessageCountVo
import com.bc.ymwh.entity.PayOption
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.main.entity.ActivityHomeVo
import com.bc.ymwh.main.entity.AfterSaleDetail
import com.bc.ymwh.main.entity.AfterSaleProcessVo
import com.bc.ymwh.main.entity.AppletNameVo
import com.bc.ymwh.main.entity.CourseCategory
import com.bc.ymwh.main.entity.CoursePage
import com.bc.ymwh.main.entity.CourseSpecialSubjectVos
import com.bc.ymwh.main.entity.ExpressageCodeVo
import com.bc.ymwh.main.entity.GainCouponForDispatch
import com.bc.ymwh.main.entity.HappyBuyHistoryRecordListVo
import com.bc.ymwh.main.entity.HappyBuyListVo
import com.bc.ymwh.main.entity.HappyBuyOrderPayResultVo
import com.bc.ymwh.main.entity.HappyBuyRuleVo
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.bc.ymwh.main.entity.HomePageVo
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.entity.QuestionVerifyDto
import com.bc.ymwh.main.entity.QuestionVerifyVo
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.entity.SearchVo
import com.bc.ymwh.main.entity.StudyInfo
import com.bc.ymwh.main.entity.VideoInVo
import com.bc.ymwh.main.entity.VideoPageInfo
import com.bc.ymwh.main.entity.live.ActionPortraitLiveParam
import com.bc.ymwh.main.entity.live.BloggerInfoVo
import com.bc.ymwh.main.entity.live.DiamondRechargePageVo
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.bc.ymwh.main.entity.live.LiveContent
import com.bc.ymwh.main.entity.live.MyFensVo
import com.bc.ymwh.main.entity.live.PayAccountVo
import com.bc.ymwh.main.entity.live.PortraitLiveDynamicVo
import com.bc.ymwh.main.entity.live.PortraitLiveInComeVo
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.bc.ymwh.main.entity.live.RobRedPacketResult
import com.bc.ymwh.main.entity.live.UserLiveIncomeOut
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.data.UserQRCode
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.data.api.ApiResponse
import com.dalberex.ssds.data.model.ShareData
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.skeleton.data.CommonPreOrder
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.data.CourseOrderParam
import com.dalberex.ssds.skeleton.data.CustomService
import com.dalberex.ssds.skeleton.data.ExchangeSku
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.data.GoodsReturnDto
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.skeleton.data.PageInfo
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.data.SsdsConfig
import com.dalberex.ssds.skeleton.model.Articles
import com.dalberex.ssds.skeleton.model.PayMessage
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder
import com.tencent.qcloud.xiaozhibo.data.LiveConfig
import com.tencent.qcloud.xiaozhibo.data.LiveGoods
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam
import com.tencent.qcloud.xiaozhibo.data.PlayUrl

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * SSDS 服务器专属API。
 */
interface KTMainApi {

    /**
     * Paths that start with a slash resolve against the host of the base URL and drop any path
     * segment the base URL carries. The first segment (aggr-api, payment-center, user-center,
     * media, mall, offline, system, message-center) picks the backend service.
     */
    @POST("/aggr-api/yiming/homePage")
    @Throws(ApiException::class)
    fun getHomePage(): ApiResponse<HomePageVo>

    @GET("/system/conf/metas")
    @Throws(ApiException::class)
    fun getSsdsConfig(@Query("category") category: String): ApiResponse<SsdsConfig>

    /**
     * No body is declared, so Retrofit sends an empty POST body and the amount travels only in the
     * query string. The diamond variant below works the same way and returns the same
     * PayAccountVo.
     */
    @POST("/payment-center/pay/cashRechargeScore")
    @Throws(ApiException::class)
    fun cashRechargeScore(@Query("score") score: Int): ApiResponse<PayAccountVo>

    @POST("/payment-center/pay/cashRechargeDiamond")
    @Throws(ApiException::class)
    fun cashRechargeDiamond(@Query("diamond") diamond: Int): ApiResponse<PayAccountVo>

    @GET("/user-center/calculate/detailMyine")
    @Throws(ApiException::class)
    fun detailMine(): ApiResponse<Detail>

    /**
     * The payload is a bare String, and nothing in this interface parses it further.
     */
    @GET("/aggr-api/activity/gainNewUserPackage")
    @Throws(ApiException::class)
    fun gainNewUserPackage(): ApiResponse<String>

    @GET("/user-center/calculate/bzFiveRows")
    @Throws(ApiException::class)
    fun bzFiveRows(): ApiResponse<Birthday>

    /**
     * Follow and fans lists share the MyFensVo item type and the same paging pair. The companion's
     * FIRST_PAGE and PAGE_SIZE give 1 and 20 unless they are reassigned.
     */
    @GET("/media/media/getMyAttentionList")
    @Throws(ApiException::class)
    fun getMyAttentionList(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): ApiResponse<PageInfo<MyFensVo>>


    @GET("/media/media/getMyFensList")
    @Throws(ApiException::class)
    fun getMyFensList(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): ApiResponse<PageInfo<MyFensVo>>


    /**
     * The server sees only the path. The method name describes the result, not the endpoint.
     */
    @GET("/message-center/im/gerMsgReadStatus")
    @Throws(ApiException::class)
    fun getUnreadMessageCount(): ApiResponse<MessageCountVo>

    @GET("/message-center/customerService/allocationCustomerService")
    @Throws(ApiException::class)
    fun getCustomerService(
        @Query("userImId") userImId: String?,
        @Query("storeId") storeId: String?
    ): ApiResponse<CustomService>

    @GET("/media/coursePlay/getCategoryList")
    @Throws(ApiException::class)
    fun getCategoryList(): ApiResponse<List<CourseCategory>>

    /**
     * Every filter is nullable, so any subset may be omitted. For example, categoryId = null, type
     * = 2, currentPage = 1 and pageSize = 20 yields ?type=2&currentPage=1&pageSize=20.
     */
    @GET("/media/coursePlay/getCourseList")
    @Throws(ApiException::class)
    fun getCourseList(
        @Query("categoryId") categoryId: Long?,
        @Query("type") type: Int?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<CoursePage>

    @GET("/media/courseSubject/getSpecialSubjectList")
    @Throws(ApiException::class)
    fun getSpecialCourseList(): ApiResponse<List<CourseSpecialSubjectVos>>

    /**
     * Course and live order details share OrderVo but come from different paths; the live one is
     * getLiveOrderDetail.
     */
    @GET("/media/coursePlay/orderDetail")
    @Throws(ApiException::class)
    fun getCourseOrderDetail(@Query("orderId") orderId:Long?):ApiResponse<OrderVo>

    /**
     * balancePrice and preOrder take the same CourseOrderParam and return the same CommonPreOrder.
     * The body is serialized by the converter registered on the Retrofit instance. A null body
     * makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("/media/coursePlay/balancePrice")
    @Throws(ApiException::class)
    fun courseBalancePrice(@Body courseOrderParam: CourseOrderParam?): ApiResponse<CommonPreOrder>

    @POST("/media/coursePlay/preOrder")
    @Throws(ApiException::class)
    fun coursePreOrder(@Body courseOrderParam: CourseOrderParam?): ApiResponse<CommonPreOrder>
    @GET("/media/media/studyInfo")
    @Throws(ApiException::class)
    fun getStudyInfo(): ApiResponse<StudyInfo>

    /**
     * userId fills the {userId} segment, and Retrofit percent-encodes path values. The body takes
     * the same CourseOrderParam as the two pricing calls above.
     */
    @POST("/media/coursePlay/{userId}/submitOrder")
    @Throws(ApiException::class)
    fun courseSubmitOrder(
        @Path("userId") userId: Long,
        @Body courseOrderParam: CourseOrderParam?
    ): ApiResponse<PayMessage>

    /**
     * type is always sent. sourceId and variable drop out of the URL when they are null.
     */
    @GET("/system/cp/cpMaterial/getMaterial")
    @Throws(ApiException::class)
    fun getShareMaterial(
        @Query("type") type: Int,
        @Query("sourceId") sourceId: String?,
        @Query("variable") variable: String?
    ): ApiResponse<List<Material>>

    @GET("/media/coursePlay/getNewShelveCourseList")
    @Throws(ApiException::class)
    fun getNewShelveCourseList(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<PageInfo<Course>>

    /**
     * A POST whose only input is the query string. A null orderId sends the request with no
     * orderId key at all.
     */
    @POST("/media/coursePlay/cancelOrder")
    @Throws(ApiException::class)
    fun cancelCourseOrder(@Query("orderId") orderId: Long?): ApiResponse<Boolean>

    /**
     * userId is nullable but fills a path segment. Retrofit throws IllegalArgumentException for a
     * null path value, so a real id must be passed. The same applies to getMyLearnLivePage below.
     */
    @GET("/media/coursePlay/{userId}/getMyLearnCourseList")
    @Throws(ApiException::class)
    fun getMyLearnCourseList(
        @Path("userId") userId: Long?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<PageInfo<Course>>

    @POST("/media/media/deleteCourseStudyRecord")
    @Throws(ApiException::class)
    fun deleteCourseStudyRecord(@Query("seriesId") seriesId: Long?): ApiResponse<Boolean>

    @GET("/media/livePlay/{userId}/getMyLearnLivePage")
    @Throws(ApiException::class)
    fun getMyLearnLivePage(
        @Path("userId") userId: Long?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<PageInfo<RoomDetails>>

    @GET("/media/livePlay/getLiveConfig")
    @Throws(ApiException::class)
    fun getLiveConfig(): ApiResponse<LiveConfig>

    /**
     * Both values are required. The result is a list, so one live id can yield several PlayUrl
     * entries.
     */
    @GET("/media/livePlay/getPullUrls")
    @Throws(ApiException::class)
    fun getPullUrl(@Query("liveId") liveId: Long, @Query("type") type: Int): ApiResponse<List<PlayUrl>>

    /**
     * Live counterpart of courseBalancePrice, using LiveOrderParam. A null body fails inside
     * Retrofit before sending.
     */
    @POST("/media/livePlay/balancePrice")
    @Throws(ApiException::class)
    fun liveBalancePrice(@Body param: LiveOrderParam?): ApiResponse<CommonPreOrder>

    /**
     * Unlike courseSubmitOrder, this call carries no user id in the path; everything else travels
     * in the body.
     */
    @POST("/media/livePlay/order/submitOrder")
    @Throws(ApiException::class)
    fun liveSubmitOrder(@Body courseOrderParam: LiveOrderParam?): ApiResponse<PayMessage>

    @POST("/media/livePlay/cancelOrder")
    @Throws(ApiException::class)
    fun cancelLiveOrder(@Query("orderId") orderId: Long?): ApiResponse<Boolean>

    @GET("/media/livePlay/orderDetail")
    @Throws(ApiException::class)
    fun getLiveOrderDetail(@Query("orderId") orderId:Long?):ApiResponse<OrderVo>

    @GET("/media/livePlay/getLivePage")
    @Throws(ApiException::class)
    fun getLivePage(@Query("currentPage") currentPage: Int?, @Query("pageSize") pageSize: Int?): ApiResponse<PageInfo<RoomDetails>>

    /**
     * Returns a bare String keyed only by userId, from the media service rather than user-center.
     */
    @GET("/media/tengXunIM/getUserSig")
    @Throws(ApiException::class)
    fun getUserSign(@Query("userId") userId: Long): ApiResponse<String>

    /**
     * This list pages by offset rather than page number and returns VideoPageInfo rather than
     * PageInfo. recommendId drops out when it is null.
     */
    @GET("/media/video/getVideoList")
    @Throws(ApiException::class)
    fun getVideoList(
        @Query("type") type: Int,
        @Query("recommendId") recommendId: Long?,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<VideoPageInfo<VideosSpecial>>

    @GET("/media/video/getVideoDetail")
    @Throws(ApiException::class)
    fun getVideoDetail(@Query("id") id: Long?): ApiResponse<VideosSpecial>

    /**
     * Hits the same endpoint as getBloggerVideoList below. This variant can also send videoId, and
     * it accepts a null userId, which Retrofit then omits from the URL.
     */
    @GET("/media/video/getBloggerVideoList")
    @Throws(ApiException::class)
    fun getBloggerVideoListWithVideoPageInfo(
        @Query("userId") userId: Long?,
        @Query("videoId") videoId: Long?,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<VideoPageInfo<VideosSpecial>>

    /**
     * Same endpoint as the variant above, but userId is required and videoId is never sent.
     */
    @GET("/media/video/getBloggerVideoList")
    @Throws(ApiException::class)
    fun getBloggerVideoList(
        @Query("userId") userId: Long,
        @Query("offset") offset: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<VideoPageInfo<VideosSpecial>>

    /**
     * Both values fill path segments, so a null for either throws before sending. They are
     * percent-encoded, so a type of "a b" becomes a%20b in the URL.
     */
    @POST("/media/video/feedback/{id}/{type}")
    @Throws(ApiException::class)
    fun videoFeedback(@Path("id") id: Long?, @Path("type") type: String?): ApiResponse<String>

    /**
     * bloggerId, type and sourceType are always sent, and sourceType is a Long while type is an
     * Int. Only sourceId can be left out.
     */
    @POST("/media/media/concernBlogger")
    @Throws(ApiException::class)
    fun concernBlogger(
        @Query("bloggerId") bloggerId: Long,
        @Query("type") type: Int,
        @Query("sourceId") sourceId: Long?,
        @Query("sourceType") sourceType: Long
    ): ApiResponse<Boolean>

    @GET("/media/media/bloggerInfo")
    @Throws(ApiException::class)
    fun bloggerInfo(@Query("bloggerId") bloggerId: Long): ApiResponse<BloggerInfoVo>

    /**
     * No pageSize is sent here, so the server decides how many comments a page holds.
     */
    @GET("/media/media/getCommentList")
    @Throws(ApiException::class)
    fun getCommentList(
        @Query("sourceId") sourceId: Long?,
        @Query("type") type: Int,
        @Query("currentPage") currentPage: Int
    ): ApiResponse<PageInfo<CommentVo>>

    /**
     * A GET whose text fields travel in the query string. Retrofit percent-encodes them, so spaces
     * and non-ASCII characters in content arrive intact. The client supplies the avatar and
     * nickname shown with the comment.
     */
    @GET("/media/media/addComment")
    @Throws(ApiException::class)
    fun addComment(
        @Query("userId") userId: Long,
        @Query("sourceId") sourceId: Long?,
        @Query("type") type: Int,
        @Query("content") content: String,
        @Query("userAvatar") userAvatar: String,
        @Query("nickname") nickname: String
    ): ApiResponse<String>


    /**
     * Same shape as addComment but keyed by commentId instead of sourceId, and it returns a
     * Boolean instead of a String.
     */
    @GET("/media/media/addCommentReply")
    @Throws(ApiException::class)
    fun addCommentReply(
        @Query("userId") userId: Long,
        @Query("commentId") commentId: Long?,
        @Query("type") type: Int,
        @Query("content") content: String,
        @Query("userAvatar") userAvatar: String,
        @Query("nickname") nickname: String
    ): ApiResponse<Boolean>

    /**
     * Takes a prebuilt OkHttp RequestBody, which Retrofit sends as-is without the converter. The
     * caller therefore serializes the object and sets the content type itself. updateUserCollect
     * below works the same way.
     */
    @POST("/user-center/user/doMediaLike")
    @Throws(ApiException::class)
    fun doMediaLike(@Body userLikeDto: RequestBody): ApiResponse<Boolean>

    @POST("/user-center/user/updateUserCollect")
    @Throws(ApiException::class)
    fun updateUserCollect(@Body userRecordDto: RequestBody): ApiResponse<Boolean>

    @GET("/user-center/user/getAppletNameList")
    @Throws(ApiException::class)
    fun getAppletNameList(): ApiResponse<AppletNameVo>

    @GET("/media/audio/getAudioList")
    @Throws(ApiException::class)
    fun getAudioList(): ApiResponse<List<AudioVo>>

    /**
     * userId is required; the result is a single AudioVo, not a list.
     */
    @GET("/media/audio/getLastPlayAudioDetail")
    @Throws(ApiException::class)
    fun getLastPlayAudio(@Query("userId") userId: Long): ApiResponse<AudioVo>

    /**
     * The Kotlin parameter is named type but is sent under the progress key. For example, type =
     * 95 produces progress=95.
     */
    @POST("/media/audio/uploadAudioPlayProgress")
    @Throws(ApiException::class)
    fun uploadAudioPlayProgress(
        @Query("userId") userId: Long,
        @Query("audioId") audioId: Long,
        @Query("progress") type: Int
    ): ApiResponse<Boolean>

    /**
     * A POST with an empty body; paging travels in the query string and is omitted when null.
     */
    @POST("/system/infoArticle/getArticleByTypeId")
    @Throws(ApiException::class)
    fun getGoodArticleList(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<PageInfo<Articles>>

    /**
     * Offline service listing with nullable paging; the detail call below fetches one
     * OfflineCourse by id.
     */
    @GET("/offline/portal/lmtCourse/getCourseList")
    @Throws(ApiException::class)
    fun getOfflineCourseList(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResponse<PageInfo<OfflineCourse>>

    @GET("/offline/portal/lmtCourse/courseDetail")
    @Throws(ApiException::class)
    fun getCourseDetail(@Query("id") id: Long?): ApiResponse<OfflineCourse>


    /**
     * With Any as the payload type, the converter decides the runtime shape of the data. Callers
     * must check its type before using it.
     */
    @GET("/user-center/calculate/getHlDetailsConcise")
    @Throws(ApiException::class)
    fun getAlmanac(): ApiResponse<Any>


    @GET("/user-center/user/getUserExtraById")
    @Throws(ApiException::class)
    fun getAccountInfoExtra(): ApiResponse<Account>


    /**
     * Returns one SearchVo list across all types. getEsSearchType below pages through a single
     * type.
     */
    @GET("/aggr-api/es/search")
    @Throws(ApiException::class)
    fun getEsAllSearch(@Query("keyword") keyword: String?): ApiResponse<List<SearchVo>>

    /**
     * type fills a path segment, so despite the nullable declaration it must be non-null or
     * Retrofit throws. keyword alone may be omitted.
     */
    @GET("/aggr-api/es/search/{type}")
    @Throws(ApiException::class)
    fun getEsSearchType(
        @Path("type") type: Int?,
        @Query("keyword") keyword: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<SearchDoc>>

    /**
     * Both suggestion lists are plain strings; only the associate call takes the typed keyword.
     */
    @GET("/aggr-api/es/associate")
    @Throws(ApiException::class)
    fun getEsAssociate(@Query("keyword") keyword: String?): ApiResponse<List<String>>

    @GET("/aggr-api/es/hotWords")
    @Throws(ApiException::class)
    fun getEsHotWords(): ApiResponse<List<String>>

    /**
     * itc may be omitted, while phone is always sent.
     */
    @GET("/user-center/user/getQuestion")
    @Throws(ApiException::class)
    fun getQuestion(@Query("itc") itc: String?, @Query("phone") phone: String): ApiResponse<QuestionVerifyVo>

    /**
     * A successful verification returns an Account rather than a flag.
     */
    @POST("/aggr-api/account/login/verifyQuestion")
    @Throws(ApiException::class)
    fun verifyQuestion(@Body dto: QuestionVerifyDto?): ApiResponse<Account>

    /**
     * userId and phone are required; itc drops out when it is null.
     */
    @POST("/user-center/user/verifyUnbindPhone")
    @Throws(ApiException::class)
    fun verifyUnbindPhone(@Query("userId") userId: Long, @Query("itc") itc: String?, @Query("phone") phone: String): ApiResponse<Boolean>

    @GET("/aggr-api/ad/usableList")
    @Throws(ApiException::class)
    fun getUsableList(@Query("position") position: Long): ApiResponse<List<AdvertiseModel>>

    /**
     * Each call is a single request. Any repetition, and the interval between calls, is up to the
     * caller.
     */
    @GET("/user-center/qrCode/poll")
    @Throws(ApiException::class)
    fun qrCodePoll(@Query("unionCode") unionCode: String?): ApiResponse<UserQRCode>

    /**
     * Sent under the ssdsAccountId key although the parameter is named userId. A null id omits the
     * key entirely.
     */
    @POST("/user-center/qrCode/generate")
    @Throws(ApiException::class)
    fun generateQRCode(@Query("ssdsAccountId") userId: Long?): ApiResponse<UserQRCode>


    @POST("/user-center/order/delOrderById")
    @Throws(ApiException::class)
    fun delOrderById(@Query("orderId") orderId: Long?): ApiResponse<Boolean>

    /**
     * Leaving orderType or status null drops that key from the URL. currentPage and pageSize are
     * always sent.
     */
    @GET("/user-center/order/getOrderList")
    @Throws(ApiException::class)
    fun getOrderList(
        @Query("orderType") orderType: Int?,
        @Query("status") status: Int?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<OrderVo>>

    /**
     * All seven values are non-null Strings sent as query parameters of a POST with an empty body.
     */
    @POST("/user-center/anchor/auth")
    @Throws(ApiException::class)
    fun anchorAuth(
        @Query("realName") realName: String,
        @Query("idCard") idCard: String,
        @Query("idCardFront") idCardFront: String,
        @Query("idCardBack") idCardBack: String,
        @Query("itc") itc: String,
        @Query("phone") phone: String,
        @Query("validcode") validcode: String
    ): ApiResponse<Boolean>

    /**
     * Returns an Int rather than a Boolean, so callers compare against the server's codes.
     */
    @POST("/user-center/anchor/checkAnchorIsAuth")
    @Throws(ApiException::class)
    fun checkAnchorIsAuth(): ApiResponse<Int>

    @GET("/mall/activity/getHappyBuyGoodsDetail")
    @Throws(ApiException::class)
    fun getHappyBuyGoodsDetail(@Query("modelCommonId") modelCommonId: Long): ApiResponse<GoodsData>

    @GET("/mall/activity/getHappyBuyRule")
    @Throws(ApiException::class)
    fun getHappyBuyRule(): ApiResponse<HappyBuyRuleVo>

    @GET("/mall/activity/activityHomeInfo")
    @Throws(ApiException::class)
    fun getActivityHomeInfo(): ApiResponse<ActivityHomeVo>

    /**
     * Unlike the other happy-buy lists, this one is a POST. status is always part of the query.
     */
    @POST("/mall/activity/happyBuyList")
    @Throws(ApiException::class)
    fun happyBuyList(
        @Query("status") status: Int,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<HappyBuyListVo>>

    /**
     * Current and previous happy-buy records share the HappyBuyHistoryRecordListVo item type and
     * required paging.
     */
    @GET("/mall/activity/myHappyBuyJoining")
    @Throws(ApiException::class)
    fun myHappyBuyJoining(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<HappyBuyHistoryRecordListVo>>


    @GET("/mall/activity/happyBuyPreviousRecord")
    @Throws(ApiException::class)
    fun happyBuyPreviousRecord(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<HappyBuyHistoryRecordListVo>>


    @GET("/mall/activity/getHappyCodesById")
    @Throws(ApiException::class)
    fun getHappyCodesById(@Query("happyBuyOrderId") happyBuyOrderId: Long): ApiResponse<HappyBuyOrderPayResultVo>

    @GET("/mall/goodsOrder/afterSaleDetail")
    @Throws(ApiException::class)
    fun afterSaleDetail(@Query("itemId") itemId: Long): ApiResponse<AfterSaleDetail>

    /**
     * The courier fields are nullable and are omitted from the URL when null. itemId is always
     * sent.
     */
    @POST("/mall/goodsOrder/refundFullOrder")
    @Throws(ApiException::class)
    fun refundFullOrder(
        @Query("itemId") itemId: Long,
        @Query("courierNumber") courierNumber: String?,
        @Query("courierSpell") courierSpell: String?
    ): ApiResponse<Boolean>

    @GET("/mall/goodsOrder/getDefaultAddress")
    @Throws(ApiException::class)
    fun getExchangeDefaultAddress(@Query("itemId") itemId: Long): ApiResponse<ConsigneeAddress>

    @GET("/mall/goodsOrder/getExpressageCompany")
    @Throws(ApiException::class)
    fun getExpressageCompany(): ApiResponse<List<ExpressageCodeVo>>

    /**
     * Identical parameters to alterOfflineLogisticsAddress below. Only the service prefix, mall or
     * offline, differs, so the caller picks by order source.
     */
    @POST("/mall/goodsOrder/alterLogisticsAddress")
    @Throws(ApiException::class)
    fun alterLogisticsAddress(
        @Query("orderId") orderId: Long,
        @Query("freightType") freightType: Int,
        @Query("addressId") addressId: Long?
    ): ApiResponse<Boolean>

    @POST("/offline/goodsOrder/alterLogisticsAddress")
    @Throws(ApiException::class)
    fun alterOfflineLogisticsAddress(
        @Query("orderId") orderId: Long,
        @Query("freightType") freightType: Int,
        @Query("addressId") addressId: Long?
    ): ApiResponse<Boolean>

    /**
     * goodsOrderId may be omitted, while addressId and type are always sent.
     */
    @POST("/mall/goodsOrder/modifyOrderAddress")
    @Throws(ApiException::class)
    fun modifyOrderAddress(
        @Query("goodsOrderId") goodsOrderId: Long?,
        @Query("addressId") addressId: Long,
        @Query("type") type: Int
    ): ApiResponse<Boolean>

    @GET("/mall/goodsOrder/getExchangeSku")
    @Throws(ApiException::class)
    fun getExchangeSku(@Query("itemId") itemId: Long): ApiResponse<List<ExchangeSku>>

    /**
     * userId fills the path and must be non-null. source is the only optional value.
     */
    @POST("/user-center/mc/account/{userId}/gainCouponForDispatch")
    @Throws(ApiException::class)
    fun gainCouponForDispatch(
        @Path("userId") userId: Long,
        @Query("couponId") couponId: Long,
        @Query("source") source: String?
    ): ApiResponse<GainCouponForDispatch>

    @POST("/mall/goodsOrder/confirmSaleFinish")
    @Throws(ApiException::class)
    fun confirmSaleFinish(@Query("returnId") returnId: Long): ApiResponse<Boolean>

    @GET("/mall/goodsOrder/getDealProcess")
    @Throws(ApiException::class)
    fun getDealProcess(@Query("itemId") itemId: Long): ApiResponse<List<AfterSaleProcessVo>>

    /**
     * The body is converted with the registered converter; a null dto throws before any request.
     */
    @POST("/mall/goodsOrder/refund/agreeRefund")
    @Throws(ApiException::class)
    fun submitRefund(@Body goodsReturnDto: GoodsReturnDto?): ApiResponse<Boolean>


    /**
     * The pre-order and submit calls take the same non-null ProductOrderParam. Pre-order goes to
     * the mall service, while submit goes to aggr-api.
     */
    @POST("/mall/activity/modelPreOrder")
    @Throws(ApiException::class)
    fun modelPreOrder(@Body orderVo: ProductOrderParam): ApiResponse<PreOrder>

    @POST("/aggr-api/mall/modelSubmitOrder")
    @Throws(ApiException::class)
    fun modelSubmitOrder(@Body orderVo: ProductOrderParam): ApiResponse<HappyBuySubmitOrderVo>

    @GET("/media/portraitLive/getScoreBoxList")
    @Throws(ApiException::class)
    fun getScoreBoxList(): ApiResponse<List<ScoreBox>>

    /**
     * A raw RequestBody goes out, and the server answers with the full box list rather than a
     * flag.
     */
    @POST("/media/portraitLive/updateBoxStatus")
    @Throws(ApiException::class)
    fun updateBoxStatus(@Body dto: RequestBody): ApiResponse<List<ScoreBox>>

    @POST("/media/portraitLive/getContentList")
    @Throws(ApiException::class)
    fun getContentList(): ApiResponse<List<LiveContent>>

    @POST("/media/portraitLive/actionPortraitLive")
    @Throws(ApiException::class)
    fun actionPortraitLive(@Body actionPortraitLiveParam: ActionPortraitLiveParam): ApiResponse<Long>

    @POST("/media/portraitLive/uploading")
    @Throws(ApiException::class)
    fun portraitLiveUploadingVideo(@Body videoInVo: VideoInVo): ApiResponse<Boolean>

    @GET("/media/portraitLive/checkUserIsLiveIng")
    @Throws(ApiException::class)
    fun checkUserIsLiveIng(): ApiResponse<Long>

    @POST("/media/portraitLive/closePortraitLive")
    @Throws(ApiException::class)
    fun closePortraitLive(@Query("portraitLiveId") portraitLiveId: Long): ApiResponse<Boolean>

    @GET("/media/portraitLive/portraitLiveDetail")
    @Throws(ApiException::class)
    fun portraitLiveDetail(@Query("portraitLiveId") portraitLiveId: Long): ApiResponse<PortraitLiveDetailVo>

    /**
     * All three values are required. The time value is passed through as given, without unit
     * handling here.
     */
    @POST("/media/portraitLive/forbidSendMsg")
    @Throws(ApiException::class)
    fun portraitLiveForbidSendMsg(
        @Query("liveId") liveId: Long,
        @Query("forbidUserId") forbidUserId: Long,
        @Query("time") time: Int
    ): ApiResponse<Boolean>

    /**
     * A POST that carries its filters in the query; keyword drops out when it is null.
     */
    @POST("/media/portraitLive/getAudienceList")
    @Throws(ApiException::class)
    fun portraitLiveGetAudienceList(
        @Query("liveId") liveId: Long,
        @Query("keyword") keyword: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<LiveAudienceVo>>

    @GET("/media/portraitLive/soldOutVideo")
    @Throws(ApiException::class)
    fun portraitLiveSoldOutVideo(
        @Query("type") type: Int,
        @Query("videoId") videoId: Long
    ): ApiResponse<Boolean>

    @GET("/media/portraitLive/getAnchorLiveGoods")
    @Throws(ApiException::class)
    fun getAnchorLiveGoods(@Query("liveId") liveId: Long): ApiResponse<List<LiveGoods>>

    @GET("/media/portraitLive/getRecommendLiveGoods")
    @Throws(ApiException::class)
    fun getRecommendLiveGoods(@Query("liveId") liveId: Long): ApiResponse<List<LiveGoods>>

    /**
     * Goods search within a live: only keyword is optional, and the paging pair is always sent.
     */
    @GET("/media/portraitLive/searchGoods")
    @Throws(ApiException::class)
    fun portraitLiveSearchGoods(
        @Query("liveId") liveId: Long,
        @Query("type") type: Int,
        @Query("keyword") keyword: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<LiveGoods>>

    /**
     * The gift list comes back as one raw String, which the caller parses itself.
     */
    @GET("/media/portraitLive/giftList")
    @Throws(ApiException::class)
    fun portraitLiveGiftList(): ApiResponse<String>

    /**
     * gift and giftNum are Strings and are omitted when null; only liveId is guaranteed.
     */
    @POST("/media/portraitLive/reward")
    @Throws(ApiException::class)
    fun portraitLiveReward(
        @Query("liveId") liveId: Long,
        @Query("gift") gift: String?,
        @Query("giftNum") giftNum: String?
    ): ApiResponse<Boolean>

    @GET("/media/portraitLive/recommendItem")
    @Throws(ApiException::class)
    fun portraitLiveRecommendGoods(
        @Query("liveId") liveId: Long,
        @Query("goodsId") goodsId: Long,
        @Query("operationType") operationType: Int,
        @Query("type") type: Int,
        @Query("salesVolume") salesVolume: Int
    ): ApiResponse<Boolean>

    /**
     * The payload type itself is nullable here, unlike the other paged calls. Callers therefore
     * handle a missing page even when the response arrives.
     */
    @GET("/media/portraitLive/recommendList")
    @Throws(ApiException::class)
    fun recommendList(
        @Query("recommendId") recommendId: Long?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<PortraitLiveVo>?>

    @GET("/media/portraitLive/myAttentionList")
    @Throws(ApiException::class)
    fun myAttentionList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<PortraitLiveVo>>

    @GET("/media/portraitLive/getPortraitLiveDynamic")
    @Throws(ApiException::class)
    fun getPortraitLiveDynamic(
        @Query("bloggerId") bloggerId: Long,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<PortraitLiveDynamicVo>>

    /**
     * Both red-packet calls send a caller-built RequestBody untouched. The rob call returns
     * RobRedPacketResult rather than a flag.
     */
    @POST("/media/portraitLive/redPacket/send")
    @Throws(ApiException::class)
    fun portLiveSendRedPacket(@Body sendRedPacketParam: RequestBody): ApiResponse<Boolean>

    @POST("/media/portraitLive/redPacket/rob")
    @Throws(ApiException::class)
    fun portLiveRobRedPacket(@Body robRedPacketParam: RequestBody): ApiResponse<RobRedPacketResult>

    /**
     * The nullable RequestBody must still be non-null at call time, or Retrofit throws. The same
     * holds for portraitLiveAddLiveGood below.
     */
    @POST("/media/liveActivity/annualPrize")
    @Throws(ApiException::class)
    fun noticeAnnualPrize(@Body prize: RequestBody?): ApiResponse<String?>

    @POST("/media/portraitLive/batchAddLiveGood")
    @Throws(ApiException::class)
    fun portraitLiveAddLiveGood(@Body liveGoodsList: RequestBody?):ApiResponse<Boolean?>

    /**
     * Mixes query parameters with a raw body. liveId and type go in the URL, and the goods ids go
     * in the body.
     */
    @POST("/media/portraitLive/batchSoldOutLiveGood")
    @Throws(ApiException::class)
    fun portraitSoldOutLiveGood(
        @Query("liveId") liveId: Long,
        @Body goodsIdStr: RequestBody?,
        @Query("type") type: Int
    ): ApiResponse<Boolean>

    @GET("/media/portraitLive/getAnchorInCome")
    @Throws(ApiException::class)
    fun getAnchorInCome(@Query("liveId") liveId: Long): ApiResponse<PortraitLiveInComeVo>

    /**
     * The time bounds are opaque Strings that drop out when null; their format is whatever the
     * server accepts.
     */
    @GET("/user-center/partner/commission/selectLiveIncome")
    @Throws(ApiException::class)
    fun commissionSelectLiveIncome(
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PageInfo<UserLiveIncomeOut>>

    /**
     * Diamond and score recharge pages return the same DiamondRechargePageVo. Only this one takes
     * a rechargeType.
     */
    @GET("/payment-center/pay/recharge/page")
    @Throws(ApiException::class)
    fun rechargePage(@Query("rechargeType") rechargeType: Int): ApiResponse<DiamondRechargePageVo>

    @GET("/payment-center/pay/option")
    @Throws(ApiException::class)
    fun getPayOption(
        @Query("orderId") orderId: Long,
        @Query("orderType") orderType: Int
    ): ApiResponse<PayOption>

    @GET("/payment-center/pay/scoreRecharge/page")
    @Throws(ApiException::class)
    fun scoreRechargePage(): ApiResponse<DiamondRechargePageVo>

    /**
     * payMode fills the path and must be non-null. Every nullable query value drops out when null,
     * so one endpoint serves each mode with only the fields it needs. For example, orderId = 7
     * with all optional values null sends just ?orderId=7.
     */
    @POST("/payment-center/pay/topay/{payMode}")
    @Throws(ApiException::class)
    fun orderToPay(
        @Path("payMode") payMode: String?,
        @Query("orderId") orderId: Long,
        @Query("openid") openid: String?,
        @Query("wxJsCode") wxJsCode: String?,
        @Query("appName") appName: String?,
        @Query("stripeToken") stripeToken: String?,
        @Query("receiptEmail") receiptEmail: String?
    ): ApiResponse<PayData>

    /**
     * userId and shareId are optional, and type is always sent.
     */
    @POST("/payment-center/account/shareDaily")
    @Throws(ApiException::class)
    fun share(
        @Query("userId") userId: Long?,
        @Query("type") type: Int,
        @Query("shareId") shareId: Long?
    ): ApiResponse<ShareData>

    @GET("/payment-center/account/stripe/unbind")
    @Throws(ApiException::class)
    fun stripeUnbind(): ApiResponse<Boolean>

    /**
     * payAmount is a String, so the caller fixes its decimal formatting before sending.
     */
    @POST("/offline/plutusPay/gainWXJSInfo")
    @Throws(ApiException::class)
    fun gainOfflineWXJSInfo(
        @Query("orderId") orderId: Long,
        @Query("payAmount") payAmount: String
    ): ApiResponse<PayData>

    @GET("/offline/lmtServiceOrder/isOrderPay")
    @Throws(ApiException::class)
    fun offlineIsOrderPay(@Query("orderId") orderId: Long): ApiResponse<Boolean>

    /**
     * Offline counterpart of getPayOption; it needs only orderId because no orderType is sent.
     */
    @GET("/offline/lmtServiceOrder/offlineOption")
    @Throws(ApiException::class)
    fun offlineOption(@Query("orderId") orderId: Long): ApiResponse<PayOption>

    /**
     * Every value is required. The payload is typed Any, so callers inspect it before use.
     */
    @POST("/offline/plutusPay/c2b")
    @Throws(ApiException::class)
    fun offlinePlutusPayC2b(
        @Query("orderId") orderId: Long,
        @Query("payType") payType: Int,
        @Query("frontUrl") frontUrl: String,
        @Query("productType") productType: Int,
        @Query("payAmount") payAmount: String
    ): ApiResponse<Any>

    @POST("/offline/plutusPay/cashPay")
    @Throws(ApiException::class)
    fun offlineCashPay(
        @Query("orderId") orderId: Long,
        @Query("payAmount") payAmount: String
    ): ApiResponse<Boolean>

    /**
     * Defaults for the paging pair used by the list calls above.
     */
    companion object {
        // A mutable var, so any assignment changes the value for every later reader in the
        // process.
        var FIRST_PAGE: Int = 1
        // Also a var. With FIRST_PAGE = 1 and PAGE_SIZE = 20, a list call built from them asks for
        // ?currentPage=1&pageSize=20.
        var PAGE_SIZE: Int = 20
    }


}
