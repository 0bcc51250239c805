/*
 * Holds the process-wide player data model. It builds REST clients for two base URLs, configures
 * the file downloader, and exposes blocking wrappers that call a PlayerApi endpoint and unwrap its
 * data field. PlayerExt.initialize must run first: model() returns null and app() throws until the
 * singleton is assigned. Most calls go to newApi on the newer base URL, while addCourseComment,
 * getCourseCommentList and getFlashTestList use api on the original one. Paged lists come back as
 * PageCallable objects that fetch one page per loadResources call.
 */
package com.aliyun.vodplayerview;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayerview.data.CourseCommon;
import com.aliyun.vodplayerview.data.CourseDetail;
import com.aliyun.vodplayerview.data.LingShu;
import com.aliyun.vodplayerview.data.PlayAuth;
import com.aliyun.vodplayerview.data.Question;
import com.aliyun.vodplayerview.data.api.FakePlayerApi;
import com.aliyun.vodplayerview.data.api.PlayerApi;
import com.bc.ymwh.entity.CommentVo;
import com.dalberex.ssds.common.data.DataException;
import com.dalberex.ssds.common.data.PageCallable;
import com.dalberex.ssds.common.data.api.AccountId;
import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.data.SsdsConfig;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

/**
 * A global object for holding a Model object.
 */
public class PlayerModel {

    public final AccountId accountId;
    /**
     * Read by model() and app(). It stays null until PlayerExt.initialize assigns it.
     */
    public static PlayerModel singleton;
    /**
     * Client for the URL from getNewAPPBASEURL(), or the shared mock client when the model was
     * built with useFakeApi.
     */
    private final PlayerApi newApi;
    /**
     * Client for getAPPBASEURL(). It is used only by addCourseComment, getCourseCommentList and
     * getFlashTestList.
     */
    private final PlayerApi api;
    private final Application app;
    /**
     * Always built, even for real traffic, because the constructor creates it before it checks
     * useFakeApi.
     */
    private final PlayerApi fakeApi;

    /**
     * Handler on the main looper, so callers can post results back to the UI thread.
     */
    public final Handler uiThread = new Handler(Looper.getMainLooper());
    public PlayerModel(Application app, boolean useFakeApi) {
        this.app = app;
        accountId = new AccountId();

        // Init API
        Retrofit.Builder retrofitBuilder = Skeleton.component().retrofitBuilder();
        // One builder is reused. Its base URL is set here and overwritten before the second build,
        // while the first Retrofit keeps the original URL.
        retrofitBuilder.baseUrl(Skeleton.component().appNavigator().getAPPBASEURL());
        Retrofit retrofit = retrofitBuilder.build();
        fakeApi = createFakeApi(retrofit);
        // In fake mode both fields point to one mock instance, so old-URL and new-URL calls share
        // the same simulated behaviour.
        if (useFakeApi) {
            api = fakeApi;
            newApi =fakeApi;
        } else {
            api = retrofit.create(PlayerApi.class);
            retrofitBuilder.baseUrl(Skeleton.component().appNavigator().getNewAPPBASEURL());
            Retrofit newRetrofit = retrofitBuilder.build();
            newApi = newRetrofit.create(PlayerApi.class);
        }
        // Runs after app is assigned, because the downloader configuration needs the Application
        // context.
        initFileDownloader();
    }

    /**
     * Returns the global application context.
     */
    public static Application app() {
        return model().app;
    }

    /**
     * Returns the singleton model object.
     */
    public static PlayerModel model() {
        return singleton;
    }

    /**
     * Wraps the real Retrofit in MockRetrofit so FakePlayerApi can answer without network access.
     * FakePlayerApi also receives the behaviour object configured below.
     */
    private PlayerApi createFakeApi(Retrofit retrofit) {
        NetworkBehavior behavior = NetworkBehavior.create();
        MockRetrofit build = new MockRetrofit.Builder(retrofit)
                .networkBehavior(behavior)
                .build();
        // Simulated conditions: about one call in ten fails, and each call waits 2500 ms plus or
        // minus 10 percent, roughly 2250 to 2750 ms.
        behavior.setFailurePercent(10);
        behavior.setDelay(2500, TimeUnit.MILLISECONDS);
        behavior.setVariancePercent(10);
        return new FakePlayerApi(build, behavior);
    }

    private void initFileDownloader() {
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(app);
        //配置下载文件缓存保存的文件夹
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FileDownloader");
        //配置同时下载任务数量
        builder.configDownloadTaskSize(3);
        //配置失败时尝试重试的次数
        builder.configRetryDownloadTimes(5);
        //开启调试模式
        builder.configDebugMode(true);
        //配置连接网络超时时间，单位：毫秒
        builder.configConnectTimeout(25000);

        //创建配置
        FileDownloadConfiguration configuration = builder.build();
        // Installs the configuration globally. The constructor calls this once per PlayerModel,
        // and PlayerExt creates only one model.
        FileDownloader.init(configuration);
    }



    /**
     * Each wrapper below returns only the response's data field and declares ApiException for
     * failed calls. Any other response fields are dropped.
     */
    public String addComment(Long id, Long articleId/*文章Id*/, int parentId, String attachment, String content, String credit) throws ApiException {
        return newApi.addComment(id,articleId,parentId,attachment,content,credit).data;
    }
    public String addCourseComment(long articleId/*文章Id*/, long parentId, String attachment, String content, String credit) throws ApiException {
        return api.addCourseComment(articleId,parentId,attachment,content,credit).data;
    }
    public String courseCashbackActivity(long courseId) throws ApiException {
        return newApi.courseCashbackActivity(courseId).data;
    }
    public Boolean gainTodayFreeCourse(Long courseId) throws ApiException {
        return newApi.gainTodayFreeCourse(courseId).data;
    }
    public List<AdvertiseModel> getAdvertise( int targetAdPosition) throws ApiException {
        return newApi.getAdvertise(targetAdPosition).data;
    }
    /**
     * Each loadResources(page) call requests one page of pageSize comments for the article and
     * type, then returns the inner datas collection. The page numbers come from the PageCallable
     * driver.
     */
    public PageCallable<CommentVo> getCommentList(long articleId, int type) {
        return new PageCallable.Simple<CommentVo>(1, 20) {
            @Override
            public Collection<CommentVo> loadResources(int page) throws DataException {
                return newApi.getCommentList(articleId,type,page,pageSize).data.datas;
            }
        };
    }
    /**
     * Same paging pattern as getCommentList, but it uses the original-URL client and has no type
     * argument.
     */
    public PageCallable<CourseCommon> getCourseCommentList( long courseId) {
        return new PageCallable.Simple<CourseCommon>(1, 20) {
            @Override
            public Collection<CourseCommon> loadResources(int page) throws DataException {
                return api.getCourseCommentList(courseId,page,pageSize).data.datas;
            }
        };
    }
    public Course getCourseDetails( long courseId) throws ApiException {
        return newApi.getCourseDetails(courseId).data;

    }
    public PlayAuth getPlayAuth(long currentCourseId, long courseId) throws ApiException {
        // The endpoint's third argument is always passed as null.
        return newApi.getPlayAuth(currentCourseId, courseId, null).data;
    }
    public SsdsConfig getSsdsConfig(String key) throws ApiException {
        return newApi.getSsdsConfig(key).data;
    }

    public CourseDetail getSubCourseDetails(long courseId, long currentCourseId) throws ApiException {
        return newApi.getSubCourseDetails(courseId,currentCourseId).data;
    }
    public List<Course> getSubCourseLists(long parentId, long courseId) throws ApiException {
        return newApi.getSubCourseList(parentId, courseId).data;
    }
    public String getUserSign(long courseId) throws ApiException {
        return newApi.getUserSign(courseId).data;
    }
    public LingShu paytoLingShu(long courseId) throws ApiException {
        return newApi.paytoLingShu(courseId).data;
    }
    public Boolean studyLog(Long courseId, Long subCourseId, int type, int duration) throws ApiException {
        return newApi.studyLog(courseId, subCourseId, type, duration).data;
    }
    public Boolean updateCourseProgress(Long courseId, Long subCourseId, Long progress) throws ApiException {
        return newApi.updateCourseProgress(courseId, subCourseId, progress).data;
    }

    /**
     * Paged question list from the original-URL client. sortId and orderRule are passed through
     * unchanged with each page request.
     */
    public PageCallable<Question> getFlashTestList(long sortId, int orderRule) {
        return  new PageCallable.Simple<Question>(1, 20) {
            @Override
            public Collection<Question> loadResources(int page) throws DataException {
                return api.questionApiGetFlashTestList(sortId, orderRule, page, pageSize).data.datas;
            }
        };
    }
}
