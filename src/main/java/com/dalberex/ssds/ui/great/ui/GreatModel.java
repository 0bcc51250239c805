/*
 * Holds the process-wide GreatModel that screens reach through the static instance, and wraps
 * GreatApi calls into methods that return the response's data or message directly.
 * GreatExt.initialize must run first, because app(), uiBus() and every model().postToUi call read
 * the static instance. The constructor decides which backends api and newApi talk to. Write
 * operations such as rejecting, refunding or reporting orders push an event onto the UI bus
 * through postToUi once the call has succeeded. Paged lists are returned as PageCallable objects
 * that fetch one page per loadResources call.
 */
package com.dalberex.ssds.ui.great.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dalberex.ssds.common.data.DataException;
import com.dalberex.ssds.common.data.PageCallable;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.LmtCoursePage;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.OrderCountEvent;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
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
import com.dalberex.ssds.ui.great.ui.data.api.FakeGreatApi;
import com.dalberex.ssds.ui.great.ui.data.api.GreatApi;
import com.dalberex.ssds.ui.great.ui.data.model.AcceptStateParam;
import com.dalberex.ssds.ui.great.ui.data.model.Bill;
import com.dalberex.ssds.ui.great.ui.data.model.ParamGreatInfo;
import com.dalberex.ssds.ui.great.ui.data.model.ServiceAnalysis;
import com.dalberex.ssds.ui.great.ui.data.model.WorkingMessage;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class GreatModel {
    /**
     * Assigned only by GreatExt.initialize; until then the static accessors below dereference
     * null.
     */
    public static GreatModel instance;
    private final Application application;
    private final GreatApi api;
    /**
     * Backend for provinces, coupons, SSDS config and course lists; it is the same object as api
     * only when the constructor's sameApi is true.
     */
    private final GreatApi newApi;
    private final GreatApi retrofitApi; // 提供动画能力,错误、失败模拟
    private final GreatEventBus eventBus;

    /**
     * Bound to the main looper, so runnables posted by postToUi run on the UI thread whatever
     * thread the caller is on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GreatModel(Application application, boolean sameApi) {
        this.application = application;
        Retrofit.Builder builder = Skeleton.component().retrofitBuilder();
        builder.baseUrl(Skeleton.component().appNavigator().getAPPBASEURL());
        Retrofit retrofit = Skeleton.component().retrofitBuilder().build();
        retrofitApi = createFakeApi(retrofit);
        // With sameApi true, api, newApi and retrofitApi are all the same FakeGreatApi built over
        // the mock, so every call in this class goes through it.
        if (sameApi) {
            api = retrofitApi;
            newApi = retrofitApi;
        } else {
            api = retrofit.create(GreatApi.class);
            // Retrofit.Builder.build() takes a snapshot, so changing the base URL here affects
            // only newApi, built on the next line, and not api.
            builder.baseUrl(Skeleton.component().appNavigator().getNewAPPBASEURL());
            newApi = builder.build().create(GreatApi.class);
        }
        // A plain new Bus() uses Otto's default main-thread enforcement, which is why events are
        // posted through postToUi instead of directly.
        eventBus = new GreatEventBus(new Bus());
    }

    //创建能模拟出动画、错误、失败的Api
    private GreatApi createFakeApi(Retrofit retrofit) {
        // The behaviour object stays shared with the MockRetrofit, so the settings applied after
        // build() still take effect.
        NetworkBehavior behavior = NetworkBehavior.create();
        MockRetrofit mockRetrofit = new MockRetrofit.Builder(retrofit)
                .networkBehavior(behavior)
                .build();
        // About one mocked call in ten fails, and each waits 2500 ms varied by up to 10%, roughly
        // 2250 to 2750 ms.
        behavior.setFailurePercent(10);
        behavior.setDelay(2500, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(10);
        return new FakeGreatApi(mockRetrofit, behavior);
    }

    /**
     * Throws NullPointerException if called before GreatExt.initialize; model() in that state
     * returns null, so model().postToUi fails the same way.
     */
    public static Application app() {
        return instance.application;
    }

    public static GreatModel model() {
        return instance;
    }

    /**
     * Exposes the private api field to the anonymous PageCallable in getOrderList; it returns the
     * same object as reading api directly.
     */
    public static GreatApi getApi(GreatModel model) {
        return model.api;
    }

    public static GreatEventBus getEventBus(GreatModel model) {
        return model.eventBus;
    }

    public static GreatEventBus uiBus() {
        return instance.eventBus;
    }

    /**
     * Defers the post to the main thread, so subscribers receive the event asynchronously, after
     * this method has returned.
     */
    public void postToUi(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GreatModel.getEventBus(GreatModel.this).postSync(event);
            }
        });
    }

    /**
     * 拒单
     */
    public String rejectOrder(String billNo, String refuse) throws ApiException {
        // The message is read first, so if the call throws ApiException no OrderUpdateEvent is
        // posted.
        String message = api.rejectOrder(billNo, refuse).message;
        model().postToUi(new OrderUpdateEvent());
        return message;
    }

    /**
     * 问单
     */
    public List<Integer> questionOrderNum(long accountId) throws ApiException {
        return api.getEffectiveQuestionOrderNumber(accountId).data;
    }

    public List<Integer> answerOrderNum(long accountId) throws ApiException {
        return api.getEffectiveAnswersOrderNumber(accountId).data;
    }

    /**
     * 是否已读
     */
    public boolean getReadAlreadyTag(long greatId) throws ApiException {
        return api.getReadAlreadyTag(greatId).data;
    }

    /**
     * 获取回复标签
     */
    public List<ReplyTag> getReplyTagList(int type) throws ApiException {
        return api.getReplyTagList(type).data;
    }

    /**
     * 服务类型
     */
    public List<GreatServiceType> getGreatServiceTypes(long greatId) throws ApiException {
        return api.getGreatServiceType(greatId).data;
    }

    /**
     * 提交验证 申请服务
     */
    public String serviceApply(long greatId, List<Long> ids) throws ApiException {
        String message = api.serviceApply(greatId, ids, "").message;
        // A freshly constructed GreatService is posted as the event, so subscribers to that type
        // are notified after a successful application.
        model().postToUi(new GreatService());
        return message;
    }

    /**
     * 服务申请列表
     */
    public List<MainService> getApplyServiceList(long greatId) throws ApiException {
        return api.getServiceList(greatId, 1).data;
    }

    /**
     * 服务列表
     */
    public List<GreatService> getGreatServices(long greatId) throws ApiException {
        return api.getSeniorList(greatId, 1).data;
    }

    /**
     * 高级服务信息
     */
    public GreatService getHighServiceDetails(long greatId, long type) throws ApiException {
        return api.getHighServiceDetails(greatId, type).data;
    }

    /**
     * 最小单位服务列表
     */
    public List<GreatService> getServiceSeniorMinList(long greatId) throws ApiException {
        return api.getServiceSeniorMinList(greatId).data;
    }

    public String setWorkTime(long greatId, String start, String end) throws ApiException {
        return api.setWorkTime(greatId, start, end).message;
    }

    /**
     * 开始辩证服务
     */
    public String mainServiceStart(long greatId, AcceptStateParam params) {
        return api.mainServiceStart(greatId, params).message;
    }

    /**
     * 结束辩证服务
     */
    public String mainServiceEnd(long greatId, AcceptStateParam params) {
        return api.mainServiceEnd(greatId, params).message;
    }

    /**
     * 开始给出辩证结果
     */
    public String seniorItemStart(long accountId, AcceptStateParam params) {
        return api.seniorItemStart(accountId, params).message;
    }

    /**
     * 结束给出辩证服务
     */
    public String seniorItemEnd(long accountId, AcceptStateParam params) {
        return api.seniorItemEnd(accountId, params).message;
    }

    /**
     * 开始给出成风水结果
     */
    public String seniorSecondryStart(long accountId, AcceptStateParam params) {
        return api.seniorSecondryStart(accountId, params).message;
    }

    /**
     * 结束给给出风水服务
     */
    public String seniorSecondryEnd(long accountId, AcceptStateParam params) {
        return api.seniorSecondryEnd(accountId, params).message;
    }

    /**
     * 用户的账号信息
     */
    public Account getAccountId(long accountId) throws ApiException {
        return api.getAccountById(accountId).data;
    }

    /**
     * 服务详情信息
     */
    public GreatServiceType getServiceDetails(long serviceId, long parentId) throws ApiException {
        return api.getServiceDetails(serviceId, parentId).data;
    }

    /**
     * 查询审核状态
     */
    public GreatService getGreatAuditStatus(long greatId, long type) throws ApiException {
        return api.getGreatAuditStatus(greatId, type).data;
    }

    /**
     * 获取省份
     */
    public List<Province> getProvinces() throws ApiException {
        // Provinces come from newApi, which targets the new base URL unless sameApi was set.
        return newApi.getProvinces().data;
    }

    public Object readOrderMsg(long accountId, long orderId) throws ApiException {
        return api.readOrderMsg(accountId, orderId).data;
    }

    public String editorGreatInfo(long accountId, ParamGreatInfo params) throws ApiException {
        return api.editorGreatInfo(accountId, params).message;
    }

    public List<Tag> getUserReportTag() throws ApiException {
        return api.getUserReportTag().data;
    }

    public String greatSubmitReport(long accountId, Report report) throws ApiException {
        // Like rejectOrder, OrderUpdateEvent is posted only once the report call returns without
        // throwing.
        String message = api.greatSubmitReport(accountId, report).message;
        model().postToUi(new OrderUpdateEvent());
        return message;
    }

    public String uploadImg(long greatId, String rank, String path) throws ApiException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        // The file is always declared as image/png whatever its real type; OkHttp opens it only
        // when the body is written, so a bad path fails during the upload call rather than here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        parts.add(MultipartBody.Part.createFormData("bucket", "ssds"));
        parts.add(MultipartBody.Part.createFormData("group", rank));
        // Ids are sent as decimal text, e.g. greatId 42 becomes refkey "42".
        parts.add(MultipartBody.Part.createFormData("refkey", greatId + ""));
        parts.add(MultipartBody.Part.createFormData("update", "true"));
        // The full upload URL is built here from the file base URL plus "/upload" and handed to
        // the call, rather than relying on the API's base URL.
        return api.uploadImg(Skeleton.component().appNavigator().getFileBaseUrl() + "/upload", parts).data;
    }

    /**
     * 刷新账户
     */
    public Account refreshAccount(long accountId) throws ApiException {
        Account account;
        // The local save happens before password and token are copied in from SettingsManager; the
        // account then loaded into AccountCache and returned carries those stored values.
        account = api.refreshAccount(accountId).data;
        AccountUtil.saveUserInfoToLocal(application, account);
        account.password = SettingsManager.getPassword();
        account.token = SettingsManager.getToken();
        AccountCache.getInstance().loadAccount(account);
        return account;
    }

    public String getRoomId(long orderId) throws ApiException {
        return api.getRoomId(orderId).data;
    }

    //大师撤销录单
    public String refundOrderOption(long accountId, String remarkMsg, boolean isOk) throws ApiException {
        // OrderUpdateEvent is posted only after the refund call returns without throwing.
        String message = api.refundOrderOption(accountId, remarkMsg, isOk).message;
        model().postToUi(new OrderUpdateEvent());
        return message;
    }

    public Bill getServiceChargeOutDetail(long accountId, String billNo) throws ApiException {
        return api.getServiceChargeOutDetail(accountId, billNo).data;
    }
    public Great getGreatDetails(long accountId) throws ApiException {
        return api.getGreatDetails(accountId,1).data;
    }

    public List<Order> getUserMessageList(long type, int status) throws ApiException {
        // Only the datas list nested inside the response's data is returned, fetched with the
        // fixed arguments 1 and 100.
        return api.getUserMessageList(type, status, 1, 100).data.datas;
    }

    public String adjustBasePrice(long accountId, long orderId, float basePrice) throws ApiException {
        return api.adjustBasePrice(accountId, orderId, basePrice).message;
    }

    public String adjustSeniorPrice(long accountId, long orderId, float sPrice) throws ApiException {
        return api.adjustSeniorPrice(accountId, orderId, sPrice).message;
    }

    public PageCallable<Order> serviceChargeIn(final long greatId, final int inOutStatuc) {
        // Each loadResources call fetches the requested page number with the pageSize inherited
        // from PageCallable.Simple, which is set up from the (1, 20) arguments; greatId and
        // inOutStatuc are captured, so every page uses the same filter.
        return new PageCallable.Simple<Order>(1, 20) {
            @Override
            public Collection<Order> loadResources(int page) throws DataException {
                return api.serviceChargeIn(greatId, inOutStatuc, page, pageSize).data;
            }
        };

    }

    public PageCallable<Order> serviceChargeExpand(final long greatId) {
        return new PageCallable.Simple<Order>(1, 20) {
            @Override
            public Collection<Order> loadResources(int page) throws DataException {
                return api.serviceChargeExpand(greatId, page, pageSize).data;
            }
        };
    }

    public PageCallable<Bill> serviceChargeExpandDetail(final long greatId, final String billNo) {
        return new PageCallable.Simple<Bill>(1, 20) {
            @Override
            public Collection<Bill> loadResources(int page) throws DataException {
                // billNo is captured once, so every page loaded by this callable belongs to the
                // same bill.
                return api.serviceChargeExpandDetailList(greatId, page, pageSize, billNo).data;
            }
        };

    }

    public WorkingMessage getWorkingMessage(long greatId) {
        return api.getWrokingMessage(greatId).data;
    }

    public List<Order> getGreatMessageList(long greatId, int status) throws ApiException {
        return api.getGreatMessageList(greatId, status, 1, 100).data.datas;
    }

    public StatusData getStatusMessage(long accountId) throws ApiException {
        return api.getStatusMessage(accountId).data;
    }

    public Order getOrderDetail(final long greatId, final long orderId) throws ApiException {
        return api.getOrderDetail(greatId, orderId).data;
    }

    public Integer getUnreadBaiWen(int type) throws ApiException {
        return api.getUnreadBaiWen(type).data;
    }

    public PageCallable<Order> getOrderList(final long accountId, final int type, final int status, final long startTime, final long endTime) {
        return new PageCallable.Simple<Order>(1, 20) {
            @Override
            public Collection<Order> loadResources(int page) throws DataException {
                // Goes through getApi, which yields the same api field used by the other methods.
                ApiResponse<? extends Collection<Order>> result = getApi(GreatModel.this).getOrderList(accountId, page, pageSize, type, status, startTime, endTime);
                // An OrderCountEvent is queued after every successful page fetch, not only the
                // first, so listeners recount on each load.
                model().postToUi(new OrderCountEvent());
                return result.data;
            }
        };
    }

    public List<Coupon> getCouponList(int type, long accountId) throws ApiException {
        // The arguments reach the API in the opposite order, accountId first and then type, and
        // are served by newApi.
        return newApi.getCouponList(accountId, type).data;
    }

    public List<ServiceAnalysis> getAnalysis(long accountId, long startTime, long endTime) throws ApiException {
        return api.getAnalysis(accountId, startTime, endTime).data;
    }

    public SsdsConfig getSsdsConfig(String ssdsConfig) throws ApiException {
        return newApi.getSsdsConfig(ssdsConfig).data;
    }

    public LmtCoursePage getLmtCourseList(int type) throws ApiException {
        return newApi.getLmtCourseList(type, 1, 1, 1).data;
    }

}
