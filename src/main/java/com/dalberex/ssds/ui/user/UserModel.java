/*
 * Holds the app-wide user-side backend access: two Retrofit UserApi clients on different base
 * URLs, a UI event bus and the file downloader setup. UserExt.initialize must create the instance
 * before the static accessors are used. Most methods make one blocking API call and unwrap the
 * data or message field of the response. Order-changing calls then post an event that postToUi
 * delivers on the main thread. Calls that return an account also save it locally and reload the
 * account cache, while paged lists come back as PageCallable objects that call the API only when a
 * page is loaded.
 */
package com.dalberex.ssds.ui.user;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalberex.ssds.common.data.DataException;
import com.dalberex.ssds.common.data.LingShu;
import com.dalberex.ssds.common.data.PageCallable;
import com.dalberex.ssds.common.data.UserQRCode;
import com.dalberex.ssds.common.data.api.AccountId;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.data.api.ApiResponse;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.FileUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.LmtCoursePage;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.OrderCountEvent;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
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
import com.dalberex.ssds.ui.user.data.api.FakeUserApi;
import com.dalberex.ssds.ui.user.data.api.UserApi;
import com.dalberex.ssds.ui.user.data.model.ImTeamModel;
import com.dalberex.ssds.ui.user.data.model.QiniuConfig;
import com.dalberex.ssds.ui.user.data.prefs.LoginPrefs;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class UserModel {
    /**
     * Set once by UserExt.initialize. Before that, model() returns null and app() and uiBus()
     * throw.
     */
    public static UserModel instance;
    private final Application application;
    private final UserEventBus eventBus;
    /**
     * Created from originRetrofit. In fake mode it is the same object as newApi and fakeApi.
     */
    private final UserApi api;
    /**
     * When not faking, built on the base URL from getNewAPPBASEURL.
     */
    private final UserApi newApi;
    private final UserApi fakeApi;
    private LoginPrefs loginPrefs;
    /**
     * Bound to the main looper, so postToUi can hand events to the bus on the UI thread whatever
     * thread calls it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AccountId accountId;

    public UserModel(Application app, boolean useFakeApi) {
        application = app;
        loginPrefs = LoginPrefs.getInstance();
        accountId = new AccountId();
        // rb gets the first base URL here. It is switched to the new URL only after originRetrofit
        // is built, and rb itself is built only for newApi.
        Retrofit.Builder rb = Skeleton.component().retrofitBuilder();
        rb.baseUrl(Skeleton.component().appNavigator().getAPPBASEURL());
        Retrofit originRetrofit = Skeleton.component().retrofitBuilder().build();
        // The mock client is built in both modes and wraps originRetrofit.
        fakeApi = createFakeApi(originRetrofit);
        if (useFakeApi) {
            api = fakeApi;
            newApi = fakeApi;
        } else {
            api = originRetrofit.create(UserApi.class);
            rb.baseUrl(Skeleton.component().appNavigator().getNewAPPBASEURL());
            Retrofit retrofit = rb.build();
            newApi = retrofit.create(UserApi.class);
        }
        // Each model gets a fresh Otto Bus. Otto's default Bus insists on the main thread, which
        // is why events go through mainHandler.
        eventBus = new UserEventBus(new Bus());
        initFileDownloader();
    }

    public static UserEventBus eventBusOf(UserModel user) {
        return user.eventBus;
    }

    public static Application app() {
        return instance.application;
    }

    public static UserApi apiOf(UserModel user) {
        return user.api;
    }

    public static UserApi newApiOf(UserModel user) {
        return user.newApi;
    }

    private UserApi createFakeApi(Retrofit originRetrofit) {
        NetworkBehavior behavior = NetworkBehavior.create();
        MockRetrofit mockRetrofit = new MockRetrofit.Builder(originRetrofit)
                .networkBehavior(behavior)
                .build();
        // The behavior is changed after MockRetrofit is built, but the mock holds the same object,
        // so these settings still apply. With them, about one call in ten fails and each call
        // waits 2500 ms varied by 10 percent, roughly 2250 to 2750 ms.
        behavior.setFailurePercent(10);
        behavior.setDelay(2500, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(10);
        return new FakeUserApi(mockRetrofit, behavior);
    }

    private void initFileDownloader() {
        // Downloads go to a FileDownloader folder under external storage. At most 3 tasks run at
        // once, each retried up to 5 times, with a 25000 ms connect timeout.
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(application);
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "FileDownloader");
        builder.configDownloadTaskSize(3);
        builder.configRetryDownloadTimes(5);
        builder.configDebugMode(true);
        builder.configConnectTimeout(25000);
        FileDownloader.init(builder.build());
    }

    private void saveAccountLocally(Account account) {
        // The credentials in the server's account are replaced with those held by SettingsManager
        // before the account is saved and loaded into AccountCache.
        account.password = SettingsManager.getPassword();
        account.token = SettingsManager.getToken();
        AccountUtil.saveUserInfoToLocal(application, account);
        AccountCache.getInstance().loadAccount(account);
    }

    public static UserModel model() {
        return instance;
    }

    public static UserEventBus uiBus() {
        return instance.eventBus;
    }

    public Account refreshAccount(long userID) throws ApiException {
        // A failing call throws before anything is saved, so local storage and the cache change
        // only on success.
        Account account = api.refreshAccount(userID).data;
        saveAccountLocally(account);
        return account;
    }

    public String submitOrderComment(long orderId, UserComment comment) throws ApiException {
        String message = api.submitOrderComment(orderId, comment).message;
        // Posted only after the call returns, so a thrown ApiException leaves listeners
        // unnotified. The event goes through model(), the singleton, rather than this.
        model().postToUi(new OrderUpdateEvent());
        return message;
    }

    public Integer getMessageCount(long userId) throws ApiException {
        return newApi.getMessageCount(userId).data;
    }

    public boolean applyRefund(long userId, long orderId, String reason) throws ApiException {
        boolean isSuccess = api.applyRefund(userId, orderId, reason).data;
        // Same post-after-success order as submitOrderComment.
        model().postToUi(new OrderUpdateEvent());
        return isSuccess;
    }

    public boolean getReadAlreadyTag(long accountId) throws ApiException {
        return api.getReadAlreadyTag(accountId).data;
    }

    public List<String> getNewAccountCommissionBalance() throws ApiException {
        return newApi.getNewAccountCommissionBalance().data;
    }

    public Long getRoomId(long accountId) throws ApiException {
        return api.getRoomId(accountId).data;
    }

    public Account updateAccount(long userId, Account account) throws ApiException {
        // The parameter is replaced by the account the server returns, and that returned account
        // is what gets saved and returned.
        account = newApi.accountApiUpdateAccountInfo(userId, account).data;
        saveAccountLocally(account);
        return account;
    }

    public Integer contractPendingNumber() throws ApiException {
        return newApi.contractPendingNumber().data;
    }

    public Account getLoginInfoById(long accountId) throws ApiException {
        return newApi.getLoginInfoById(accountId).data;
    }

    public String getAccountId() {
        return accountId.get();
    }

    public boolean hasAccountId() {
        // True when the stored id is neither null nor empty, as TextUtils.isEmpty judges it.
        return !TextUtils.isEmpty(accountId.get());
    }

    public Integer userRefund(long userId) throws ApiException {
        return api.userRefund(userId).data;
    }

    public Integer getUnreadBaiWen(int faid) throws ApiException {
        return api.getUnreadBaiWen(faid).data;
    }

    public List<Order> getGreatMessageList(long account_id, int server_type) throws ApiException {
        // Makes only one request, with the fixed arguments 1 and 100, and returns its datas list
        // as is. No further pages are fetched.
        OrderPage result = api.getGreatMessageList(account_id, server_type, 1, 100).data;
        return result.datas;
    }

    public List<Order> getUserMessageList(long account_id, int server_type) throws ApiException {
        // Same single fixed request as getGreatMessageList, sent to the user-side endpoint.
        OrderPage result = api.getUserMessageList(account_id, server_type, 1, 100).data;
        return result.datas;
    }

    public List<Integer> questionOrderNum(long account_id) throws ApiException {
        return api.getEffectiveQuestionOrderNumber(account_id).data;
    }

    public List<Integer> answerOrderNum(long account_id) throws ApiException {
        return api.getEffectiveAnswersOrderNumber(account_id).data;
    }

    public CustomService getCustomerService(String type, Long userId) throws ApiException {
        // A null userId is sent as an empty uid rather than being turned into text by
        // String.valueOf.
        String uid = "";
        if (userId != null) {
            uid = String.valueOf(userId);
        }
        return newApi.getCustomerService(type, uid).data;
    }

    public UserQRCode generateQRCode(long UserId) throws ApiException {
        return newApi.generateQRCode(UserId).data;
    }

    public List<Coupon> getCouponList(int status, long userId) throws ApiException {
        return newApi.getCouponList(userId, status).data;
    }

    public String uploadImg(long bizId, String userId, String path) throws ApiException {
        // Builds five multipart fields. They are the file under its own name with a MIME type from
        // FileUtil, a fixed bucket, group set to userId, refkey as bizId in decimal (42 gives
        // "42") and update set to true.
        List<MultipartBody.Part> parts = new ArrayList<>();
        final File file = new File(path);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse(FileUtil.getImageMimeType(path)), file);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        parts.add(MultipartBody.Part.createFormData("bucket", "by-fs"));
        parts.add(MultipartBody.Part.createFormData("group", userId));
        parts.add(MultipartBody.Part.createFormData("refkey", "" + bizId));
        parts.add(MultipartBody.Part.createFormData("update", "true"));
        // Passes a full URL built from the file base URL plus /upload, rather than relying on
        // newApi's own base URL.
        return newApi
                .uploadImg(Skeleton.component().appNavigator().getFileBaseUrl() + "/upload", parts)
                .data;
    }

    public PageCallable<Order> getConsumeList(long accountId, int fromVersion, String month, String remark) {
        // Nothing is fetched here. Each page load calls newApi with that page number, and the
        // captured arguments stay the same for every page.
        return new PageCallable.Simple<Order>(1, 20) {
            @Override
            public Collection<Order> loadResources(int page) throws DataException {
                return newApiOf(UserModel.this).getConsumeList(accountId, fromVersion, page, remark, month).data;
            }
        };
    }

    public Great getGreatBaseInfo(long user_id, long accountId) throws ApiException {
        return api.greatApiGetGreatBaseInfo(user_id, accountId).data;
    }

    public boolean cancelOrder(long orderId) throws ApiException {
        boolean isSuccess = api.cancelOrder(orderId).data;
        model().postToUi(new OrderUpdateEvent());
        return isSuccess;
    }

    public UserQRCode qrCodePoll(String key) throws ApiException {
        return newApi.qrCodePoll(key).data;
    }

    public LingShu paytoLingShu(long orderId) throws ApiException{
        return newApi.paytoLingShu(orderId).data;
    }

    public PageCallable<Order> getOrderList(long accountId, int orderType, int paystatus, long payStartTime, long payEndTime) {
        return new PageCallable.Simple<Order>(1, 20) {
            @Override
            public Collection<Order> loadResources(int page) throws DataException {
                // pageSize is inherited from PageCallable.Simple. This list goes through api,
                // unlike getConsumeList, which uses newApi.
                ApiResponse<List<Order>> resp = apiOf(UserModel.this)
                        .getOrderList(accountId, page, pageSize, orderType, paystatus, payStartTime, payEndTime);
                // An OrderCountEvent is posted for every page that loads, before its data is
                // returned. A failed call throws first and posts nothing.
                model().postToUi(new OrderCountEvent());
                return resp.data;
            }
        };
    }

    public List<ReplyTag> getReplyTagList(int replyType) throws ApiException {
        return api.getReplyTagList(replyType).data;
    }

    public List<Province> getProvinces() throws ApiException {
        return newApi.getProvinces().data;
    }

    public StatusData getApplyStatus(long userId) throws ApiException {
        return api.getApplyStatus(userId).data;
    }

    public List<MainService> getAllowedApplyService() throws ApiException {
        return api.getAllowedApplyService(1).data;
    }

    public String registerGreat(long userId, ToBeGreatParam defect) throws ApiException {
        return api.registerGreat(userId, defect).message;
    }

    public ImTeamModel checkOrderTeam(long accountId) throws ApiException {
        // The current wall-clock time in milliseconds is sent with each check.
        long time = System.currentTimeMillis();
        return api.checkOrderTeam(accountId, time).data;
    }

    public LmtCoursePage getLmtCourseList(int appversion) throws ApiException {
        // Always sends the fixed arguments 100, 1 and 1 after the version.
        return newApi.getLmtCourseList(appversion, 100, 1, 1).data;
    }

    public QiniuConfig getQiniuUploadToken(String bucketName) throws ApiException {
        // The URL is plain concatenation, so getUploadFileUrl must already end with a separator. A
        // bucket named img gives the upload URL followed by upToken?bucket=img, and the name is
        // not URL-encoded.
        return newApi.getQiniuUploadToken(Skeleton.component().appNavigator().getUploadFileUrl() + "upToken?" + "bucket=" + bucketName).data;
    }

    public String getPersonalSharePoster() throws ApiException {
        return newApi.getPersonalSharePoster().data;
    }

    public List<AdvertiseModel> getAdvertise(int advertiseType) throws ApiException {
        return newApi.getAdvertise(advertiseType).data;
    }

    public String deleteArticleCollection(long articleCollectionId) throws ApiException {
        return newApi.deleteArticleCollection(articleCollectionId).data;
    }

    public void postToUi(final Object event) {
        // The event is delivered later on the main thread, so subscribers run after this returns,
        // and this may be called from any thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                eventBusOf(UserModel.this).postSync(event);
            }
        });
    }

    public SsdsConfig getSsdsConfig(String key) throws ApiException {
        return newApi.getSsdsConfig(key).data;
    }


}
