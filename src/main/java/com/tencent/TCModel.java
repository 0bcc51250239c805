/*
 * Central access point for the live-streaming module's server calls and UI events. The constructor
 * builds two TcApi clients from one shared Retrofit builder: one on the app base URL and one on
 * the newer base URL. In test mode it routes both to a mocked client instead, and it also sets up
 * a UI event bus, the file downloader and the live SDK log level. Each public call forwards its
 * arguments to one of the two clients and returns the response's data field directly
 * (submitOrderComment returns its message), letting ApiException propagate. Static accessors reach
 * the shared instance through the public singleton field.
 */
package com.tencent;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.common.data.api.AccountId;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CommonPreOrder;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.Material;
import com.dalberex.ssds.skeleton.data.QAReceiveMsg;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.UserComment;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.squareup.otto.Bus;
import com.tencent.qcloud.xiaozhibo.TcEventBus;
import com.tencent.qcloud.xiaozhibo.api.FakeTcApi;
import com.tencent.qcloud.xiaozhibo.api.TcApi;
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
import com.tencent.rtmp.TXLiveBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class TCModel {

    /**
     * Returns whatever the singleton field holds; the constructor never assigns it, so it must be
     * set before model, uiBus, app or sendOrderUpdateEvent is used, or they throw
     * NullPointerException.
     */
    public static TCModel model() {
        return singleton;
    }

    public static TcEventBus uiBus() {
        return model().uiEventBus;
    }

    public static Application app() {
        return model().app;
    }

    /**
     * 在UI线程上执行
     *
     * @param event 要发送的事件
     */
    public void postToUi(final Object event) {
        // Posting through the main-looper Handler makes the synchronous bus post run on the UI
        // thread whatever thread calls this; the event is always delivered later, after this
        // method returns.
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                uiEventBus.postSync(event);
            }
        });
    }

    /**
     * Public and non-final; the static accessors read it on every call, so reassigning it
     * redirects all of them.
     */
    public static TCModel singleton;

    public final AccountId accountId;
    /**
     * Client on the app base URL; readOrderMsg, getAppUrl, uploadImg, submitOrderComment, the
     * great and user order details, getpushUrl, getRoomId, getRankList and the two chat-group
     * calls go through it.
     */
    private final TcApi api;
    /**
     * Client on the newer base URL, used by every other call; in test mode this and api hold the
     * same fakeApi.
     */
    private final TcApi newApi;
    /**
     * Built in both modes, even when the real clients are used.
     */
    private final TcApi fakeApi;
    private final TcEventBus uiEventBus;
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread; it is created
     * with the object, before the constructor body runs.
     */
    public final Handler uiThread = new Handler(Looper.getMainLooper());
    private final Application app;

    /**
     * testMode only chooses between real and mocked clients; the downloader setup and SDK log
     * level run in both modes.
     */
    public TCModel(Application app, boolean testMode) {
        this.app = app;
        accountId = new AccountId();
        // One builder serves both clients: the first build captures the app base URL here, and
        // Retrofit instances are immutable, so the later change of baseUrl does not affect api.
        Retrofit.Builder builder = Skeleton.component().retrofitBuilder();
        builder.baseUrl(Skeleton.component().appNavigator().getAPPBASEURL());
        Retrofit build = builder.build();
        fakeApi = createFakeApi(build);
        // Both clients become the same mock, so calls that normally split across two base URLs all
        // share its simulated delay and failures.
        if (testMode) {
            api = fakeApi;
            newApi = fakeApi;
        } else {
            api = build.create(TcApi.class);
            // Only the base URL changes before the second build, so newApi gets the same builder
            // settings as api with a different root.
            builder.baseUrl(Skeleton.component().appNavigator().getNewAPPBASEURL());
            newApi = builder.build().create(TcApi.class);
        }

        // Wraps a new Otto Bus; uiBus and postToUi both reach this one instance.
        uiEventBus = new TcEventBus(new Bus());

        initFileDownloader();
        TXLiveBase.setLogLevel(6);
    }

    private void initFileDownloader() {
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(this.app);
        //可选配置,配置文件下载保存的文件夹
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FileDownloader");
        //可选配置，配置同时下载文件的最大数量
        builder.configDownloadTaskSize(3);
        //可选配置，配置下载失败后重试的次数
        builder.configRetryDownloadTimes(5);
        //可选配置,是否开启debug模式
        builder.configDebugMode(true);
        //可选配置，配置连接网络超时时间
        builder.configConnectTimeout(25000);//25秒
        // Building the configuration changes nothing by itself; the settings take effect only
        // through FileDownloader.init below.
        FileDownloadConfiguration configuration = builder.build();
        //初始化FileDownloader
        FileDownloader.init(configuration);
    }


    private TcApi createFakeApi(Retrofit build) {
        // The behaviour object is configured after the MockRetrofit is built, but the same
        // instance is shared with it and with FakeTcApi, so the settings below apply to every
        // mocked call.
        NetworkBehavior behavior = NetworkBehavior.create();

        MockRetrofit mockRetrofit = new MockRetrofit.Builder(build)
                .networkBehavior(behavior)
                .build();
        // Roughly one call in ten fails, and each delay falls within 2500 ms plus or minus 10
        // percent, that is between 2250 and 2750 ms.
        behavior.setFailurePercent(10);
        behavior.setDelay(2500, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(10);
        return new FakeTcApi(mockRetrofit, behavior);
    }

    public Object readOrderMsg(long stagingId, long uid) throws ApiException {
        // Returns the data field untyped, as Object, from api.
        return api.readOrderMsg(stagingId,uid).data;
    }

    public LiveConfig getAppUrl() throws ApiException {
        return api.getAppUrl().data;
    }

    public String getUserSign(long userId) throws ApiException {
        return newApi.getUserSign(userId).data;
    }

    public String uploadImg(String path) throws ApiException {
        final List<MultipartBody.Part> multiPartList = new ArrayList<>();
        File file = new File(path);
        // The part is always labelled image/png whatever the file's real format, and OkHttp reads
        // the file only when the request body is written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form field is named file and its filename is the last path segment, e.g.
        // /sdcard/pic/a.png gives a.png.
        multiPartList.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        multiPartList.add(MultipartBody.Part.createFormData("bucket", "ssds"));
        multiPartList.add(MultipartBody.Part.createFormData("group", "txim"));
        // The target URL is built at call time from the file base URL and passed to the call: a
        // file base URL F becomes F/upload.
        String baseUrl = Skeleton.component().appNavigator().getFileBaseUrl() + "/upload";
        return api.uploadImg(baseUrl, multiPartList).data;
    }


    public String getRewardList(long roomId) throws ApiException {
        return newApi.getRewardList(roomId, 2).data;
    }

    public String gainCoupon(long coupon_id, long roomId, String ImId) throws ApiException {
        return newApi.gainCoupon(coupon_id, roomId, ImId).data;
    }

    public PayData payReward(String appOpenId, long roomId, int type, int free_amount, float pay_amount) throws ApiException {
        return newApi.payReward(roomId, 2, type, free_amount, pay_amount).data;
    }

    public Boolean forbidSendMsg(String userId, long roomId, int status) throws ApiException {
        return newApi.forbidSendMsg(userId, roomId, status).data;
    }

    public Boolean deleteLiveMessage(long roomId, long messageId, String userId) throws ApiException {
        return newApi.deleteLiveWallMessage(roomId, messageId, userId).data;
    }

    public Boolean deleteWallMessage(long roomId, long messageId, String userId) throws ApiException {
        return newApi.deleteWallMessage(roomId, messageId, userId).data;
    }

    public HongBao getHongBao(String id) throws ApiException {
        return newApi.getHongBao(id).data;
    }

    public List<HongBaoCoupon> getCouponList() throws ApiException {
        return newApi.getCouponList().data;
    }

    public CommonPreOrder livePlayPreOrder(LiveOrderParam orderBody) throws ApiException {
        return newApi.livePlayPreOrder(orderBody).data;
    }

    public LiveMarketing liveMarketing(long roomId) throws ApiException {
        return newApi.liveMarketing(roomId).data;

    }

    public GoodsData getGoodsDetail(long productId) throws ApiException {
        return newApi.getGoodsDetail(productId).data;
    }

    public MarketOrder getMarketOrderDetail(long orderNo) throws ApiException {
        return newApi.orderDetail(orderNo).data;
    }

    public MarketOrder getOfflineMarketOrderDetail(long orderNo) throws ApiException {
        return newApi.orderOfflineDetail(orderNo).data;
    }

    public GoodsData getOfflineGoodsDetail(long productId) throws ApiException {
        return newApi.getOfflineGoodsDetail(productId).data;
    }

    public List<Material> getMaterialPosters(Integer type, long courseId) throws ApiException {
        return newApi.getMaterialPosters(type, courseId).data;
    }

    public AwardRanking getMyAward(long roomId) throws ApiException {
        return newApi.getMyAward(roomId).data;
    }

    public AwardRankingPage getAwardRanking(long roomId, int pageNo, int pageSize) throws ApiException {
        return newApi.getAwardRanking(roomId, pageNo, pageSize).data;
    }

    public SsdsConfig getSsdsConfig(String modu) throws ApiException {
        return newApi.getSsdsConfig(modu).data;
    }

    public RoomDetails getRoomDetails(long roomId) throws ApiException {
        return newApi.getRoomDetails(roomId).data;

    }

    public List<LiveCoupon> gainLiveCoupon(long liveId, long courseId) throws ApiException {
        return newApi.gainLiveCoupon(liveId, courseId).data;
    }

    public ShangPage getLiveMessagePage(long liveId, Long startMessageId, int maxItem, int maxActiveItem) throws ApiException {
        // startMessageId is a boxed Long and is passed through unchanged, null included.
        return newApi.getLiveMessagePage(liveId, startMessageId, maxItem, maxActiveItem).data;
    }

    public List<LiveGoods> gainLiveGoods(long liveId) throws ApiException {
        return newApi.gainLiveGoods(liveId).data;
    }

    public List<LiveWallPhoto> gainLiveWallPhoto(long liveId) throws ApiException {
        return newApi.gainLiveWallPhoto(liveId).data;
    }

    public List<LiveWallPhoto> gainLiveWallNew(long liveId, int startPage,int maxItem) throws ApiException {
        return newApi.gainLiveWallNew(liveId,startPage,maxItem).data;
    }

    public LiveNotice gainLiveNotice(long liveId) throws ApiException {
        return newApi.gainLiveNotice(liveId).data;
    }

    public String saveId(long userId, boolean isIMForbidden) throws ApiException {
        return newApi.saveId(userId, isIMForbidden).data;
    }

    public String submitOrderComment(long orderNo, UserComment userComment) throws ApiException {
        // Returns the response message rather than data; the order-update broadcast runs only when
        // the call returns normally, since an ApiException leaves before it.
        final String message = api.submitOrderComment(orderNo, userComment).message;
        sendOrderUpdateEvent();
        return message;
    }

    public Order getGreatOrderDetail(long userId, long orderNo) throws ApiException {
        return api.getGreatOrderDetail(userId, orderNo).data;
    }

    public List<RoomDetails> teacherLiveList(long userId) throws ApiException {
        return newApi.teacherLiveList(userId).data;
    }

    public GradeData cpGrade() throws ApiException {
        return newApi.cpGrade().data;
    }

    public Boolean updateLiveStatusById(long roomId, int status) throws ApiException {
        return newApi.updateLiveStatusById(roomId, status).data;
    }


    public String getpushUrl(long userId) throws ApiException {
        return api.getpushUrl(userId).data;
    }

    public Boolean studyLog(Long userId, Long roomId, int type, int action) throws ApiException {
        // userId and roomId are boxed Longs and are passed through unchanged, null included.
        return newApi.studyLog(userId, roomId, type, action).data;
    }

    public List<PlayUrl> getPlayUrl(long roomId, int type) throws ApiException {
        return newApi.getPlayUrl(roomId, type).data;
    }

    public long getRoomId(long userId) throws ApiException {
        return api.getRoomId(userId).data;
    }


    public Integer getUserLevel(long userId, long roomId) throws ApiException {
        return newApi.getUserLevel(userId, roomId).data;
    }

    public CustomService getCustomerServiceList(String teamId) throws ApiException {
        return newApi.getCustomerServiceList(teamId).data;
    }

    public LiveConfig getQiniuUploadToken(String url) throws ApiException {
        // The parameter becomes the bucket query value and is appended without encoding; no
        // separator is added, so with upload file URL U/ and argument img the request goes to
        // U/upToken?bucket=img.
        return newApi.getQiniuUploadToken(Skeleton.component().appNavigator().getUploadFileUrl() + "upToken?bucket=" + url).data;
    }

    public String getTeamId(long roomId) throws ApiException {
        return newApi.getTeamId(roomId).data;
    }

    public String getOfflineTeamId(long roomId) throws ApiException {
        return newApi.getOfflineTeamId(roomId).data;
    }

    public List<QAReceiveMsg> getReceiveMsg(long roomId) throws ApiException {
        return newApi.getReceiveMsg(roomId).data;
    }

    public List<QAReceiveMsg> getSPZXChatMsg(long id) throws ApiException {
        return newApi.getSPZXChatMsg(id).data;
    }

    public List<QAReceiveMsg> getOfflineSPZXChatMsg(long classId) throws ApiException {
        return newApi.getOfflineSPZXChatMsg(classId).data;
    }

    public List<QAReceiveMsg> serviceChattingRecords(String startNum, String endNum, int offset) throws ApiException {
        return newApi.serviceChattingRecords(startNum, endNum, offset).data;
    }

    public Boolean switchCS(String csId, String userId, String teamId) throws ApiException {
        return newApi.switchCS(csId, userId, teamId).data;
    }

    public Boolean removeRedisMsgStatus() throws ApiException {
        return newApi.removeRedisMsgStatus().data;
    }

    public Boolean isMicClient(long userId, boolean isMicClient) throws ApiException {
        return newApi.isMicClient(userId, isMicClient).data;
    }

    public Boolean isImgClient(long userId, boolean isImgClient) throws ApiException {
        return newApi.isImgClient(userId, isImgClient).data;
    }

    public Boolean setShang(long totalFee, String openId) throws ApiException {
        return  true;
    }

    public RankData.DataBean getRankList(String id, long roomId) throws ApiException {
        // Always sends the fixed values 100 and 1 after the id and room id.
        return api.getRankList(id, roomId, 100, 1).data;
    }


    public void sendOrderUpdateEvent() {
        // Tells the three navigators to refresh their order lists first, then queues
        // OrderUpdateEvent for the UI thread.
        Skeleton.component().dsNavigator().sendOrderListEvent();
        Skeleton.component().greatNavigator().sendOrderListEvent();
        Skeleton.component().userNavigator().sendOrderListEvent();
        // Goes through model() rather than this, so the event lands on the singleton's bus even
        // when called on another instance.
        model().postToUi(new OrderUpdateEvent());
    }

    public Boolean newReward(long userId, int amount, int programId, int wishcion) throws ApiException {
        return newApi.newReward(userId, amount, programId, wishcion).data;
    }

    public Order getUserOrderDetail(long userId, long orderNo) throws ApiException {
        return api.getUserOrderDetail(userId, orderNo).data;
    }

    public String noticeAnnualPrize(JSONObject obj) throws ApiException {
        // The object is sent as its JSON text under a UTF-8 JSON media type.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        return newApi.noticeAnnualPrize(body).data;
    }

    public Boolean annualWxBlessing(long userId ,String bestWish) throws ApiException {
        return newApi.annualWxBlessing(userId,bestWish).data;
    }

    public Boolean annualProgramVoting(long id, int programId, int starCount) throws ApiException {
        return newApi.annualProgramVoting(id, programId, starCount).data;
    }

    public Boolean deleteGroupMsgBySender(String userId, long roomId) throws ApiException {
        // Like createChatRoom below, this uses api rather than newApi.
        return api.deleteGroupMsgBySender(userId, roomId).data;
    }

    public String createChatRoom(long userId, long roomId) throws ApiException {
        return api.createChatRoom(userId, roomId).data;
    }
}
