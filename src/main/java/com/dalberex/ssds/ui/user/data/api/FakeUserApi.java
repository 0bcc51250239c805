/*
 * Implements UserApi without any network traffic: every endpoint method returns null, so callers
 * never receive an ApiResponse and the declared ApiException is never thrown. The constructor
 * keeps a MockRetrofit and a NetworkBehavior as public final fields. Two helpers sit beside the
 * endpoints. One throws when it runs on the Android main thread. The other produces random amounts
 * between 0.1 and about 100.09. The only mutable object shared across calls is the Random instance
 * behind randomAmount.
 */
package com.dalberex.ssds.ui.user.data.api;

import android.os.Looper;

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
import java.util.Random;

import okhttp3.MultipartBody;

import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class FakeUserApi implements UserApi {
    /**
     * Set once by the constructor and exposed publicly; being final, the reference cannot be
     * replaced after construction.
     */
    public final MockRetrofit mockRetrofit;
    public final NetworkBehavior networkBehavior;
    /**
     * Created without a fixed seed, so the values from randomAmount differ between runs and cannot
     * be replayed.
     */
    private final Random random = new Random();

    /**
     * Stores both arguments exactly as given, with no null checks, so either field may end up
     * null.
     */
    public FakeUserApi(MockRetrofit mockRetrofit, NetworkBehavior networkBehavior) {
        this.mockRetrofit = mockRetrofit;
        this.networkBehavior = networkBehavior;
    }

    /**
     * Throws IllegalStateException on the Android main thread by comparing the main Looper with
     * the current thread's Looper. A background thread that never prepared a Looper gets null from
     * myLooper, which never equals the main Looper, so the check passes there.
     */
    private void assertNotOnMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Looper curLooper = Looper.myLooper();

        if (mainLooper == curLooper) {
            throw new IllegalStateException("Should not execute network request in ui thread");
        }
    }

    /**
     * Draws an integer in 0..9999, scales it to 0.00..99.99 and adds 0.1, giving 0.1 up to about
     * 100.09. Example: a draw of 2550 gives 25.5 + 0.1 = 25.6f. The sum is computed in float and
     * only then widened to double, so the result keeps float rounding, e.g. 25.600000381469727
     * rather than 25.6.
     */
    public double randomAmount() {
        float f = random.nextInt(10000);
        float standardAmount = (f / 100) + 0.1f;
        return standardAmount;
    }

    /**
     * Ignores its argument, named t here rather than scope, and returns null, so a caller that
     * reads fields of the response gets a NullPointerException.
     */
    @Override
    public ApiResponse<Integer> getUnreadBaiWen(int t) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> getOrderList(long userId, int currentPage, int pageSize, int orderType, int status, long startTime, long endTime) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> getConsumeList(long userId, int payWay, int currentPage, String year, String month) {
        return null;
    }

    /**
     * Takes a boxed Long, so null is accepted, and still returns null without throwing.
     */
    @Override
    public ApiResponse<Boolean> cancelOrder(Long orderId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<StatusData> getApplyStatus(long greatAccountId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> submitOrderComment(long accountId, UserComment myComment) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> registerGreat(long userId, ToBeGreatParam toBeGreatParam) {
        return null;
    }

    public ApiResponse<UserQRCode> qrCodePoll(String unionCode) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Great> greatApiGetGreatBaseInfo(long expertId, long userId) {
        return null;
    }

    @Override
    public ApiResponse<LmtCoursePage> getLmtCourseList(int queryStatus, int size, int number, int page) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> getReadAlreadyTag(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<UserQRCode> generateQRCode(long ssdsAccountId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getGreatMessageList(long userId, int orderType, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<List<ReplyTag>> getReplyTagList(int mode) {
        return null;
    }

    @Override
    public ApiResponse<List<Coupon>> getCouponList(long userId, int couponStatus) {
        return null;
    }

    @Override
    public ApiResponse<Account> accountApiUpdateAccountInfo(long userId, Account account) {
        return null;
    }

    @Override
    public ApiResponse<Integer> getMessageCount(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Integer>> getEffectiveQuestionOrderNumber(long userId) {
        return null;
    }

    @Override
    public ApiResponse<Long> getRoomId(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Integer>> getEffectiveAnswersOrderNumber(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<AdvertiseModel>> getAdvertise(int adType) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Boolean> applyRefund(long userId, long orderId, String reason) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Integer> userRefund(long orderId) {
        return null;
    }

    @Override
    public ApiResponse<SsdsConfig> getSsdsConfig(String category) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<Account> getLoginInfoById(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<String>> getNewAccountCommissionBalance() throws ApiException {
        return null;
    }

    /**
     * The test argument is ignored like orderId; no team lookup happens.
     */
    @Override
    public ApiResponse<ImTeamModel> checkOrderTeam(long orderId, long test) {
        return null;
    }

    @Override
    public ApiResponse<QiniuConfig> getQiniuUploadToken(String url) throws ApiException {
        return null;
    }

    /**
     * Never reads the parts list, so no bytes are sent and nothing is uploaded.
     */
    @Override
    public ApiResponse<String> uploadImg(String uploadUrl, List<MultipartBody.Part> parts) {
        return null;
    }

    @Override
    public ApiResponse<List<MainService>> getAllowedApplyService(int type) {
        return null;
    }

    @Override
    public ApiResponse<String> getPersonalSharePoster() throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> deleteArticleCollection(Long orderId) throws ApiException {
        return null;
    }

    /**
     * Like qrCodePoll, it is declared only in this class and returns null.
     */
    public ApiResponse<CustomService> getCustomerService(String userImId, String storeId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Province>> getProvinces() {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getUserMessageList(long userId, int orderType, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<Account> refreshAccount(long userId) {
        return null;
    }

    @Override
    public ApiResponse<Integer> contractPendingNumber() throws ApiException {
        return null;
    }

    /**
     * Returns null for any orderId, including zero or negative ids.
     */
    @Override
    public ApiResponse<LingShu> paytoLingShu(long orderId) throws ApiException {
        return null;
    }
}
