// Part of the stand-in for the app's own server: the answers it computes rather than reads from
// kept records. StubServer asks here first; null means the path is answered from the records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Computed {

    private final Records records;
    private final String baseUrl;
    /** Where Qiniu's storage is read back (StubServer.serveStorage). */
    private final String storageUrl;
    private final Charts charts;
    private final Orders orders;
    private final CheckIns checkIns;
    private final HappyBuys happyBuys;
    private final Contracts contracts;
    private final Courses courses;
    private final Searches searches;
    final Chats chats;

    Computed(Records records, String baseUrl, String storageUrl) {
        this.records = records;
        this.baseUrl = baseUrl;
        this.storageUrl = storageUrl;
        charts = new Charts(records);
        orders = new Orders(records);
        checkIns = new CheckIns(records);
        happyBuys = new HappyBuys(records);
        contracts = new Contracts(records, baseUrl);
        courses = new Courses(records);
        searches = new Searches(records);
        chats = new Chats(records);
    }

    /**
     * The computed answer for a request, or null when the path is answered from the records; me is
     * the user whose token the request carries, or null.
     */
    JsonElement answer(String path, Map<String, String> params, JsonElement body, JsonObject me) throws StubServer.Refused {
        if (path.endsWith("/upToken")) {
            // Qiniu's storage stands in here: the token names where the upload stand-in
            // (stubs/com/qiniu) puts the file, the domain where it is then read
            JsonObject token = new JsonObject();
            token.addProperty("token", baseUrl + "files/qiniu/");
            token.addProperty("domain", storageUrl + "files/qiniu/");
            return token;
        }
        if (path.equals("/media/tengXunIM/getUserSig")) return me != null && me.has("userSig") ? me.get("userSig") : JsonNull.INSTANCE; // the IM sign-in of the seed user
        if ((path.equals("/gzh-hmcs/ai/calculate/number") || path.equals("/fortune/ai/calculate/number")) && body != null && body.isJsonObject()) {
            // the face and tongue analyses and the bazi reading are the real server's: a seeded
            // reading per kind (calType) answers any picture or birth data
            for (JsonObject reading : records.all("readings")) {
                if (Records.text(reading, "calType").equals(Records.text(body.getAsJsonObject(), "calType"))) {
                    JsonObject result = new JsonObject();
                    result.add("aiCalInfoVo", reading);
                    return result;
                }
            }
            return JsonNull.INSTANCE;
        }
        if (path.equals("/user-center/anchor/auth") && me != null) {
            // a real-name (anchor) verification sent: kept on the user as under review (1)
            me.addProperty("anchorAuthState", 1);
            return new JsonPrimitive(true);
        }
        if (path.equals("/user-center/qrCode/generate") && me != null) {
            // the signed-in user's check-in code, made from the user's id; nothing has scanned it,
            // so its poll finds no action
            JsonObject code = new JsonObject();
            code.addProperty("unionCode", "USER-" + Records.text(me, "userId"));
            return code;
        }
        if (path.equals("/user-center/qrCode/poll")) return JsonNull.INSTANCE;
        if (path.matches("/account/[0-9]+/submitOrderPersionInfo") && me != null && body != null && body.isJsonObject()) {
            // a consultee's details sent for an order: kept as that consultee (the one the id
            // names, else a new one of the user's), whom the order then names
            JsonObject sent = body.getAsJsonObject();
            JsonObject tester = null;
            for (JsonObject t : records.all("testers")) {
                if (Records.text(t, "id").equals(Records.text(sent, "id"))) tester = t;
            }
            if (tester == null) {
                tester = new JsonObject();
                tester.add("userId", me.get("userId"));
            }
            for (String field : new String[] {"name", "sex", "phone", "birthDate", "birthAddress", "birthCalendar", "isSolarCalendar", "sectionTime"}) {
                if (sent.has(field)) tester.add(field, sent.get(field));
            }
            if (!tester.has("id")) records.create("testers", tester);
            for (JsonObject order : records.all("order:order")) {
                if (Records.text(order, "id").equals(Records.text(sent, "orderId"))) order.add("customId", tester.get("id"));
            }
            return new JsonPrimitive(Records.text(tester, "id"));
        }
        if (path.equals("/user-center/anchor/checkAnchorIsAuth")) return me != null && me.has("anchorAuthState") ? me.get("anchorAuthState") : JsonNull.INSTANCE;
        if (path.startsWith("/user-center/transfer/") && me != null) return transfer(path, params, me);
        if (path.equals("/media/portraitLive/soldOutVideo")) {
            // my video taken down (type 2: to the off-shelf list, 6), put back (1: to my works, 5)
            // or deleted (3); the lists read a video's type
            for (JsonObject video : records.all("videos")) {
                if (me == null || !Records.text(video, "id").equals(params.get("videoId"))
                        || !Records.text(video, "bizUserId").equals(Records.text(me, "userId"))) continue;
                if ("3".equals(params.get("type"))) records.delete("videos", Map.of("videoId", params.get("videoId")));
                else video.addProperty("type", "2".equals(params.get("type")) ? 6 : 5);
                return new JsonPrimitive(true);
            }
            return new JsonPrimitive(false);
        }
        if (path.equals("/media/video/getVideoList") && String.valueOf(params.get("type")).matches("[2456]")
                && "0".equals(params.get("offset"))) {
            // the Mine tab's lists (works 5, liked 4, collected 2, off the shelf 6): every video of
            // that type, where a read of the records finds only the first; works and the off-shelf
            // ones are my own; liked and collected also the videos I like or collect (type 3)
            JsonArray videos = new JsonArray();
            for (JsonObject video : records.all("videos")) {
                boolean mine = me != null && Records.text(video, "bizUserId").equals(Records.text(me, "userId"));
                boolean linked = params.get("type").equals("4") ? linked(me, "rel:like", "sourceId", video)
                        : params.get("type").equals("2") && linked(me, "rel:collect", "productId", video);
                if ((linked || Records.text(video, "type").equals(params.get("type"))) && (mine || !params.get("type").matches("[56]"))) videos.add(video);
            }
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", 1);
            page.add("datas", videos);
            return page;
        }
        if ((path.matches("/media/livePlay/packet/rob/[^/]+") || path.equals("/media/portraitLive/redPacket/rob")) && me != null) {
            // a red packet opened: once a user (robbedPackets), its value added to the balance; a
            // portrait live's answers whether it was had (type 1) or had already (2)
            boolean portrait = path.startsWith("/media/portraitLive");
            String id = portrait ? body != null && body.isJsonObject() ? Records.text(body.getAsJsonObject(), "redPacketId") : ""
                    : path.substring(path.lastIndexOf('/') + 1);
            JsonObject packet = null;
            for (JsonObject p : records.all("packets")) {
                if (Records.text(p, portrait ? "id" : "packetId").equals(id)) packet = p;
            }
            if (packet == null) throw new StubServer.Refused("红包不存在");
            if (!me.has("robbedPackets")) me.add("robbedPackets", new JsonArray());
            boolean robbed = me.getAsJsonArray("robbedPackets").contains(new JsonPrimitive(id));
            if (robbed && !portrait) { // opened already: nothing in it for this user now (type 0)
                JsonObject empty = new JsonObject();
                empty.add("packetId", packet.get("packetId"));
                empty.addProperty("type", 0);
                return empty;
            }
            double value = Double.parseDouble(Records.text(packet, "value"));
            if (!robbed) {
                me.getAsJsonArray("robbedPackets").add(id);
                me.addProperty("balance", Math.round(((me.has("balance") ? me.get("balance").getAsDouble() : 0) + value) * 100) / 100.0);
            }
            if (!portrait) return packet;
            JsonObject result = new JsonObject(); // a portrait live's: type 1 got it, 2 had it already
            result.addProperty("type", robbed ? 2 : 1);
            result.addProperty("amount", robbed ? 0 : value);
            JsonObject user = new JsonObject();
            for (String f : new String[] {"userId", "avatar"}) user.add(f, me.get(f));
            user.add("nickName", me.get("nickname"));
            user.addProperty("amount", value);
            user.addProperty("robTime", String.valueOf(System.currentTimeMillis()));
            JsonArray users = new JsonArray();
            users.add(user);
            result.add("robPacketUserList", users);
            return result;
        }
        if (path.equals("/media/portraitLive/getPortraitLiveDynamic")) {
            // a blogger's past lives: the blogger's lives that have ended, newest first, each its
            // day, start and end
            List<JsonObject> ended = new ArrayList<>();
            for (JsonObject live : records.all("lives")) {
                boolean first = "1".equals(params.getOrDefault("currentPage", "1")); // all on the first page
                if (first && Records.text(live, "bizUserId").equals(params.get("bloggerId")) && live.has("endTime")) ended.add(0, live);
            }
            JsonArray lives = new JsonArray();
            for (JsonObject live : ended) {
                JsonObject vo = new JsonObject();
                vo.add("startTime", live.get("liveDate"));
                vo.add("endTime", live.get("endTime"));
                vo.addProperty("date", java.time.Instant.ofEpochMilli(live.get("liveDate").getAsLong()).atZone(java.time.ZoneId.systemDefault())
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                lives.add(vo);
            }
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", 1);
            page.addProperty("count", lives.size());
            page.add("datas", lives);
            return page;
        }
        if (path.equals("/media/portraitLive/updateBoxStatus") && me != null && body != null && body.isJsonObject()) {
            // a treasure box opened (status 2): the points of the seed's box of its type added to
            // the user's, once a box
            JsonObject sent = body.getAsJsonObject();
            if (!me.has("openedBoxes")) me.add("openedBoxes", new JsonArray());
            for (JsonObject box : records.all("boxes")) {
                if (!"2".equals(Records.text(sent, "status")) || !Records.text(box, "type").equals(Records.text(sent, "type"))
                        || me.getAsJsonArray("openedBoxes").contains(box.get("type"))) continue;
                me.getAsJsonArray("openedBoxes").add(box.get("type"));
                me.addProperty("score", (me.has("score") ? me.get("score").getAsInt() : 0) + box.get("score").getAsInt());
            }
            JsonArray boxes = new JsonArray();
            records.all("boxes").forEach(boxes::add);
            return boxes;
        }
        if (path.equals("/media/video/getBloggerVideoList") && "0".equals(params.get("offset"))) {
            // a blogger's videos (their page, the player of their videos): the ones of the user
            // asked that are on the shelf, newest first
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject video : records.all("videos")) {
                if (Records.text(video, "bizUserId").equals(params.get("userId")) && !Records.text(video, "type").equals("6")) own.add(0, video);
            }
            JsonArray videos = new JsonArray();
            own.forEach(videos::add);
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", 1);
            page.add("datas", videos);
            return page;
        }
        if (path.equals("/media/portraitLive/uploading") && me != null && body != null && body.isJsonObject()) {
            // a video published (its address, cover and caption): one of my works (type 5), not yet
            // played or liked; the stand-in has no review, so it is on the shelf at once
            JsonObject video = body.getAsJsonObject().deepCopy();
            video.addProperty("type", 5);
            video.add("bizUserId", me.get("userId"));
            video.add("bizUserName", me.get("nickname"));
            video.add("bizUserAvatar", me.get("avatar"));
            video.addProperty("auditStatus", 1);
            for (String n : new String[] {"likeNumber", "commentNumber", "shareNumber", "collectNumber", "playNumber"}) video.addProperty(n, 0);
            records.create("videos", video);
            return new JsonPrimitive(true);
        }
        if (path.equals("/media/portraitLive/actionPortraitLive") && me != null && body != null && body.isJsonObject()) {
            // a portrait live started (its title, cover and type): one of my lives, pushed to the
            // live config's domain under its id; its id is the answer
            JsonObject live = records.create("lives", body.getAsJsonObject().deepCopy());
            live.add("bizUserId", me.get("userId"));
            live.add("bizUserName", me.get("nickname"));
            live.add("bizUserAvatar", me.get("avatar"));
            for (JsonObject config : records.all("configs")) {
                if (config.has("domain")) live.addProperty("pushUrl", Records.text(config, "domain") + "/" + Records.text(live, "id"));
            }
            return live.get("id");
        }
        if (path.equals("/cpSetting/getCPIntroduceURL")) {
            // the partner programme's introduction page: the address the seed keeps for it
            for (JsonObject page : records.all("cpSetting:introduce")) return page.get("url");
            return JsonNull.INSTANCE;
        }
        if (path.equals("/user-center/partner/commission/unsettled") && me != null) {
            // my commission not yet settled: my commission records waiting for settlement (0)
            JsonArray pending = new JsonArray();
            for (JsonObject c : records.all("commissions")) {
                if (Records.text(c, "userId").equals(Records.text(me, "userId")) && Records.text(c, "settlementStatus").equals("0")) pending.add(c);
            }
            return pending;
        }
        if (path.equals("/bussiness/theMasterScore")) return masterScore(String.valueOf(params.get("userId")));
        JsonElement chat = chats.answer(path, params);
        if (chat != null) return chat;
        JsonElement checkIn = checkIns.answer(path, params, me);
        if (checkIn != null) return checkIn;
        JsonElement draw = happyBuys.answer(path, params, body, me);
        if (draw != null) return draw;
        JsonElement termination = contracts.answer(path, params);
        if (termination != null) return termination;
        JsonElement course = courses.answer(path, params, me);
        if (course != null) return course;
        JsonElement search = searches.answer(path, params);
        if (search != null) return search;
        if (path.matches("/(mall|offline)/goodsComment/huoQuGoodsComment")) {
            // the goods of the order line to review: that line of a kept order, else none
            JsonObject line = records.orderLine(String.valueOf(params.get("goodsOrderItemId")));
            return line != null ? line : JsonNull.INSTANCE;
        }
        JsonElement chart = charts.answer(path, params, body, me);
        return chart != null ? chart : orders.answer(path, params, body, me);
    }

    /** A reply from the records with its computed parts put in. */
    JsonElement amend(String path, Map<String, String> params, JsonElement body, JsonElement data, JsonObject me) {
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("userId")) account(data.getAsJsonObject());
        if (path.equals("/bussiness/great/list") && data.isJsonArray() && body != null && body.isJsonObject()) return masters(data.getAsJsonArray(), body.getAsJsonObject());
        if (path.equals("/bussiness/service/countData") && data.isJsonArray()) {
            // each service with the number of masters who offer it
            for (JsonElement service : data.getAsJsonArray()) {
                int offering = 0;
                for (JsonObject master : records.all("masters")) {
                    offering += master.has("services") && master.getAsJsonArray("services").contains(service.getAsJsonObject().get("serviceName")) ? 1 : 0;
                }
                service.getAsJsonObject().addProperty("statisticsData", offering);
            }
        }
        if (path.equals("/account/refreshAccount") && me != null && data != null && data.isJsonObject()
                && Records.text(data.getAsJsonObject(), "userId").equals(Records.text(me, "userId"))) {
            int held = 0; // the coupons the user holds unused (status 0), the seeded and the redeemed
            for (JsonObject c : records.all("coupons")) held += Records.text(c, "userId").equals(Records.text(me, "userId")) && Records.text(c, "status").equals("0") ? 1 : 0;
            data.getAsJsonObject().addProperty("couponNumber", held);
        }
        if (path.startsWith("/user-center/partner/commission/top/") || path.equals("/aggr-api/yiming/rankingListPage")) recruited(data);
        if (path.matches("/greatAccount/[0-9]+/getGreatDetails") && data != null && data.isJsonObject()) {
            // the reply time is kept as the tag's minutes (replyTag): the details name that tag by its id too
            for (JsonObject tag : records.all("replyTags")) {
                if (Records.text(tag, "minutes").equals(Records.text(data.getAsJsonObject(), "replyTag"))) data.getAsJsonObject().add("replyTagId", tag.get("id"));
            }
        }
        if (path.endsWith("/goods/getRevisionGoodsList") && params.containsKey("id") && data.isJsonObject()) category(data.getAsJsonObject(), params.get("id"));
        if (path.equals("/system/cp/cpMaterial/getMaterial") && me != null && data != null && data.isJsonArray()) {
            // the materials (those of the source sent) of a type that the seed's "shares" names,
            // else one made from the source's record; any other type takes the invite poster
            // (type 1), made out to the signed-in user: the user's invitation code, also in the
            // link that its QR carries
            JsonElement from = records.shares.get(String.valueOf(params.get("type")));
            String type = from != null ? String.valueOf(params.get("type")) : "1";
            JsonArray posters = new JsonArray();
            for (JsonElement material : data.getAsJsonArray()) {
                JsonObject poster = material.getAsJsonObject().deepCopy();
                if (!Records.text(poster, "type").equals(type)) continue;
                if (type.equals("1")) {
                    poster.add("inviteCode", me.get("inviteCode"));
                    poster.addProperty("shareUrl", baseUrl + "share/invite?code=" + Records.text(me, "inviteCode"));
                }
                posters.add(poster);
            }
            JsonObject made = posters.size() == 0 && from != null ? material(from.getAsString(), params, me) : null;
            if (made != null) posters.add(made);
            data = posters;
        }
        if (path.equals("/media/portraitLive/portraitLiveDetail") && data != null && data.isJsonObject()) portraitLive(data.getAsJsonObject(), me);
        if (path.equals("/media/portraitLive/recommendList") && params.containsKey("recommendId") && data.isJsonObject()
                && data.getAsJsonObject().has("datas") && data.getAsJsonObject().get("datas").isJsonArray()) {
            // the lives from the one asked for (the one tapped), then the others
            JsonArray lives = new JsonArray();
            for (JsonElement live : data.getAsJsonObject().getAsJsonArray("datas")) {
                if (Records.text(live.getAsJsonObject(), "id").equals(params.get("recommendId"))) lives.add(live);
            }
            for (JsonElement live : data.getAsJsonObject().getAsJsonArray("datas")) {
                if (!lives.contains(live)) lives.add(live);
            }
            data.getAsJsonObject().add("datas", lives);
        }
        return courses.amend(path, params, contracts.amend(path, params, orders.amend(path, charts.amend(path, data, me), params)), me);
    }

    /**
     * A share material made from the record of a kind ("kind", or "kind.field": a coupon by its
     * code) that the sourceId sent names: its name or title, its picture, and a link that carries
     * its id and the user's invitation code, which the poster shows too. Null when none has it.
     */
    private JsonObject material(String from, Map<String, String> params, JsonObject me) {
        String[] kind = from.split("\\.");
        for (JsonObject r : records.all(kind[0])) {
            if (!Records.text(r, kind.length > 1 ? kind[1] : "id").equals(String.valueOf(params.get("sourceId")))) continue;
            JsonObject made = new JsonObject();
            made.addProperty("type", Integer.valueOf(params.get("type")));
            for (String f : new String[] {"goodsName", "title", "name"}) if (r.has(f)) made.add("title", r.get(f)); // the last held
            made.add("content", made.get("title"));
            for (String f : new String[] {"smallCover", "cover", "bigCover", "picture"}) if (r.has(f)) made.add("picture", r.get(f));
            made.add("cover", made.get("picture"));
            made.add("inviteCode", me.get("inviteCode"));
            made.addProperty("shareUrl", baseUrl + "share/" + params.get("type") + "?id=" + params.get("sourceId") + "&code=" + Records.text(me, "inviteCode"));
            made.add("path", made.get("shareUrl"));
            return made;
        }
        return null;
    }

    /**
     * A master's scores (his page's service, reply and skill): the averages of the service, speed
     * and attitude scores of his reviews (bussiness:comment, by greatAccountId), to one decimal.
     */
    private JsonObject masterScore(String master) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject r : records.all("bussiness:comment")) if (Records.text(r, "greatAccountId").equals(master)) reviews.add(r);
        JsonObject scores = new JsonObject();
        for (String f : new String[] {"serviceScore", "speedScore", "attitudeScore"}) {
            double sum = 0;
            for (JsonObject r : reviews) sum += number(r, f);
            if (!reviews.isEmpty()) scores.addProperty(f, Math.round(sum / reviews.size() * 10) / 10.0);
        }
        return scores;
    }

    /**
     * A coupon given to a friend: preGive names the user who holds the phone (refused for a phone
     * nobody holds) and a token for my coupon of that code and that user; give with agree true
     * moves the coupon to that user (a code of its own, me as its giver) and keeps mine as given
     * (status 3, transfers 2, that user as its recipient); agree false moves nothing.
     */
    private JsonElement transfer(String path, Map<String, String> params, JsonObject me) throws StubServer.Refused {
        if (path.endsWith("/preGive")) {
            JsonObject to = records.user("phone", String.valueOf(params.get("phone")));
            if (to == null || !Records.text(to, "itc").equals(params.get("itc"))) throw new StubServer.Refused("该手机号未注册，无法赠送");
            JsonObject transfer = new JsonObject();
            transfer.add("userId", to.get("userId"));
            transfer.add("name", to.get("nickname"));
            transfer.addProperty("token", params.get("code") + ":" + Records.text(to, "userId"));
            return transfer;
        }
        String[] token = String.valueOf(params.get("token")).split(":");
        JsonObject to = records.user("userId", token.length > 1 ? token[1] : "");
        for (JsonObject c : records.all("coupons")) {
            if (to == null || !Records.text(c, "transfers").equals("1") || !Records.text(c, "code").equals(token[0]) || !Records.text(c, "userId").equals(Records.text(me, "userId"))) continue;
            if (!"true".equals(params.get("agree"))) return JsonNull.INSTANCE;
            JsonObject given = c.deepCopy();
            given.remove("id");
            given.add("userId", to.get("userId"));
            given.add("giver", operator(me));
            records.create("coupons", given);
            given.addProperty("code", token[0] + "-" + Records.text(given, "id"));
            c.addProperty("status", 3);
            c.addProperty("transfers", 2);
            c.add("recipient", operator(to));
            return new JsonPrimitive(true);
        }
        throw new StubServer.Refused("优惠券不可赠送");
    }

    /** A user as a coupon's giver or recipient: name, phone and the time of the gift. */
    private static JsonObject operator(JsonObject user) {
        JsonObject vo = new JsonObject();
        vo.add("name", user.get("nickname"));
        vo.add("primaryPhone", user.get("phone"));
        vo.addProperty("oprDate", System.currentTimeMillis());
        return vo;
    }

    /** A leaderboard's recruitment counted: each entry's members are the users it invited (its team). */
    private void recruited(JsonElement e) {
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(this::recruited);
        if (e == null || !e.isJsonObject()) return;
        JsonObject entry = e.getAsJsonObject();
        if (entry.has("membersNumber") && entry.has("userId")) {
            int team = 0;
            for (JsonObject u : records.all("users")) team += Records.text(u, "inviteUserId").equals(Records.text(entry, "userId")) ? 1 : 0;
            entry.addProperty("membersNumber", team);
        }
        for (Map.Entry<String, JsonElement> f : entry.entrySet()) recruited(f.getValue());
    }

    /** A goods list of the category picked (id): the goods of that category (typeId) or of its sub-categories. */
    private void category(JsonObject page, String id) {
        List<String> types = new ArrayList<>();
        for (String kind : new String[] {"mall:categories", "offline:categories"}) {
            for (JsonObject c : records.all(kind)) {
                if (Records.text(c, "id").equals(id)) types.add(id);
                for (JsonElement child : c.has("children") ? c.getAsJsonArray("children") : new JsonArray()) {
                    if (Records.text(c, "id").equals(id) || Records.text(child.getAsJsonObject(), "id").equals(id)) types.add(Records.text(child.getAsJsonObject(), "id"));
                }
            }
        }
        if (types.isEmpty()) return; // no goods category (热门推荐): all of them
        for (String list : new String[] {"datas", "rows"}) {
            if (!page.has(list) || !page.get(list).isJsonArray()) continue;
            JsonArray kept = new JsonArray();
            for (JsonElement g : page.getAsJsonArray(list)) if (types.contains(Records.text(g.getAsJsonObject(), "typeId"))) kept.add(g);
            page.add(list, kept);
        }
    }

    /**
     * The masters that the find-a-master filters sent ask for: offering the service picked
     * (serviceId), priced within the range (startPrice, endPrice; -1 leaves an end open), with the
     * reply time picked (replyTag); score 1 puts the best rated first.
     */
    private JsonArray masters(JsonArray found, JsonObject filters) {
        String service = "";
        for (JsonObject s : records.all("bussiness:service")) {
            if (Records.text(s, "id").equals(Records.text(filters, "serviceId"))) service = Records.text(s, "serviceName");
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : found) {
            JsonObject m = e.getAsJsonObject();
            double price = m.has("price") ? m.get("price").getAsDouble() : 0;
            boolean offers = service.isEmpty() || m.has("services") && m.getAsJsonArray("services").contains(new JsonPrimitive(service));
            boolean priced = (number(filters, "startPrice") < 0 || price >= number(filters, "startPrice"))
                    && (number(filters, "endPrice") < 0 || price <= number(filters, "endPrice"));
            boolean replies = number(filters, "replyTag") <= 0 || Records.text(m, "replyTagId").equals(Records.text(filters, "replyTag"));
            if (offers && priced && replies) kept.add(m);
        }
        if (number(filters, "score") == 1) kept.sort((a, b) -> Double.compare(number(b, "score"), number(a, "score")));
        JsonArray out = new JsonArray();
        kept.forEach(out::add);
        return out;
    }

    /** True when the user keeps a link of this kind (a like, a collect) of type 3, a video's, to the video. */
    private boolean linked(JsonObject me, String key, String field, JsonObject video) {
        for (JsonObject link : me != null ? records.all(key) : new ArrayList<JsonObject>()) {
            if (Records.text(link, "userId").equals(Records.text(me, "userId")) && Records.text(link, "type").equals("3")
                    && Records.text(link, field).equals(Records.text(video, "id"))) return true;
        }
        return false;
    }

    /**
     * A portrait live as its viewer finds it: the red packets the user has not opened, and the
     * card of its recommended goods (the live's goods marked isRecommend) named and priced from them.
     */
    private void portraitLive(JsonObject live, JsonObject me) {
        JsonArray left = new JsonArray();
        for (JsonElement p : live.has("redPacketList") ? live.getAsJsonArray("redPacketList") : new JsonArray()) {
            if (me == null || !me.has("robbedPackets") || !me.getAsJsonArray("robbedPackets").contains(new JsonPrimitive(p.getAsString()))) left.add(p);
        }
        live.add("redPacketList", left);
        live.remove("recommendItem");
        for (JsonObject goods : records.all("media:products")) {
            if (!Records.text(goods, "liveId").equals(Records.text(live, "id")) || !Records.text(goods, "isRecommend").equals("true")) continue;
            JsonObject detail = com.google.gson.JsonParser.parseString(Records.text(goods, "goodsDetail")).getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String f : new String[] {"goodsId", "salesVolume", "type"}) item.add(f, goods.get(f));
            item.add("goodsName", detail.get("goodsName"));
            item.add("minPrice", detail.get("price"));
            item.add("smallCover", detail.get("goodsImg"));
            live.add("recommendItem", item);
        }
    }

    /** A video's like or collect (type 3) kept, or taken back (-1), counts on the video: its likeNumber, collectNumber. */
    void count(String relation, JsonObject link, int by) {
        if (!Records.text(link, "type").equals("3")) return;
        for (JsonObject video : records.all("videos")) {
            if (Records.text(video, "id").equals(Records.text(link, relation.equals("like") ? "sourceId" : "productId"))) {
                video.addProperty(relation + "Number", (long) number(video, relation + "Number") + by);
            }
        }
    }

    private static double number(JsonObject r, String name) {
        return r.has(name) && r.get(name).isJsonPrimitive() ? r.get(name).getAsDouble() : 0;
    }

    /**
     * An account as the server gives it: its birthday also as a date (birthDateStr), and its
     * inviter's nickname and phone (inviteNickName, inviteUserPhone) when it has an inviter.
     */
    private void account(JsonObject user) {
        long birth = user.has("birthDate") && user.get("birthDate").isJsonPrimitive() && user.getAsJsonPrimitive("birthDate").isNumber() ? user.get("birthDate").getAsLong() : 0;
        if (birth != 0) user.addProperty("birthDateStr", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(birth)));
        JsonObject inviter = Records.text(user, "inviteUserId").isEmpty() ? null : records.user("userId", Records.text(user, "inviteUserId"));
        if (inviter == null) return;
        user.add("inviteNickName", inviter.get("nickname"));
        user.add("inviteUserPhone", inviter.get("phone"));
    }
}
