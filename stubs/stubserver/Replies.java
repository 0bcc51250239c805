// Stand-in for the app's own server (its replies): turns a declared response type and a kept
// record into the JSON the app's Gson reads, field by field, by reflection over the app's classes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Replies {

    private static final int MAX_DEPTH = 6;

    private final Records records;
    private final String baseUrl;

    Replies(Records records, String baseUrl) {
        this.records = records;
        this.baseUrl = baseUrl;
    }

    /** One request as the reply maker sees it. */
    static final class Ask {
        String scope;
        String pathNoun;
        String relation;
        boolean laterPage;
        /** Parameters that name records: "id", "...Id", "...Ids". */
        Map<String, String> ids;
        /** Every parameter sent, for narrowing written records. */
        Map<String, String> params;
    }

    // ---- the reply's data --------------------------------------------------------------------

    /** The data of a read: records found through the path and the type, or a plain record. */
    JsonElement read(Type type, Ask ask, String methodName) {
        Class<?> raw = $Gson$Types.getRawType(type);
        if (raw.getSimpleName().endsWith("CommentCount")) return commentCounts(ask);
        JsonElement held = owned(ask);
        if (held != null && held.isJsonObject() && isModel(raw)) {
            // what the user record holds under the path's noun (a user's security question)
            return object(type, raw, held.getAsJsonObject(), null, ask, 0, new ArrayList<>());
        }
        if (held != null && held.isJsonPrimitive() && isScalar(raw)) return held; // the user's IM signature
        boolean ofHeld = false; // a list whose items hold that value under the noun (a phone list's "phone")
        for (Field f : held != null && isList(raw) && isModel($Gson$Types.getRawType(elementType(type))) ? fields($Gson$Types.getRawType(elementType(type))) : new ArrayList<Field>()) ofHeld |= jsonName(f).equals(ask.pathNoun);
        if (held != null && held.isJsonPrimitive() && ofHeld) {
            // a list of a value the user holds (the user's phones): the user's own
            JsonArray own = new JsonArray();
            own.add(object(elementType(type), $Gson$Types.getRawType(elementType(type)), owner(ask), "users", ask, 1, new ArrayList<>()));
            return own;
        }
        String listed = raw == String.class && methodName.endsWith("List") ? records.seedKind(ask.pathNoun) : null;
        if (listed != null) {
            // a list of a kept kind sent as JSON text, which the app parses itself
            JsonArray text = new JsonArray();
            records.all(listed).forEach(text::add);
            return new JsonPrimitive(text.toString());
        }
        if (isScalar(raw) || Map.class.isAssignableFrom(raw) || raw == Object.class) {
            return value(type, null, null, methodName, ask, 0, new ArrayList<>());
        }
        if (isList(raw)) {
            JsonArray counts = isScalar($Gson$Types.getRawType(elementType(type))) ? counts(ask) : null;
            if (counts != null) return counts;
            // a list of texts that a kept record holds under the path's noun ("rules" for .../withdrawRule)
            List<JsonObject> kept = isScalar($Gson$Types.getRawType(elementType(type))) ? records.read(ask.scope, ask.pathNoun) : null;
            if (kept != null && !kept.isEmpty() && kept.get(0).has(ask.pathNoun + "s")) return kept.get(0).get(ask.pathNoun + "s");
            return list(elementType(type), null, null, methodName, ask, 0, new ArrayList<>());
        }
        // a reply class that a seed kind names in full ("MarketGoods"): its record that the parameters name, else its first
        String fullKind = Records.words(raw.getSimpleName()).size() > 1 ? records.seedKind(Records.norm(raw.getSimpleName())) : null;
        List<JsonObject> ofKind = fullKind != null ? records.all(fullKind) : null;
        if (ofKind != null && !ofKind.isEmpty()) {
            JsonObject r = Records.find(ofKind, records.wordsOfKind(fullKind), ask.params);
            return object(type, raw, r != null ? r : ofKind.get(0), null, ask, 0, new ArrayList<>());
        }
        JsonObject rec = null;
        String kind = records.kindOfClass(raw);
        if (kind != null && pageOf(type, raw, kind)) kind = null; // a page of a kind's records is no record itself
        // a class whose name names nothing ("DataBean") and holds no records of a kind is a
        // record of the kind its path names
        boolean pathKind = kind == null && ask.relation == null && Records.headNoun(raw.getSimpleName()) == null
                && !holdsKind(type, raw) && records.seedKind(ask.pathNoun) != null;
        if (pathKind) kind = records.seedKind(ask.pathNoun);
        // a holder of lists (a page) is no record itself: its lists are filled from the request
        List<JsonObject> found = pathKind ? records.read(ask.scope, ask.pathNoun)
                : kind != null || !holdsList(type, raw) && ask.relation == null ? source(raw, ask) : null;
        if (found != null && kind != null) {
            // records of a kind keyed by a field they all hold (areas by parentNumber) are those
            // with the value sent, or none; the asker's userId keys nothing
            Map<String, String> keyed = new LinkedHashMap<>();
            for (Map.Entry<String, String> p : ask.params.entrySet()) {
                boolean all = !found.isEmpty() && !p.getKey().equals("userId") && !ask.ids.containsKey(p.getKey());
                for (JsonObject r : found) all &= r.has(p.getKey());
                if (all) keyed.put(p.getKey(), p.getValue());
            }
            found = narrow(found, keyed);
        }
        if (found != null && !found.isEmpty()) {
            Set<String> kindWords = new HashSet<>(records.wordsOfKind(kind != null ? kind : String.valueOf(ask.pathNoun)));
            // the class's own noun names it too where the kind's name ends in it (questionId: a GoodsQuestionVo of the kind "goodquestion")
            String head = Records.headNoun(raw.getSimpleName());
            for (String w : head != null ? new ArrayList<>(kindWords) : new ArrayList<String>()) if (w.endsWith(Records.norm(head))) kindWords.add(Records.norm(head));
            rec = Records.find(found, kindWords, ask.ids);
            boolean named = false;
            for (String n : ask.ids.keySet()) named |= n.equals("id") || Records.names(n, kindWords);
            // a record asked for by its id is that one or none; else the one the kind has (the
            // signed-in user, or the user's own record of the kind the path names: a partner's page)
            JsonObject me = records.currentUser();
            for (JsonObject r : "users".equals(kind) && me != null && !named ? found : new ArrayList<JsonObject>()) {
                if (rec == null && !found.contains(me) && Records.text(r, "userId").equals(Records.text(me, "userId"))) rec = r;
            }
            if (rec == null && !named && "users".equals(kind)) rec = records.currentUser();
            if (rec == null && !named) rec = kind != null ? found.get(0) : found.get(found.size() - 1);
        }
        if (rec == null && "team".equals(Records.headNoun(raw.getSimpleName())) && records.currentUser() != null) {
            // my team's page: mine, with the number of users I invited and the sum of their income
            rec = records.currentUser().deepCopy();
            int size = 0;
            double sales = 0;
            for (JsonObject u : records.all("users")) {
                if (!Records.text(u, "inviteUserId").equals(Records.text(rec, "userId"))) continue;
                size++;
                if (u.has("totalIncome")) sales += u.get("totalIncome").getAsDouble();
            }
            rec.addProperty("teamSize", size);
            rec.addProperty("allSaleAmount", sales);
        }
        return object(type, raw, rec, kind, ask, 0, new ArrayList<>());
    }

    /**
     * Review counts, from the reviews kept for what the request names: all, good (4-5 stars),
     * middle (3), bad (1-2) and the share of good ones.
     */
    private JsonObject commentCounts(Ask ask) {
        List<JsonObject> all = records.read(ask.scope, "comment");
        all = narrow(all == null ? new ArrayList<>() : all, ask.ids);
        int good = 0;
        int middle = 0;
        for (JsonObject r : all) {
            int level = r.has("commentLevel") ? r.get("commentLevel").getAsInt() : 0;
            if (level >= 4) good++;
            else if (level == 3) middle++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("allComment", String.valueOf(all.size()));
        out.addProperty("wallComment", good);
        out.addProperty("centreComment", middle);
        out.addProperty("diffComment", all.size() - good - middle);
        if (!all.isEmpty()) out.addProperty("goodReputation", good / (double) all.size());
        return out;
    }

    /** The user a read names by its phone or user id, else null. */
    private JsonObject owner(Ask ask) {
        JsonObject u = ask.params.containsKey("phone") ? records.user("phone", ask.params.get("phone")) : null;
        return u != null || !ask.params.containsKey("userId") ? u : records.user("userId", ask.params.get("userId"));
    }

    /** The field of that user named by the path's noun, or null. */
    private JsonElement owned(Ask ask) {
        JsonObject u = ask.pathNoun != null ? owner(ask) : null;
        return u != null ? u.get(ask.pathNoun) : null;
    }

    /** The data of a write or a log-in: the record itself, in the declared type. */
    JsonElement record(Type type, JsonObject rec, Ask ask) {
        Class<?> raw = $Gson$Types.getRawType(type);
        if (isList(raw)) {
            JsonArray a = new JsonArray();
            a.add(record(elementType(type), rec, ask));
            return a;
        }
        if (isScalar(raw) || Map.class.isAssignableFrom(raw) || raw == Object.class) {
            return value(type, null, null, "", ask, 0, new ArrayList<>());
        }
        return object(type, raw, rec, records.kindOfClass(raw), ask, 0, new ArrayList<>());
    }

    /**
     * Where a list read at the top of a reply takes its records: the links the app made (a
     * follow, a favourite) joined to the records they point at, else the path's noun, else the
     * element class's noun. Null when no record source fits.
     */
    private List<JsonObject> source(Class<?> element, Ask ask) {
        String kind = records.kindOfClass(element);
        JsonObject me = records.currentUser();
        if ("users".equals(kind) && me != null && (ask.pathNoun.equals("fen") || ask.pathNoun.equals("fan"))) {
            // my fans: the users who follow me
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject link : records.all("rel:attention")) {
                JsonObject fan = points(link, me) ? records.user("userId", Records.text(link, "userId")) : null;
                if (fan != null) out.add(fan);
            }
            return out;
        }
        if ("users".equals(kind) && me != null && ask.pathNoun.equals("team")) {
            // my team: the users I invited
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : records.all("users")) {
                if (Records.text(u, "inviteUserId").equals(Records.text(me, "userId"))) out.add(u);
            }
            return matching(out, ask.params);
        }
        if (ask.relation != null) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject link : records.all("rel:" + ask.relation)) {
                // my links only
                if (me != null && link.has("userId") && !Records.text(link, "userId").equals(Records.text(me, "userId"))) continue;
                if (kind == null) {
                    out.add(link);
                    continue;
                }
                for (JsonObject r : records.all(kind)) {
                    if (points(link, r)) out.add(r);
                }
            }
            return out;
        }
        String noun = ask.pathNoun;
        List<JsonObject> found = records.read(ask.scope, noun);
        // the kind of the records found: the path's (a course's episodes), else the element's
        String from = found != null && records.seedKind(ask.pathNoun) != null ? records.seedKind(ask.pathNoun) : kind;
        if (found == null) {
            noun = records.noun(element.getSimpleName());
            found = records.read(ask.scope, noun);
        }
        // the seed's filters of the kind listed (coupons by status), applied below
        String listed = kind != null ? kind : records.key(ask.scope, noun); // a seed kind, or one kept for a scope (order:order, orderGreat:order)
        JsonObject filters = listed != null && records.filters.has(listed) ? records.filters.getAsJsonObject(listed) : new JsonObject();
        if (found != null && kind == null) {
            Map<String, String> sent = new LinkedHashMap<>(ask.params);
            sent.keySet().removeAll(filters.keySet());
            found = narrow(found, sent);
        } else if (found != null) {
            // a kind's records are narrowed by the ids of other records they point at (a
            // product's questions by its goodsId), not by their own
            Map<String, String> others = new LinkedHashMap<>();
            for (Map.Entry<String, String> id : ask.ids.entrySet()) {
                if (!id.getKey().equals("id") && !Records.names(id.getKey(), records.wordsOfKind(from))) others.put(id.getKey(), id.getValue());
            }
            // the asker's userId doesn't narrow records that each are someone (masters: one userId each)
            Set<String> whose = new HashSet<>();
            for (JsonObject r : found) whose.add(Records.text(r, "userId"));
            if (found.size() > 1 && !whose.contains("") && whose.size() == found.size() && me != null && Records.text(me, "userId").equals(others.get("userId"))) others.remove("userId");
            found = narrow(found, others);
        }
        // the records in the state sent, or in one it stands for
        for (Map.Entry<String, JsonElement> f : found != null ? filters.entrySet() : new HashSet<Map.Entry<String, JsonElement>>()) {
            String sent = ask.params.get(f.getKey());
            JsonElement states = sent == null ? JsonNull.INSTANCE : f.getValue().getAsJsonObject().has(sent) ? f.getValue().getAsJsonObject().get(sent) : new JsonArray();
            if (states.isJsonNull()) continue; // not sent, or the value that stands for all
            Set<String> keep = new HashSet<>(Collections.singleton(sent));
            states.getAsJsonArray().forEach(s -> keep.add(s.getAsString()));
            found.removeIf(r -> !keep.contains(Records.text(r, f.getKey())));
        }
        if (found != null && "rankings".equals(records.seedKind(ask.pathNoun)) && !"ranking".equals(ask.pathNoun)) {
            // a leaderboard (top sales, top recruits): its records in the order of their place on it
            String by = ask.pathNoun + "Index";
            found = new ArrayList<>(found);
            found.sort((a, b) -> Integer.compare(a.has(by) ? a.get(by).getAsInt() : Integer.MAX_VALUE, b.has(by) ? b.get(by).getAsInt() : Integer.MAX_VALUE));
        }
        return found == null ? null : sorted(matching(found, ask.params), ask.params);
    }

    /**
     * Counts per state (orders per order state) as the seed's "counts" names them for the path's
     * records: for each state, how many records a list read filtered to that state finds.
     */
    private JsonArray counts(Ask ask) {
        JsonObject byFilter = ask.pathNoun == null ? null : records.counts.getAsJsonObject(records.key(ask.scope, ask.pathNoun));
        List<JsonObject> found = byFilter == null ? null : records.read(ask.scope, ask.pathNoun);
        if (found == null) return null;
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> filter : byFilter.entrySet()) {
            for (JsonElement state : filter.getValue().getAsJsonArray()) {
                Map<String, String> params = new LinkedHashMap<>(ask.params);
                params.put(filter.getKey(), state.getAsString());
                out.add(narrow(found, params).size());
            }
        }
        return out;
    }

    /**
     * Holders of just a state and a list (a cart's buyable and no-longer-buyable goods), as the
     * seed's "groups" names the states: one holder per state, with the records in that state.
     * Null when the element is no such holder.
     */
    private JsonArray groups(Type elementType, Class<?> er, List<JsonObject> src, Ask ask, int depth, List<Class<?>> stack) {
        List<Field> fs = fields(er);
        if (fs.size() != 2) return null;
        for (Map.Entry<String, JsonElement> g : records.groups.entrySet()) {
            String state = g.getKey();
            Field list = jsonName(fs.get(0)).equals(state) ? fs.get(1) : jsonName(fs.get(1)).equals(state) ? fs.get(0) : null;
            if (list == null || !isList(list.getType()) || !g.getValue().isJsonArray()) continue;
            JsonArray states = g.getValue().getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement s : states) {
                JsonArray members = new JsonArray();
                for (JsonObject r : src) {
                    String own = r.has(state) ? Records.text(r, state) : states.get(0).getAsString();
                    if (own.equals(s.getAsString())) members.add(r);
                }
                JsonObject holder = new JsonObject();
                holder.add(state, s);
                holder.add(jsonName(list), members);
                out.add(object(elementType, er, holder, null, ask, depth + 1, stack));
            }
            return out;
        }
        return null;
    }

    private boolean holdsKind(Type type, Class<?> raw) {
        for (Field f : fields(raw)) {
            if (isList(f.getType()) && records.kindOfClass($Gson$Types.getRawType(
                    elementType($Gson$Types.resolve(type, raw, f.getGenericType())))) != null) return true;
        }
        return false;
    }

    private static boolean points(JsonObject link, JsonObject target) {
        for (Map.Entry<String, JsonElement> e : link.entrySet()) {
            String n = e.getKey();
            if ((n.endsWith("Id") || n.equals("sourceId")) && !n.equals("userId")
                    && e.getValue().isJsonPrimitive()
                    && (e.getValue().getAsString().equals(Records.text(target, "id"))
                    || e.getValue().getAsString().equals(Records.text(target, "userId")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A user's follow counts as the follows kept: fensNumber who follow them, attentionNumber whom
     * they follow; a master's fansNumber the users who follow him (his collections), and a
     * record's collectNumber the users who collected it.
     */
    private JsonElement followCount(String name, JsonObject rec) {
        if (!name.equals("fensNumber") && !name.equals("attentionNumber") && !name.equals("fansNumber") && !name.equals("collectNumber")) return null;
        int n = 0;
        for (JsonObject link : records.all(name.equals("fansNumber") || name.equals("collectNumber") ? "rel:collect" : "rel:attention")) {
            if (!name.equals("attentionNumber") ? points(link, rec) : Records.text(link, "userId").equals(Records.text(rec, "userId"))) n++;
        }
        return new JsonPrimitive(n);
    }

    /** True for a follow or favourite flag ("isCollect") of a record the signed-in user links to. */
    private boolean linked(String name, JsonObject rec) {
        JsonObject me = name.matches("(is|has)[A-Z].*") ? records.currentUser() : null;
        for (String w : Records.words(name)) {
            for (JsonObject link : Records.RELATION.contains(w) && me != null ? records.all("rel:" + w) : new ArrayList<JsonObject>()) {
                if (Records.text(link, "userId").equals(Records.text(me, "userId")) && points(link, rec)) return true;
            }
        }
        return false;
    }

    /** Keeps the records that hold the search words sent (keyword, keywords) in some text field. */
    private static List<JsonObject> matching(List<JsonObject> list, Map<String, String> params) {
        String words = null;
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey().toLowerCase().matches("keywords?|searchkey|searchtext")) words = p.getValue().toLowerCase();
        }
        if (words == null) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isString()
                        && f.getValue().getAsString().toLowerCase().contains(words)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * The records in the order the mall's criteriaType asks: 1 by score, 2 by collections, high to
     * low; 4 by price, low to high, 5 high to low.
     */
    private static List<JsonObject> sorted(List<JsonObject> list, Map<String, String> params) {
        String type = String.valueOf(params.get("criteriaType"));
        String by = type.equals("1") ? "score" : type.equals("2") ? "collectCount" : type.matches("[45]") ? "minPrice" : null;
        if (by == null) return list;
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Double.compare(b.has(by) ? b.get(by).getAsDouble() : 0, a.has(by) ? a.get(by).getAsDouble() : 0));
        if (type.equals("4")) java.util.Collections.reverse(out);
        return out;
    }

    /** Keeps the written records whose fields agree with the parameters that name them. */
    private static List<JsonObject> narrow(List<JsonObject> list, Map<String, String> params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            boolean keep = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (r.has(p.getKey()) && !p.getValue().isEmpty()
                        && !Records.text(r, p.getKey()).equals(p.getValue())) {
                    keep = false;
                }
            }
            if (keep) out.add(r);
        }
        return out;
    }

    // ---- values by type ----------------------------------------------------------------------

    private JsonElement value(Type type, JsonObject rec, String kind, String name, Ask ask,
                              int depth, List<Class<?>> stack) {
        Class<?> raw = $Gson$Types.getRawType(type);
        if (isScalar(raw)) return sentId(name, raw, ask, depth);
        if (isList(raw)) return list(elementType(type), rec, kind, name, ask, depth, stack);
        if (Map.class.isAssignableFrom(raw) || JsonElement.class.isAssignableFrom(raw)) {
            return new JsonObject();
        }
        if (!isModel(raw)) return depth == 0 ? new JsonObject() : JsonNull.INSTANCE;
        return object(type, raw, rec, kind, ask, depth, stack);
    }

    private JsonElement list(Type elementType, JsonObject rec, String kind, String name, Ask ask,
                             int depth, List<Class<?>> stack) {
        JsonArray out = new JsonArray();
        Class<?> er = $Gson$Types.getRawType(elementType);
        if (stack.contains(er) || depth > MAX_DEPTH || isScalar(er) || !isModel(er)) return out;
        List<JsonObject> src;
        String elementKind = records.kindOfClass(er);
        if (rec == null) {
            if (ask.laterPage) return out;
            src = source(er, ask);
            JsonArray groups = src != null ? groups(elementType, er, src, ask, depth, stack) : null;
            if (groups != null) return groups;
        } else if (elementKind != null && !elementKind.equals(kind)) {
            // the records of that kind that point at this one (a live's goods by their liveId)
            src = pointing(records.all(elementKind), rec, kind);
        } else if (elementKind == null && records.written.contains(records.noun(er.getSimpleName()))) {
            src = pointing(records.read(ask.scope, records.noun(er.getSimpleName())), rec, kind);
        } else {
            src = Collections.singletonList(rec);
            elementKind = kind;
        }
        if (src == null) return out;
        for (JsonObject r : src) {
            JsonElement e = object(elementType, er, r, elementKind != null ? elementKind : kind, ask, depth + 1, stack);
            if (!e.isJsonNull()) out.add(e);
        }
        return out;
    }

    private JsonElement object(Type type, Class<?> raw, JsonObject rec, String kind, Ask ask,
                               int depth, List<Class<?>> stack) {
        if (depth > MAX_DEPTH || stack.contains(raw)) return JsonNull.INSTANCE;
        String own = records.kindOfClass(raw);
        if (own != null && !own.equals(kind) && (rec == null ? depth > 0 : kind != null || "masters".equals(own) && pointed(own, rec) != null)) {
            // a record of another kind inside: the one this record points at (by "<kind>Id"; a
            // consultation order of no kind names its master so), else the one the request names,
            // else (a user) the one signed in
            JsonObject me = "users".equals(own) ? records.currentUser() : null;
            JsonObject to = rec != null ? pointed(own, rec) : null;
            if (to == null && rec == null) to = Records.find(records.all(own), records.wordsOfKind(own), ask.ids);
            JsonObject owner = rec != null ? rec : records.currentUser();
            for (JsonObject r : records.all(own)) {
                // else the one of the same user (my commission page)
                if (to == null && me == null && owner != null && owner.has("userId")
                        && Records.text(r, "userId").equals(Records.text(owner, "userId"))) to = r;
            }
            rec = to != null ? to : rec == null ? me : null;
            kind = own;
        }
        stack.add(raw);
        JsonObject out = new JsonObject();
        Set<String> fromRecord = new HashSet<>();
        int listSize = -1;
        for (Field f : fields(raw)) {
            String n = jsonName(f);
            Type ft = $Gson$Types.resolve(type, raw, f.getGenericType());
            JsonElement v = null;
            JsonElement kept = rec != null ? lookup(rec, n, ft, kind != null ? kind : ":" + records.noun(raw.getSimpleName())) : null;
            if (kept != null) {
                v = coerce(ft, kept, kind, ask, depth + 1, stack);
                if (v != null) fromRecord.add(n);
            }
            Class<?> inner = v == null && ft == String.class ? nested(raw, n) : null;
            if (inner != null && records.kindOfClass(inner) != null) {
                // a String field named after a nested class of a kept kind holds it as JSON text
                JsonElement o = object(inner, inner, rec, kind, ask, depth + 1, stack);
                if (o.isJsonObject()) v = new JsonPrimitive(o.toString());
            }
            if (v == null && rec != null) v = followCount(n, rec);
            if (v == null && rec != null && linked(n, rec)) v = coerce(ft, new JsonPrimitive(1), kind, ask, depth + 1, stack);
            if (v == null) v = value(ft, rec, kind, n, ask, depth + 1, stack);
            if (v == null || v.isJsonNull()) continue;
            out.add(n, v);
            Class<?> fr = $Gson$Types.getRawType(ft);
            if (v.isJsonArray() && isList(fr)) listSize = Math.max(listSize, v.getAsJsonArray().size());
        }
        stack.remove(stack.size() - 1);
        if (listSize >= 0) {
            for (Field f : fields(raw)) {
                Class<?> fr = f.getType();
                String n = jsonName(f);
                boolean flag = fr == boolean.class || fr == Boolean.class;
                if ((flag || fr.isPrimitive() || Number.class.isAssignableFrom(fr)) && !fromRecord.contains(n)) page(out, n, flag, listSize);
            }
        }
        // nothing known of a nested record: it is absent; a reply's holder of lists stays a holder
        if (!known(out) && (depth > 0 || !holdsList(type, raw))) return JsonNull.INSTANCE;
        return out;
    }

    /** The record of a kind that rec names by an id field ("greatId", "bizUserId"), or null. */
    private JsonObject pointed(String kind, JsonObject rec) {
        for (Map.Entry<String, JsonElement> f : rec.entrySet()) {
            if (!f.getKey().endsWith("Id") || !f.getValue().isJsonPrimitive() || !Records.names(f.getKey(), records.wordsOfKind(kind))) continue;
            for (JsonObject r : records.all(kind)) {
                if (Records.text(r, "id").equals(f.getValue().getAsString())
                        || kind.equals("users") && Records.text(r, "userId").equals(f.getValue().getAsString())) return r;
            }
        }
        return null;
    }

    /** Those of the records that name rec (of its kind) by an id field: its questions by goodsId. */
    private List<JsonObject> pointing(List<JsonObject> list, JsonObject rec, String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (list == null || kind == null || !rec.has("id")) return out;
        for (JsonObject r : list) {
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                if (f.getKey().endsWith("Id") && f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(Records.text(rec, "id"))
                        && Records.names(f.getKey(), records.wordsOfKind(kind))) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** True when some value in it came from a record or the request (a list or holder may be empty). */
    private static boolean known(JsonElement e) {
        if (e.isJsonPrimitive()) return true;
        List<JsonElement> inner = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(inner::add);
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> inner.add(x.getValue()));
        for (JsonElement x : inner) {
            if (known(x)) return true;
        }
        return false;
    }

    /** Fills a list holder's count and paging fields so the app's paging stops after one page. */
    private static void page(JsonObject out, String n, boolean flag, int size) {
        String l = n.toLowerCase();
        if (flag) {
            if (l.contains("last") || l.contains("end")) out.addProperty(n, true);
            return;
        }
        if (l.equals("total") || l.equals("count") || l.startsWith("totalcount") || l.equals("totalnum")
                || l.equals("totalsize") || l.equals("size") || l.equals("totalrecord")) {
            out.addProperty(n, size);
        } else if (l.equals("pagesize")) {
            out.addProperty(n, Math.max(size, 20));
        } else if (l.contains("pages") || l.equals("totalpage") || l.equals("pagecount")) {
            out.addProperty(n, 1);
        } else if (l.equals("currentpage") || l.equals("pagenum") || l.equals("pageno")
                || l.equals("current") || l.equals("page")) {
            out.addProperty(n, 1);
        }
    }

    // ---- record fields -----------------------------------------------------------------------

    /**
     * A kept field for a class field: by name, by name in any case, "<kind>Id" from the record's
     * id, a "<kind>Name"-style field from the record's "name"; else from a record this one points
     * at through a "<kind>Id" field (a cart line's skuId gives the product's name).
     */
    private JsonElement lookup(JsonObject rec, String n, Type ft, String kind) {
        JsonElement own = lookupOwn(rec, n, ft, kind);
        if (own != null) return own;
        JsonElement byUser = null;
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            String f = e.getKey();
            if (!f.endsWith("Id") || !e.getValue().isJsonPrimitive()) continue;
            String other = records.seedKind(Records.norm(f.substring(0, f.length() - 2)));
            if (other == null || other.equals(kind)) continue;
            for (JsonObject r : records.all(other)) {
                if (Records.text(r, "id").equals(e.getValue().getAsString())) {
                    JsonElement v = lookupOwn(r, n, ft, other);
                    if (v != null && other.equals("users")) byUser = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v : null;
                    else if (v != null) return v;
                }
            }
        }
        return byUser;
    }

    private JsonElement lookupOwn(JsonObject rec, String n, Type ft, String kind) {
        if (rec.has(n)) return rec.get(n);
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
        }
        if (kind == null) return null;
        Set<String> kindWords = records.wordsOfKind(kind);
        if (n.endsWith("Id") && rec.has("id") && kindWords.contains(Records.norm(n.substring(0, n.length() - 2)))) {
            return rec.get("id");
        }
        Class<?> raw = $Gson$Types.getRawType(ft);
        if (raw == String.class && n.matches("question|content|comment|text")) {
            // the text the app sent as "commentText" or "...Content" is the record's text
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                if (e.getKey().endsWith("Text") || e.getKey().endsWith("Content")) return e.getValue();
            }
        }
        List<String> ws = Records.words(n);
        if (ws.size() > 1 && (raw == String.class || raw == double.class || raw == float.class
                || raw == Double.class || raw == Float.class)
                && kindWords.containsAll(ws.subList(0, ws.size() - 1))) {
            String last = ws.get(ws.size() - 1);
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                if (e.getKey().equalsIgnoreCase(last)) return e.getValue();
            }
        }
        return null;
    }

    private JsonElement coerce(Type ft, JsonElement v, String kind, Ask ask, int depth, List<Class<?>> stack) {
        Class<?> raw = $Gson$Types.getRawType(ft);
        if (v.isJsonNull()) return null;
        if (raw == String.class || raw == CharSequence.class || raw.isEnum()) {
            return v.isJsonPrimitive() ? new JsonPrimitive(v.getAsString()) : null;
        }
        if (raw == boolean.class || raw == Boolean.class) {
            if (!v.isJsonPrimitive()) return null;
            JsonPrimitive p = v.getAsJsonPrimitive();
            return new JsonPrimitive(p.isBoolean() ? p.getAsBoolean()
                    : p.isNumber() ? p.getAsDouble() != 0 : p.getAsString().matches("true|1"));
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!v.isJsonPrimitive()) return null;
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber()) return p;
            if (p.isBoolean()) return new JsonPrimitive(p.getAsBoolean() ? 1 : 0);
            try {
                double d = Double.parseDouble(p.getAsString());
                return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (isList(raw)) {
            if (!v.isJsonArray()) return null;
            Type et = elementType(ft);
            Class<?> er = $Gson$Types.getRawType(et);
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                JsonElement c = e.isJsonObject() && isModel(er)
                        ? object(et, er, e.getAsJsonObject(), records.kindOfClass(er), ask, depth, stack)
                        : coerce(et, e, kind, ask, depth, stack);
                if (c != null && !c.isJsonNull()) out.add(c);
            }
            return out;
        }
        if (Map.class.isAssignableFrom(raw) || raw == Object.class || JsonElement.class.isAssignableFrom(raw)) {
            return v;
        }
        if (v.isJsonObject() && isModel(raw)) {
            return object(ft, raw, v.getAsJsonObject(), records.kindOfClass(raw), ask, depth, stack);
        }
        return null;
    }

    // ---- values nothing keeps ----------------------------------------------------------------

    /** A scalar no record holds: the id the app sent under this name (in the reply's own record), else absent. */
    private static JsonElement sentId(String name, Class<?> raw, Ask ask, int depth) {
        String sent = depth <= 1 && (name.equals("id") || name.endsWith("Id")) ? ask.ids.get(name) : null;
        if (sent == null || sent.contains(",")) return JsonNull.INSTANCE;
        if (raw == String.class || raw == CharSequence.class) return new JsonPrimitive(sent);
        if (raw.isPrimitive() && raw != boolean.class && raw != char.class || Number.class.isAssignableFrom(raw)) {
            try {
                return new JsonPrimitive(Long.parseLong(sent));
            } catch (NumberFormatException notANumber) {
                return JsonNull.INSTANCE;
            }
        }
        return JsonNull.INSTANCE;
    }

    // ---- reflection helpers ------------------------------------------------------------------

    private static Class<?> nested(Class<?> raw, String field) {
        for (Class<?> c : raw.getDeclaredClasses()) {
            if (c.getSimpleName().equalsIgnoreCase(field) && isModel(c)) return c;
        }
        return null;
    }

    /** True when the class holds just one list, of records of this kind, and at most its page numbers (a page of withdrawal records, of materials). */
    private boolean pageOf(Type type, Class<?> raw, String kind) {
        List<Field> fs = fields(raw);
        fs.removeIf(f -> jsonName(f).matches("currentPage|pageSize"));
        return fs.size() == 1 && isList(fs.get(0).getType()) && kind.equals(records.kindOfClass($Gson$Types.getRawType(
                elementType($Gson$Types.resolve(type, raw, fs.get(0).getGenericType())))));
    }

    private static boolean holdsList(Type type, Class<?> raw) {
        for (Field f : fields(raw)) {
            if (isList(f.getType())) {
                Class<?> e = $Gson$Types.getRawType(elementType($Gson$Types.resolve(type, raw, f.getGenericType())));
                if (isModel(e) && !isScalar(e)) return true;
            }
        }
        return false;
    }

    static boolean isList(Class<?> raw) {
        return Collection.class.isAssignableFrom(raw) || raw.isArray();
    }

    static boolean isScalar(Class<?> raw) {
        return raw.isPrimitive() || raw == String.class || raw == Boolean.class || raw == Character.class
                || Number.class.isAssignableFrom(raw) || raw.isEnum();
    }

    /** The app's own classes, which are filled field by field; platform classes are not. */
    private static boolean isModel(Class<?> raw) {
        String n = raw.getName();
        return !raw.isInterface() && !Modifier.isAbstract(raw.getModifiers()) && !raw.isArray()
                && !(n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.")
                || n.startsWith("kotlin.") || n.startsWith("androidx.") || n.startsWith("org.json"));
    }

    static Type elementType(Type t) {
        Type e = elementOf(t);
        return e instanceof WildcardType ? ((WildcardType) e).getUpperBounds()[0] : e;
    }

    private static Type elementOf(Type t) {
        if (t instanceof GenericArrayType) return ((GenericArrayType) t).getGenericComponentType();
        Class<?> raw = $Gson$Types.getRawType(t);
        if (raw.isArray()) return raw.getComponentType();
        return $Gson$Types.getCollectionElementType(t, raw);
    }

    private static List<Field> fields(Class<?> raw) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) out.add(f);
            }
        }
        return out;
    }

    static String jsonName(Field f) {
        SerializedName s = f.getAnnotation(SerializedName.class);
        return s != null ? s.value() : f.getName();
    }

    private static String enumName(Class<?> raw, Object constant) {
        try {
            SerializedName s = raw.getField(((Enum<?>) constant).name()).getAnnotation(SerializedName.class);
            return s != null ? s.value() : ((Enum<?>) constant).name();
        } catch (NoSuchFieldException e) {
            return ((Enum<?>) constant).name();
        }
    }
}
