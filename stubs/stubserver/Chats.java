// Part of the stand-in for the app's own server: the chat records it keeps from the IM service's
// after-send callback (the IM stand-in, stubs/com/tencent/imsdk/v2, posts each one-to-one message
// sent to CALLBACK), and the customer-service chat history it serves from them; and the IM groups
// it made for consultation orders and for mall orders' guidance chats (consults: their teams),
// which the IM stand-in asks for at GROUPS; and the nickname of an IM user, which the IM service's
// profile holds as the server imported it, asked for at PROFILE.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Chats {

    static final String CALLBACK = "/im/callback";
    static final String GROUPS = "/im/groups";
    static final String PROFILE = "/im/profile";

    private final Records records;
    private final List<JsonObject> sent = new ArrayList<>();

    Chats(Records records) {
        this.records = records;
    }

    /** Keeps a message the IM service reports sent (its From_Account, To_Account, MsgTime, MsgKey, MsgBody). */
    synchronized void keep(JsonElement callback) {
        if (callback == null || !callback.isJsonObject()) return;
        JsonObject c = callback.getAsJsonObject();
        JsonObject msg = new JsonObject();
        msg.add("msgId", c.get("MsgKey"));
        msg.add("msgTime", c.get("MsgTime"));
        msg.add("fromAccount", c.get("From_Account"));
        msg.add("toAccount", c.get("To_Account"));
        msg.addProperty("msgBody", String.valueOf(c.get("MsgBody")));
        sent.add(msg);
    }

    /** The teams (teamId) of the consultation and mall orders this IM user (userImId, greatImId) is in. */
    synchronized JsonArray groups(String imId) {
        JsonArray out = new JsonArray();
        for (String kind : new String[] {"order:order", "orderGreat:order", "consults:mall", "consults:offline"}) {
            for (JsonObject o : records.all(kind)) {
                if (o.has("teamId") && (Records.text(o, "userImId").equals(imId) || Records.text(o, "greatImId").equals(imId))) out.add(o.get("teamId"));
            }
        }
        return out;
    }

    /** The nickname of the user with this IM id (imId); empty for none. */
    synchronized String nickname(String imId) {
        JsonObject user = records.user("imId", String.valueOf(imId));
        return user != null && user.has("nickname") ? Records.text(user, "nickname") : "";
    }

    /**
     * The user's (userImId) chat with the customer services, newest first, older than msgId when
     * one is sent, at most pageSize; null for other paths.
     */
    synchronized JsonElement answer(String path, Map<String, String> params) {
        if (path.matches("/(mall|offline)/goodsConsult/consulting")) { // a mall order's guidance chat: its team
            for (JsonObject c : records.all("consults:" + path.split("/")[1])) {
                if (Records.text(c, "orderId").equals(params.get("orderId"))) return c.get("teamId");
            }
            return JsonNull.INSTANCE;
        }
        if (!path.equals("/message-center/customerService/serviceChattingRecords")) return null;
        String me = String.valueOf(params.get("userImId"));
        Set<String> services = new HashSet<>();
        for (JsonObject s : records.all("customServices")) services.add(Records.text(s, "imId"));
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : 20;
        boolean older = !params.containsKey("msgId");
        JsonArray out = new JsonArray();
        for (int i = sent.size() - 1; i >= 0 && out.size() < size; i--) {
            JsonObject m = sent.get(i);
            String from = Records.text(m, "fromAccount");
            String to = Records.text(m, "toAccount");
            if (older && (from.equals(me) && services.contains(to) || to.equals(me) && services.contains(from))) {
                JsonObject r = m.deepCopy();
                JsonObject user = from.equals(me) ? records.user("imId", me) : null;
                if (user != null) {
                    r.addProperty("fromType", 1);
                    r.add("nickName", user.get("nickname"));
                    r.add("avatar", user.get("avatar"));
                }
                out.add(r);
            }
            older |= Records.text(m, "msgId").equals(params.get("msgId"));
        }
        return out;
    }
}
