/*
 * Stand-in for Tencent IM SDK (V2TIM API): login state, joined groups and a local store of
 * conversations. Everything sent through it is kept in its conversation and can be read back
 * (history, conversation list, unread counts). Messages sent by the logged-in user are not echoed to
 * the user's own listeners, as with the real service; a one-to-one message addressed to the
 * logged-in user arrives here and reaches the listeners. getInstance() is this phone's client;
 * another user's device is another instance, signed in to the same service: a one-to-one message
 * reaches the receiver's client when it is signed in, and a group message reaches every other
 * client signed in and joined to that group (one client a user: the latest login). A message
 * carries its sender's nickname, from the profile the service holds (the app's server's user). Callbacks run on the main thread. A one-to-one message sent is reported to the app's
 * server (the ssds.server setting), as the IM service's after-send callback reports it to the
 * server it is set up with. At login the client is in the groups that server made with the user in
 * them (a consultation order's team), as the IM service holds them.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    /** The service's side: the client each user is signed in with. */
    private static final Map<String, V2TIMManager> ONLINE = new HashMap<>();

    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    /** Watchers of the unread total, kept for the UI kit's conversation manager. */
    final List<Runnable> unreadWatchers = new ArrayList<>();
    private final Set<String> groups = new HashSet<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private String loginUser;
    private String loginNickName;

    /** A client of another device (another user's phone); this phone's own is getInstance(). */
    public V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    void post(Runnable r) {
        main.post(r);
    }

    /** Any non-empty user id and signature are accepted: there is no account service to check them. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            if (callback != null) post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        synchronized (this) {
            if (!userID.equals(loginUser)) {
                conversations.clear();
                groups.clear();
            }
            loginUser = userID;
            loginNickName = serverNickName(userID);
            groups.addAll(serverGroups(userID));
        }
        synchronized (ONLINE) {
            ONLINE.put(userID, this);
        }
        if (callback != null) post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            groups.clear();
        }
        if (callback != null) post(callback::onSuccess);
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) result.add(new V2TIMUserFullInfo(id));
        }
        post(() -> callback.onSuccess(result));
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int error = 0;
        synchronized (this) {
            if (loginUser == null) error = ERR_NOT_LOGGED_IN;
            else if (TextUtils.isEmpty(groupID)) error = ERR_INVALID_PARAMETERS;
            else groups.add(groupID);
        }
        answer(error, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int error;
        synchronized (this) {
            error = loginUser == null ? ERR_NOT_LOGGED_IN : groups.remove(groupID) ? 0 : ERR_NOT_GROUP_MEMBER;
        }
        answer(error, callback);
    }

    private void answer(int error, V2TIMCallback callback) {
        if (callback == null) return;
        if (error == 0) post(callback::onSuccess);
        else post(() -> callback.onError(error, "error " + error));
    }

    public V2TIMMessage sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = V2TIMMessage.custom(customData);
        send(msg, null, groupID, callback);
        return msg;
    }

    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = V2TIMMessage.text(text);
        send(msg, userID, null, callback);
        return msg;
    }

    void send(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        int error = 0;
        boolean toSelf = false;
        synchronized (this) {
            if (loginUser == null) {
                error = ERR_NOT_LOGGED_IN;
            } else if (!TextUtils.isEmpty(groupID)) {
                if (!groups.contains(groupID)) {
                    error = ERR_NOT_GROUP_MEMBER;
                } else {
                    msg.groupID = groupID;
                }
            } else if (!TextUtils.isEmpty(receiver)) {
                msg.userID = receiver;
                toSelf = receiver.equals(loginUser);
            } else {
                error = ERR_INVALID_PARAMETERS;
            }
            if (error == 0) {
                msg.sender = loginUser;
                msg.nickName = TextUtils.isEmpty(loginNickName) ? loginUser : loginNickName;
                msg.self = true;
                msg.timestamp = System.currentTimeMillis() / 1000;
                conversationOf(msg).messages.add(msg);
            }
        }
        if (error != 0) {
            int code = error;
            if (callback != null) post(() -> callback.onError(code, "error " + code));
            return;
        }
        if (callback != null) post(() -> callback.onSuccess(msg));
        if (toSelf) receive(copyAsIncoming(msg));
        else if (msg.userID != null) {
            report(msg);
            V2TIMManager peer;
            synchronized (ONLINE) {
                peer = ONLINE.get(msg.userID);
            }
            if (peer != null && peer != this && msg.userID.equals(peer.getLoginUser())) peer.receive(copyAsIncoming(msg));
        }
        if (msg.groupID != null) {
            for (V2TIMManager member : membersOf(msg.groupID)) member.receive(copyAsIncoming(msg));
        }
    }

    /** The other clients signed in and joined to the group. */
    private List<V2TIMManager> membersOf(String groupID) {
        List<V2TIMManager> out = new ArrayList<>();
        synchronized (ONLINE) {
            for (V2TIMManager c : ONLINE.values()) {
                synchronized (c) {
                    if (c != this && c.loginUser != null && c.groups.contains(groupID)) out.add(c);
                }
            }
        }
        return out;
    }

    /** The groups the app's server made with this user in them; none when the server is not reached. */
    private static List<String> serverGroups(String userID) {
        List<String> out = new ArrayList<>();
        String server = System.getProperty("ssds.server");
        if (server == null) return out;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + (server.endsWith("/") ? "" : "/") + "im/groups?user=" + URLEncoder.encode(userID, "UTF-8")).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                JSONArray ids = new JSONArray(in.useDelimiter("\\A").next());
                for (int i = 0; i < ids.length(); i++) out.add(ids.getString(i));
            }
            c.disconnect();
        } catch (Exception unreached) {
            // the server is not reached: the user is in no group yet
        }
        return out;
    }

    /** The user's nickname in the profile the IM service holds; null when the server is not reached. */
    private static String serverNickName(String userID) {
        String server = System.getProperty("ssds.server");
        if (server == null) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + (server.endsWith("/") ? "" : "/") + "im/profile?user=" + URLEncoder.encode(userID, "UTF-8")).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").hasNext() ? in.next() : "";
            } finally {
                c.disconnect();
            }
        } catch (Exception unreached) {
            return null;
        }
    }

    /** Posts a one-to-one text or custom message sent, in the IM service's callback form, to the app's server. */
    private static void report(V2TIMMessage msg) {
        String server = System.getProperty("ssds.server");
        boolean text = msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        if (server == null || !text && msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return;
        try {
            JSONObject content = text ? new JSONObject().put("Text", msg.getTextElem().getText())
                    : new JSONObject().put("Data", new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            JSONObject body = new JSONObject().put("CallbackCommand", "C2C.CallbackAfterSendMsg")
                    .put("From_Account", msg.sender).put("To_Account", msg.userID)
                    .put("MsgTime", msg.timestamp).put("MsgKey", msg.msgID)
                    .put("MsgBody", new JSONArray().put(new JSONObject().put("MsgType", text ? "TIMTextElem" : "TIMCustomElem").put("MsgContent", content)));
            HttpURLConnection c = (HttpURLConnection) new URL(server + (server.endsWith("/") ? "" : "/") + "im/callback").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception unreached) {
            // the server is not reached: the message stays in this client only
        }
    }

    private V2TIMMessage copyAsIncoming(V2TIMMessage sent) {
        V2TIMMessage in = sent.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? V2TIMMessage.text(sent.getTextElem().getText())
                : sent.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? V2TIMMessage.custom(sent.getCustomElem().getData())
                : new V2TIMMessage(sent.getElemType());
        in.sender = sent.sender;
        in.nickName = sent.nickName;
        in.groupID = sent.groupID;
        in.userID = sent.groupID == null ? sent.sender : null;
        in.timestamp = sent.timestamp;
        return in;
    }

    /** Keeps an arriving message, counts it unread and hands it to the listeners. */
    void receive(V2TIMMessage msg) {
        List<V2TIMAdvancedMsgListener> targets;
        synchronized (this) {
            V2TIMConversation c = conversationOf(msg);
            c.messages.add(msg);
            c.unreadCount++;
            targets = new ArrayList<>(listeners);
        }
        post(() -> {
            for (V2TIMAdvancedMsgListener l : targets) l.onRecvNewMessage(msg);
        });
        unreadChanged();
    }

    private V2TIMConversation conversationOf(V2TIMMessage msg) {
        boolean group = !TextUtils.isEmpty(msg.groupID);
        int type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        String peer = group ? msg.groupID : msg.userID;
        String id = V2TIMConversation.idOf(type, peer);
        V2TIMConversation c = conversations.get(id);
        if (c == null) {
            c = new V2TIMConversation(type, peer);
            conversations.put(id, c);
        }
        return c;
    }

    synchronized int unreadTotal() {
        int total = 0;
        for (V2TIMConversation c : conversations.values()) total += c.unreadCount;
        return total;
    }

    void unreadChanged() {
        List<Runnable> targets;
        synchronized (this) {
            targets = new ArrayList<>(unreadWatchers);
        }
        post(() -> {
            for (Runnable r : targets) r.run();
        });
    }
}
