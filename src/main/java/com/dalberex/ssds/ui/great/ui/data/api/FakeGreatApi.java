/*
 * Implements GreatApi without any network access: every endpoint method returns null, so no
 * request is sent and no ApiException is ever thrown. The constructor keeps the MockRetrofit and
 * NetworkBehavior it is given in public fields for other code to read, and a private Random feeds
 * randomPrice. A private helper detects whether the caller is on the Android main thread by
 * comparing loopers. No endpoint method reads the shared fields, so the order of calls never
 * changes any result.
 */
package com.dalberex.ssds.ui.great.ui.data.api;

import android.os.Looper;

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
import java.util.Random;

import okhttp3.MultipartBody;

import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

/**
 * Because it satisfies the same interface, this class can be handed to any GreatApi consumer in
 * place of the Retrofit-built implementation; the Retrofit annotations stay on GreatApi and play
 * no part when these methods are called directly.
 */
public class FakeGreatApi implements GreatApi {
    /**
     * One Random per instance, seeded by the JDK default, so randomPrice yields a different
     * sequence on each run; java.util.Random is itself thread-safe, so concurrent callers share it
     * without extra locking.
     */
    private final Random random = new Random();
    /**
     * Stored exactly as passed, with no copy or null check; public final, so other code can read
     * the reference but not replace it.
     */
    public final MockRetrofit retrofit;
    public final NetworkBehavior behavior;

    public FakeGreatApi(MockRetrofit retrofit, NetworkBehavior behavior) {
        this.retrofit = retrofit;
        this.behavior = behavior;
    }

    /**
     * Looper.myLooper() returns the looper bound to the current thread, or null on a thread
     * without one, so only the main thread matches the main looper and every other thread passes
     * the check.
     */
    private void assertNotOnMainThread() {
        boolean onMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (onMainThread) {
            throw new IllegalStateException("Should not execute network request in ui thread");
        }
    }

    /**
     * Picks an integer from 0 to 9999, divides it by 100 in float to get 0.00 to 99.99, then adds
     * 0.1, so the result lies between 0.1 and 100.09; for example 2550 gives 25.5, then 25.6. The
     * sum is computed in float and then widened to double, so it keeps float rounding, and 25.6f
     * becomes about 25.600000381.
     */
    public double randomPrice() {
        return (random.nextInt(10000) / 100.f) + 0.1f;
    }

    /**
     * Drops the interface's throws ApiException clause, which Java allows in an override; callers
     * holding a FakeGreatApi reference need not catch it, while callers holding a GreatApi
     * reference still must.
     */
    @Override
    public ApiResponse<Account> getAccountById(long userId) {
        return null;
    }

    @Override
    public ApiResponse<String> getRoomId(long userId) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<String> uploadImg(String url, List<MultipartBody.Part> files) {
        return null;
    }

    @Override
    public ApiResponse<Account> refreshAccount(long userId) {
        return null;
    }

    @Override
    public ApiResponse<WorkingMessage> getWrokingMessage(long userId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> setWorkTime(long userId, String serviceOn, String serviceOff) {
        return null;
    }

    @Override
    public ApiResponse<GreatService> getGreatAuditStatus(long userId, long id) {
        return null;
    }

    @Override
    public ApiResponse<Great> getGreatDetails(long userId, int type) {
        return null;
    }

    /**
     * The parameter is named type here and scope in GreatApi; the name has no effect, because
     * nothing reads it and only the interface's annotations shape a request.
     */
    @Override
    public ApiResponse<Integer> getUnreadBaiWen(int type) {
        return null;
    }

    @Override
    public ApiResponse<List<ServiceAnalysis>> getAnalysis(long userId, long endTime, long startTime) {
        return null;
    }

    @Override
    public ApiResponse<List<MainService>> getServiceList(long userId, int type) {
        return null;
    }

    @Override
    public ApiResponse<List<GreatServiceType>> getGreatServiceType(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<GreatService>> getSeniorList(long userId, int type) {
        return null;
    }

    @Override
    public ApiResponse<List<Province>> getProvinces() {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> serviceApply(long userId, List<Long> ids, String idCard) {
        return null;
    }

    @Override
    public ApiResponse<GreatServiceType> getServiceDetails(long userId, long serviceId) {
        return null;
    }

    @Override
    public ApiResponse<GreatService> getHighServiceDetails(long userId, long serviceId) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> editorGreatInfo(long userId, ParamGreatInfo body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> adjustSeniorPrice(long userId, long serviceId, float newPrice) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> adjustBasePrice(long userId, long serviceId, float newPrice) {
        return null;
    }

    @Override
    public ApiResponse<List<GreatService>> getServiceSeniorMinList(long userId) {
        return null;
    }

    @Override
    public ApiResponse<List<ReplyTag>> getReplyTagList(int mode) {
        return null;
    }

    @Override
    public ApiResponse<SsdsConfig> getSsdsConfig(String category) throws ApiException {
        return null;
    }

    @Override
    public ApiResponse<List<Tag>> getUserReportTag() {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> mainServiceStart(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> seniorItemStart(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> seniorSecondryStart(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> mainServiceEnd(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> seniorItemEnd(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> seniorSecondryEnd(long greatAccountId, AcceptStateParam body) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> getOrderList(long greatAccountId, int currentPage, int pageSize, int orderType, int status, long createTime, long endTime) {
        return null;
    }

    @Override
    public ApiResponse<StatusData> getStatusMessage(long greatAccountId) {
        return null;
    }

    @Override
    public ApiResponse<List<Integer>> getEffectiveQuestionOrderNumber(long greatAccountId) {
        return null;
    }

    @Override
    public ApiResponse<List<Integer>> getEffectiveAnswersOrderNumber(long greatAccountId) {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getGreatMessageList(long greatAccountId, int orderType, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<Order> getOrderDetail(long greatAccountId, long orderId) {
        return null;
    }

    @Override
    public ApiResponse<OrderPage> getUserMessageList(long greatAccountId, int orderType, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<Object> readOrderMsg(long greatAccountId, long orderId) {
        return null;
    }

    @Override
    public ApiResponse<List<Coupon>> getCouponList(long userId, int status) {
        return null;
    }

    @Override
    public ApiResponse<Bill> getServiceChargeOutDetail(long userId, String month) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> serviceChargeExpand(long userId, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponse<List<Bill>> serviceChargeExpandDetailList(long userId, int currentPage, int pageSize, String month) {
        return null;
    }

    @Override
    public ApiResponse<List<Order>> serviceChargeIn(long userId, int orderType, int currentPage, int pageSize) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> greatSubmitReport(long userId, Report body) {
        return null;
    }

    /**
     * orderId is a String here, unlike the long ids taken by refundOrderOption and getOrderDetail,
     * so callers must convert it before passing it in.
     */
    @Override
    public ApiResponseWithMessage<String> rejectOrder(String orderId, String rejectRemark) {
        return null;
    }

    @Override
    public ApiResponseWithMessage<String> refundOrderOption(long orderId, String refundRemark, boolean refundStatus) {
        return null;
    }

    @Override
    public ApiResponse<LmtCoursePage> getLmtCourseList(int queryStatus, int size, int number, int page) throws ApiException {
        return null;
    }

    /**
     * Like every method here this returns null, so callers must test the response for null before
     * reading or unboxing any flag from it.
     */
    @Override
    public ApiResponse<Boolean> getReadAlreadyTag(long greatAccountId) throws ApiException {
        return null;
    }
}
