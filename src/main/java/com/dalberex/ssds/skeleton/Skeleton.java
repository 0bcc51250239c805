/*
 * Holds one process-wide dependency component, set once at startup, and gives static access to its
 * services and observer sets. initialize stores the Component. Every other static accessor goes
 * through getInstance, which throws IllegalStateException until then, so initialize must run
 * before postInitialize, app() or any notify method. postInitialize then runs each
 * AppLifecycleCallback from the Receiver view. The nested Module binds the application, package
 * info, interceptor and Retrofit builder, and adds itself as a LocationObserver so location fixes
 * reach the request interceptor.
 */
package com.dalberex.ssds.skeleton;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.dalberex.ssds.common.data.api.Api;
import com.dalberex.ssds.common.data.api.ApiRequestInterceptor;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator;
import com.dalberex.ssds.skeleton.app.ActivityRegistry;
import com.dalberex.ssds.skeleton.app.AppNavigator;
import com.dalberex.ssds.skeleton.db.CityFacade;
import com.dalberex.ssds.skeleton.db.SimpleSQLiteHelper;
import com.dalberex.ssds.skeleton.http.HttpModule;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.location.Geolocation;
import com.dalberex.ssds.skeleton.location.LocationObserver;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.push.PushFacade;
import com.dalberex.ssds.skeleton.push.PushObserver;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.ui_ds.DsNavigator;
import com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator;
import com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator;
import com.squareup.picasso.SafePicasso;

import dagger.Provides;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Set;

import javax.inject.Qualifier;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import timber.log.Timber;

public class Skeleton {

  /**
   * Accessors the graph must expose. component(Class) casts this same object to Receiver or
   * Dispatcher, so the stored implementation must also implement those interfaces, or the cast
   * throws ClassCastException.
   */
  public interface Component {
    AliyunPlayNavigator aliyunPlayNavigator();
    ApiRequestInterceptor apiRequestInterceptor();
    AppNavigator appNavigator();
    DsNavigator dsNavigator();
    GreatNavigator greatNavigator();
    UserNavigator userNavigator();
    SimpleSQLiteHelper basicDataHelper();
    CityFacade city();
    TencentImFacade tencentImFacade();
    Retrofit.Builder retrofitBuilder();
    PushFacade push();
    PackageInfo packageInfo();
    Application app();
    OkHttpClient okHttpClient();
    WxPayFacade wxPayComponent();
    ShareFacade shareFacade();
    AliPayFacade aliPayComponent();
  }

  private final Component component;
  /**
   * Single static slot shared by every static method; initialize writes it once and the shown code
   * never clears it.
   */
  private static Skeleton instance;

  private Skeleton(Component component) {
    this.component = component;
  }

  /**
   * Fails fast with IllegalStateException when initialize has not run yet, instead of handing out
   * null.
   */
  private static Skeleton getInstance() {
    if (instance == null) {
      throw new IllegalStateException("skeleton not initialized");
    }
    return instance;
  }

  /**
   * Qualifier that keeps the LocationObserver from Dispatcher.locationDispatcher a separate
   * binding from the LocationObserver set contributions.
   */
  @Qualifier @Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD }) @Retention(RetentionPolicy.RUNTIME)
  public @interface Dispatch {
  }

  /**
   * Qualifier marking the String binding that provideRetrofitBuilder takes as its base URL,
   * keeping it apart from other String bindings.
   */
  @Qualifier @Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD }) @Retention(RetentionPolicy.RUNTIME)
  public @interface ApiBaseUrl {
  }

  public interface Dispatcher {
    @Dispatch LocationObserver locationDispatcher();
  }

  public interface Receiver {
    Set<AppLifecycleCallback> appLifecycleCallbacks();
    Set<AccountObserver> accountObservers();
    Set<ImMessageObserver> imMessageObservers();
    Set<PushObserver> pushObservers();
    Set<LocationObserver> locationObservers();
  }

  public static Application app() {
    return component().app();
  }

  /**
   * Calls shutdown on every lifecycle callback, in the set's iteration order, passing the same
   * process flag to each.
   */
  private static void shutdownLifecycleCallbacks(Application app, boolean isMainProcess) {
    for (AppLifecycleCallback appLifecycleCallback :
        component(Skeleton.Receiver.class).appLifecycleCallbacks()) {
      appLifecycleCallback.shutdown(app, isMainProcess);
    }
  }

  /**
   * Pulls in HttpModule's bindings alongside its own. It implements LocationObserver so the module
   * instance itself can join the location observer set.
   */
  @dagger.Module(includes = HttpModule.class)
  public static class Module implements LocationObserver {
    private final Application application;

    public Module(Application application) {
      this.application = application;
    }

    /**
     * Singleton, so the token set by notifyAccountChanged and the coordinates set by
     * notifyLocationChanged land on the same interceptor that the Retrofit builder wires into the
     * client.
     */
    @Provides @Singleton public ApiRequestInterceptor provideApiRequestInterceptor(
        Application application) {
      return new ApiRequestInterceptor(application);
    }

      /**
       * Unscoped, but always returns the Application passed to the constructor.
       */
      @Provides public Application provideApplication() {
      return application;
    }

    @Provides @Singleton public PackageInfo providePackageInfo() {
      return AppContext.getPackageInfo(application);
    }

    /**
     * Singleton, so every caller shares one builder whose client was set up once with the
     * interceptor and the debuggable flag.
     */
    @Provides @Singleton public Retrofit.Builder provideRetrofitBuilder(Application application,
        OkHttpClient okHttpClient, @ApiBaseUrl String apiBaseUrl, ApiRequestInterceptor interceptor) {
        //自定义OkHttpClient，apiBaseUrl是retrofit接口服务的根地址，自定义ApiRequestInterceptor
        //apiBaseUrl通过@ApiBaseUrl限定符注入。
      return Api.Helper.createRetrofit(
          Api.Helper.setupClient(okHttpClient, interceptor, AppContext.isDebuggable(application)),
          apiBaseUrl, Api.Helper.createGson());
    }

    /**
     * Each call contributes a new ActivityRegistry to the AppLifecycleCallback set that
     * postInitialize iterates.
     */
    @Provides(type = Provides.Type.SET) public AppLifecycleCallback lifecycleCallback() {
      return new ActivityRegistry();
    }

    /**
     * Contributes the module itself, so onLocationReceived below runs whenever the location
     * observer set is notified.
     */
    @Provides(type = Provides.Type.SET) @Singleton public LocationObserver locationObserver() {
      return this;
    }

      /**
       * Forwards only latitude and longitude; other Geolocation data is not passed on.
       */
      @Override public void onLocationReceived(Geolocation geolocation) {
        Skeleton.notifyLocationChanged(geolocation.getLatitude(), geolocation.getLongitude());
      }

      @Override public void onLocationRequestFailed() {
    }
  }

  /**
   * Throws on a second call, so the component can never be replaced once set.
   */
  public static void initialize(Component component) {
    if (instance != null) {
      throw new IllegalStateException("has initialized");
    }
    instance = new Skeleton(component);
  }

  /**
   * Must follow initialize, because the callback loop resolves component(Receiver.class) and would
   * throw otherwise. mainProcess is computed once and handed to every callback.
   */
  public static void postInitialize(Application application){
    boolean mainProcess = AppContext.isMainProcess(application);
    SafePicasso.install(application);
    AppContext.isDebuggable(application);

      for (AppLifecycleCallback appLifecycleCallback : Skeleton.component(
          Skeleton.Receiver.class).appLifecycleCallbacks()) {
          appLifecycleCallback.initialize(application, mainProcess);
      }
  }

  public static Component component() {
    return getInstance().component;
  }

  /**
   * Views the one stored component through another interface; no new object is created.
   */
  public static <C> C component(Class<C> type) {
    return type.cast(component());
  }

  /**
   * The token goes into the interceptor before any observer runs, so requests made from
   * onAccountChanged already carry the new userId and token.
   */
  public static void notifyAccountChanged(long userId, String token, AccountObserver.FireType fireType) {
      Timber.d("Account changed, userId: %s", userId);
      Skeleton.component().apiRequestInterceptor().setToken(userId,token);
    for (AccountObserver accountObserver : component(Skeleton.Receiver.class).accountObservers()) {
      accountObserver.onAccountChanged(userId, token, fireType);
    }
  }

  public static void notifyMessageUnreadCountChanged() {
    for (ImMessageObserver accountObserver : component(Skeleton.Receiver.class).imMessageObservers()) {
      accountObserver.onNotificationUnreadCountReceived();
    }
  }

  /**
   * For each observer, the unread-count callback fires before the new-message callback.
   */
  public static void notifyImMessageChanged() {
    for (ImMessageObserver accountObserver : component(Skeleton.Receiver.class).imMessageObservers()) {
      accountObserver.onNotificationUnreadCountReceived();
      accountObserver.onNotificationNewMessageReceived();
    }
  }

  public static void shutdown(){
  }

  /**
   * Only updates the interceptor's coordinates; the location observer set is not notified from
   * here.
   */
  public static void notifyLocationChanged(double lat, double lon) {
      Skeleton.component().apiRequestInterceptor().updateLatLng(lat,lon);
  }



}
