/*
 * Connects the app to the JPush SDK. The constructor initialises the SDK and registers two
 * notification styles. Account changes turn the user id into a prefixed alias, which a delayed
 * Handler message applies later on the main thread. SDK callbacks either record the confirmed
 * alias or schedule a retry on a retryable code. Received notifications are parsed, used to
 * refresh order counts, kept in a short newest-first list and offered to push observers. Opened
 * notifications are removed from that list and routed by payload type to a screen, or to logout
 * when no account is cached.
 */
package com.dalberex.ssds.ext.jpush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.common.data.TagVoList;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.util.AppContext;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.model.PushMessageTypeEnum;
import com.dalberex.ssds.skeleton.push.PushFacade;
import com.dalberex.ssds.skeleton.push.PushObserver;
import com.dalberex.ssds.skeleton.push.PushPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Bound to the main looper, so every scheduled alias message runs in handleMessage on the UI
 * thread; the same object also receives SDK alias/tag results and account changes, and these paths
 * share pendingAlias, customAlias, aliasSet and resultAlias.
 */
public class JPushController extends Handler implements TagAliasCallback, AccountObserver, PushFacade {

    /**
     * Message code for alias updates; the same value is also passed to the SDK as the sequence
     * argument of setAlias, setTags and deleteAlias.
     */
    private static final int WHAT_SET_ALIAS = 1;

    /**
     * One cap shared by the SDK notification-bar limit and the in-memory recentNotifications list.
     */
    private static final int MAX_RECENT_NOTIFICATIONS = 5;
    /**
     * Base delay unit: account loads wait 2x (2 s), other account changes wait 1x (1 s), and the
     * network-up retry in gotResult waits 60x (60 s).
     */
    private static final long ALIAS_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    /**
     * Covers every day index 0 to 6; it is passed to setPushTime together with hours 0 to 23.
     */
    private static final Set<Integer> PUSH_WEEK_DAYS = new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6));

    private final Application application;
    /**
     * Read from a string resource and prepended to user ids and tag ids; stripAliasPrefix removes
     * it again.
     */
    private final String aliasPrefix;
    /**
     * Newest-first pairs of SDK notification id and parsed payload, at most
     * MAX_RECENT_NOTIFICATIONS long; clearNotifications and onNotificationOpened lock on it while
     * iterating.
     */
    private final List<Pair<Integer, NotificationPayload>> recentNotifications = new ArrayList<>(MAX_RECENT_NOTIFICATIONS);

    /**
     * Prefixed alias from the latest account change; it is set before the message is scheduled so
     * gotResult and startPushIfNeeded can compare against it.
     */
    private String pendingAlias;
    /**
     * Becomes true once the first alias message is handled; from then on getAlias reports
     * customAlias instead of deriving a value from pendingAlias.
     */
    private boolean aliasSet;
    private String customAlias; // last applied alias, without prefix
    private String resultAlias; // alias returned by JPush sdk

    public JPushController(Application application) {
        super(Looper.getMainLooper());

        this.application = application;
        this.aliasPrefix = application.getString(R.string.jpush__config_alias_prefix);

        // Debug logging follows the application's debuggable flag.
        JPushInterface.setDebugMode(AppContext.isDebuggable(application));
        JPushInterface.init(application);
        JPushInterface.setLatestNotificationNumber(Skeleton.app(), MAX_RECENT_NOTIFICATIONS);
        JPushInterface.setPushTime(Skeleton.app(), PUSH_WEEK_DAYS, 0, 23);

        // Builder ids 1 and 2 register the basic and custom notification layouts with the SDK.
        configureBasicNotification(application);
        configureCustomNotification(application);
    }

    /**
     * Example: with prefix P and userId 42 the result is "P42"; userId 0 gives "P0".
     */
    private String buildAlias(long userId) {
        return aliasPrefix + userId;
    }

    /**
     * Returns the part after aliasPrefix, or null for a null or empty alias or one without the
     * prefix; with prefix P, "P42" gives "42" and "X42" gives null.
     */
    private String stripAliasPrefix(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }

        if (alias.startsWith(aliasPrefix)) {
            return alias.substring(aliasPrefix.length());
        }

        return null;
    }

    /**
     * The alias travels as the message object; handleMessage ignores a null alias, and callers
     * that need only the latest value to win remove queued WHAT_SET_ALIAS messages first.
     */
    private void scheduleAlias(String alias, long timeout) {
        sendMessageDelayed(obtainMessage(WHAT_SET_ALIAS, alias), timeout);
    }

    /**
     * SDK result callback. Code 0 stores the returned alias, and a null alias keeps the previous
     * resultAlias. For 6002 a retry is scheduled only while a network is connected. Other codes
     * are only logged.
     */
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Timber.d("gotResult - code: %d, alias: %s", code, alias);

        switch (code) {
            case 0: // ok
                if (alias != null) {
                    resultAlias = alias;
                }
                break;

            case 6002: // retry delayed while the network is up
                if (isNetworkConnected(application)) {
                    // A result for an alias that a newer account change has replaced is dropped
                    // here, so a stale retry cannot override the current user.
                    if (alias == null || TextUtils.equals(alias, pendingAlias)) {
                        scheduleAlias(pendingAlias, ALIAS_DELAY_MILLIS * 60);
                    }
                }
                break;
        }
    }

    /**
     * Applies a scheduled alias. It first records aliasSet and customAlias. An empty string then
     * resumes push and removes the SDK alias, and an alias passing isValidAlias is sent. An alias
     * that fails validation is recorded but not sent. Tags from the cached account are pushed
     * afterwards whichever branch ran.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_SET_ALIAS:
                String alias = (String) msg.obj;
                if (alias != null) {
                    Timber.d("handle change alias to: %s", alias);
                    aliasSet = true;
                    // customAlias becomes null when the alias lacks the prefix, as with the empty
                    // string.
                    customAlias = stripAliasPrefix(alias);
                    if (TextUtils.isEmpty(alias)) {
                        JPushInterface.resumePush(application);
                        JPushInterface.setAlias(Skeleton.app(), WHAT_SET_ALIAS, "");
                        JPushInterface.deleteAlias(Skeleton.app(), WHAT_SET_ALIAS);
                    } else if (isValidAlias(alias)) {
                        JPushInterface.resumePush(application);
                        JPushInterface.setAlias(Skeleton.app(), WHAT_SET_ALIAS, alias);

                    }
                    // Tags are rebuilt from the cached account each time as aliasPrefix + "tag_" +
                    // id; for example, prefix P and tag id 7 give "Ptag_7". With no account or an
                    // empty tag list, setTags is not called.
                    Account account = AccountCache.getInstance().getAccount();
                    if (account != null) {
                        List<TagVoList> taglist = account.tagVoList;
                        if (taglist != null && !taglist.isEmpty()) {
                            Set<String> sets = new HashSet<>();
                            for (TagVoList item : account.tagVoList) {
                                sets.add(aliasPrefix + "tag_" + item.id);
                            }
                            JPushInterface.setTags(Skeleton.app(), WHAT_SET_ALIAS, sets);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Replaces any queued alias message with one for the new user id, so only the latest account
     * change is applied. The delay depends on the change type: reset and logout apply at once, a
     * load waits 2 s and anything else waits 1 s.
     */
    @Override
    public void onAccountChanged(@Nullable long userId, @Nullable String userName, @NonNull AccountObserver.FireType type) {
        Timber.d("onAccountChanged - userId: %s, type: %s", userId, type);

        pendingAlias = userId == 0L ? "" : buildAlias(userId);
        // Removing first stops an older, still-delayed alias from overwriting the one computed
        // above.
        removeMessages(WHAT_SET_ALIAS);

        long timeout;
        switch (type) {
            case ACCOUNT_RESET:
            case ACCOUNT_LOGOUT:
                timeout = 0;
                break;
            case ACCOUNT_LOAD:
                timeout = ALIAS_DELAY_MILLIS * 2;
                break;
            default:
                timeout = ALIAS_DELAY_MILLIS;
                break;
        }
        scheduleAlias(pendingAlias, timeout);
    }

    /**
     * Cancels each remembered notification whose payload the matcher accepts and forgets it; a
     * null matcher does nothing. Only entries still in the five-item list can be cleared.
     */
    @Override
    public void clearNotifications(PushPayload.Matcher matcher) {
        if (matcher == null) {
            return;
        }

        // Iterator.remove keeps the loop valid while matching entries are dropped during
        // iteration.
        synchronized (recentNotifications) {
            for (Iterator<Pair<Integer, NotificationPayload>> it = recentNotifications.iterator(); it.hasNext(); ) {
                Pair<Integer, NotificationPayload> item = it.next();
                int notificationId = item.first;
                NotificationPayload payload = item.second;
                if (matcher.match(payload)) {
                    it.remove();
                    JPushInterface.clearNotificationById(application, notificationId);
                }
            }
        }
    }

    /**
     * Before any alias message has run, this strips the prefix from pendingAlias (null if none);
     * afterwards it returns whatever handleMessage last stored.
     */
    public String getAlias() {
        return aliasSet ? customAlias : stripAliasPrefix(pendingAlias);
    }

    public String getResultAlias() {
        return resultAlias;
    }

    /**
     * Re-sends the pending alias after 500 ms if one exists and either push is stopped or the SDK
     * has not confirmed that exact alias. Queued messages are removed first, so repeated calls
     * collapse into one.
     */
    public void startPushIfNeeded() {
        if (!TextUtils.isEmpty(pendingAlias) &&
                (JPushInterface.isPushStopped(application) || !TextUtils.equals(pendingAlias, resultAlias))) {
            removeMessages(WHAT_SET_ALIAS);
            scheduleAlias(pendingAlias, 500L);
        }
    }

    /**
     * True only when there is an active network that reports itself connected; gotResult checks
     * this before retrying.
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Whole-string match against a fixed class of ASCII letters, digits, '_', '-' and one further
     * Unicode range; {0,} also accepts the empty string, which handleMessage deals with before
     * calling this.
     */
    private static boolean isValidAlias(String alias) {
        Pattern pattern = Pattern.compile("^[\u4e00-\u9fa50-9a-zA-Z_-]{0,}$");
        Matcher matcher = pattern.matcher(alias);
        return matcher.matches();
    }

    /**
     * Registered as builder 1: the status bar icon, cancel on tap and all default sound, vibration
     * and light effects.
     */
    private static void configureBasicNotification(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.jpush__config_notice_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        builder.notificationDefaults = Notification.DEFAULT_ALL;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * Registered as builder 2, using a custom layout with its own icon, title and text view ids.
     */
    private static void configureCustomNotification(Context context) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                R.layout.jpush__customer_notitfication_layout, R.id.jpush_icon, R.id.jpush_title, R.id.jpush_text);
        builder.layoutIconDrawable = R.drawable.jpush__config_notice_icon;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    /**
     * Returns null for empty extra or for JSON that NotificationPayload rejects; callers treat
     * null as "ignore this notification".
     */
    private NotificationPayload parsePayload(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return new NotificationPayload(extra);
        } catch (JSONException e) {
            Timber.d(e, "Fail to parse notification extra content");
            return null;
        }
    }

    /**
     * Handles a notification with its SDK id and its extra JSON. A payload that fails to parse is
     * dropped and not remembered. For known types the matching navigators are called. The entry is
     * then remembered and offered to every push observer, and it counts as handled if any observer
     * returns true.
     */
    public void onNotificationReceived(int notificationId, long userId, String title, String extra) {
        NotificationPayload payload = parsePayload(extra);
        if (payload == null) {
            return;
        }

        int type = payload.type();
        // System information calls all three navigators; user-side order types refresh the user
        // order count, and GREAT_ order types refresh the great-side count.
        if (PushMessageTypeEnum.SYSTEM_INFORMATION.getValue() == type) {
            Skeleton.component().dsNavigator().BaiWenMessage();
            Skeleton.component().greatNavigator().BaiWenMessage();
            Skeleton.component().userNavigator().BaiWenMessage();
        } else if (PushMessageTypeEnum.WAIT_PAY.getValue() == type
                || PushMessageTypeEnum.LACK_USER_INFO.getValue() == type
                || PushMessageTypeEnum.SUBMIT_QUESTION.getValue() == type
                || PushMessageTypeEnum.SYSTEM_MATCHING_GREAT.getValue() == type
                || PushMessageTypeEnum.ANSWER_QUESTION.getValue() == type
                || PushMessageTypeEnum.COMMENT.getValue() == type
                || PushMessageTypeEnum.REJECT_ORDER.getValue() == type
                || PushMessageTypeEnum.REFUND_AUDITING.getValue() == type
                || PushMessageTypeEnum.QUESTION_OVERTIME.getValue() == type
                || PushMessageTypeEnum.REFUND_APPLIES.getValue() == type
                || PushMessageTypeEnum.REFUND_AUDITING_REJECTION.getValue() == type) {
            Skeleton.component().userNavigator().updateOrderCount();
        } else if (PushMessageTypeEnum.GREAT_NEW_ORDER.getValue() == type
                || PushMessageTypeEnum.GREAT_QUESTION_SOON_OVERTIME.getValue() == type
                || PushMessageTypeEnum.GREAT_USER_NEW_QUESTION.getValue() == type
                || PushMessageTypeEnum.GREAT_USER_APPLY_REFUND.getValue() == type
                || PushMessageTypeEnum.GREAT_REFUND_REJECT.getValue() == type
                || PushMessageTypeEnum.GREAT_COMMENT_USER.getValue() == type
                || PushMessageTypeEnum.GREAT_REFUND_ADOPT.getValue() == type
                || PushMessageTypeEnum.GREAT_ORDER_OVER.getValue() == type) {
            Skeleton.component().greatNavigator().updateOrderCount();

        } else if (PushMessageTypeEnum.OFF_LINE_SIGN.getValue() == type) {
        }

        // Keeps the list newest-first and bounded: at five entries the oldest (index 4) is removed
        // before the new pair goes in at index 0.
        if (recentNotifications.size() >= MAX_RECENT_NOTIFICATIONS) {
            recentNotifications.remove(MAX_RECENT_NOTIFICATIONS - 1);
        }
        recentNotifications.add(0, new Pair<>(notificationId, payload));

        boolean notified = false;
        // Every observer is called even after one returns true, because |= does not short-circuit.
        for (PushObserver l : Skeleton.component(Skeleton.Receiver.class).pushObservers()) {
            notified |= l.onNotificationReceived(notificationId, userId, title, payload);
        }
        if (!notified) {
            Timber.d("Unhandled notification received");
        }
    }

    /**
     * Forgets the opened notification first, even if its extra then fails to parse. The payload
     * type then picks a screen. Two types open without an account. Every other type needs a cached
     * account, and the user is logged out otherwise. Types not listed do nothing.
     */
    public void onNotificationOpened(int notificationId, long userId, String title, String extra) {
        synchronized (recentNotifications) {
            for (Iterator<Pair<Integer, NotificationPayload>> it = recentNotifications.iterator(); it.hasNext(); ) {
                Pair<Integer, NotificationPayload> item = it.next();
                if (item.first == notificationId) {
                    it.remove();
                }
            }
        }

        NotificationPayload payload = parsePayload(extra);
        if (payload == null) {
            return;
        }

        int type = payload.type();
        // These two types are handled before the account check, so they work while logged out.
        if (PushMessageTypeEnum.LONG_TIME_NOT_LOGIN.getValue() == type) {
            Skeleton.component().appNavigator().goHome(application.getApplicationContext(), 0);
        } else if (PushMessageTypeEnum.SYSTEM_INFORMATION.getValue() == type) {
            Intent intent = Skeleton.component().dsNavigator()
                    .gotoWebArticle(payload.url());
            intent.putExtra("EXTRA_ARTICLE_ID", payload.id());
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.getApplicationContext().startActivity(intent);
        } else {
            // Every remaining type requires a cached account; without one the user is logged out
            // and sent to the login screen.
            Account account = AccountCache.getInstance().getAccount();
            if (account == null) {
                logout();
                return;
            }
            if (PushMessageTypeEnum.BECOME_A_UNIVERSAL_AGENT.getValue() == type) {
                Intent intent = Skeleton.component().dsNavigator().gotoPartner();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.COMMISSION_REVENUE.getValue() == type) {
                // 佣金收益
                Intent intent = Skeleton.component().dsNavigator().gotoPartnerBack();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.INVITE_ACCOUNT.getValue() == type) {
                // 邀请账号
                Intent intent = Skeleton.component().dsNavigator().goToPartnerTeam();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.WITHDRAW_SUCCESS.getValue() == type) {
                // 提现成功
                Intent intent = Skeleton.component().dsNavigator().goToPartnerCashList(account.userId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.REGISTER_SUCCESS.getValue() == type) {
                Skeleton.component().appNavigator().goHome(application.getApplicationContext(), 0);
            } else if (PushMessageTypeEnum.WAIT_PAY.getValue() == type) {
                // Status argument by group: WAIT_PAY 1, info/submit/matching 0, refund-audit
                // rejection 2, and the rejection/refund/overtime group 3; productType picks the
                // tab inside openOrderListByType.
                openOrderListByType(userId, payload.productType(), 1);
            } else if (PushMessageTypeEnum.LIVE_REMIND.getValue() == type) {
                openLiveRoom(payload.liveId());
            } else if (PushMessageTypeEnum.CALENDAR_DAILY.getValue() == type) {
                openCalendar();
            } else if (PushMessageTypeEnum.LACK_USER_INFO.getValue() == type
                    || PushMessageTypeEnum.SUBMIT_QUESTION.getValue() == type
                    || PushMessageTypeEnum.SYSTEM_MATCHING_GREAT.getValue() == type) {
                openOrderListByType(userId, payload.productType(), 0);
            } else if (PushMessageTypeEnum.ANSWER_QUESTION.getValue() == type
                    || PushMessageTypeEnum.COMMENT.getValue() == type) {
                // The final flag is true only for COMMENT and false for ANSWER_QUESTION.
                openCommentPage(userId, payload.id(), payload.teamId(), PushMessageTypeEnum.COMMENT.getValue() == type);
            } else if (PushMessageTypeEnum.REJECT_ORDER.getValue() == type
                    || PushMessageTypeEnum.REFUND_AUDITING.getValue() == type
                    || PushMessageTypeEnum.QUESTION_OVERTIME.getValue() == type
                    || PushMessageTypeEnum.REFUND_APPLIES.getValue() == type) {
                openOrderListByType(userId, payload.productType(), 3);
            } else if (PushMessageTypeEnum.REFUND_AUDITING_REJECTION.getValue() == type) {
                openOrderListByType(userId, payload.productType(), 2);
            } else if (PushMessageTypeEnum.GREAT_AUDITING_ADOPT.getValue() == type) {
                logout();
            } else if (PushMessageTypeEnum.GREAT_AUDITING_NOT_ADOPT.getValue() == type) {
                openBeGreatPage(userId);
            } else if (PushMessageTypeEnum.GREAT_NEW_ORDER.getValue() == type
                    || PushMessageTypeEnum.GREAT_QUESTION_SOON_OVERTIME.getValue() == type
                    || PushMessageTypeEnum.GREAT_USER_NEW_QUESTION.getValue() == type
                    || PushMessageTypeEnum.GREAT_USER_APPLY_REFUND.getValue() == type
                    || PushMessageTypeEnum.GREAT_REFUND_REJECT.getValue() == type
                    || PushMessageTypeEnum.GREAT_COMMENT_USER.getValue() == type
                    || PushMessageTypeEnum.GREAT_REFUND_ADOPT.getValue() == type
                    || PushMessageTypeEnum.GREAT_ORDER_OVER.getValue() == type) {
                // Great-side order types open the great-side order list.
                openGreatOrderList(userId, 1, 0);
            } else if (PushMessageTypeEnum.GREAT_NEW_SERVICE_AUDITING.getValue() == type
                    || PushMessageTypeEnum.GREAT_NEW_SERVICE_AUDITING_REJECT.getValue() == type) {
                Intent intent = Skeleton.component().greatNavigator().seniorServiceList(userId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.GREAT_NEW_SERVICE_AUDITING_FENGSHUI.getValue() == type
                    || PushMessageTypeEnum.GREAT_NEW_SERVICE_AUDITING_REJECT__FENGSHUI.getValue() == type) {
                Intent intent = Skeleton.component().greatNavigator().seniorFengshuiServiceList(userId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.GREAT_SERVICE_UPDATE_PRICE_AUDITING.getValue() == type
                    || PushMessageTypeEnum.GREAT_SERVICE_UPDATE_PRICE_AUDITING_REJECT.getValue() == type) {
                Intent intent = Skeleton.component().greatNavigator().serviceDetail(userId, payload.id(), payload.serviceType(), payload.reason());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.GREAT_DATA_UPDATE_AUDITING.getValue() == type
                    || PushMessageTypeEnum.GREAT_DATA_UPDATE_AUDITING_REJECT.getValue() == type) {
                Intent intent = Skeleton.component().greatNavigator().greatInfo();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.OFF_LINE_SIGN.getValue() == type) {
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoMineContract(application.getApplicationContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.OFF_LINE_SIGN_CHECK_DIMENSIONAL.getValue() == type) {
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoContract(payload.id());
                // The same extra with value 1 is added for both contract types, which differ only
                // in whether payload.id() or payload.orderId() is used.
                intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.SYSTEM_NOTIFY.getValue() == type) {
                // 系统官方消息
                if (TextUtils.isEmpty(payload.msgId())) {
                    // A system notice without a message id opens nothing.
                    return;
                }
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoOfficialMessage(payload.msgId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.OFF_LINE_SIGN_CHECK.getValue() == type) {
                Intent intent = Skeleton.component().dsNavigator()
                        .gotoContract(payload.orderId());
                intent.putExtra("EXTRA_ORDER_LUCKY_REPORT", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.SINGLE_CHAT_MESSAGE.getValue() == type) {
                // The chat target is built from the payload's IM id, name and avatar.
                IMMessage message = new IMMessage();
                message.userID = payload.getImid();
                message.nickName = payload.getName();
                message.avatar = payload.getAvatar();
                Intent intent = Skeleton.component().tencentImFacade().startImChatOnlineKf(application.getApplicationContext(), message);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.COUPON_GIFTS_REFUNDS.getValue() == type) {
                // 线下赠送购买的优惠券退款
                Intent intent = Skeleton.component().dsNavigator().gotoYhq();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.COUPON_EXPIRED_REFUNDS.getValue() == type) {
                // 线下赠送购买的优惠券过期
                Intent intent = Skeleton.component().dsNavigator().gotoExpiredCoupon();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.COMMISSION_SETTLEMENT.getValue() == type) {
                // 结算佣金
                Intent intent = Skeleton.component().dsNavigator().gotoIncomeDetail();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            } else if (PushMessageTypeEnum.DETAILS_TODAY_LUCK.getValue() == type) {
                // 今日运势报告
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/today_report";
                Intent intent = Skeleton.component().dsNavigator().gotoWebArticle(url, "今日运势报告", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.getApplicationContext().startActivity(intent);
            }
        }
    }

    /**
     * Clears local user data, the settings login state and the cached account. It then broadcasts
     * a logout with user id 0 and an empty name, deletes the SDK alias and opens the login screen
     * in a new task. The cache is reset before the broadcast, so an observer that reads
     * AccountCache during it finds no account.
     */
    private void logout() {
        AccountUtil.clearUserInfoFromLocal(Skeleton.app().getApplicationContext());
        SettingsManager.loginOut();
        AccountCache.getInstance().resetAccount();
        Skeleton.notifyAccountChanged(0L, "", FireType.ACCOUNT_LOGOUT);
        JPushInterface.deleteAlias(Skeleton.app().getApplicationContext(), WHAT_SET_ALIAS);
        Intent intent = Skeleton.component().dsNavigator().goToLogin();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    private void goHome2() {
        Skeleton.component().appNavigator().goHome(application.getApplicationContext(), 4);
    }

    /**
     * Opens the live room only while an account is cached; otherwise it logs out.
     */
    private void openLiveRoom(long liveId) {
        if (AccountCache.getInstance().getAccount() != null) {
            Skeleton.component().dsNavigator().goToLiveRoom(application.getApplicationContext(), liveId);
        } else {
            logout();
        }
    }

    private void openCalendar() {
        Intent intent = Skeleton.component().dsNavigator().goToCalendar(application.getApplicationContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    private void openUserOrderList(long orderId, long userId) {
        Intent intent = Skeleton.component().userNavigator().gotoOrderList(userId, 1, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    private void openGreatOrderList(long userId, int flowType, int status) {
        Intent intent = Skeleton.component().greatNavigator().gotoOrderList(userId, flowType, status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    /**
     * Maps productType 1 to tab type 1 and every other value, 0 included, to 2. It opens the order
     * list for that type and status, then posts a tab event with the same pair. For example,
     * productType 3 with status 3 opens type 2, status 3.
     */
    private void openOrderListByType(long userId, int productType, int status) {
        int type;
        switch (productType) {
            case 1:
                type = 1;
                break;
            default:
                type = 2;
                break;
        }
        Intent intent = Skeleton.component().userNavigator().gotoOrderList(userId, type, status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
        Skeleton.component().userNavigator().sendOrderTabEvent(status, type);
    }

    private void openCommentPage(long userId, long orderId, String teamId, boolean addComment) {
        Intent intent = Skeleton.component().userNavigator().gotoOrderList(userId, 1, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    private void openBeGreatPage(long userId) {
        Intent intent = Skeleton.component().userNavigator().gotoBeGreat(userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

}
