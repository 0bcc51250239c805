// Part of the stand-in for the app's own server: the shopping carts and the orders of the online
// mall (/mall) and the offline mall (/offline), kept per user, and the prices of pre-orders,
// priced from the goods sent: payPrice x num (a flash sale's at its goods' promotionPrice), + freight
// (the seed's freight rule), - coupon (a coupon the user holds, by its couponNo, when the sum meets its
// 满N元 condition). A submitted order gets a new id and the status unpaid
// (1); cancelling closes it (0), confirming receipt completes it (4; an offline order's goods then
// wait for a review, under 待评价), as does reviewing its goods when it waits for a review (9); a new delivery address
// is copied onto it. An after-sales request is kept for an order line. A course pre-order is
// priced from the course, and a course or live ticket ordered is kept unpaid at that price. A
// refund asked for a consultation order puts it under refunds; a finished one's review is kept
// among its master's reviews. A phone-number reading ordered is kept unpaid at the price of its items.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Orders {

    private static final Pattern MALL = Pattern.compile("/(mall|offline)/(goods|goodsOrder|activity)/(\\w+)");
    private static final int UNPAID = 1;
    private static final int CLOSED = 0;
    private static final int COMPLETE = 4;
    /** The order kind of the user centre's order list for mall orders (OrderVo.TYPE_MARKET). */
    private static final int MARKET = 20;
    /** ... and for course orders (OrderCenterActivity.TYPE_COURSE). */
    private static final int COURSE = 30;

    private final Records records;

    Orders(Records records) {
        this.records = records;
    }

    JsonElement answer(String path, Map<String, String> params, JsonElement body, JsonObject me) {
        if (path.matches("/(course|media)/coursePlay/(preOrder|balancePrice)")) return coursePrice(body, me, "courses", "courseId");
        if (path.equals("/media/livePlay/preOrder")) return coursePrice(body, me, "lives", "liveId"); // a live's ticket, priced alike
        if (path.matches("/(course|media)/coursePlay/\\d+/submitOrder")) return ticket(body, me, "courses", "courseId");
        if (path.equals("/media/livePlay/order/submitOrder")) return ticket(body, me, "lives", "liveId");
        if (path.equals("/user-center/order/getOrderList")) return centreList(params, me);
        if (path.equals("/media/coursePlay/orderDetail")) return orOf(courseDetail(order("orders:courses", params.get("orderId"))));
        if (path.matches("/order/(changeOrderReject|reviseOrderRefundStatus)")) return masterAnswer(path, params);
        if (path.equals("/order/userAppliesForRefund")) return refund(params, me);
        if (path.matches("/calai/order/(confirm|getCaiOrderList)|/mc/matchOrder")) return reading(path, params, param(body), me);
        if (path.equals("/mc/matchSance")) return questionPrice(params.get("questionId"));
        if (path.matches("/order/\\d+/submitOrderComment")) return review(param(body), me);
        if (path.matches("/order/\\d+/confirm|/experts/order/\\d+/preconfirm")) return consultPrice(param(body).getAsJsonObject("product"), param(body).get("greatId"), me);
        if (path.equals("/mall/goodsOrder/refund/agreeRefund")) return new JsonPrimitive(refund(param(body), me));
        Matcher m = MALL.matcher(path);
        if (!m.matches()) return null;
        String mall = m.group(1);
        String cart = "cart:" + mall;
        String orders = "orders:" + mall;
        String user = me == null ? "" : Records.text(me, "userId");
        switch (m.group(3)) {
            case "addShoppingcart":
                return new JsonPrimitive(addToCart(cart, user, number(params.get("skuId")), (int) number(params.get("num"))));
            case "shoppingcartList":
                return cartList(cart, user);
            case "getShopCartGoodsCount":
                return new JsonPrimitive(mine(cart, user).size());
            case "updateShoppingcart":
                return updateLine(cart, user, params);
            case "delShoppingcart":
                return new JsonPrimitive(records.delete(cart, java.util.Collections.singletonMap("ids", String.valueOf(params.get("ids")))) > 0);
            case "verifyStock":
                return new JsonPrimitive(inStock(body));
            case "freight":
                return freight(lines(body), param(body));
            case "addShoppingcartByOrderNo":
                return new JsonPrimitive(again(cart, orders, user, params.get("orderId")));
            case "preOrder":
            case "teamPreOrder":
            case "balancePrice":
            case "teamBalancePrice":
                return priced(lines(body), param(body), null, me);
            case "submitOrder":
            case "teamSubmitOrder":
                return submit(cart, orders, me, lines(body), param(body));
            case "seckillPreOrder":
                return priced(flashSale(lines(body), mall), param(body), null, me);
            case "seckillSubmitOrder":
                return submit(cart, orders, me, flashSale(lines(body), mall), param(body));
            case "orderList":
                return page(list(orders, user, params));
            case "orderDetail":
                return orOf(order(orders, params.get("orderId")));
            case "updateOrderStatus":
                return new JsonPrimitive(setStatus(orders, params.get("orderId"), (int) number(params.get("status"))));
            case "confirmReceivingGoods":
                return new JsonPrimitive(setStatus(orders, params.get("orderId"), COMPLETE));
            case "alterLogisticsAddress":
                return new JsonPrimitive(deliverTo(order(orders, params.get("orderId")), params.get("freightType"), params.get("addressId")));
            case "preOrderInfo":
                return member(me);
            case "afterSaleDetail":
                return afterSale(params.get("itemId"));
            default:
                return null;
        }
    }

    /**
     * A master's answer to an order asked of the master (orderGreat:order): refused (status 4, with
     * its reason), or the asker's refund agreed (refunded: freezeFlag 2) or not (the order goes on).
     * Null for an order that is not such a one.
     */
    private JsonElement masterAnswer(String path, Map<String, String> params) {
        JsonObject o = order("orderGreat:order", params.get("orderId"));
        if (o == null) return null;
        boolean refused = path.endsWith("/changeOrderReject");
        boolean refunded = !refused && Boolean.parseBoolean(params.get("refundStatus"));
        if (refused || !refunded) {
            o.addProperty("status", refused ? 4 : 1);
            o.addProperty("orderStatus", refused ? 4 : 1);
        }
        if (refused) o.addProperty("orderRejectRemark", params.get("orderRejectRemark"));
        else o.addProperty("refundStatus", refunded ? 2 : 0);
        if (refunded) o.addProperty("freezeFlag", 2);
        return JsonNull.INSTANCE;
    }

    /**
     * A pay option read of a kept order: the order's sums and expiry, and the channels the seed's
     * pay option offers when the records hold none.
     */
    JsonElement amend(String path, JsonElement data, Map<String, String> params) {
        if (path.matches("/(mall|offline)/goodsComment/addGoodsComment")) reviewed(params.get("goodsOrderItemId"));
        if (path.matches("/(mall|offline)/goods/\\w*List\\w*") && data != null && data.isJsonObject() && data.getAsJsonObject().get("datas") instanceof JsonArray) {
            // a goods list holds goods: not the other products the seed keeps (a reading's)
            Set<String> ids = new HashSet<>();
            for (JsonObject p : records.all("products")) {
                if (p.has("goodsId")) ids.add(Records.text(p, "id"));
            }
            JsonArray goods = new JsonArray();
            for (JsonElement g : data.getAsJsonObject().getAsJsonArray("datas")) {
                if (g.isJsonObject() && ids.contains(Records.text(g.getAsJsonObject(), "id"))) goods.add(g);
            }
            data.getAsJsonObject().add("datas", goods);
        }
        if (path.equals("/payment-center/pay/getPayOptionControl") && data != null && data.isJsonObject()
                && records.all("payOptions").stream().noneMatch(r -> r.has("customerVo"))) {
            // a saved card (customerVo) only where the seed keeps one, not the option's own id
            data.getAsJsonObject().remove("customerVo");
        }
        if (!path.matches("/payment-center/pay/option|/offline/lmtServiceOrder/offlineOption")) return data;
        JsonObject o = null;
        for (String orders : new String[] {"orders:mall", "orders:offline", "orders:courses", "orders:lives"}) {
            if (o == null) o = order(orders, params.get("orderId"));
        }
        JsonObject report = o == null ? order("danpin:calculate", params.get("orderId")) : null;
        if (o == null && report == null) return data;
        JsonObject option = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        JsonArray channels = option.has("channels") && option.get("channels").isJsonArray() ? option.getAsJsonArray("channels") : new JsonArray();
        for (JsonObject seeded : channels.size() > 0 ? new ArrayList<JsonObject>() : records.all("payOptions")) {
            if (seeded.has("channels")) option.add("channels", seeded.get("channels"));
        }
        if (report != null) { // an AI report unlocked: at its price, to be paid within 30 minutes as an order is
            option.add("orderId", report.get("id"));
            option.add("orderAmount", report.get("calPrice"));
            option.add("paymentAmount", report.get("calPrice"));
            option.addProperty("payExpireTime", System.currentTimeMillis() + 30 * 60000L);
            option.add("orderTitle", report.get("name"));
            return option;
        }
        option.add("orderId", o.get("id"));
        option.add("orderAmount", o.get("totalAmount"));
        option.add("paymentAmount", o.get("tradeAmount"));
        option.add("couponDeductAmount", o.get("couponDeductAmount"));
        option.add("payExpireTime", o.get("payTimeout"));
        option.add("orderTitle", o.getAsJsonArray("orderItemVos").get(0).getAsJsonObject().get("productName"));
        return option;
    }

    // ---- carts ------------------------------------------------------------------------------

    private boolean addToCart(String cart, String user, long skuId, int num) {
        JsonObject goods = goods(skuId);
        if (goods == null || num <= 0) return false;
        for (JsonObject line : mine(cart, user)) {
            if (number(Records.text(line, "skuId")) == skuId) {
                line.addProperty("number", number(Records.text(line, "number")) + num);
                return true;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("userId", number(user));
        line.addProperty("skuId", skuId);
        line.add("goodsId", goods.has("goodsId") ? goods.get("goodsId") : goods.get("id"));
        line.addProperty("outerGoodsId", Records.text(goods, "id"));
        line.add("goodsName", goods.get("name"));
        line.add("goodsSpecText", goods.get("goodsSpecText"));
        line.add("goodsImgUrl", goods.get("smallCover"));
        line.add("storeName", goods.get("storeName"));
        line.addProperty("payPrice", price(goods));
        line.addProperty("number", num);
        line.addProperty("status", 0);
        line.addProperty("freightType", 1);
        line.addProperty("createTime", System.currentTimeMillis());
        records.create(cart, line);
        return true;
    }

    /**
     * The user's cart in its two groups: the goods on sale (status 0), each line with "enough" by
     * the goods' stock, and those no longer to be had (status 1: gone or out of stock).
     */
    private JsonElement cartList(String cart, String user) {
        JsonArray[] lines = {new JsonArray(), new JsonArray()};
        for (JsonObject line : mine(cart, user)) {
            JsonObject goods = goods(number(Records.text(line, "skuId")));
            long stock = goods == null ? 0 : number(Records.text(goods, "stocks"));
            JsonObject shown = line.deepCopy();
            shown.addProperty("inventory", stock);
            shown.addProperty("enough", stock >= number(Records.text(line, "number")));
            shown.addProperty("status", stock > 0 ? 0 : 1);
            lines[stock > 0 ? 0 : 1].add(shown);
        }
        JsonArray groups = new JsonArray();
        for (int status = 0; status < 2; status++) {
            JsonObject group = new JsonObject();
            group.addProperty("status", status);
            group.add("shoppingCartVos", lines[status]);
            groups.add(group);
        }
        return groups;
    }

    /** Buying again: the goods of an order go back into the cart. */
    private boolean again(String cart, String orders, String user, String orderId) {
        JsonObject o = order(orders, orderId);
        if (o == null || !Records.text(o, "userId").equals(user)) return false;
        for (JsonElement item : o.getAsJsonArray("orderItemVos")) {
            JsonObject line = item.getAsJsonObject();
            addToCart(cart, user, number(Records.text(line, "skuId")), (int) number(Records.text(line, "number")));
        }
        return true;
    }

    private JsonElement updateLine(String cart, String user, Map<String, String> params) {
        for (JsonObject line : mine(cart, user)) {
            if (Records.text(line, "id").equals(params.get("id"))) {
                line.addProperty("number", number(params.get("num")));
                JsonObject goods = goods(number(Records.text(line, "skuId")));
                long stock = goods == null ? 0 : number(Records.text(goods, "stocks"));
                JsonObject shown = line.deepCopy();
                shown.addProperty("inventory", stock);
                shown.addProperty("enough", stock >= number(params.get("num")));
                return shown;
            }
        }
        return JsonNull.INSTANCE;
    }

    private boolean inStock(JsonElement body) {
        for (JsonObject line : lines(body)) {
            JsonObject goods = goods(number(Records.text(line, "skuId")));
            if (goods == null || number(Records.text(goods, "stocks")) < number(Records.text(line, "num"))) return false;
        }
        return true;
    }

    // ---- prices -----------------------------------------------------------------------------

    /**
     * Express delivery (freightType 1) costs the seed rule's freight below its free-shipping sum:
     * answered as charged (3) with that freight, or as free (2).
     */
    private JsonObject freight(List<JsonObject> lines, JsonObject param) {
        JsonObject out = new JsonObject();
        int type = param.has("freightType") ? (int) number(Records.text(param, "freightType")) : 1;
        double freight = 0;
        List<JsonObject> rules = records.all("freights");
        if (type == 1 && !rules.isEmpty()) {
            JsonObject rule = rules.get(0);
            freight = goodsSum(lines) >= number2(Records.text(rule, "freeAbove")) ? 0 : number2(Records.text(rule, "freight"));
        }
        out.addProperty("freightType", type == 1 ? (freight > 0 ? 3 : 2) : type);
        out.addProperty("freight", freight);
        return out;
    }

    /** A pre-order, balance price or order: its lines priced, freight added, the coupon taken off. */
    private JsonObject priced(List<JsonObject> lines, JsonObject param, JsonObject into, JsonObject me) {
        JsonObject out = into != null ? into : new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            double price = number2(Records.text(line, "payPrice"));
            long num = number(Records.text(line, "num"));
            JsonObject item = new JsonObject();
            item.add("skuId", line.get("skuId"));
            item.addProperty("price", price);
            item.addProperty("paymentPrice", price);
            item.addProperty("prodNum", num);
            item.addProperty("totalPrice", price * num);
            items.add(item);
        }
        double sum = goodsSum(lines);
        double freight = freight(lines, param).get("freight").getAsDouble();
        double coupon = Math.min(sum, coupon(Records.text(param, "couponNo"), me, sum));
        out.add("items", items);
        out.addProperty("totalPrice", sum);
        out.addProperty("totalPayPrice", sum + freight - coupon);
        out.addProperty("paymentPrice", sum + freight - coupon);
        out.addProperty("totalPreferentialPrice", coupon);
        out.addProperty("freight", freight);
        out.addProperty("tradeAmount", sum + freight - coupon);
        out.addProperty("totalAmount", sum + freight);
        out.addProperty("couponDeductAmount", coupon);
        if (coupon > 0) out.add("couponNo", param.get("couponNo"));
        if (coupon > 0) out.add("selectedCouponNo", param.get("couponNo"));
        if (me != null && into == null) out.add("coupons", held(me, sum));
        return out;
    }

    private static double goodsSum(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject line : lines) sum += number2(Records.text(line, "payPrice")) * number(Records.text(line, "num"));
        return sum;
    }

    /** The coupons the user holds unused (status 0, as the coupon writes keep them) whose condition (满N元可用) the sum meets, for a pre-order to offer. */
    private JsonArray held(JsonObject me, double sum) {
        JsonArray out = new JsonArray();
        for (JsonObject c : records.all("coupons")) {
            java.util.regex.Matcher least = Pattern.compile("满(\\d+(?:\\.\\d+)?)元").matcher(Records.text(c, "useCondition"));
            if (least.find() && Double.parseDouble(least.group(1)) > sum) continue;
            if (Records.text(c, "userId").equals(Records.text(me, "userId")) && Records.text(c, "status").equals("0")) out.add(c);
        }
        return out;
    }

    /** What a coupon the user holds takes off, by its code; 0 for none or one not held. */
    private double coupon(String couponNo, JsonObject me, double sum) {
        if (couponNo.isEmpty() || me == null) return 0;
        for (JsonElement held : held(me, sum)) {
            JsonObject c = held.getAsJsonObject();
            if (couponNo.equals(Records.text(c, "code")) || couponNo.equals(Records.text(c, "couponNo"))) {
                for (String f : Arrays.asList("preferentialAmount", "couponMoney", "preferentialVal")) {
                    if (c.has(f)) return number2(Records.text(c, f));
                }
            }
        }
        return 0;
    }

    /** A course's pre-order or balance price: the course's price (its discount price when set). */
    private JsonElement coursePrice(JsonElement body, JsonObject me, String kind, String idField) {
        JsonObject param = param(body);
        String id = Records.text(param, idField);
        for (JsonObject course : records.all(kind)) {
            if (!Records.text(course, "id").equals(id)) continue;
            double price = number2(Records.text(course, "discountPrice"));
            if (price <= 0 && Records.text(course, "isFree").equals("0")) price = number2(Records.text(course, "originalPrice"));
            double coupon = Math.min(price, coupon(Records.text(param, "couponNo"), me, price));
            JsonObject item = new JsonObject();
            item.add("skuId", course.get("id"));
            item.addProperty("price", price);
            item.addProperty("prodNum", 1);
            item.addProperty("totalPrice", price);
            item.addProperty("paymentPrice", price - coupon);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject out = new JsonObject();
            out.add("items", items);
            out.add("orderProduct", course.get("title"));
            out.add("productImgUrl", course.get("cover"));
            out.addProperty("totalPrice", price);
            out.addProperty("totalPayPrice", price - coupon);
            out.addProperty("paymentPrice", price - coupon);
            out.addProperty("totalPreferentialPrice", coupon);
            if (me != null) out.add("coupons", held(me, price));
            return out;
        }
        return JsonNull.INSTANCE;
    }

    /**
     * A course or a live ticket ordered: kept unpaid (1) at its pre-order's price, with a new id,
     * one line and a time to pay in. The reply holds no wxpay, which DsApi reads as text and
     * KTMainApi as an object.
     */
    private JsonElement ticket(JsonElement body, JsonObject me, String kind, String idField) {
        JsonElement priced = coursePrice(body, me, kind, idField);
        if (!priced.isJsonObject() || me == null) return JsonNull.INSTANCE;
        JsonObject p = priced.getAsJsonObject();
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.add("userId", me.get("userId"));
        order.add(idField, p.getAsJsonArray("items").get(0).getAsJsonObject().get("skuId"));
        order.addProperty("status", UNPAID);
        order.add("orderProduct", p.get("orderProduct"));
        order.add("payPrice", p.get("paymentPrice"));
        order.add("totalAmount", p.get("totalPrice"));
        order.add("tradeAmount", p.get("paymentPrice"));
        order.add("couponDeductAmount", p.get("totalPreferentialPrice"));
        order.addProperty("payTimeout", now + 30 * 60000L);
        records.create("orders:" + kind, order);
        order.add("orderId", order.get("id"));
        JsonObject line = new JsonObject();
        line.add("orderId", order.get("id"));
        line.add("productId", order.get(idField));
        line.add("productName", p.get("orderProduct"));
        line.add("productImgUrl", p.get("productImgUrl"));
        line.add("tradeAmount", p.get("paymentPrice"));
        line.addProperty("number", 1);
        line.addProperty("status", UNPAID);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("orderItemVos", lines);
        return order;
    }

    /**
     * A consultation's confirm or pre-order, priced from the product sent: a quick question (type 1)
     * by the question's price, a gift or thanks (4, 5) by the price the app summed, a master's
     * service by the master's service kind (type 2) or service (type 3, productId) at its marketing price.
     */
    private JsonElement consultPrice(JsonObject product, JsonElement greatIds, JsonObject me) {
        if (product == null) return JsonNull.INSTANCE;
        String type = Records.text(product, "productType");
        String great = greatIds != null && greatIds.isJsonArray() && greatIds.getAsJsonArray().size() > 0 ? greatIds.getAsJsonArray().get(0).getAsString() : "";
        JsonElement name = null;
        double price = -1;
        if (type.matches("[45]")) {
            price = number2(Records.text(product, "price"));
            StringBuilder tags = new StringBuilder();
            if (product.has("tagList")) for (JsonElement t : product.getAsJsonArray("tagList")) tags.append(tags.length() > 0 ? " " : "").append(Records.text(t.getAsJsonObject(), "tagName"));
            name = new JsonPrimitive(tags.toString());
        }
        for (JsonObject q : type.equals("1") ? records.all("questions") : new ArrayList<JsonObject>()) {
            if (Records.text(q, "id").equals(Records.text(product, "productId"))) { price = number2(Records.text(q, "price")); name = q.get("questionTitle"); }
        }
        for (JsonObject s : type.equals("2") ? records.all("greatAccount:type") : new ArrayList<JsonObject>()) {
            if (Records.text(s, "userId").equals(great) && Records.text(s, "maxTypeId").equals(type)) { price = number2(Records.text(s, "marketingPrice")); name = s.get("serviceTitle"); }
        }
        for (JsonObject s : type.equals("3") ? records.all("services") : new ArrayList<JsonObject>()) {
            if (Records.text(s, "id").equals(Records.text(product, "productId"))) { price = number2(Records.text(s, "marketingPrice")); name = s.get("serviceName"); }
        }
        if (price < 0) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("orderProduct", name);
        for (String f : Arrays.asList("payPrice", "oriOrderPrice", "totalPrice", "totalPayPrice", "paymentPrice")) out.addProperty(f, price);
        if (me != null) out.add("coupons", held(me, price));
        return out;
    }

    // ---- orders -----------------------------------------------------------------------------

    /** A refund asked for one of the user's consultation orders: the order goes to refund (3), refunding (freezeFlag 0). */
    private JsonElement refund(Map<String, String> params, JsonObject me) {
        for (JsonObject o : me == null ? new ArrayList<JsonObject>() : records.all("order:order")) {
            if (Records.text(o, "id").equals(params.get("orderId")) && Records.text(o, "userId").equals(Records.text(me, "userId"))) {
                o.addProperty("status", 3);
                o.addProperty("orderStatus", 3);
                o.addProperty("freezeFlag", 0);
                o.addProperty("refundReason", params.get("refundReason"));
                return new JsonPrimitive(true);
            }
        }
        return new JsonPrimitive(false);
    }

    /**
     * A review of one of the user's finished consultation orders, not yet reviewed: kept among its
     * master's reviews (bussiness:comment) with the user's name and its average, and on the order,
     * now reviewed (isComment 1).
     */
    private JsonElement review(JsonObject sent, JsonObject me) {
        JsonObject o = order("order:order", Records.text(sent, "orderId"));
        if (o == null || me == null || !Records.text(o, "userId").equals(Records.text(me, "userId"))
                || !Records.text(o, "orderStatus").equals("2") || Records.text(o, "isComment").equals("1")) throw new StubServer.Refused("该订单不能评价");
        JsonObject r = new JsonObject();
        for (String f : Arrays.asList("orderId", "commentContent", "serviceScore", "speedScore", "attitudeScore")) r.add(f, sent.get(f));
        r.add("greatAccountId", o.get("greatAccountId"));
        r.add("userId", me.get("userId"));
        r.add("name", me.get("nickname"));
        r.add("accountAvatar", me.get("avatar"));
        double sum = number2(Records.text(r, "serviceScore")) + number2(Records.text(r, "speedScore")) + number2(Records.text(r, "attitudeScore"));
        r.addProperty("averageScore", String.format(java.util.Locale.ROOT, "%.1f", sum / 3));
        o.addProperty("isComment", 1);
        o.add("accountComment", records.create("bussiness:comment", r));
        return new JsonPrimitive("评价成功");
    }

    private JsonElement submit(String cart, String orders, JsonObject me, List<JsonObject> lines, JsonObject param) {
        if (lines.isEmpty() || me == null) return JsonNull.INSTANCE;
        String user = Records.text(me, "userId");
        JsonObject order = priced(lines, param, new JsonObject(), me);
        long now = System.currentTimeMillis();
        order.addProperty("userId", number(user));
        order.addProperty("status", UNPAID);
        order.addProperty("statusDescribe", "待付款");
        order.addProperty("orderType", 0);
        order.addProperty("byOrderType", MARKET);
        order.addProperty("createTime", now);
        order.addProperty("payTimeout", now + 30 * 60000L);
        order.addProperty("payTimeoutNew", now + 30 * 60000L);
        order.addProperty("freightType", param.has("freightType") ? number(Records.text(param, "freightType")) : 1);
        for (String f : Arrays.asList("remark", "idCard", "phone", "nickname", "addressId")) {
            if (param.has(f)) order.add(f, param.get(f));
        }
        if (param.has("addressId")) deliverTo(order, null, Records.text(param, "addressId"));
        else if (param.has("phone")) order.add("consigneePhone", param.get("phone")); // picked up in store: the buyer's phone to call
        JsonObject first = lines.get(0);
        order.add("storeName", first.get("storeName"));
        order.addProperty("goodsId", number(Records.text(first, "skuId")));
        records.create(orders, order);
        order.addProperty("orderId", number(Records.text(order, "id")));
        JsonArray sub = new JsonArray();
        long item = 1;
        for (JsonObject line : lines) {
            JsonObject goods = goods(number(Records.text(line, "skuId")));
            double price = number2(Records.text(line, "payPrice"));
            long num = number(Records.text(line, "num"));
            JsonObject one = new JsonObject();
            one.addProperty("id", number(Records.text(order, "id")) * 10 + item++);
            one.add("orderItemId", one.get("id"));
            one.add("orderId", order.get("id"));
            one.add("skuId", line.get("skuId"));
            one.add("goodsId", line.get("skuId"));
            one.add("productId", line.get("skuId"));
            one.add("productName", line.has("goodsName") ? line.get("goodsName") : goods == null ? null : goods.get("name"));
            one.add("productSpec", line.has("goodsSpecText") ? line.get("goodsSpecText") : goods == null ? null : goods.get("goodsSpecText"));
            one.add("productImgUrl", goods == null ? null : goods.get("smallCover"));
            one.add("goodsName", one.get("productName"));
            one.add("goodsSpecText", one.get("productSpec"));
            one.add("goodsImgUrl", one.get("productImgUrl"));
            one.addProperty("price", price);
            one.add("storeName", line.get("storeName"));
            one.addProperty("productPrice", price);
            one.addProperty("tradePrice", price);
            one.addProperty("number", num);
            one.addProperty("originalNumber", num);
            one.addProperty("totalAmount", price * num);
            one.addProperty("tradeAmount", price * num);
            one.addProperty("status", UNPAID);
            sub.add(one);
        }
        order.add("orderItemVos", sub);
        // the goods ordered leave the cart
        Set<String> bought = new HashSet<>();
        for (JsonObject line : lines) bought.add(Records.text(line, "skuId"));
        StringBuilder ids = new StringBuilder();
        for (JsonObject line : mine(cart, user)) {
            if (bought.contains(Records.text(line, "skuId"))) ids.append(Records.text(line, "id")).append(',');
        }
        if (ids.length() > 0) records.delete(cart, java.util.Collections.singletonMap("ids", ids.toString()));
        return order;
    }

    /** The user's orders, newest first, narrowed by status (absent or -1: all) and goods name. */
    private List<JsonObject> list(String orders, String user, Map<String, String> params) {
        String status = params.get("status");
        String name = params.getOrDefault("goodsName", "");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = mine(orders, user);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            // the offline mall's first tab asks for status 5: all its orders
            boolean state = status == null || status.isEmpty() || number(status) < 0 || orders.equals("orders:offline") && status.equals("5")
                    || Records.text(o, "status").equals(status)
                    // and its 待评价 (9): the orders received (4) whose goods wait for a review
                    || orders.equals("orders:offline") && status.equals("9") && Records.text(o, "status").equals("4") && o.get("orderItemVos").toString().contains("\"commentStatus\":1");
            if (state && (name.isEmpty() || o.get("orderItemVos").toString().contains(name))) out.add(o);
        }
        return out;
    }

    /** The user centre's order list: the mall orders of both malls and the course orders, by kind and status. */
    private JsonElement centreList(Map<String, String> params, JsonObject me) {
        String user = me == null ? "" : Records.text(me, "userId");
        String kind = params.get("orderType");
        List<JsonObject> out = new ArrayList<>();
        if (kind == null || kind.isEmpty() || number(kind) == MARKET) {
            out.addAll(list("orders:mall", user, params));
            out.addAll(list("orders:offline", user, params));
        }
        if (kind == null || kind.isEmpty() || number(kind) == COURSE) {
            for (JsonObject o : list("orders:courses", user, params)) out.add(courseRow(o));
        }
        return page(out);
    }

    /** A course order as the list shows it: of the course kind, its state worded, its course its one line. */
    private JsonObject courseRow(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.addProperty("byOrderType", COURSE);
        row.add("orderId", order.get("id"));
        row.addProperty("statusDescribe", describe((int) number(Records.text(order, "status"))));
        if (row.has("orderItemVos")) return row;
        JsonObject line = new JsonObject();
        line.add("productName", order.get("orderProduct"));
        for (JsonObject course : records.all("courses")) {
            if (Records.text(course, "id").equals(Records.text(order, "courseId"))) line.add("productImgUrl", course.get("cover"));
        }
        line.add("tradeAmount", order.get("payPrice"));
        line.addProperty("number", 1);
        JsonArray lines = new JsonArray();
        lines.add(line);
        row.add("orderItemVos", lines);
        return row;
    }

    /**
     * A course order's detail: its list row, its state its title, its line priced; unpaid, the
     * time left to pay (its subtitle's %s counting it down).
     */
    private JsonObject courseDetail(JsonObject order) {
        if (order == null) return null;
        JsonObject o = courseRow(order);
        o.add("titleLabel", o.get("statusDescribe"));
        JsonObject line = o.getAsJsonArray("orderItemVos").get(0).getAsJsonObject();
        line.add("tradePrice", order.get("payPrice"));
        line.add("totalAmount", order.get("totalAmount"));
        line.add("couponDeductAmount", order.get("couponDeductAmount"));
        if (number(Records.text(order, "status")) != UNPAID) return o;
        o.addProperty("subTitleLabel", "剩余%s自动关闭");
        o.addProperty("payTimeout", Math.max(0, number(Records.text(order, "payTimeout")) - System.currentTimeMillis()));
        return o;
    }

    private static String describe(int status) {
        return status == UNPAID ? "待付款" : status == CLOSED ? "已关闭" : status == COMPLETE ? "已完成" : "";
    }

    private JsonObject order(String orders, String id) {
        for (JsonObject o : records.all(orders)) {
            if (Records.text(o, "id").equals(id)) return o;
        }
        return null;
    }

    private boolean setStatus(String orders, String id, int status) {
        JsonObject o = order(orders, id);
        if (o == null) return false;
        o.addProperty("status", status);
        o.addProperty("statusDescribe", describe(status));
        for (JsonElement item : o.getAsJsonArray("orderItemVos")) item.getAsJsonObject().addProperty("status", status);
        if (status == CLOSED) o.addProperty("cancelTime", System.currentTimeMillis());
        if (status == COMPLETE) o.addProperty("confirmTime", System.currentTimeMillis());
        if (status == COMPLETE) o.addProperty("isAfterSale", true); // its goods received, after-sales may be asked
        for (JsonElement item : status == COMPLETE && orders.equals("orders:offline") ? o.getAsJsonArray("orderItemVos") : new JsonArray()) {
            if (!Records.text(item.getAsJsonObject(), "commentStatus").equals("2")) item.getAsJsonObject().addProperty("commentStatus", 1); // received: its goods wait for a review
        }
        return true;
    }

    /**
     * A review kept for an order line: the line is reviewed (commentStatus 2), and once all its
     * lines are, the order leaves 待评价 (9) for completed (4).
     */
    private void reviewed(String lineId) {
        for (String orders : new String[] {"orders:mall", "orders:offline"}) {
            for (JsonObject o : records.all(orders)) {
                boolean all = true, found = false;
                for (JsonElement item : o.getAsJsonArray("orderItemVos")) {
                    JsonObject line = item.getAsJsonObject();
                    if (Records.text(line, "id").equals(lineId)) {
                        line.addProperty("commentStatus", 2);
                        found = true;
                    }
                    all &= Records.text(line, "commentStatus").equals("2");
                }
                if (!found || !all) continue;
                o.addProperty("commentStatus", 2);
                o.addProperty("commentTime", System.currentTimeMillis());
                if (!Records.text(o, "status").equals("9")) continue;
                o.addProperty("status", COMPLETE);
                o.addProperty("statusDescribe", "已完成");
                for (JsonElement item : o.getAsJsonArray("orderItemVos")) item.getAsJsonObject().addProperty("status", COMPLETE);
            }
        }
    }

    /**
     * Sends an order to the user's saved address the id names (its consignee, phone and address
     * copied onto the order), or to pick-up in store (freightType 4, no address).
     */
    private boolean deliverTo(JsonObject order, String freightType, String addressId) {
        if (order == null) return false;
        if (freightType != null && !freightType.isEmpty()) order.addProperty("freightType", number(freightType));
        if ("4".equals(freightType)) {
            order.remove("addressId");
            return true;
        }
        List<JsonObject> saved = records.read("user-center", "address");
        for (JsonObject a : saved == null ? new ArrayList<JsonObject>() : saved) {
            if (!Records.text(a, "id").equals(addressId) || !Records.text(a, "userId").matches("|" + Records.text(order, "userId"))) continue;
            order.addProperty("addressId", number(addressId));
            order.add("consigneeName", a.get("name"));
            order.add("consigneePhone", a.get("phone"));
            order.add("areaCode", a.get("areaCode"));
            order.add("postalCode", a.get("postalCode"));
            order.add("consigneeddress", a.get("address"));
            return true;
        }
        return false;
    }

    /**
     * An after-sales request for a line of one of the user's orders, kept as sent and under
     * review (auditStatus 0); the line is marked as having one (afterSaleSource 1).
     */
    private boolean refund(JsonObject dto, JsonObject me) {
        String itemId = Records.text(dto, "orderItemId");
        JsonObject item = item(itemId);
        if (item == null || me == null) return false;
        JsonObject request = new JsonObject();
        request.addProperty("itemId", number(itemId));
        request.add("orderNo", item.get("orderId"));
        request.add("skuid", item.get("skuId"));
        request.add("afterSalesType", dto.get("type"));
        request.addProperty("auditStatus", 0);
        request.add("refundExplain", dto.get("opeRemarks"));
        request.add("number", dto.get("refundNumber"));
        request.add("returnAmount", dto.has("refundCharges") ? dto.get("refundCharges") : item.get("tradeAmount"));
        request.add("img", dto.get("img"));
        request.add("way", dto.get("way"));
        request.add("source", dto.get("source"));
        records.create("returns:mall", request);
        item.addProperty("isAfterSale", 1);
        item.addProperty("afterSaleSource", 1);
        return true;
    }

    /** The after-sales request of an order line, with the line. */
    private JsonElement afterSale(String itemId) {
        JsonObject item = item(itemId);
        JsonObject out = new JsonObject();
        for (JsonObject r : records.all("returns:mall")) {
            if (Records.text(r, "itemId").equals(itemId)) out.add("goodsReturnVo", r);
        }
        if (!out.has("goodsReturnVo")) return JsonNull.INSTANCE;
        out.add("orderItemVo", item);
        return out;
    }

    /** The line of a kept mall order with this id, or null. */
    private JsonObject item(String itemId) {
        for (JsonObject o : records.all("orders:mall")) {
            for (JsonElement i : o.getAsJsonArray("orderItemVos")) {
                if (Records.text(i.getAsJsonObject(), "id").equals(itemId)) return i.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The buyer's details an offline order starts from: the signed-in user's name and phone. The
     * stand-in keeps no store memberships, so the user is a new member (status 3) who fills them in.
     */
    private static JsonElement member(JsonObject me) {
        if (me == null) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject();
        out.add("nickname", me.get("nickname"));
        out.add("phone", me.get("phone"));
        out.add("itc", me.get("itc"));
        out.addProperty("status", 3);
        return out;
    }

    /** A quick question's price with a master matched (matchSance): the question's own price. */
    private JsonElement questionPrice(String questionId) {
        for (JsonObject q : records.all("questions")) {
            if (!Records.text(q, "id").equals(questionId)) continue;
            JsonObject out = new JsonObject();
            out.add("totalPrice", q.get("price"));
            out.add("paymentPrice", q.get("price"));
            return out;
        }
        return JsonNull.INSTANCE;
    }

    /**
     * Phone-number readings (calai:order). One ordered gets a new id, which is also its payment
     * number, the status unpaid (0, the app's 待付款) and the sum of its items' prices; the list
     * gives the user's readings in the status asked (-1: all), newest first; matchOrder prices a
     * reading's items (price x number) for its payment.
     */
    private JsonElement reading(String path, Map<String, String> params, JsonObject sent, JsonObject me) {
        if (path.equals("/mc/matchOrder")) {
            double sum = 0;
            for (JsonElement item : sent.has("items") ? sent.getAsJsonArray("items") : new JsonArray()) {
                sum += number2(Records.text(item.getAsJsonObject(), "price")) * Math.max(1, number(Records.text(item.getAsJsonObject(), "prodNum")));
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalPrice", sum);
            out.addProperty("paymentPrice", sum);
            out.add("orderId", sent.get("orderId"));
            return out;
        }
        if (path.endsWith("/getCaiOrderList")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : mine("calai:order", String.valueOf(params.get("userId")))) {
                if (number(params.get("status")) < 0 || Records.text(o, "status").equals(params.get("status"))) found.add(o);
            }
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return page(number(params.get("currentPage")) > 1 ? new ArrayList<>() : found);
        }
        JsonObject order = new JsonObject();
        order.add("userId", number(Records.text(sent, "userId")) > 0 ? sent.get("userId") : me == null ? JsonNull.INSTANCE : me.get("userId"));
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        records.create("calai:order", order);
        double sum = 0;
        JsonElement product = JsonNull.INSTANCE;
        for (JsonElement item : sent.has("items") ? sent.getAsJsonArray("items") : new JsonArray()) {
            sum += number2(Records.text(item.getAsJsonObject(), "price"));
            product = item.getAsJsonObject().get("productId");
        }
        // a line for each item of the product chosen, with the choice (flag: 1 all, 2 in part, 3 some)
        JsonObject choice = sent.has("calResultParamsInVO") ? sent.getAsJsonObject("calResultParamsInVO") : new JsonObject();
        JsonObject result = new JsonObject();
        result.add("flag", choice.get("flag"));
        JsonArray lines = new JsonArray();
        for (JsonElement id : choice.has("idList") ? choice.getAsJsonArray("idList") : new JsonArray()) {
            JsonObject line = new JsonObject();
            line.add("orderId", order.get("id"));
            line.add("userId", order.get("userId"));
            line.add("itemId", id);
            line.add("productId", product);
            line.add("calItemResultOut", result);
            lines.add(line);
        }
        order.add("orderId", order.get("id"));
        order.add("itemId", product);
        order.addProperty("payOrderNo", Records.text(order, "id"));
        order.addProperty("orderAmount", sum);
        order.addProperty("orderPaymentAmount", sum);
        order.add("items", lines);
        return order;
    }

    private static JsonObject page(List<JsonObject> found) {
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        JsonObject page = new JsonObject();
        page.add("datas", rows);
        page.add("rows", rows);
        page.addProperty("count", rows.size());
        page.addProperty("currentPage", 1);
        page.addProperty("pageSize", Math.max(20, rows.size()));
        page.addProperty("hasMore", false);
        return page;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private List<JsonObject> mine(String key, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.all(key)) {
            if (Records.text(r, "userId").equals(user)) out.add(r);
        }
        return out;
    }

    /** The goods a sku id names, from the seed's products. */
    private JsonObject goods(long skuId) {
        for (JsonObject p : records.all("products")) {
            if (number(Records.text(p, "skuId")) == skuId || number(Records.text(p, "id")) == skuId) return p;
        }
        return null;
    }

    private static double price(JsonObject goods) {
        return number2(Records.text(goods, goods.has("payPrice") ? "payPrice" : "price"));
    }

    /** The goods lines a body carries: a list of lines, or the "confirms" of an order. */
    private static List<JsonObject> lines(JsonElement body) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = body == null ? null : body.isJsonArray() ? body
                : body.isJsonObject() ? body.getAsJsonObject().get("confirms") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A flash sale's lines, each at its goods' flash-sale price (promotionPrice) where the goods hold one. */
    private List<JsonObject> flashSale(List<JsonObject> lines, String mall) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject sale = line.deepCopy();
            for (JsonObject g : records.all(mall.equals("offline") ? "offline:products" : "products")) {
                if (Records.text(g, "skuId").equals(Records.text(line, "skuId")) && g.has("promotionPrice")) sale.add("payPrice", g.get("promotionPrice"));
            }
            out.add(sale);
        }
        return out;
    }

    private static JsonObject param(JsonElement body) {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement orOf(JsonObject o) {
        return o != null ? o : JsonNull.INSTANCE;
    }

    private static long number(String s) {
        return (long) number2(s);
    }

    private static double number2(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
