/*
 * Sends requests for the app's main screens through one Retrofit-built KTMainApi and hands back
 * each reply's data field instead of the whole ApiResponse envelope. Most methods forward their
 * arguments unchanged. A few first turn a JSONObject, a Gson-serialized list or another object
 * into a JSON request body through createBody2. Paged feeds come back as PageCallable.Simple
 * objects whose loadResources fetches one page per call, so no request goes out until the caller
 * pulls a page. One instance, created lazily by get(), owns both the api proxy and a DsEventBus
 * that bus and postBusEvent share.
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
import com.dalberex.ssds.common.data.PageCallable
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.data.UserQRCode
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.data.api.ApiResponse
import com.dalberex.ssds.data.model.ShareData
import com.dalberex.ssds.skeleton.Skeleton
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
import com.dalberex.ssds.ui.ds.DsEventBus
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder
import com.google.gson.Gson
import com.squareup.otto.Bus
import com.tencent.qcloud.xiaozhibo.data.LiveConfig
import com.tencent.qcloud.xiaozhibo.data.LiveGoods
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam
import com.tencent.qcloud.xiaozhibo.data.PlayUrl
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Singleton facade: the private constructor forces callers through get(), so all of them share one
 * api proxy and one event bus. Results are whatever the server put in data, which may be null.
 * Callers must therefore handle null even for Boolean success flags.
 */
class KTMainModel private constructor() {

    /**
     * Retrofit proxy built once in init. Every request method in this class goes through it, so
     * changing the base URL means changing what init passes to the builder.
     */
    private val api: KTMainApi

    /**
     * Wraps its own Otto Bus named "kt_main". Only subscribers registered on this object through
     * bus see events posted by postBusEvent.
     */
    private val eventBus: DsEventBus

    /**
     * Runs once, because the singleton allows only one instance. The base URL is read at that
     * moment, so a later change to newAPPBASEURL does not reach the proxy already built.
     */
    init {
        // Only the base URL is set here. Everything else the builder from the shared component
        // already holds is kept and applies to KTMainApi as well.
        val bd = Skeleton.component().retrofitBuilder()
        bd.baseUrl(Skeleton.component().appNavigator().newAPPBASEURL)
        api = bd.build().create(KTMainApi::class.java)
        eventBus = DsEventBus(Bus("kt_main"))
    }

    /**
     * Sends o.toString() as the body with a JSON UTF-8 media type, so the argument must already
     * print as JSON. A JSONObject prints its members, and a String such as Gson output is sent as
     * it is. For example, a JSONObject holding sourceId 5 goes out as {"sourceId":5}.
     */
    private fun createBody2(o: Any): RequestBody {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                o.toString()
        )
    }

    companion object {
        /**
         * Holds the only instance. It stays null until the first get() call and is never cleared
         * afterwards.
         */
        private var instance: KTMainModel? = null
        /**
         * Builds the instance on first use and returns the same one from then on. It has no lock
         * of its own, so it is reached only through get(), which is synchronized.
         */
        private fun createModel(): KTMainModel? {
            if (instance == null) {
                instance = KTMainModel()
            }
            return instance
        }

        /**
         * Synchronized on the companion, so two threads calling at once cannot each build a model
         * and a Retrofit proxy. The !! cannot throw, because createModel assigns instance before
         * returning it.
         */
        @Synchronized
        fun get(): KTMainModel {
            return createModel()!!
        }
    }

    /**
     * Exposes the same DsEventBus that postBusEvent posts to. Subscribers registered here receive
     * those events.
     */
    val bus: DsEventBus get() = eventBus

    /**
     * Hands any event object to postSync on the shared bus. Which handlers run depends on the
     * subscribers registered on bus at that moment.
     */
    fun postBusEvent(event: Any) {
        eventBus.postSync(event)
    }

    /**
     * Like most methods here, this makes one call, takes the returned ApiResponse and returns only
     * its data. When data is null, so is the result.
     */
    fun getSsdsConfig(category: String): SsdsConfig? {
        return api.getSsdsConfig(category).data
    }

    fun bzFiveRows(): Birthday? {
        return api.bzFiveRows().data
    }

    fun getExpressageCompany(): List<ExpressageCodeVo>? {
        return api.getExpressageCompany().data
    }

    fun getAlmanac(): Any? {
        return api.getAlmanac().data
    }

    /**
     * offlineOption further down returns the same PayOption type but takes only an order id.
     */
    fun getPayOption(orderId: Long, orderType: Int): PayOption? {
        return api.getPayOption(orderId, orderType).data
    }

    /**
     * userId is nullable and is forwarded unchanged. qrCodePoll below returns the same UserQRCode
     * type, keyed by a unionCode string instead.
     */
    fun generateQRCode(userId: Long?): UserQRCode? {
        return api.generateQRCode(userId).data
    }

    fun qrCodePoll(unionCode: String?): UserQRCode? {
        return api.qrCodePoll(unionCode).data
    }

    /**
     * Returns the server's Boolean verdict. A null result means the reply carried no data, which
     * is distinct from false.
     */
    fun verifyUnbindPhone(userId: Long, itc: String?, phone: String): Boolean? {
        return api.verifyUnbindPhone(userId, itc, phone).data
    }

    /**
     * Both the list and its entries are nullable, so null items can appear among the ads returned.
     */
    fun getUsableList(position: Long): List<AdvertiseModel>? {
        return api.getUsableList(position).data
    }

    fun detailMine(): Detail? {
        return api.detailMine().data
    }

    val homePage: HomePageVo? get() {
        return api.getHomePage().data
    }

    fun videoFeedback(id: Long?, type: String?): String? {
        return api.videoFeedback(id, type).data
    }

    fun confirmSaleFinish(returnId: Long): Boolean? {
        return api.confirmSaleFinish(returnId).data
    }

    fun getAccountInfoExtra(): Account? {
        return api.getAccountInfoExtra().data
    }

    /**
     * goodsOrderId may be null and is passed on as it is. type is not checked here.
     */
    fun modifyOrderAddress(goodsOrderId: Long?, addressId: Long, type: Int): Boolean? {
        return api.modifyOrderAddress(goodsOrderId, addressId, type).data
    }

    /**
     * getDealProcess, getExchangeDefaultAddress, afterSaleDetail and getExchangeSku all key on the
     * same itemId, each returning a different view of one after-sale item.
     */
    fun getDealProcess(itemId: Long): List<AfterSaleProcessVo>? {
        return api.getDealProcess(itemId).data
    }

    fun getExchangeDefaultAddress(itemId: Long): ConsigneeAddress? {
        return api.getExchangeDefaultAddress(itemId).data
    }

    fun afterSaleDetail(itemId: Long): AfterSaleDetail? {
        return api.afterSaleDetail(itemId).data
    }

    fun submitRefund(goodsReturnDto: GoodsReturnDto?): Boolean? {
        return api.submitRefund(goodsReturnDto).data
    }

    /**
     * courierNumber and courierSpell are both nullable and forwarded unchanged. Nothing here
     * checks that they are filled in.
     */
    fun refundFullOrder(itemId: Long, courierNumber: String?, courierSpell: String?): Boolean? {
        return api.refundFullOrder(itemId, courierNumber, courierSpell).data
    }

    fun getExchangeSku(itemId: Long): List<ExchangeSku>? {
        return api.getExchangeSku(itemId).data
    }

    fun getContentList(): List<LiveContent>? {
        return api.getContentList().data
    }

    fun getLiveConfig(): LiveConfig? {
        return api.getLiveConfig().data
    }

    /**
     * Returns an Int code rather than a Boolean. Its meaning is set by the server, and null means
     * no data.
     */
    fun checkAnchorIsAuth(): Int? {
        return api.checkAnchorIsAuth().data
    }

    fun checkUserIsLiveIng(): Long? {
        return api.checkUserIsLiveIng().data
    }

    //上传主播认证
    fun anchorAuth(
            realName: String,
            idCard: String,
            idCardFront: String,
            idCardBack: String,
            itc: String,
            phone: String,
            validcode: String
    ): Boolean? {
        // All seven values are forwarded in declaration order. Nothing is validated or trimmed, so
        // empty strings reach the server as they are.
        return api.anchorAuth(realName, idCard, idCardFront, idCardBack, itc, phone, validcode).data
    }

    //操作直播状态
    fun actionPortraitLive(actionPortraitLiveParam: ActionPortraitLiveParam): Long? {
        // The parameter object is passed to the api method whole, so how it is written into the
        // request depends on the builder's converter.
        return api.actionPortraitLive(actionPortraitLiveParam).data
    }

    //主播结束直播 或者取消直播
    fun closePortraitLive(liveId: Long): Boolean? {
        return api.closePortraitLive(liveId).data
    }

    fun portraitLiveDetail(portraitLiveId: Long): PortraitLiveDetailVo? {
        return api.portraitLiveDetail(portraitLiveId).data
    }

    //查询我关注的直播列表
    fun myAttentionList(pageSize: Int): PageInfo<PortraitLiveVo>? {
        // Always asks for KTMainApi.FIRST_PAGE and only the size varies. Seeing more items means
        // passing a bigger pageSize, not requesting later pages.
        return api.myAttentionList(KTMainApi.FIRST_PAGE, pageSize).data
    }

    @get:Throws(ApiException::class)
    val livePage: PageCallable<RoomDetails> get() {
        // Nothing is fetched here. The returned pager starts at KTMainApi.FIRST_PAGE, uses
        // KTMainApi.PAGE_SIZE items per page and loads a page only when asked.
        return object : PageCallable.Simple<RoomDetails>(
                KTMainApi.FIRST_PAGE,
                KTMainApi.PAGE_SIZE
        ) {
            override fun loadResources(pageIndex: Int): Collection<RoomDetails> {
                // pageSize is the size held by PageCallable.Simple. data!! throws a
                // NullPointerException when a reply carries no data, so that page load fails
                // instead of yielding an empty collection. The pagers below share this behaviour.
                return api.getLivePage(pageIndex, pageSize).data!!.datas
            }
        }
    }

    fun recommendList(
            recommendId: Long?,
            currentPage: Int,
            pageSize: Int
    ): PageInfo<PortraitLiveVo>? {
        // Single-page variant: the caller picks recommendId, the page and its size, and gets the
        // PageInfo itself back.
        return api.recommendList(recommendId, currentPage, pageSize).data
    }

    @Throws(ApiException::class)
    fun recommendList(): PageCallable<PortraitLiveVo> {
        // Uses a fixed page size of 9 instead of KTMainApi.PAGE_SIZE, so each loaded page holds at
        // most nine items.
        return object : PageCallable.Simple<PortraitLiveVo>(
                KTMainApi.FIRST_PAGE, 9
        ) {
            override fun loadResources(pageIndex: Int): Collection<PortraitLiveVo> {
                // Passes null as recommendId, so this pager always requests the list without a
                // recommend id.
                return api.recommendList(null, pageIndex, pageSize).data!!.datas
            }
        }
    }

    fun portraitLiveForbidSendMsg(liveId: Long, forbidUserId: Long, time: Int): Boolean? {
        return api.portraitLiveForbidSendMsg(liveId, forbidUserId, time).data
    }

    fun portLiveSendRedPacket(body: Any): Boolean? {
        // body goes through createBody2, so it must print as JSON, for example a JSONObject.
        return api.portLiveSendRedPacket(createBody2(body)).data
    }

    fun portLiveRobRedPacket(body: Any): RobRedPacketResult? {
        // Builds the body the same way as portLiveSendRedPacket but returns a RobRedPacketResult
        // rather than a flag.
        return api.portLiveRobRedPacket(createBody2(body)).data
    }

    fun concernBlogger(
            bloggerId: Long,
            type: Int,
            sourceId: Long?,
            sourceType: Long
    ): Boolean? {
        // sourceId may be null while sourceType may not. All four values reach the server
        // unchanged.
        return api.concernBlogger(bloggerId, type, sourceId, sourceType).data
    }

    fun bloggerInfo(bloggerId: Long): BloggerInfoVo? {
        return api.bloggerInfo(bloggerId).data
    }

    fun updateBoxStatus(body: Any): List<ScoreBox>? {
        // Sends the body through createBody2 and returns the ScoreBox list from the reply.
        // getScoreBoxList returns the same type without a body.
        return api.updateBoxStatus(createBody2(body)).data
    }

    @Throws(ApiException::class)
    fun getPortraitLiveDynamic(bloggerId: Long): PageCallable<PortraitLiveDynamicVo> {
        // bloggerId is captured by the anonymous pager, so every page it loads belongs to the same
        // blogger.
        return object : PageCallable.Simple<PortraitLiveDynamicVo>(
                KTMainApi.FIRST_PAGE,
                KTMainApi.PAGE_SIZE
        ) {
            override fun loadResources(pageIndex: Int): Collection<PortraitLiveDynamicVo> {
                return api.getPortraitLiveDynamic(bloggerId, pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun getMyLearnLivePage(userId: Long): PageCallable<RoomDetails> {
        return object : PageCallable.Simple<RoomDetails>(
                KTMainApi.FIRST_PAGE,
                KTMainApi.PAGE_SIZE
        ) {
            override fun loadResources(pageIndex: Int): Collection<RoomDetails> {
                // userId is fixed when the pager is created. Listing another user's lives needs a
                // new pager.
                return api.getMyLearnLivePage(userId, pageIndex, pageSize).data!!.datas
            }
        }
    }


    @Throws(ApiException::class)
    fun getMyLearnCourseList(userId: Long): PageCallable<Course> {
        return object : PageCallable.Simple<Course>(
                KTMainApi.FIRST_PAGE,
                KTMainApi.PAGE_SIZE
        ) {
            override fun loadResources(pageIndex: Int): Collection<Course> {
                return api.getMyLearnCourseList(userId, pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun happyBuyList(status: Int): PageCallable<HappyBuyListVo> {
        // status is captured once for the pager's whole life. Listing another status means
        // creating a new pager.
        return object : PageCallable.Simple<HappyBuyListVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<HappyBuyListVo> {
                return api.happyBuyList(status, pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun happyBuyPreviousRecord(): PageCallable<HappyBuyHistoryRecordListVo> {
        return object : PageCallable.Simple<HappyBuyHistoryRecordListVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<HappyBuyHistoryRecordListVo> {
                return api.happyBuyPreviousRecord(pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun myHappyBuyJoining(): PageCallable<HappyBuyHistoryRecordListVo> {
        return object : PageCallable.Simple<HappyBuyHistoryRecordListVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<HappyBuyHistoryRecordListVo> {
                return api.myHappyBuyJoining(pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun getMyAttentionList(): PageCallable<MyFensVo> {
        return object : PageCallable.Simple<MyFensVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<MyFensVo> {
                return api.getMyAttentionList(pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * Uses the same MyFensVo item type as getMyAttentionList but a different api call.
     */
    @get:Throws(ApiException::class)
    val myFensList: PageCallable<MyFensVo> get() {
        return object : PageCallable.Simple<MyFensVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<MyFensVo> {
                return api.getMyFensList(pageIndex, pageSize).data!!.datas
            }
        }
    }

    fun portraitLiveGetAudienceList(
            liveId: Long, keyword: String?,
            currentPage: Int, pageSize: Int
    ): PageInfo<LiveAudienceVo>? {
        // Unlike the pagers, this returns one PageInfo for the page and size the caller chooses.
        // keyword may be null.
        return api.portraitLiveGetAudienceList(liveId, keyword, currentPage, pageSize).data
    }

    fun getRecommendLiveGoods(liveId: Long): List<LiveGoods>? {
        return api.getRecommendLiveGoods(liveId).data
    }

    //主播增加直播商品
    fun portraitLiveAddLiveGood(liveGoods: List<LiveGoods>): Boolean? {
        // Gson turns the list into a JSON array string. createBody2 then sends that string
        // unchanged, since a String's toString is the string itself.
        val gson = Gson()
        val s = gson.toJson(liveGoods)
        return api.portraitLiveAddLiveGood(createBody2(s)).data
    }

    fun portraitSoldOutLiveGood(
            liveId: Long,
            goodsIdStr: List<Long>,
            type: Int
    ): Boolean? {
        val gson = Gson()
        val s = gson.toJson(goodsIdStr)
        // The ids travel as a JSON array in the body, while liveId and type go as separate
        // arguments. For example, ids 3 and 7 become [3,7].
        return api.portraitSoldOutLiveGood(liveId, createBody2(s), type).data
    }

    //直播间搜索商品
    fun portraitLiveSearchGoods(
            liveId: Long, type: Int,
            keyword: String?, currentPage: Int, pageSize: Int
    ): PageInfo<LiveGoods>? {
        return api.portraitLiveSearchGoods(liveId, type, keyword, currentPage, pageSize).data
    }

    fun portraitLiveRecommendGoods(
            liveId: Long,
            goodsId: Long,
            operationType: Int,
            type: Int,
            salesVolume: Int
    ): Boolean? {
        return api.portraitLiveRecommendGoods(liveId, goodsId, operationType, type, salesVolume).data
    }

    fun portraitLiveGiftList(): String? {
        // Returns the gift list as raw String data. Parsing it is left to the caller.
        return api.portraitLiveGiftList().data
    }

    fun portraitLiveReward(
            liveId: Long,
            gift: String?,
            giftNum: String?
    ): Boolean? {
        // gift and giftNum are both Strings, so a count is sent as text, for example "3".
        return api.portraitLiveReward(liveId, gift, giftNum).data
    }

    fun portraitLiveSoldOutVideo(type: Int, videoId: Long): Boolean? {
        return api.portraitLiveSoldOutVideo(type, videoId).data
    }

    fun portraitLiveUploadingVideo(videoInVo: VideoInVo): Boolean? {
        return api.portraitLiveUploadingVideo(videoInVo).data
    }

    fun getAnchorInCome(liveId: Long): PortraitLiveInComeVo? {
        return api.getAnchorInCome(liveId).data
    }

    fun getAnchorLiveGoods(liveId: Long): List<LiveGoods>? {
        return api.getAnchorLiveGoods(liveId).data
    }

    fun addComment(
            userId: Long,
            sourceId: Long?,
            type: Int,
            content: String,
            userAvatar: String,
            nickname: String
    ): String? {
        // Returns String data, unlike addCommentReply, which returns a Boolean for the same kind
        // of arguments.
        return api.addComment(userId, sourceId, type, content, userAvatar, nickname).data
    }

    fun addCommentReply(
            userId: Long,
            commentId: Long?,
            type: Int,
            content: String,
            userAvatar: String,
            nickname: String
    ): Boolean? {
        return api.addCommentReply(userId, commentId, type, content, userAvatar, nickname).data
    }

    fun offlineOption(orderId: Long): PayOption? {
        return api.offlineOption(orderId).data
    }

    @Throws(ApiException::class)
    fun commissionSelectLiveIncome(startTime: String?, endTime: String?): PageCallable<UserLiveIncomeOut> {
        // startTime and endTime are captured when the pager is built and repeat on every page
        // request. Either may be null.
        return object : PageCallable.Simple<UserLiveIncomeOut>(
                KTMainApi.FIRST_PAGE,
                KTMainApi.PAGE_SIZE
        ) {
            override fun loadResources(pageIndex: Int): Collection<UserLiveIncomeOut> {
                return api.commissionSelectLiveIncome(startTime, endTime, pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * 删除订单
     */
    fun delOrderById(orderId: Long?): Boolean? {
        return api.delOrderById(orderId).data
    }

    /**
     * 获取评论列表
     */
    fun getCommentList(sourceId: Long?, type: Int, currentPage: Int): PageInfo<CommentVo>? {
        return api.getCommentList(sourceId, type, currentPage).data
    }

    /**
     * 赞赏
     */
    fun doMediaLike(sourceId: Long, status: Int, type: Int, userId: Long, num: Int = 1): Boolean {
        // run returns its last expression, and JSONObject.put returns the same object, so the body
        // is the filled JSONObject. For example, sourceId 8, status 1, type 2, userId 4 and the
        // default num give an object holding those four values plus num 1.
        return api.doMediaLike(createBody2(JSONObject().run {
            put("sourceId", sourceId)
            put("status", status)
            put("type", type)
            put("userId", userId)
            put("num", num)
        })).data
    }

    /**
     * 收藏
     */
    fun updateUserCollect(productId: Long, status: Int, type: Int, userId: Long): Boolean {
        // Same run pattern as doMediaLike, with productId in place of sourceId and no num field.
        return api.updateUserCollect(createBody2(JSONObject().run {
            put("productId", productId)
            put("status", status)
            put("type", type)
            put("userId", userId)
        })
        ).data
    }

    /**
     * 查询音频信息
     */
    fun getAudioList(): List<AudioVo>? {
        return api.getAudioList().data
    }

    /**
     * 上传音频播放进度
     */
    fun updateAudioProgress(userId: Long, audioId: Long, progress: Int): ApiResponse<Boolean> {
        // Returns the whole ApiResponse instead of its data, so the caller can read the envelope
        // as well as the Boolean. It calls uploadAudioPlayProgress on the api.
        return api.uploadAudioPlayProgress(userId, audioId, progress)
    }

    /**
     * 最后一次用户播放的声音
     */
    fun getLastAudio(userId: Long): AudioVo? {
        return api.getLastPlayAudio(userId).data
    }

    /**
     * 用户直播订单详细
     */
    fun getLiveOrderDetail(orderId: Long?): OrderVo? {
        return api.getLiveOrderDetail(orderId).data
    }

    /**
     * 获取用户直播订单前置信息
     */
    fun liveBalancePrice(param: LiveOrderParam?): CommonPreOrder? {
        // liveBalancePrice and liveSubmitOrder take the same LiveOrderParam type. The first
        // returns a CommonPreOrder and the second a PayMessage.
        return api.liveBalancePrice(param).data
    }

    /**
     * 直播订单提交
     */
    fun liveSubmitOrder(param: LiveOrderParam?): PayMessage? {
        return api.liveSubmitOrder(param).data
    }

    /**
     * 取消直播订单
     */
    fun cancelLiveOrder(orderId: Long?): Boolean? {
        return api.cancelLiveOrder(orderId).data
    }

    //修改订单物流地址
    fun alterLogisticsAddress(orderId: Long, freightType: Int, addressId: Long?): Boolean? {
        // Takes the same arguments as alterOfflineLogisticsAddress below but calls a different api
        // method. addressId may be null.
        return api.alterLogisticsAddress(orderId, freightType, addressId).data
    }

    fun alterOfflineLogisticsAddress(orderId: Long, freightType: Int, addressId: Long?): Boolean? {
        return api.alterOfflineLogisticsAddress(orderId, freightType, addressId).data
    }
    /**
     * 视频列表
     */
    @Throws(ApiException::class)
    fun getVideoList(type: Int, recommendId: Long?): PageCallable<VideosSpecial> {
        return object : PageCallable.Simple<VideosSpecial>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<VideosSpecial> {
                // Page indexes at or below 1 are sent as 0, and others become the offset of the
                // page's first item: pages 1, 2 and 3 go out as 0, pageSize and 2 * pageSize. The
                // value fills the same parameter that the offset overload below passes its offset in.
                return api.getVideoList(
                        type,
                        recommendId,
                        if (pageIndex <= 1) 0 else (pageIndex - 1) * pageSize,
                        pageSize
                ).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun getBloggerVideoList(userId: Long): PageCallable<VideosSpecial> {
        return object : PageCallable.Simple<VideosSpecial>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<VideosSpecial> {
                // Same page mapping as getVideoList: page 1 becomes 0, and page 4 becomes
                // 3 * pageSize.
                return api.getBloggerVideoList(
                        userId,
                        if (pageIndex <= 1) 0 else (pageIndex - 1) * pageSize,
                        pageSize
                ).data!!.datas
            }
        }
    }

    fun getVideoList(type: Int, recommendId: Long?, offset: Int): VideoPageInfo<VideosSpecial>? {
        // Offset-based overload with a fixed size of 20 per request. It returns the whole
        // VideoPageInfo rather than only its items.
        return api.getVideoList(type, recommendId, offset, 20).data
    }

    fun getBloggerVideoListWithVideoPageInfo(
            userId: Long?,
            videoId: Long?,
            offset: Int
    ): VideoPageInfo<VideosSpecial>? {
        // Also fixed at 20 per request. userId and videoId may be null and are forwarded as they
        // are.
        return api.getBloggerVideoListWithVideoPageInfo(userId, videoId, offset, 20).data
    }

    fun getVideoDetail(id: Long?): VideosSpecial? {
        return api.getVideoDetail(id).data
    }

    /**
     * 获取分享物料信息
     */
    fun getShareMaterial(type: Int, sourceId: Long?, variable: String? = null): List<Material>? {
        // sourceId is turned into its decimal string, and null stays null. variable defaults to
        // null.
        return api.getShareMaterial(type, sourceId?.toString(), variable).data
    }

    @Throws(ApiException::class)
    fun getShareMaterial(type: Int, sourceId: String?): List<Material>? {
        // String overload: sends sourceId unchanged, with null for variable.
        return api.getShareMaterial(type, sourceId, null).data
    }

    /**
     * 获取线下课程详情
     */
    fun getCourseDetail(id: Long?): OfflineCourse? {
        return api.getCourseDetail(id).data
    }

    @get:Throws(ApiException::class)
    val offlineCourseList: PageCallable<OfflineCourse> get() {
        return object : PageCallable.Simple<OfflineCourse>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<OfflineCourse> {
                return api.getOfflineCourseList(pageIndex, pageSize).data!!.datas
            }
        }
    }

    @Throws(ApiException::class)
    fun getOrderList(orderType: Int?, orderStatus: Int?): PageCallable<OrderVo> {
        return object : PageCallable.Simple<OrderVo>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<OrderVo> {
                // orderType and orderStatus may be null. Both are captured in the pager and sent
                // on every page.
                return api.getOrderList(orderType, orderStatus, pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * 获取视频分享
     */
    fun share(userId: Long?, type: Int, shareId: Long?): ShareData? {
        return api.share(userId, type, shareId).data
    }

    /**
     * 新用户免费得
     */
    fun gainNewUserPackage(): String? {
        return api.gainNewUserPackage().data
    }

    /**
     * 获取IM用户签名
     */
    fun getIMUserSig(userId: Long): String? {
        // Calls getUserSign on the api and returns the signature string from data.
        return api.getUserSign(userId).data
    }

    /**
     * 获取拉流地址
     */
    @Throws(ApiException::class)
    fun getPullUrls(liveId: Long, type: Int): List<PlayUrl?>? {
        // Both the list and its entries are nullable.
        return api.getPullUrl(liveId, type).data
    }

    /**
     * 获取未读消息标签
     */
    fun getUnreadMessageCount(): MessageCountVo? {
        return api.getUnreadMessageCount().data
    }

    /**
     * 获取直播课程列表
     */
    fun getCourseList(
            categoryId: Long, type: Int, pageIndex: Int, pageSize: Int
    ): CoursePage? {
        // Returns one page of courses for a page index and size the caller chooses. It is not
        // wrapped in a pager like getNewShelveCourseList.
        return api.getCourseList(categoryId, type, pageIndex, pageSize).data
    }

    /**
     * 查询直播课程分类
     */
    fun getCategoryList(): List<CourseCategory>? {
        return api.getCategoryList().data
    }

    /**
     * 获取直播课程专栏
     */
    val specialCourseList: List<CourseSpecialSubjectVos>? get() {
        return api.getSpecialCourseList().data
    }

    /**
     * 查询新上架课程
     */
    @get:Throws(ApiException::class)
    val newShelveCourseList: PageCallable<Course> get() {
        return object : PageCallable.Simple<Course>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<Course> {
                return api.getNewShelveCourseList(pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * 课程下单
     */
    fun coursePreOrder(param: CourseOrderParam?): CommonPreOrder? {
        // coursePreOrder, courseBalancePrice and courseSubmitOrder all take a CourseOrderParam.
        // The first two return CommonPreOrder, and the last returns a PayMessage.
        return api.coursePreOrder(param).data
    }

    /**
     * 课程下单更新前置信息
     */
    fun courseBalancePrice(param: CourseOrderParam?): CommonPreOrder? {
        return api.courseBalancePrice(param).data
    }

    /**
     * 课程订单提交
     */
    fun courseSubmitOrder(userId: Long, param: CourseOrderParam?): PayMessage? {
        // userId is sent as its own argument alongside param.
        return api.courseSubmitOrder(userId, param).data
    }

    /**
     * 用户课程订单详细
     */
    fun getCourseOrderDetail(orderId: Long?): OrderVo? {
        return api.getCourseOrderDetail(orderId).data
    }

    /**
     * 取消课程订单
     */
    fun cancelCourseOrder(orderId: Long?): Boolean? {
        return api.cancelCourseOrder(orderId).data
    }

    /**
     *  获取活动首页信息
     */
    fun getActivityHomeInfo(): ActivityHomeVo? {
        return api.getActivityHomeInfo().data
    }

    val scoreBoxList: List<ScoreBox>? get() {
        return api.getScoreBoxList().data
    }

    /**
     * 按类型搜索
     */
    @Throws(ApiException::class)
    fun getEsSearchType(type: Int?, keyword: String?): PageCallable<SearchDoc> {
        return object : PageCallable.Simple<SearchDoc>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<SearchDoc> {
                // type and keyword are fixed for the pager's life and sent with every page. Both
                // may be null.
                return api.getEsSearchType(type, keyword, pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * 所有搜索
     */
    fun getEsAllSearch(keyword: String?): List<SearchVo>? {
        return api.getEsAllSearch(keyword).data
    }

    /**
     * 联想词
     */
    fun getEsAssociate(keyword: String?): List<String>? {
        // keyword may be null and is forwarded unchanged. Suggestions come back as plain strings.
        return api.getEsAssociate(keyword).data
    }

    /**
     * 热门词汇
     */
    fun getEsHotWords(): List<String>? {
        return api.getEsHotWords().data
    }

    /**
     * 好文列表
     */
    @get:Throws(ApiException::class)
    val goodArticleList: PageCallable<Articles> get() {
        return object : PageCallable.Simple<Articles>(KTMainApi.FIRST_PAGE, KTMainApi.PAGE_SIZE) {
            override fun loadResources(pageIndex: Int): Collection<Articles> {
                return api.getGoodArticleList(pageIndex, pageSize).data!!.datas
            }
        }
    }

    /**
     * 获取学习信息
     */
    val studyInfo: StudyInfo? get() {
        return api.getStudyInfo().data
    }

    /**
     * 欢乐购商品详情
     */
    @Throws(ApiException::class)
    fun getHappyBuyGoodsDetail(modelCommonId: Long): GoodsData? {
        return api.getHappyBuyGoodsDetail(modelCommonId).data
    }

    /**
     *  欢乐购规则
     */
    val happyBuyRule: HappyBuyRuleVo? get() {
        return api.getHappyBuyRule().data
    }

    /**
     * 获取小程序名称列表
     */
    val appletNameList: AppletNameVo? get() {
        return api.getAppletNameList().data
    }

    /**
     * 获取支付状态
     */
    fun getHappyCodesById(happyBuyOrderId: Long): HappyBuyOrderPayResultVo? {
        return api.getHappyCodesById(happyBuyOrderId).data
    }

    /**
     * 商品预下单
     */
    fun modelPreOrder(orderVo: ProductOrderParam): PreOrder? {
        // modelPreOrder and modelSubmitOrder take the same ProductOrderParam. They return a
        // PreOrder and a HappyBuySubmitOrderVo respectively.
        return api.modelPreOrder(orderVo).data
    }

    /**
     * 欢乐购下单接口
     */
    fun modelSubmitOrder(orderVo: ProductOrderParam): HappyBuySubmitOrderVo? {
        return api.modelSubmitOrder(orderVo).data
    }

    @Throws(ApiException::class)
    fun noticeAnnualPrize(prize: JSONObject): String? {
        // Builds the same kind of body createBody2 would, from prize.toString(), so the
        // JSONObject's members go out as JSON text.
        val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                prize.toString()
        )
        return api.noticeAnnualPrize(requestBody).data
    }

    /**
     * 线下订单现金支付
     */
    fun offlineCashPay(orderId: Long, payAmount: String): Boolean? {
        // payAmount is a String, so the amount is sent exactly as the caller writes it, for
        // example "12.50".
        return api.offlineCashPay(orderId, payAmount).data
    }

    /**
     * 线下订单支付轮询
     */
    fun offlineIsOrderPay(orderId: Long): Boolean? {
        // Returns the Boolean from a single request. Repeating the check is left to the caller.
        return api.offlineIsOrderPay(orderId).data
    }

    fun gainOfflineWXJSInfo(orderId: Long, payAmount: String): PayData? {
        // Takes the same orderId and payAmount pair as offlineCashPay but returns PayData.
        return api.gainOfflineWXJSInfo(orderId, payAmount).data
    }

    /**
     * 线下订单支付
     */
    fun offlinePlutusPayC2b(orderId: Long, payType: Int, frontUrl: String, productType: Int, payAmount: String): Any? {
        // Returns data typed as Any?, so the caller must cast it to the shape it expects.
        return api.offlinePlutusPayC2b(orderId, payType, frontUrl, productType, payAmount).data
    }

    /**
     * 订单支付
     */
    fun orderToPay(
            payMode: String?,
            orderId: Long,
            openid: String?,
            wxJsCode: String?,
            appName: String?, stripeToken: String?, receiptEmail: String?
    ): PayData? {
        // Seven values are forwarded in order, and every one except orderId may be null.
        return api.orderToPay(payMode, orderId, openid, wxJsCode, appName, stripeToken, receiptEmail).data
    }

    fun gainCouponForDispatch(
            userId: Long,
            couponId: Long,
            source: String?
    ): GainCouponForDispatch? {
        // source may be null. The result is the GainCouponForDispatch from data.
        return api.gainCouponForDispatch(userId, couponId, source).data
    }

    // 校验问题答案
    fun verifyQuestion(dto: QuestionVerifyDto?): Account? {
        // dto may be null and is forwarded as it is. The result is the Account carried in data.
        return api.verifyQuestion(dto).data
    }

    fun getQuestion(itc: String?, phone: String): QuestionVerifyVo? {
        // Takes the same itc and phone pair as verifyUnbindPhone.
        return api.getQuestion(itc, phone).data
    }

    @Throws(ApiException::class)
    fun stripeUnbind(): Boolean? {
        return api.stripeUnbind().data
    }

    fun cashRechargeDiamond(diamond: Int): PayAccountVo? {
        // cashRechargeDiamond and cashRechargeScore both take an Int amount and return a
        // PayAccountVo.
        return api.cashRechargeDiamond(diamond).data
    }

    @Throws(ApiException::class)
    fun cashRechargeScore(score: Int): PayAccountVo? {
        return api.cashRechargeScore(score).data
    }

    //获取钻石充值页面信息
    fun rechargePage(rechargeType: Int): DiamondRechargePageVo? {
        // rechargePage takes a rechargeType, while scoreRechargePage takes none. Both return
        // DiamondRechargePageVo.
        return api.rechargePage(rechargeType).data
    }

    //获取积分充值页面信息
    @Throws(ApiException::class)
    fun scoreRechargePage(): DiamondRechargePageVo? {
        return api.scoreRechargePage().data
    }

    fun getCustomerService(userImId: String?, storeId: String?): CustomService? {
        // Both ids are nullable Strings, forwarded unchanged.
        return api.getCustomerService(userImId, storeId).data
    }

    fun deleteCourseStudyRecord(seriesId: Long?): Boolean? {
        // seriesId may be null. The result is the server's Boolean, or null without data.
        return api.deleteCourseStudyRecord(seriesId).data
    }

}
