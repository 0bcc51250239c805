// Part of the stand-in for the app's own server: the app's search, over the records themselves.
// The seed's "searches" records are its groups: each names the app's code for a kind of result
// (type), the group's name (typeName) and the seed kind it searches (kind). A record is found when
// every word of the keyword is in its title or name, ignoring case. /aggr-api/es/search answers
// every group that found some, each with its results; /aggr-api/es/search/{type} one group's, as a
// page. A result carries the record's own fields under the names the app reads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class Searches {

    /** A result's field, and the record fields it is read from, the first held. */
    private static final String[][] FIELDS = {
            {"id", "id"},
            {"title", "title", "name", "goodsName"},
            {"img", "cover", "img", "smallCover", "coverImgStr", "icon"},
            {"price", "discountPrice", "price", "payPrice"},
            {"oriPrice", "originalPrice", "oriPrice", "price"},
            {"anchor", "lecturer", "bizUserName", "author"},
            {"bizName", "lecturer", "bizUserName", "author", "storeName"},
            {"storeName", "storeName"},
            {"subNum", "subCount"},
            {"status", "status"},
            {"likes", "likeNumber"},
            {"views", "playNumber", "readNum", "watchCount"},
            {"comments", "commentNumber"},
            {"duration", "duration"},
            {"startTime", "liveDate"},
            {"releaseTime", "publishTime"},
            {"srcUrl", "articleUrl"},
            {"summary", "intro", "introduction", "content"},
    };

    private final Records records;

    Searches(Records records) {
        this.records = records;
    }

    JsonElement answer(String path, Map<String, String> params) {
        if (!path.startsWith("/aggr-api/es/search")) return null;
        String keyword = String.valueOf(params.getOrDefault("keyword", "")).trim().toLowerCase(Locale.ROOT);
        if (path.equals("/aggr-api/es/search")) {
            JsonArray groups = new JsonArray();
            for (JsonObject group : records.all("searches")) {
                JsonArray found = found(group, keyword);
                if (found.size() == 0) continue;
                JsonObject vo = new JsonObject();
                vo.add("type", group.get("type"));
                vo.add("typeName", group.get("typeName"));
                vo.add("docList", found);
                vo.addProperty("hasMore", false);
                groups.add(vo);
            }
            return groups;
        }
        JsonArray found = new JsonArray();
        for (JsonObject group : records.all("searches")) {
            if (path.equals("/aggr-api/es/search/" + Records.text(group, "type"))) found = found(group, keyword);
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", 1);
        page.addProperty("count", found.size());
        page.addProperty("hasMore", false);
        page.add("datas", found);
        return page;
    }

    /** The group's kind's records whose title or name holds every word of the keyword, as results. */
    private JsonArray found(JsonObject group, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records.all(Records.text(group, "kind"))) {
            JsonObject doc = new JsonObject();
            for (String[] f : FIELDS) {
                for (int i = 1; i < f.length && !doc.has(f[0]); i++) {
                    if (r.has(f[i]) && r.get(f[i]).isJsonPrimitive()) doc.add(f[0], r.get(f[i]));
                }
            }
            String title = Records.text(doc, "title").toLowerCase(Locale.ROOT);
            boolean all = !title.isEmpty();
            for (String w : keyword.split("\\s+")) all &= title.contains(w);
            if (all) out.add(doc);
        }
        return out;
    }
}
