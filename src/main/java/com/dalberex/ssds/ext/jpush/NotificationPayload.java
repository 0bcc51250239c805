/*
 * Immutable PushPayload holding the fields of one push notification, built either from direct
 * values or by parsing a JSON content string. The parsing constructor reads each key on its own,
 * so absent or JSON-null keys fall back to defaults instead of failing. Numeric fields sent as
 * strings are parsed. The interface methods serve PushPayload callers, and plain getters expose
 * the extra fields idStr, imid, name and avatar.
 */
package com.dalberex.ssds.ext.jpush;

import android.text.TextUtils;

import com.dalberex.ssds.skeleton.push.PushPayload;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPayload implements PushPayload {
    private final long id;
    private final String idStr;
    private final String imid;
    private final String name;
    private final String avatar;
    private final int type;
    private final String message;
    private final int productType;
    private final String teamId;
    private final String url;
    private final String msgId;
    private final long orderId;
    private final int serviceType;
    private final String reason;
    private final long liveId;

    /**
     * The id arrives as an int and widens into the long field, so ids beyond int range can only
     * come from the JSON constructor. Parameter order differs from field order, and several
     * adjacent parameters share a type, so callers must follow the signature exactly.
     */
    public NotificationPayload(int id, int type, int productType, String url, String message, String teamId, int serviceType, String reason, long liveId, String msgId, long orderId, String idStr, String imid, String avatar, String name) {
        this.id = id;
        this.type = type;
        this.productType = productType;
        this.url = url;
        this.message = message;
        this.teamId = teamId;
        this.serviceType = serviceType;
        this.reason = reason;
        this.liveId = liveId;
        this.msgId = msgId;
        this.orderId = orderId;
        this.idStr = idStr;
        this.imid = imid;
        this.avatar = avatar;
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getImid() {
        return imid;
    }

    public String getName() {
        return name;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long liveId() {
        return liveId;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String msgId() {
        return msgId;
    }

    @Override
    public long orderId() {
        return orderId;
    }

    @Override
    public int productType() {
        return productType;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public int serviceType() {
        return serviceType;
    }

    @Override
    public String teamId() {
        return teamId;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public String url() {
        return url;
    }

    /**
     * Throws JSONException when content is not a JSON object.
     */
    public NotificationPayload(String content) throws JSONException {
        //数值字段以字符串读取后解析  空串或缺省时取默认值
        JSONObject contentObject = new JSONObject(content);
        // isNull is true for both a missing key and JSON null, so either gives 0. Android's
        // getString also returns a number's text, so {"id":42} and {"id":"42"} both give 42.
        // {"id":"abc"} makes Long.valueOf throw NumberFormatException, which is not a
        // JSONException and leaves the constructor as is.
        if (!contentObject.isNull("id")) {
            this.id = TextUtils.isEmpty(contentObject.getString("id")) ? 0 : Long.valueOf(contentObject.getString("id"));
        } else {
            this.id = 0;
        }
        if (!contentObject.isNull("type")) {
            this.type = TextUtils.isEmpty(contentObject.getString("type")) ? 0 : Integer.valueOf(contentObject.getString("type"));
        } else {
            this.type = 0;
        }
        // Text fields default to the empty string, so accessors on a parsed payload never return
        // null for them.
        this.message = !contentObject.isNull("message") ? contentObject.getString("message") : "";
        if (!contentObject.isNull("productType")) {
            // productType defaults to -1 rather than 0, so an absent or empty value stays distinct
            // from an explicit 0; for example, {"productType":""} gives -1.
            this.productType = TextUtils.isEmpty(contentObject.getString("productType")) ? -1 : Integer.valueOf(contentObject.getString("productType"));
        } else {
            this.productType = -1;
        }
        this.url = !contentObject.isNull("url") ? contentObject.getString("url") : "";
        this.teamId = !contentObject.isNull("teamId") ? contentObject.getString("teamId") : "";
        this.msgId = !contentObject.isNull("msgId") ? contentObject.getString("msgId") : "";
        // orderId alone goes through getLong, which in Android's org.json also accepts a numeric
        // string such as "15".
        this.orderId = !contentObject.isNull("orderId") ? contentObject.getLong("orderId") : 0;
        this.idStr = !contentObject.isNull("idStr") ? contentObject.getString("idStr") : "";
        this.imid = !contentObject.isNull("imid") ? contentObject.getString("imid") : "";
        this.avatar = !contentObject.isNull("avatar") ? contentObject.getString("avatar") : "";
        this.name = !contentObject.isNull("name") ? contentObject.getString("name") : "";
        if (!contentObject.isNull("serviceType")) {
            this.serviceType = TextUtils.isEmpty(contentObject.getString("serviceType")) ? 0 : Integer.valueOf(contentObject.getString("serviceType"));
        } else {
            this.serviceType = 0;
        }
        this.reason = !contentObject.isNull("reason") ? contentObject.getString("reason") : "";
        if (!contentObject.isNull("liveId")) {
            // liveId uses Long.valueOf, so a value such as "3000000000" is kept, while type,
            // productType and serviceType use Integer.valueOf and would throw
            // NumberFormatException for it.
            this.liveId = TextUtils.isEmpty(contentObject.getString("liveId")) ? 0 : Long.valueOf(contentObject.getString("liveId"));
        } else {
            this.liveId = 0;
        }
    }
}
