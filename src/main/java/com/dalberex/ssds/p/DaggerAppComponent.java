/*
 * Wires the app's object graph. The Builder collects module instances, requires the Skeleton
 * module and default-constructs every other one. The constructor then runs initialize once, which
 * chains factory providers so each one receives its module and the providers it depends on.
 * Nothing is built while wiring; an object comes into being only when an accessor calls get() on
 * its provider. Providers wrapped in ScopedProvider keep their first result for the life of this
 * component, while the others ask their module again on every request. Observer and callback sets
 * from several modules are merged with SetFactory into one combined set per kind.
 */
package com.dalberex.ssds.p;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.aliyun.vodplayerview.AliyunPlayModule;
import com.aliyun.vodplayerview.AliyunPlayModule_AccountObserverFactory;
import com.aliyun.vodplayerview.AliyunPlayModule_ImMessageObserversFactory;
import com.aliyun.vodplayerview.AliyunPlayModule_ProvidesAliyunPlayNavigatorFactory;
import com.bc.ymwh.main.manager.share.ShareModule;
import com.bc.ymwh.main.manager.share.ShareModule_ProvidesShareFacadeFactory;
import com.bc.yuanquan.ext.wxpay.WxPayModule;
import com.bc.yuanquan.ext.wxpay.WxPayModule_ProvidesWxPayFacadeFactory;
import com.dalberex.ssds.UmsModule;
import com.dalberex.ssds.UmsModule_ImMessageObserverFactory;
import com.dalberex.ssds.common.data.api.ApiRequestInterceptor;
import com.dalberex.ssds.ext.alipay.AliPayModule;
import com.dalberex.ssds.ext.alipay.AliPayModule_ProvidesAliPayFacadeFactory;
import com.dalberex.ssds.ext.jpush.JPushController;
import com.dalberex.ssds.ext.jpush.JPushModule;
import com.dalberex.ssds.ext.jpush.JPushModule_AccountObserverFactory;
import com.dalberex.ssds.ext.jpush.JPushModule_AppLifecycleCallbackFactory;
import com.dalberex.ssds.ext.jpush.JPushModule_JPushControllerFactory;
import com.dalberex.ssds.ext.jpush.JPushModule_ProvidesPushFacadeFactory;
import com.dalberex.ssds.p.db.DatabaseModule;
import com.dalberex.ssds.p.db.DatabaseModule_ProvidesBasicDataHelperFactory;
import com.dalberex.ssds.skeleton.AppLifecycleCallback;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.Skeleton$Module_GeolocationObserverFactory;
import com.dalberex.ssds.skeleton.Skeleton$Module_LifecycleCallbackFactory;
import com.dalberex.ssds.skeleton.Skeleton$Module_ProvidesApiRequestInterceptorFactory;
import com.dalberex.ssds.skeleton.Skeleton$Module_ProvidesApplicationFactory;
import com.dalberex.ssds.skeleton.Skeleton$Module_ProvidesPackageInfoFactory;
import com.dalberex.ssds.skeleton.Skeleton$Module_ProvidesRetrofitFactory;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.aliyun.AliyunPlayNavigator;
import com.dalberex.ssds.skeleton.db.CityFacade;
import com.dalberex.ssds.skeleton.db.SimpleSQLiteHelper;
import com.dalberex.ssds.skeleton.http.HttpModule;
import com.dalberex.ssds.skeleton.http.HttpModule_ProvidesOkHttpClientFactory;
import com.dalberex.ssds.skeleton.im.ImMessageObserver;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.location.LocationObserver;
import com.dalberex.ssds.skeleton.pay.AliPayFacade;
import com.dalberex.ssds.skeleton.pay.WxPayFacade;
import com.dalberex.ssds.skeleton.push.PushFacade;
import com.dalberex.ssds.skeleton.push.PushObserver;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.ui_ds.DsNavigator;
import com.dalberex.ssds.skeleton.ui_great_ds.GreatNavigator;
import com.dalberex.ssds.skeleton.ui_user_ds.UserNavigator;
import com.dalberex.ssds.ui.ds.DsModule;
import com.dalberex.ssds.ui.ds.DsModule_ImMessageObserverFactory;
import com.dalberex.ssds.ui.ds.DsModule_ProvidesDsNavigatorFactory;
import com.dalberex.ssds.ui.great.ui.GreatModule;
import com.dalberex.ssds.ui.great.ui.GreatModule_AccountObserverFactory;
import com.dalberex.ssds.ui.great.ui.GreatModule_ImMessageObserversFactory;
import com.dalberex.ssds.ui.great.ui.GreatModule_ProvidesUserNavigatorFactory;
import com.dalberex.ssds.ui.user.UserModule;
import com.dalberex.ssds.ui.user.UserModule_AccountObserverFactory;
import com.dalberex.ssds.ui.user.UserModule_ImMessageObserversFactory;
import com.dalberex.ssds.ui.user.UserModule_ProvidesCityFacadeFactory;
import com.dalberex.ssds.ui.user.UserModule_ProvidesUserNavigatorFactory;
import com.tencent.qcloud.tim.TencentImModule;
import com.tencent.qcloud.tim.TencentImModule_AccountObserverFactory;
import com.tencent.qcloud.tim.TencentImModule_AppLifecycleCallbackFactory;
import com.tencent.qcloud.tim.TencentImModule_ProvidesImFacadeFactory;
import com.tencent.qcloud.tim.TencentImModule_PushObserverFactory;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one provider per binding and never changes them after initialize, so every accessor below
 * only calls get() on a field that is already wired.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> application;
    private Provider<String> apiBaseUrl;
    private Provider<ApiRequestInterceptor> apiRequestInterceptor;
    /**
     * Of type AppNavigator from this package. It is distinct from localAppNavigator, whose type
     * comes from skeleton.app; appNavigator() returns localAppNavigator, not this field.
     */
    private Provider<AppNavigator> appNavigator;
    /**
     * Each Set-typed field named after a module holds that module's own contribution. The
     * unprefixed fields accountObservers, appLifecycleCallbacks, imMessageObservers,
     * locationObservers and pushObservers hold the merged result of those contributions.
     */
    private Provider<Set<AccountObserver>> appAccountObservers;
    private Provider<Set<AppLifecycleCallback>> appLifecycleCallbacks;
    private Provider<Set<AccountObserver>> accountObservers;
    private Provider<Set<ImMessageObserver>> appImMessageObservers;
    private Provider<Set<ImMessageObserver>> dsImMessageObservers;
    private Provider<Set<ImMessageObserver>> userImMessageObservers;
    private Provider<Set<ImMessageObserver>> greatImMessageObservers;
    private Provider<Set<ImMessageObserver>> aliyunImMessageObservers;
    private Provider<Set<ImMessageObserver>> umsImMessageObservers;
    private Provider<Set<ImMessageObserver>> imMessageObservers;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<PackageInfo> packageInfo;
    private Provider<Retrofit.Builder> retrofitBuilder;
    private Provider<SimpleSQLiteHelper> basicDataHelper;
    private Provider<CityFacade> cityFacade;
    private Provider<AliPayFacade> aliPayFacade;
    private Provider<Set<PushObserver>> tencentPushObservers;
    private Provider<Set<PushObserver>> pushObservers;
    private Provider<AliyunPlayNavigator> aliyunPlayNavigator;
    private Provider<JPushController> jPushController;
    private Provider<Set<AppLifecycleCallback>> jPushLifecycleCallbacks;
    private Provider<Set<AccountObserver>> jPushAccountObservers;
    private Provider<PushFacade> pushFacade;
    private Provider<WxPayFacade> wxPayFacade;
    private Provider<TencentImFacade> tencentImFacade;
    private Provider<Set<AppLifecycleCallback>> tencentLifecycleCallbacks;
    private Provider<Set<AccountObserver>> tencentAccountObservers;
    private Provider<Set<AppLifecycleCallback>> skeletonLifecycleCallbacks;
    private Provider<Set<AccountObserver>> userAccountObservers;
    private Provider<Set<AccountObserver>> greatAccountObservers;
    private Provider<UserNavigator> userNavigator;
    private Provider<Set<AccountObserver>> aliyunAccountObservers;
    private Provider<Set<LocationObserver>> geolocationObservers;
    private Provider<Set<LocationObserver>> locationObservers;
    private Provider<DsNavigator> dsNavigator;
    private Provider<GreatNavigator> greatNavigator;
    /**
     * Built from appNavigator through AppModule, so asking for it also resolves the cached
     * appNavigator instance.
     */
    private Provider<com.dalberex.ssds.skeleton.app.AppNavigator> localAppNavigator;
    private Provider<ShareFacade> shareFacade;

    /**
     * Private so that a component can only come from Builder.build(), which guarantees that no
     * module field is null when initialize reads it.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order matters: a provider must be assigned before any later factory receives
     * it as an argument. Moving retrofitBuilder above okHttpClient, apiBaseUrl or
     * apiRequestInterceptor would hand it a field that is still null, and get() would then fail at
     * first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Not wrapped in ScopedProvider, so every get() asks the Skeleton module again. Most of
        // the other factories take this provider rather than an Application instance.
        this.application = Skeleton$Module_ProvidesApplicationFactory.create(builder.skeletonModule);

        // Cached, so the first get() fixes the PackageInfo returned for as long as this component
        // lives.
        this.packageInfo =
                ScopedProvider.create(
                        Skeleton$Module_ProvidesPackageInfoFactory.create(builder.skeletonModule));

        // The HTTP client depends on application. Because the provider is scoped, retrofitBuilder
        // and okHttpClient() share one client instance.
        this.okHttpClient =
                ScopedProvider.create(
                        HttpModule_ProvidesOkHttpClientFactory.create(
                                builder.httpModule, application));

        this.apiRequestInterceptor =
                ScopedProvider.create(
                        Skeleton$Module_ProvidesApiRequestInterceptorFactory.create(
                                builder.skeletonModule, application));

        // An unscoped String binding from AppModule. Its only consumer here is the Retrofit
        // factory below.
        this.apiBaseUrl = AppModule_ApiBaseUrlFactory.create(builder.appModule);

        // Combines four providers: application, the shared client, the base URL and the request
        // interceptor. The builder is cached, so every caller of retrofitBuilder() receives the
        // same Retrofit.Builder object, and any change one caller makes to it is visible to the
        // others.
        this.retrofitBuilder =
                ScopedProvider.create(
                        Skeleton$Module_ProvidesRetrofitFactory.create(
                                builder.skeletonModule,
                                application,
                                okHttpClient,
                                apiBaseUrl,
                                apiRequestInterceptor));

        // A single scoped SQLite helper. Callers of basicDataHelper() share one instance per
        // component.
        this.basicDataHelper =
                ScopedProvider.create(
                        DatabaseModule_ProvidesBasicDataHelperFactory.create(
                                builder.databaseModule, application));

        this.cityFacade =
                ScopedProvider.create(UserModule_ProvidesCityFacadeFactory.create(builder.userModule));

        // Scoped. localAppNavigator and appAccountObservers both receive this provider, so they
        // work with the same navigator instance.
        this.appNavigator =
                ScopedProvider.create(
                        AppModule_AppNavigatorFactory.create(builder.appModule, application));

        this.localAppNavigator =
                AppModule_ProvidesAppNavigatorFactory.create(builder.appModule, appNavigator);

        this.dsNavigator =
                ScopedProvider.create(DsModule_ProvidesDsNavigatorFactory.create(builder.dsModule));

        // Comes from a GreatModule factory whose name says UserNavigator, but the field and
        // greatNavigator() are typed GreatNavigator.
        this.greatNavigator =
                ScopedProvider.create(
                        GreatModule_ProvidesUserNavigatorFactory.create(builder.greatModule));

        this.userNavigator =
                ScopedProvider.create(
                        UserModule_ProvidesUserNavigatorFactory.create(builder.userModule));

        this.aliyunPlayNavigator =
                ScopedProvider.create(
                        AliyunPlayModule_ProvidesAliyunPlayNavigatorFactory.create(
                                builder.aliyunPlayModule));

        // Unlike most facades here, WxPayFacade, AliPayFacade and ShareFacade are not wrapped in
        // ScopedProvider, so each accessor call asks the module again and may yield a new object.
        this.wxPayFacade = WxPayModule_ProvidesWxPayFacadeFactory.create(builder.wxPayModule);

        this.aliPayFacade = AliPayModule_ProvidesAliPayFacadeFactory.create(builder.aliPayModule);

        // Scoped controller. pushFacade and jPushAccountObservers are both built on this provider,
        // so both see the same controller.
        this.jPushController =
                ScopedProvider.create(
                        JPushModule_JPushControllerFactory.create(builder.jPushModule, application));

        // Wraps the same cached JPushController that jPushController() returns, so push() and the
        // controller accessor operate on shared state.
        this.pushFacade =
                ScopedProvider.create(
                        JPushModule_ProvidesPushFacadeFactory.create(builder.jPushModule, jPushController));

        this.shareFacade = ShareModule_ProvidesShareFacadeFactory.create(builder.shareModule);

        this.tencentImFacade =
                ScopedProvider.create(TencentImModule_ProvidesImFacadeFactory.create(builder.tencentImModule));

        // The Skeleton contribution is not scoped, while the JPush and Tencent contributions are.
        // The Skeleton part may therefore be rebuilt on each merge, and the other two reuse their
        // first sets.
        this.skeletonLifecycleCallbacks =
                Skeleton$Module_LifecycleCallbackFactory.create(builder.skeletonModule);

        this.jPushLifecycleCallbacks =
                ScopedProvider.create(JPushModule_AppLifecycleCallbackFactory.create(builder.jPushModule));

        this.tencentLifecycleCallbacks =
                ScopedProvider.create(
                        TencentImModule_AppLifecycleCallbackFactory.create(builder.tencentImModule));

        // SetFactory merges the three sets each time get() is called. Because the result is a Set,
        // an element that equals one from another module appears only once.
        this.appLifecycleCallbacks =
                SetFactory.create(
                        skeletonLifecycleCallbacks, jPushLifecycleCallbacks, tencentLifecycleCallbacks);

        // The only unscoped account-observer contribution. It depends on the cached appNavigator.
        this.appAccountObservers = AppModule_AccountObserverFactory.create(builder.appModule, appNavigator);

        this.jPushAccountObservers =
                ScopedProvider.create(JPushModule_AccountObserverFactory.create(builder.jPushModule, jPushController));

        this.userAccountObservers =
                ScopedProvider.create(UserModule_AccountObserverFactory.create(builder.userModule));

        this.greatAccountObservers =
                ScopedProvider.create(GreatModule_AccountObserverFactory.create(builder.greatModule));

        this.aliyunAccountObservers =
                ScopedProvider.create(
                        AliyunPlayModule_AccountObserverFactory.create(builder.aliyunPlayModule));

        this.tencentAccountObservers =
                ScopedProvider.create(
                        TencentImModule_AccountObserverFactory.create(builder.tencentImModule));

        // Merges account observers from six modules: app, JPush, user, great, Aliyun and Tencent
        // IM. A new observer contribution must be added to this list, or accountObservers() will
        // not include it.
        this.accountObservers =
                SetFactory.create(
                        appAccountObservers,
                        jPushAccountObservers,
                        userAccountObservers,
                        greatAccountObservers,
                        aliyunAccountObservers,
                        tencentAccountObservers);

        this.geolocationObservers =
                ScopedProvider.create(
                        Skeleton$Module_GeolocationObserverFactory.create(builder.skeletonModule));

        // A merge over a single source, still built with SetFactory so that locationObservers()
        // has the same merged-set shape as the other observer kinds.
        this.locationObservers = SetFactory.create(geolocationObservers);

        this.tencentPushObservers =
                ScopedProvider.create(TencentImModule_PushObserverFactory.create(builder.tencentImModule));

        // Push observers come only from the Tencent IM module. The JPush module contributes
        // lifecycle and account observers, not push observers.
        this.pushObservers = SetFactory.create(tencentPushObservers);

        this.appImMessageObservers =
                ScopedProvider.create(AppModule_ImMessageObserverFactory.create(builder.appModule));

        this.dsImMessageObservers =
                ScopedProvider.create(DsModule_ImMessageObserverFactory.create(builder.dsModule));

        this.userImMessageObservers =
                ScopedProvider.create(UserModule_ImMessageObserversFactory.create(builder.userModule));

        this.greatImMessageObservers =
                ScopedProvider.create(GreatModule_ImMessageObserversFactory.create(builder.greatModule));

        this.aliyunImMessageObservers =
                ScopedProvider.create(
                        AliyunPlayModule_ImMessageObserversFactory.create(builder.aliyunPlayModule));

        this.umsImMessageObservers =
                ScopedProvider.create(UmsModule_ImMessageObserverFactory.create(builder.umsModule));

        // Merges six scoped IM message observer sets: app, DS, user, great, Aliyun and UMS. Each
        // source set is built once, but the merged set is assembled again on every
        // imMessageObservers() call.
        this.imMessageObservers =
                SetFactory.create(
                        appImMessageObservers,
                        dsImMessageObservers,
                        userImMessageObservers,
                        greatImMessageObservers,
                        aliyunImMessageObservers,
                        umsImMessageObservers);
    }

    /**
     * Each accessor below only calls get() on its field. Scoped fields return the same instance on
     * every call; unscoped ones may return a new one.
     */
    @Override
    public UserNavigator userNavigator() {
        return userNavigator.get();
    }

    @Override
    public AliyunPlayNavigator aliyunPlayNavigator() {
        return aliyunPlayNavigator.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClient.get();
    }

    /**
     * Returns whatever the Skeleton module supplies. This provider is not cached here.
     */
    @Override
    public Application app() {
        return application.get();
    }

    @Override
    public Retrofit.Builder retrofitBuilder() {
        return retrofitBuilder.get();
    }

    @Override
    public DsNavigator dsNavigator() {
        return dsNavigator.get();
    }

    @Override
    public JPushController jPushController() {
        return jPushController.get();
    }

    @Override
    public ApiRequestInterceptor apiRequestInterceptor() {
        return apiRequestInterceptor.get();
    }

    @Override
    public GreatNavigator greatNavigator() {
        return greatNavigator.get();
    }

    /**
     * Returns the scoped JPush-backed facade, built on the same controller as jPushController().
     */
    @Override
    public PushFacade push() {
        return pushFacade.get();
    }

    @Override
    public WxPayFacade wxPayComponent() {
        return wxPayFacade.get();
    }

    @Override
    public SimpleSQLiteHelper basicDataHelper() {
        return basicDataHelper.get();
    }

    @Override
    public TencentImFacade tencentImFacade() {
        return tencentImFacade.get();
    }

    @Override
    public CityFacade city() {
        return cityFacade.get();
    }

    /**
     * The set is freshly merged on each call. Callers that iterate it repeatedly can keep the
     * returned set rather than calling again.
     */
    @Override
    public Set<AppLifecycleCallback> appLifecycleCallbacks() {
        return appLifecycleCallbacks.get();
    }

    /**
     * Returns the union of all account-observer contributions listed in initialize, assembled on
     * each call.
     */
    @Override
    public Set<AccountObserver> accountObservers() {
        return accountObservers.get();
    }

    @Override
    public Set<LocationObserver> locationObservers() {
        return locationObservers.get();
    }

    /**
     * Returns the merged IM message observers from the six modules, assembled on each call.
     */
    @Override
    public Set<ImMessageObserver> imMessageObservers() {
        return imMessageObservers.get();
    }

    @Override
    public Set<PushObserver> pushObservers() {
        return pushObservers.get();
    }

    @Override
    public ShareFacade shareFacade() {
        return shareFacade.get();
    }

    @Override
    public PackageInfo packageInfo() {
        return packageInfo.get();
    }

    @Override
    public AliPayFacade aliPayComponent() {
        return aliPayFacade.get();
    }

    /**
     * Returns the skeleton-side AppNavigator from localAppNavigator, not the package-local
     * appNavigator field.
     */
    @Override
    public com.dalberex.ssds.skeleton.app.AppNavigator appNavigator() {
        return localAppNavigator.get();
    }

    /**
     * Collects module instances before the component exists. Only the Skeleton module has no
     * default; build() fills in any module that is still null.
     */
    public static final class Builder {
        private AppModule appModule;
        private AliyunPlayModule aliyunPlayModule;
        private HttpModule httpModule;
        private Skeleton.Module skeletonModule;
        private DatabaseModule databaseModule;
        private UserModule userModule;
        private DsModule dsModule;
        private GreatModule greatModule;
        private WxPayModule wxPayModule;
        private ShareModule shareModule;
        private AliPayModule aliPayModule;
        private TencentImModule tencentImModule;
        private JPushModule jPushModule;
        private UmsModule umsModule;

        private Builder() {
        }

        /**
         * Sets the Skeleton module despite the generic name. Passing null throws at once through
         * Preconditions.checkNotNull instead of failing later inside a factory.
         */
        public Builder module(Skeleton.Module module) {
            this.skeletonModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder aliyunPlayModule(AliyunPlayModule aliyunPlayModule) {
            this.aliyunPlayModule = Preconditions.checkNotNull(aliyunPlayModule);
            return this;
        }

        public Builder aliPayModule(AliPayModule aliPayModule) {
            this.aliPayModule = Preconditions.checkNotNull(aliPayModule);
            return this;
        }

        public Builder tencentImModule(TencentImModule tencentImModule) {
            this.tencentImModule = Preconditions.checkNotNull(tencentImModule);
            return this;
        }

        public Builder jPushModule(JPushModule jPushModule) {
            this.jPushModule = Preconditions.checkNotNull(jPushModule);
            return this;
        }

        public Builder umsModule(UmsModule umsModule) {
            this.umsModule = Preconditions.checkNotNull(umsModule);
            return this;
        }

        public Builder wxPayModule(WxPayModule wxPayModule) {
            this.wxPayModule = Preconditions.checkNotNull(wxPayModule);
            return this;
        }

        public Builder greatModule(GreatModule greatModule) {
            this.greatModule = Preconditions.checkNotNull(greatModule);
            return this;
        }

        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        public Builder dsModule(DsModule dsModule) {
            this.dsModule = Preconditions.checkNotNull(dsModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Fills the builder's own fields with default modules, so calling build() twice reuses the
         * same module objects. Each call still creates its own component and ScopedProvider
         * caches, so scoped instances are not shared between the resulting components.
         */
        public AppComponent build() {
            // Skeleton.Module has no default constructor path here. If module() was never called,
            // build() fails with IllegalStateException before any provider is wired.
            if (skeletonModule == null) {
                throw new IllegalStateException(
                        Skeleton.Module.class.getCanonicalName() + " must be set");
            }
            // Each missing module is created with its no-argument constructor. A module set
            // earlier through its setter is kept as given.
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (dsModule == null) {
                this.dsModule = new DsModule();
            }
            if (greatModule == null) {
                this.greatModule = new GreatModule();
            }
            if (aliyunPlayModule == null) {
                this.aliyunPlayModule = new AliyunPlayModule();
            }
            if (wxPayModule == null) {
                this.wxPayModule = new WxPayModule();
            }
            if (aliPayModule == null) {
                this.aliPayModule = new AliPayModule();
            }
            if (jPushModule == null) {
                this.jPushModule = new JPushModule();
            }
            if (shareModule == null) {
                this.shareModule = new ShareModule();
            }
            if (tencentImModule == null) {
                this.tencentImModule = new TencentImModule();
            }
            if (umsModule == null) {
                this.umsModule = new UmsModule();
            }
            // By this point every module field is non-null, which initialize relies on when it
            // passes the modules to the factories.
            return new DaggerAppComponent(this);
        }
    }
}
