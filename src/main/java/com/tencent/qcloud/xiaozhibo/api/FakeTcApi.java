/*
 * Stands in for TcApi: every interface method is overridden with a body that returns null, and
 * none throws the declared ApiException. No request is built, sent or simulated. The constructor
 * keeps a MockRetrofit and a NetworkBehavior handed in by the caller. The object also owns a
 * Random behind nextPrice and a check that rejects the main looper thread. Nothing changes after
 * construction except the Random's internal state, and no call order is required. Any method may
 * be called at any time, but every result is null and must be null-checked before use.
 */
package com.tencent.qcloud.xiaozhibo.api;

import android.os.Looper;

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
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

/**
 * Implementing TcApi lets this object be passed wherever a TcApi is expected. Java never inherits
 * method annotations, so the Retrofit annotations on the interface play no part in these
 * overrides.
 */
public class FakeTcApi implements TcApi {
    /**
     * Held as given and exposed as public final: the reference cannot be swapped, but the
     * MockRetrofit it points to is shared with whoever created it. MockRetrofit pairs a Retrofit
     * instance with a NetworkBehavior to build delegates that simulate a server.
     */
    public final MockRetrofit fakeRetrofit;
    /**
     * NetworkBehavior holds the simulated delay, variance and failure rate that MockRetrofit
     * delegates apply. Only the reference is stored, so settings changed through this field are
     * seen by every other holder of the same object.
     */
    public final NetworkBehavior behavior;

    /**
     * Stores both arguments without checks, so null is accepted here and only surfaces when a
     * field is dereferenced.
     */
    public FakeTcApi(MockRetrofit fakeRetrofit, NetworkBehavior behavior) {
        this.fakeRetrofit = fakeRetrofit;
        this.behavior = behavior;
    }

    /**
     * Looper.myLooper() returns the calling thread's looper, or null on a thread that never
     * prepared one. Null never equals the main looper, so plain worker threads pass and only the
     * main thread gets IllegalStateException.
     */
    private void checkNotUiThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Should not execute network request in ui thread");
        }
    }

    /**
     * Created once per instance without an explicit seed, so nextPrice yields different sequences
     * across runs. java.util.Random may be shared between threads.
     */
    private final Random random = new Random();

    /**
     * nextInt(10000) yields 0 to 9999. Dividing by 100.0f and adding 0.1f gives 0.1 to about
     * 100.09, computed in float and then widened to double, so float rounding carries over. For
     * example, 1234 becomes 12.34f + 0.1f, roughly 12.44 with float error in the low digits.
     */
    public double nextPrice() {
        return random.nextInt(10000)/100.0f+0.1f;
    }

    @Override
    public ApiResponse<Boolean> deleteGroupMsgBySender(String imId, long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> getUserLevel(long liveId, long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LiveGoods>> gainLiveGoods(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getRewardList(long liveId, int awardType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<HongBaoCoupon>> getCouponList() throws ApiException {
        return null;
    }

    /**
     * liveOrderParam is never read and no pre-order comes into being, so a reward payment flow
     * gets null where it expects a CommonPreOrder.
     */
    @Override
    public ApiResponse<CommonPreOrder> livePlayPreOrder(LiveOrderParam liveOrderParam) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> forbidSendMsg(String imId, long liveId, int time) throws ApiException {
        return null;
    }

    /**
     * None of the five arguments is read; a caller expecting PayData for a reward payment receives
     * null, and nothing is charged or recorded.
     */
    @Override
    public ApiResponse<PayData> payReward(long liveId, int awardType, int type, int id, float money) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> orderOfflineDetail(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<MarketOrder> orderDetail(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> annualProgramVoting(long userId, int id, int score) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> isImgClient(long id, boolean isImg) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> isMicClient(long id, boolean isMic) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<RankData.DataBean> getRankList(String type, long liveId, int num, int rankType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> setShang(long liveId, String content) throws ApiException {
        return null;
    }

    /**
     * Returns null typed as ApiResponseWithMessage, so reading the message or data from the result
     * throws NullPointerException, as with the ApiResponse methods.
     */
    @Override
    public ApiResponseWithMessage<String> submitOrderComment(long userId, UserComment userComment) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getOfflineTeamId(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getTeamId(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> updateLiveStatusById(long liveId, int status) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LiveNotice> gainLiveNotice(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Order> getUserOrderDetail(long userId, long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Order> getGreatOrderDetail(long userId, long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> studyLog(Long userId, Long id, int index, int type) throws ApiException {
        return null;
    }

    /**
     * The type key is never looked up; every configuration category yields null rather than an
     * empty SsdsConfig.
     */
    @Override
    public ApiResponse<SsdsConfig> getSsdsConfig(String type) throws ApiException {
        return null;

    }

    @Override
    public ApiResponse<List<Material>> getMaterialPosters(Integer source, long id) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<HongBao> getHongBao(String packetId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> removeRedisMsgStatus() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<QAReceiveMsg>> getReceiveMsg(long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<QAReceiveMsg>> getOfflineSPZXChatMsg(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<QAReceiveMsg>> getSPZXChatMsg(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<CustomService> getCustomerServiceList(String customerServiceId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<QAReceiveMsg>> serviceChattingRecords(String customerServiceId, String currentUser, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Object> readOrderMsg(long userId, long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> switchCS(String currentUser, String customerServiceId, String oldCustomerServiceId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LiveMarketing> liveMarketing(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LiveCoupon>> gainLiveCoupon(long liveId, long liveOwnerId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> gainCoupon(long userId, long couponId, String source) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<RoomDetails> getRoomDetails(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getUserSign(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<PlayUrl>> getPlayUrl(long liveId, int source) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<RoomDetails>> teacherLiveList(long roomId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> getGoodsDetail(long goodsId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GoodsData> getOfflineGoodsDetail(long goodsId) throws ApiException {
        return null;
    }

    /**
     * No chat room is created; the caller gets null where it would otherwise read a room
     * identifier string.
     */
    @Override
    public ApiResponse<String> createChatRoom(long userId, long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LiveWallPhoto>> gainLiveWallNew(long liveId, int newFlag, int id) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> newReward(long liveId, int awardType, int num, int type) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<AwardRankingPage> getAwardRanking(long liveId, int awardType, int pageSize) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<AwardRanking> getMyAward(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Long> getRoomId(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<GradeData> cpGrade() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<LiveWallPhoto>> gainLiveWallPhoto(long liveId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LiveConfig> getAppUrl() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteLiveWallMessage(Long liveId, long userId, String messageId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> saveId(long noPlayRoomId, boolean isFromQRScanner) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> deleteWallMessage(Long liveId, long userId, String messageId) throws ApiException {
        return null;
    }

    /**
     * Neither the target url nor the multipart parts are read, and no upload happens, so the
     * result is null instead of an uploaded path.
     */
    @Override
    public ApiResponse<String> uploadImg(String url, List<MultipartBody.Part> photo) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> noticeAnnualPrize(RequestBody body) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> annualWxBlessing(long userId, String message) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<LiveConfig> getQiniuUploadToken(String url) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> getpushUrl(long roomId) throws ApiException {
        return null;
    }

    /**
     * All four paging inputs are ignored, so paging from TcApi.FIRST_PAGE onward only ever sees a
     * null ShangPage.
     */
    @Override public ApiResponse<ShangPage> getLiveMessagePage(long roomId, Long liveTime, int currentPage, int pageSize) throws ApiException {
        return null;
    }

}
