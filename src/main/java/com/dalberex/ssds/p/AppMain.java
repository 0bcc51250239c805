/*
 * Application class that sets up the app process. attachBaseContext installs multidex, registers
 * the Dagger component with Skeleton and loads settings; onCreate then starts the SDKs, but only
 * once the user has accepted the protocol. An activity-lifecycle counter tracks whether any
 * activity is started, switches the Tencent IM offline push between foreground and background
 * mode, and toggles the isForeground flag. That flag decides what the IM event listener does with
 * each new message: while in the background it posts a system notification, and in the foreground
 * it condenses the message into an IMMessage and broadcasts it to in-app screens. The class also
 * keeps the resumed activity and a phone list for other code to read.
 */
package com.dalberex.ssds.p;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.aliyun.vodplayerview.PlayerExt;
import com.bc.ymwh.entity.bus.MergeLogoutEvent;
import com.bc.ymwh.entity.bus.ShowNewLiveDotEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.UmsExt;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.p.db.BasicDataHelper;
import com.dalberex.ssds.p.service.InitializeJobService;
import com.dalberex.ssds.p.service.InitializeService;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.CustomGoodMessage;
import com.dalberex.ssds.ui.ds.DsExt;
import com.dalberex.ssds.ui.ds.greendao.EasyHistoryWordDao;
import com.dalberex.ssds.ui.great.ui.GreatExt;
import com.dalberex.ssds.ui.user.UserExt;
import com.ext_multi_languages.LanguagesManager;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.utils.MessageNotification;
import com.tencent.qcloud.xiaozhibo.TCExt;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Function: Application类
 */
public class AppMain extends MultiDexApplication {
    /**
     * Public, and also reachable through getPhoneList and setPhoneList; nothing in this class
     * fills it.
     */
    public List<String> phoneList;
    /**
     * Updated on every onActivityResumed, so it holds the most recently resumed activity; nothing
     * here clears it when that activity stops or is destroyed.
     */
    private Activity currentActivity = null;
    /**
     * Starts true, so messages that arrive before the first lifecycle callback are handled as
     * foreground; it is written only by ActivityLifecycle and read by imEventListener.
     */
    private boolean isForeground = true;
    /**
     * Assigned in attachBaseContext, so it is set before onCreate runs.
     */
    private static AppMain instance;
    /**
     * Reads the key and the server URL from Skeleton's app navigator, so this depends on
     * Skeleton.initialize having run in attachBaseContext; view tracking and crash reporting are
     * enabled before the shared Countly instance starts.
     */
    private void initCountly() {
        CountlyConfig config = new CountlyConfig(this, Skeleton.component().appNavigator().getCountlyKey(), Skeleton.component().appNavigator().getCountlyUrl());
        config.setViewTracking(true);
        config.enableCrashReporting();

        Countly.sharedInstance().init(config);
    }

    /**
     * 初始化图片选择库
     */
    private void initGalleryFinal() {
        ThemeConfig theme = ThemeConfig.CYAN;
        /**
         * 配置功能
         */
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        /**
         * 配置图片加载器
         */
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
                // Decodes the whole file at full size on the calling thread each time and ignores
                // the default drawable and the requested width and height.
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            @Override
            public void clearMemoryCache() {
            }
        };

        // The config built here is registered globally with GalleryFinal, so pickers opened later
        // get camera, edit, square crop, rotate and preview as enabled above.
        CoreConfig config = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(config);
    }

    /**
     * App组件初始化
     */
    private void initSdks() {
        // Every SDK below starts only after the user has accepted the protocol flag stored in
        // SettingsManager, which attachBaseContext has already initialised; when the flag is
        // false, none of this runs in onCreate.
        if (com.dalberex.ssds.common.manager.SettingsManager.getAgreeProtocol()) {
            // From Android O onward background services are restricted, so the job-based
            // initializer is used there and the plain service on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                InitializeJobService.start(this);
            } else {
                InitializeService.start(this);
            }

            EasyHistoryWordDao.init(this);
            DsExt.initialize(this, false);

            PlayerExt.initialize(this, false);
            TCExt.initialize(this, false);

            UserExt.initialize(this, false);
            GreatExt.initialize(this, false);
            UmsExt.initialize(this, false);

            Skeleton.postInitialize(this);
            initGalleryFinal();
            // Must run before any WebView is created in this process, because the data directory
            // suffix can only be set before the first WebView use.
            webviewSetPath(this);

            //Countly 统计组件
            initCountly();

            // Basic data is prepared only in the main process, while everything above runs in
            // every process that creates this Application.
            if(AppContext.isMainProcess(this)) {
                BasicDataHelper.init(this);

            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install comes right after super and before any classes from secondary dex files
        // are touched, which is why the language, analytics, Skeleton and settings setup all
        // follow it.
        super.attachBaseContext(base);
        MultiDex.install(this);
        instance = this;
        LanguagesManager.init(this);//多语言

        //设置页统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        //注册框架的Component
        Skeleton.initialize(createComponent());
        //全局配置、缓存
        SettingsManager.init(this);
    }

    /**
     * App组件获取
     */
    public AppComponent createComponent() {
        // Builds the component with the generated DaggerAppComponent and gives it a
        // Skeleton.Module bound to this Application; attachBaseContext calls it once.
        return DaggerAppComponent.builder()
                .module(new Skeleton.Module(this))
                .build();
    }

    /**
     * 定义IM事件监听器
     */

    private IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            // Registered with TUIKit only when the app enters the foreground, and kept until
            // onTerminate. In background mode it posts a system notification for private messages
            // that carry a user ID and for group messages whose ID does not start with "YM". For
            // example, a group "YM_LIVE_12" produces no notification, while a group "abc" does.
            if (!isForeground) {
                if (!TextUtils.isEmpty(msg.getGroupID())) {
                    if (!msg.getGroupID().startsWith("YM")) {
                        MessageNotification.getInstance().notify(msg);
                    }
                } else if (!TextUtils.isEmpty(msg.getUserID())) {
                    MessageNotification.getInstance().notify(msg);
                }
            } else {
                // In the foreground, a message with neither a group nor a user ID is dropped; any
                // other message becomes an IMMessage broadcast with the action
                // "V2T_IM_MESSAGE_ACTION", unless a branch below returns first.
                if (!TextUtils.isEmpty(msg.getGroupID()) || !TextUtils.isEmpty(msg.getUserID())) {
                    Intent intent = new Intent();
                    intent.setAction("V2T_IM_MESSAGE_ACTION");
                    IMMessage message = new IMMessage();
                    message.groupID = msg.getGroupID();
                    message.userID = msg.getUserID();
                    // For a private message the display name falls back from the friend remark to
                    // the nickname to the user ID, taking the first one that is not empty.
                    if (TextUtils.isEmpty(msg.getGroupID())) {
                        if (!TextUtils.isEmpty(msg.getFriendRemark())) {
                            message.nickName = msg.getFriendRemark();
                        } else if (!TextUtils.isEmpty(msg.getNickName())) {
                            message.nickName = msg.getNickName();
                        } else {
                            message.nickName = msg.getUserID();
                        }
                    } else {
                        // Groups whose ID starts with "YM_LIVE_" or "YM_P_LIVE" are skipped with
                        // no broadcast; other groups use the sender's nickname, or the group ID
                        // when the nickname is empty.
                        if (msg.getGroupID().startsWith("YM_LIVE_") || msg.getGroupID().startsWith("YM_P_LIVE")) {
                            return; // 直播间消息，这里不需要处理
                        } else {
                            if (!TextUtils.isEmpty(msg.getNickName())) {
                                message.nickName = msg.getNickName();
                            } else {
                                message.nickName = msg.getGroupID();
                            }
                        }
                    }
                    // subContentDesc is a one-line preview chosen by element type; element types
                    // not listed here leave it unassigned in this method.
                    if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_TEXT)) {
                        if (msg.getTextElem() != null && !TextUtils.isEmpty(msg.getTextElem().getText())) {
                            message.subContentDesc = msg.getTextElem().getText();
                        } else {
                            message.subContentDesc = "[ 文本消息 ]";
                        }
                    } else if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM)) {
                        // Set before parsing, so this placeholder stays when the payload fails to
                        // parse or when its msgType matches none of the branches below.
                        message.subContentDesc = "[ 自定义消息 ]";
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        // 自定义的json数据
                        try {
                            CustomGoodMessage customGood = new Gson()
                                    .fromJson(new String(customElem.getData()), CustomGoodMessage.class);
                            // All link-style message types share one preview label.
                            if ("goods_link".equals(customGood.msgType)
                                    || "group_buy_link".equals(customGood.msgType)
                                    || "seckill_link".equals(customGood.msgType)
                                    || "offline_goods_link".equals(customGood.msgType)
                                    || "offline_group_buy_link".equals(customGood.msgType)
                                    || "offline_seckill_link".equals(customGood.msgType)
                                    || "course_link".equals(customGood.msgType)
                                    || "service_link".equals(customGood.msgType)
                                    ) {
                                message.subContentDesc = "[ 链接 ]";
                            } else if ("service_image".equals(customGood.msgType)) {
                                message.subContentDesc = "[ 图片消息 ]";
                            } else if ("reject_order".equals(customGood.msgType)) {
                                message.subContentDesc = "老师拒绝了您的服务订单";
                            } else if ("goods_service_end".equals(customGood.msgType)) {
                                message.subContentDesc = "老师已结束您的咨询订单";
                            } else if ("robot_msg_form_service".equals(customGood.msgType)) { // 客服机器人消息
                                // The content string is itself JSON, and only the first entry of
                                // its Messages array is read. A Text entry gives its Content, and
                                // a Knowledge entry gives its Content unless that contains a
                                // closing div tag. Any other entry keeps the generic non-text
                                // label.
                                JSONObject content = new JSONObject(customGood.content);
                                JSONArray messages = content.getJSONArray("Messages");
                                JSONObject msgObject = messages.getJSONObject(0);
                                String text = "[非文本消息，请点击查看]";
                                if ("Text".equals(msgObject.getString("Type"))) {
                                    text = msgObject.getJSONObject("Text").getString("Content");
                                } else if ("Knowledge".equals(msgObject.getString("Type"))) {
                                    String knowledge = msgObject.getJSONObject("Knowledge").getString("Content");
                                    if (!knowledge.contains("</div>")) {
                                        text = knowledge;
                                    }
                                }
                                message.subContentDesc = text;
                            } else if ("robot_change_to_rengong".equals(customGood.msgType)) {
                                // 机器人转人工，这里不需要处理
                                return;
                            } else if ("service_ask_end_conversation".equals(customGood.msgType)) {
                                message.subContentDesc = customGood.content;
                            } else if ("service_end_conversation".equals(customGood.msgType)) {
                                message.subContentDesc = "本次人工服务已结束";
                            } else if ("customer_service_change".equals(customGood.msgType)) {
                                // Here content is a JSON array rather than an object, and the
                                // preview is the autoReply field of its first element.
                                JSONArray messages = new JSONArray(customGood.content);
                                JSONObject msgObject = messages.getJSONObject(0);
                                message.subContentDesc = msgObject.getString("autoReply");
                            } else if ("course_get_score".equals(customGood.msgType)) {
                                // 课程评分，不需要处理
                                return;
                            } else if ("merge_account_logout".equals(customGood.msgType)) {
                                // 合并账号退出
                                KTMainModel.Companion.get().postBusEvent(new MergeLogoutEvent());
                                // The logout event has been posted on the bus, and returning here
                                // means no broadcast is sent for this type.
                                return;
                            } else if ("follow_anchor_start_live".equals(customGood.msgType)) {
                                // 关注的主播开播,显示小红点
                                KTMainModel.Companion.get().postBusEvent(new ShowNewLiveDotEvent(true));
                                // Same as above: the new-live dot event replaces the broadcast for
                                // this type.
                                return;
                            }
                        } catch (Exception e) {
                            // 自定义json数据解析失败
                        }
                    } else if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)) {
                        message.subContentDesc = "[ 图片消息 ]";
                    } else if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_SOUND)) {
                        message.subContentDesc = "[ 语音 ]";
                    } else if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)) {
                        message.subContentDesc = "[ 视频 ]";
                    } else if (msg.getElemType() == (V2TIMMessage.V2TIM_ELEM_TYPE_FILE)) {
                        message.subContentDesc = "[ 文件 ]";
                    }
                    // Sent as a broadcast from the application context and limited to this app's
                    // package, so receivers registered in this app for this action pick up the
                    // message under the "V2T_IM_MESSAGE" extra.
                    intent.setPackage(getPackageName());
                    intent.putExtra("V2T_IM_MESSAGE", message);
                    sendBroadcast(intent);
                }
            }
        }
    };

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    /**
     * Finds this process's name by matching its pid against the running app processes; it returns
     * null for a null context or when no entry matches.
     */
    public String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningApps) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdks();
        // Lifecycle tracking is registered after initSdks, so it is the first activity start that
        // adds the IM listener and switches offline push to foreground mode.
        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The empty VmPolicy replaces the current one, so no VM policy checks remain active
            // from here on, including the file Uri exposure check that applies from Android N.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the listener that the lifecycle callbacks added to TUIKit.
        if (imEventListener != null) {
            TUIKit.removeIMEventListener(imEventListener);
        }
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * Counts started activities to detect when the app as a whole moves between foreground and
     * background, rather than following single activities.
     */
    public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop; going from 0 to 1 means the app enters
         * the foreground, and going from 1 to 0 means it leaves it.
         */
        private int startedCount = 0;
        /**
         * True when the activity that stopped last was stopping because of a configuration change.
         */
        private boolean changingConfig;

        /**
         * Its callback body is empty; it is added when the app enters the background and removed
         * when it enters the foreground.
         */
        private ConversationManagerKit.MessageUnreadWatcher unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {

            }
        };

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

            // The pre-increment makes this true only for the first started activity, and the inner
            // check skips the foreground work when the previous stop came from a configuration
            // change. For example, rotating a single activity gives a stop that leaves the count
            // at 0 with changingConfig true, then a start that brings the count to 1 without
            // running the block below.
            if(++startedCount == 1) {
                if(!changingConfig) {
                    Timber.i("application enter foreground");
                    V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Timber.i("doForeground %d, %s", code, desc);
                        }

                        @Override
                        public void onSuccess() {
                            Timber.i("doForeground success");
                        }
                    });
                    isForeground = true;
                    TUIKit.addIMEventListener(imEventListener);
                    ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
                    MessageNotification.getInstance().cancelTimeout();
                }
            }

            // Cleared after every start, so only the start that directly follows a
            // configuration-change stop is affected.
            changingConfig = false;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // Decremented first, so reaching zero means no activity of the app is started any
            // more.
            --startedCount;
            if(startedCount == 0 && !activity.isChangingConfigurations()) {
                Timber.i("application enter background");
                // The unread total from the conversation manager is handed to the offline push
                // manager together with the switch to background mode.
                int totalUnread = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(totalUnread, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Timber.i("doBackground %d, %s", code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        Timber.i("doBackground success");
                    }
                });
                isForeground = false;
                ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
            }

            // Recorded after the background handling, so it affects the next start, not this stop.
            changingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    public void webviewSetPath(Context context) {
        // From Android P onward each process needs its own WebView data directory, so every
        // process other than the default one (whose name equals the package name) gets its process
        // name as the directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);

            if (!context.getPackageName().equals(processName)) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
