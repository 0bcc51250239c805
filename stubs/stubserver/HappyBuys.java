// Part of the stand-in for the app's own server: the points mall's draws ("happy buy"). A draw's
// detail is its goods' record with the draw's own fields over it. Joining a draw (modelSubmitOrder)
// spends its points (promotionScore x num) from the user's points, refused (当前积分不足) when they don't reach,
// counts the user among its members and keeps the user's participation, which the joining list
// (myHappyBuyJoining) then reads, with a ticket for each place taken (getHappyCodesById).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class HappyBuys {

    private static final String JOINS = "joins:happyBuy";

    private final Records records;

    HappyBuys(Records records) {
        this.records = records;
    }

    JsonElement answer(String path, Map<String, String> params, JsonElement body, JsonObject me) {
        if (path.equals("/mall/activity/getHappyBuyGoodsDetail")) {
            JsonObject draw = draw(params.get("modelCommonId"));
            if (draw == null) return JsonNull.INSTANCE;
            JsonObject detail = new JsonObject();
            for (JsonObject g : records.all("products")) {
                if (Records.text(g, "modelCommonId").equals(Records.text(draw, "modelCommonId"))) detail = g.deepCopy();
            }
            for (Map.Entry<String, JsonElement> f : draw.entrySet()) {
                if (!f.getKey().matches("id|goodsId")) detail.add(f.getKey(), f.getValue());
            }
            return detail;
        }
        if (path.equals("/mall/activity/myHappyBuyJoining")) {
            JsonArray rows = new JsonArray();
            for (JsonObject j : records.all(JOINS)) {
                if (me != null && Records.text(j, "userId").equals(Records.text(me, "userId"))) rows.add(j);
            }
            JsonObject page = new JsonObject();
            page.add("rows", rows);
            page.add("datas", rows);
            page.addProperty("count", rows.size());
            return page;
        }
        if (path.equals("/mall/activity/getHappyCodesById")) {
            // a join's result: drawn in (1), with its tickets
            for (JsonObject j : records.all(JOINS)) {
                if (!Records.text(j, "id").equals(params.get("happyBuyOrderId"))) continue;
                JsonObject result = new JsonObject();
                result.addProperty("result", 1);
                result.add("modelCommonId", j.get("modelCommonId"));
                result.add("happyBuyCodeVos", j.get("happyBuyCodeVos"));
                return result;
            }
            return JsonNull.INSTANCE;
        }
        if (!path.equals("/aggr-api/mall/modelSubmitOrder") || me == null || body == null || !body.isJsonObject()) return null;
        JsonArray confirms = body.getAsJsonObject().getAsJsonArray("confirms");
        JsonObject line = confirms == null || confirms.size() == 0 ? new JsonObject() : confirms.get(0).getAsJsonObject();
        JsonObject draw = draw(Records.text(line, "modelCommonId"));
        if (draw == null) return JsonNull.INSTANCE;
        int num = line.has("num") ? line.get("num").getAsInt() : 1;
        int cost = Records.text(draw, "payType").equals("2") ? num * draw.get("promotionScore").getAsInt() : 0;
        int has = me.has("score") ? me.get("score").getAsInt() : 0;
        if (has < cost) throw new StubServer.Refused("当前积分不足");
        me.addProperty("score", has - cost);
        int joined = draw.get("joinMembers").getAsInt() + num;
        int members = draw.get("membersCount").getAsInt();
        draw.addProperty("joinMembers", joined);
        draw.addProperty("remainMembers", members - joined);
        draw.addProperty("joinPercentage", joined * 100 / members);
        JsonObject join = new JsonObject();
        for (String f : new String[] {"goodsId", "modelCommonId", "goodsName", "smallCover", "periodsNumber", "membersCount", "remainMembers", "joinPercentage"}) {
            join.add(f, draw.get(f));
        }
        join.addProperty("boughtCount", joined);
        join.addProperty("codeCount", num);
        join.add("userId", me.get("userId"));
        records.create(JOINS, join);
        JsonArray codes = new JsonArray(); // a ticket for each place taken in the draw, numbered by its place
        for (int place = joined - num + 1; place <= joined; place++) {
            JsonObject code = new JsonObject();
            code.addProperty("happyCode", String.valueOf(place));
            code.add("goodsOrderId", join.get("id"));
            code.addProperty("createTime", System.currentTimeMillis());
            codes.add(code);
        }
        join.add("happyBuyCodeVos", codes);
        JsonObject order = new JsonObject();
        order.add("orderId", join.get("id"));
        order.add("payType", draw.get("payType"));
        order.addProperty("useScore", cost);
        return order;
    }

    /** The seed's draw of these goods (its modelCommonId), or null. */
    private JsonObject draw(String modelCommonId) {
        for (JsonObject d : records.all("happyBuys")) {
            if (Records.text(d, "modelCommonId").equals(String.valueOf(modelCommonId))) return d;
        }
        return null;
    }
}
