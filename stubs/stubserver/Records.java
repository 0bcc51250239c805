// Stand-in for the app's own server (its data side): the seed records and every record the app
// writes, kept in memory for as long as the server runs, grouped by record kind.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Records {

    /** Words that name an action or pad a name out; what is left of a name are its nouns. */
    static final Set<String> CREATE = set("add", "save", "submit", "create", "insert", "apply",
            "send", "fill", "write", "publish", "register", "upload", "report", "feedback");
    static final Set<String> UPDATE = set("update", "edit", "editor", "modify", "change", "alter",
            "revise", "set", "complete");
    static final Set<String> DELETE = set("del", "delete", "remove", "clear");
    /** Kinds that link one record to another (a follow, a favourite), after normalizing. */
    static final Set<String> RELATION = set("collect", "attention", "like");
    private static final Set<String> FILLER = set("get", "query", "find", "search", "select",
            "check", "is", "has", "gain", "huo", "qu", "load", "fetch", "show", "poll", "acquire",
            "do", "batch", "top", "list", "vo", "dto", "bean", "data", "info", "detail", "particular",
            "page", "item", "entity", "model", "param", "out", "in", "result", "response", "my",
            "new", "all", "by", "for", "of", "the", "and", "to", "with", "api", "app", "center",
            "portal", "id", "num", "number", "count", "h5", "v", "uc", "aggr", "play");
    private static final Map<String, String> SAME = new LinkedHashMap<>();

    static {
        SAME.put("collection", "collect");
        SAME.put("concern", "attention");
        SAME.put("follow", "attention");
        SAME.put("applie", "apply");
    }

    private final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
    private final Map<String, Set<String>> kindWords = new LinkedHashMap<>();
    private final Set<String> seedKinds = new HashSet<>();
    /** Nouns that some endpoint creates: their lists start empty instead of made up. */
    final Set<String> written = new HashSet<>();
    /** From the seed: the states a list of counts goes through ("counts"), or a list of groups ("groups"). */
    final JsonObject counts;
    final JsonObject groups;
    /** From the seed: the fields a kind's list is narrowed by, with the values a value sent stands for ("filters"). */
    final JsonObject filters;
    /** From the seed: what answers a share material of each type ("shares"). */
    final JsonObject shares;
    private long nextId = 90001;
    private JsonObject currentUser;

    Records(String seedJson, String baseUrl) {
        JsonObject seed = JsonParser.parseString(seedJson.replace("{base}", baseUrl)).getAsJsonObject();
        counts = seed.has("counts") ? seed.getAsJsonObject("counts") : new JsonObject();
        groups = seed.has("groups") ? seed.getAsJsonObject("groups") : new JsonObject();
        filters = seed.has("filters") ? seed.getAsJsonObject("filters") : new JsonObject();
        shares = seed.has("shares") ? seed.getAsJsonObject("shares") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("kinds").entrySet()) {
            Set<String> ws = new HashSet<>();
            for (JsonElement w : e.getValue().getAsJsonArray()) {
                ws.add(norm(w.getAsString()));
            }
            kindWords.put(e.getKey(), ws);
            seedKinds.add(e.getKey());
            List<JsonObject> list = new ArrayList<>();
            JsonArray records = seed.getAsJsonArray(e.getKey());
            if (records != null) {
                for (JsonElement r : records) {
                    list.add(r.getAsJsonObject());
                }
            }
            data.put(e.getKey(), list);
        }
    }

    // ---- words -------------------------------------------------------------------------------

    static Set<String> set(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }

    /** Splits a path, class or member name into lower-case normalized words. */
    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split("[^A-Za-z0-9]+")) {
            for (String w : part.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])")) {
                if (!w.isEmpty() && !w.matches("[0-9]+")) {
                    out.add(norm(w));
                }
            }
        }
        return out;
    }

    static String norm(String w) {
        w = w.toLowerCase(Locale.ROOT);
        if (w.length() > 3 && w.endsWith("ies")) {
            w = w.substring(0, w.length() - 3) + "y";
        } else if (w.length() > 3 && w.endsWith("s") && !w.endsWith("ss") && !w.endsWith("us")) {
            w = w.substring(0, w.length() - 1);
        }
        String same = SAME.get(w);
        return same != null ? same : w;
    }

    static boolean isNoun(String w) {
        return !FILLER.contains(w) && !CREATE.contains(w) && !UPDATE.contains(w)
                && !DELETE.contains(w);
    }

    /** The last noun of a name: "GoodsCommentVo" gives "comment", "getAddressList" "address". */
    static String headNoun(String name) {
        String head = null;
        for (String w : words(name)) {
            if (isNoun(w)) {
                head = w;
            }
        }
        return head;
    }

    /**
     * The noun a name's records go under: its last two nouns run together where the seed names a
     * kind so ("GoodsQuestionVo" gives "goodsquestion", apart from the kind "question"), else its
     * last noun.
     */
    String noun(String name) {
        List<String> nouns = new ArrayList<>();
        for (String w : words(name)) {
            if (isNoun(w)) nouns.add(w);
        }
        int n = nouns.size();
        String two = n > 1 && !nouns.get(n - 2).equals(nouns.get(n - 1)) ? nouns.get(n - 2) + nouns.get(n - 1) : null;
        return two != null && seedKind(two) != null ? two : n > 0 ? nouns.get(n - 1) : null;
    }

    // ---- kinds -------------------------------------------------------------------------------

    /** The seed kind ("users", "products" ...) that a noun names, or null. */
    String seedKind(String noun) {
        if (noun == null) return null;
        for (Map.Entry<String, Set<String>> e : kindWords.entrySet()) {
            if (e.getValue().contains(noun)) return e.getKey();
        }
        return null;
    }

    String kindOfClass(Class<?> c) {
        return seedKind(noun(c.getSimpleName()));
    }

    Set<String> wordsOfKind(String kind) {
        Set<String> ws = kindWords.get(kind);
        return ws != null ? ws : set(kind.substring(kind.indexOf(':') + 1));
    }

    /** The key a noun's records are kept under: a seed kind, "rel:word" or "scope:noun". */
    String key(String scope, String noun) {
        if (RELATION.contains(noun)) return "rel:" + noun;
        String kind = seedKind(noun);
        if (seedKinds.contains(scope + ":" + kind)) return scope + ":" + kind; // a kind's records kept for one scope (the offline mall's goods)
        return kind != null ? kind : scope + ":" + noun;
    }

    /**
     * The records kept for a noun: its seed kind, else what was written under this scope, else
     * what was written under any scope. Empty when only writes could fill it, null when nothing
     * ever will (the caller then makes a plain record up).
     */
    synchronized List<JsonObject> read(String scope, String noun) {
        if (noun == null) return null;
        String key = key(scope, noun);
        List<JsonObject> own = data.get(key);
        if (own != null && (!own.isEmpty() || seedKinds.contains(key))) {
            return new ArrayList<>(own);
        }
        List<JsonObject> any = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : data.entrySet()) {
            if (e.getKey().endsWith(":" + noun) && !e.getKey().startsWith("rel:") && !seedKinds.contains(e.getKey())) {
                any.addAll(e.getValue());
            }
        }
        if (!any.isEmpty() || written.contains(noun)) return any;
        return null;
    }

    /** The line of a kept order (either mall's) with this id, or null: what a review of that line is of. */
    synchronized JsonObject orderLine(String id) {
        for (Map.Entry<String, List<JsonObject>> e : data.entrySet()) {
            for (JsonObject order : e.getKey().startsWith("orders:") ? e.getValue() : new ArrayList<JsonObject>()) {
                for (JsonElement line : order.has("orderItemVos") ? order.getAsJsonArray("orderItemVos") : new JsonArray()) {
                    if (text(line.getAsJsonObject(), "id").equals(id)) return line.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** True when some record of the kind has this field. */
    boolean holds(String kind, String field) {
        for (JsonObject r : all(String.valueOf(kind))) {
            if (r.has(field)) return true;
        }
        return false;
    }

    synchronized List<JsonObject> all(String key) {
        List<JsonObject> list = data.get(key);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * Keeps a new record. A seed kind takes only records that carry some of its own fields
     * beyond ids (a write of just "liveId" and "accountId" is not a new live).
     */
    synchronized JsonObject create(String key, JsonObject record) {
        if (seedKinds.contains(key) && !looksLike(key, record)) return record;
        if (!record.has("id") || record.get("id").getAsString().matches("0?")) {
            record.addProperty("id", nextId++);
        }
        if (key.equals("users") && !record.has("userId")) {
            record.add("userId", record.get("id"));
        }
        boolean timed = true; // a kind whose records are kept with the time they were written
        for (JsonObject r : data.getOrDefault(key, new ArrayList<>())) timed &= text(r, "createTime").matches("\\d+");
        if (!record.has("createTime") && timed) record.addProperty("createTime", System.currentTimeMillis()); // written now
        data.computeIfAbsent(key, k -> new ArrayList<>()).add(record);
        return record;
    }

    private boolean looksLike(String kind, JsonObject record) {
        if (data.get(kind).isEmpty()) return true; // a kind only writes fill
        for (JsonObject r : data.get(kind)) {
            for (String field : r.keySet()) {
                if (!field.equals("id") && !field.endsWith("Id") && record.has(field)) return true;
            }
        }
        return false;
    }

    /** Merges the sent fields into the record they name; creates one when none matches. */
    synchronized JsonObject update(String key, JsonObject sent, Map<String, String> ids) {
        JsonObject target = find(all(key), wordsOfKind(key), ids);
        if (target == null) return create(key, sent);
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            boolean identity = e.getKey().equals("id") || e.getKey().equals("userId");
            if (!e.getValue().isJsonNull() && !(identity && target.has(e.getKey()))) {
                target.add(e.getKey(), e.getValue());
            }
        }
        return target;
    }

    /** Removes the records the id parameters name; returns how many went. */
    synchronized int delete(String key, Map<String, String> ids) {
        List<JsonObject> list = data.get(key);
        if (list == null) return 0;
        int before = list.size();
        if (key.startsWith("rel:")) {
            list.removeIf(r -> sameLink(r, ids));
        } else {
            Set<String> wanted = new HashSet<>();
            for (Map.Entry<String, String> e : ids.entrySet()) {
                String n = e.getKey();
                if (n.equals("id") || n.endsWith("Ids") || n.equals("ids")
                        || wordsOfKind(key).contains(norm(n.replaceAll("Id$", "")))) {
                    wanted.addAll(Arrays.asList(e.getValue().split(",")));
                }
            }
            list.removeIf(r -> r.has("id") && wanted.contains(r.get("id").getAsString()));
        }
        return before - list.size();
    }

    /** Adds a link (follow, favourite) unless the same link is kept already. */
    synchronized JsonObject link(String key, JsonObject record, Map<String, String> ids) {
        for (JsonObject r : all(key)) {
            if (sameLink(r, ids)) return r;
        }
        return create(key, record);
    }

    private static boolean sameLink(JsonObject r, Map<String, String> ids) {
        boolean any = false;
        // a link is its user's own: another user's link to the same record is another link
        if (ids.containsKey("userId") && r.has("userId") && !text(r, "userId").equals(ids.get("userId"))) return false;
        for (Map.Entry<String, String> e : ids.entrySet()) {
            if (e.getKey().equals("userId") || e.getKey().equals("id")) continue;
            if (!r.has(e.getKey()) || !r.get(e.getKey()).getAsString().equals(e.getValue())) {
                return false;
            }
            any = true;
        }
        return any;
    }

    /**
     * The record that the request's id parameters name: "id" or "<kind word>Id" against the
     * record's id, any other "...Id" against the record's field of that name.
     */
    static JsonObject find(List<JsonObject> records, Set<String> kindWords, Map<String, String> ids) {
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject r : records) {
            int score = 0;
            for (Map.Entry<String, String> e : ids.entrySet()) {
                String n = e.getKey();
                String v = e.getValue();
                boolean own = n.equals("id") || names(n, kindWords);
                if (own && (text(r, "id").equals(v)
                        || kindWords.contains("user") && text(r, "userId").equals(v))) {
                    score += 10;
                } else if (r.has(n) && text(r, n).equals(v)) {
                    score += 1;
                }
            }
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * True when an id parameter names a record of the kind: "goodsId" of goods, "greatAccountId"
     * of a master ("account" and "user" only say whose).
     */
    static boolean names(String idName, Set<String> kindWords) {
        String base = idName.replaceAll("Ids?$", "");
        if (kindWords.contains(norm(base))) return true;
        List<String> ws = words(base);
        ws.removeAll(set("account", "user"));
        return !ws.isEmpty() && kindWords.containsAll(ws);
    }

    static String text(JsonObject r, String name) {
        JsonElement e = r.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    // ---- log-in ------------------------------------------------------------------------------

    /** The user whose field (phone, token) holds this value, or null. */
    synchronized JsonObject user(String field, String value) {
        for (JsonObject u : all("users")) {
            if (text(u, field).equals(value)) return u;
        }
        return null;
    }

    /** The MD5 of the user's password, as the app sends it: a reset one, else the seed's. */
    static String passwordMd5(JsonObject user) {
        if (user.has("passwordMd5")) return text(user, "passwordMd5");
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(
                    text(user, "password").getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void setCurrentUser(JsonObject user) {
        currentUser = user;
    }

    synchronized JsonObject currentUser() {
        return currentUser;
    }
}
