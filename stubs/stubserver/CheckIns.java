// Part of the stand-in for the app's own server: the daily check-in. The reward rule is the seed's
// "signRules" record (the points of a check-in, the extra points of a day in a row, the title of its
// points record); the days checked in are the user's points records of that title. A check-in adds
// its award to the user's points and lists it first in the user's points records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class CheckIns {

    private final Records records;

    CheckIns(Records records) {
        this.records = records;
    }

    JsonElement answer(String path, Map<String, String> params, JsonObject me) throws StubServer.Refused {
        if (path.equals("/user-center/mc/account/exchangeMarketing")) return exchange(params, me);
        boolean state = path.matches("/payment-center/account/\\d+/acquireScore");
        if (!state && !path.equals("/payment-center/account/signIn")) return null;
        JsonObject user = params.containsKey("userId") ? records.user("userId", params.get("userId")) : me;
        JsonObject rule = records.all("signRules").isEmpty() ? null : records.all("signRules").get(0);
        if (user == null || rule == null) return JsonNull.INSTANCE;
        Set<LocalDate> days = days(user, Records.text(rule, "title"));
        LocalDate today = LocalDate.now();
        int inRow = 0;
        for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) inRow++;
        if (state) {
            JsonObject data = new JsonObject();
            data.addProperty("day", inRow);
            data.add("score", rule.get("score"));
            data.add("residueScore", user.get("score"));
            data.add("awardScore", rule.get("awardScore"));
            data.addProperty("signIn", days.contains(today));
            return data;
        }
        if (days.contains(today)) return JsonNull.INSTANCE; // checked in today already: no award
        int award = rule.get("score").getAsInt();
        for (JsonElement a : rule.getAsJsonArray("awardScore")) {
            if (a.getAsJsonObject().get("dateTime").getAsInt() == inRow + 1) award = a.getAsJsonObject().get("extraScore").getAsInt();
        }
        user.addProperty("score", (user.has("score") ? user.get("score").getAsInt() : 0) + award);
        JsonObject line = new JsonObject();
        line.add("title", rule.get("title"));
        line.addProperty("score", award);
        line.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        JsonObject income = incomeOf(user);
        JsonArray datas = new JsonArray();
        datas.add(line);
        if (income == null) {
            income = new JsonObject();
            income.add("userId", user.get("userId"));
            income.addProperty("type", 1);
            income.add("datas", datas);
            records.create("points", income);
        } else {
            datas.addAll(income.getAsJsonArray("datas"));
            income.add("datas", datas);
        }
        income.addProperty("count", datas.size());
        return new JsonPrimitive(award);
    }

    /** The user's points income record (type 1), or null. */
    private JsonObject incomeOf(JsonObject user) {
        for (JsonObject r : records.all("points")) {
            if (Records.text(r, "userId").equals(Records.text(user, "userId")) && Records.text(r, "type").equals("1")) return r;
        }
        return null;
    }

    /** The days of the user's points records of this title. */
    private Set<LocalDate> days(JsonObject user, String title) {
        Set<LocalDate> out = new HashSet<>();
        JsonObject income = incomeOf(user);
        for (JsonElement d : income == null ? new JsonArray() : income.getAsJsonArray("datas")) {
            if (Records.text(d.getAsJsonObject(), "title").equals(title)) {
                out.add(Instant.ofEpochMilli(Long.parseLong(Records.text(d.getAsJsonObject(), "createTime"))).atZone(ZoneId.systemDefault()).toLocalDate());
            }
        }
        return out;
    }

    /**
     * Points exchanged for a coupon (the seed's exchangeGoods, each naming its coupon by goodsId):
     * refused when the user's points don't reach its score; else they are lowered by it, the user
     * holds a coupon like the one named (a code of its own), and the exchange is listed first in
     * the user's points spent (type 2).
     */
    private JsonElement exchange(Map<String, String> params, JsonObject me) throws StubServer.Refused {
        JsonObject user = params.containsKey("userId") ? records.user("userId", params.get("userId")) : me;
        JsonObject goods = null;
        for (JsonObject g : records.all("exchangeGoods")) {
            if (Records.text(g, "id").equals(params.get("id"))) goods = g;
        }
        if (user == null || goods == null) throw new StubServer.Refused("兑换商品不存在");
        int cost = goods.get("score").getAsInt();
        int has = user.has("score") ? user.get("score").getAsInt() : 0;
        if (has < cost) throw new StubServer.Refused("积分不足");
        for (JsonObject c : records.all("coupons")) {
            if (!Records.text(c, "id").equals(Records.text(goods, "goodsId"))) continue;
            JsonObject coupon = c.deepCopy();
            coupon.remove("id");
            coupon.add("userId", user.get("userId"));
            coupon.addProperty("status", 0);
            coupon.addProperty("gainTime", System.currentTimeMillis());
            records.create("coupons", coupon);
            coupon.addProperty("code", Records.text(c, "code") + "-" + Records.text(coupon, "id"));
        }
        user.addProperty("score", has - cost);
        JsonObject line = new JsonObject();
        line.add("title", goods.get("goodsName"));
        line.addProperty("score", cost);
        line.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        JsonObject spent = null;
        for (JsonObject r : records.all("points")) {
            if (Records.text(r, "userId").equals(Records.text(user, "userId")) && Records.text(r, "type").equals("2")) spent = r;
        }
        JsonArray datas = new JsonArray();
        datas.add(line);
        if (spent != null) datas.addAll(spent.getAsJsonArray("datas"));
        if (spent == null) spent = new JsonObject();
        spent.add("userId", user.get("userId"));
        spent.addProperty("type", 2);
        spent.add("datas", datas);
        spent.addProperty("count", datas.size());
        if (!spent.has("id")) records.create("points", spent);
        return new JsonPrimitive("兑换成功");
    }
}
