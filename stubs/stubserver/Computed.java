// Part of the stand-in for the app's own server: the answers it computes rather than reads from
// kept records. StubServer asks here first; null means the path is answered from the records.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Computed {

    private final String baseUrl;
    private final Charts charts;
    private final Orders orders;

    Computed(Records records, String baseUrl) {
        this.baseUrl = baseUrl;
        charts = new Charts(records);
        orders = new Orders(records);
    }

    /** The computed answer for a request, or null when the path is answered from the records. */
    JsonElement answer(String path, Map<String, String> params, JsonElement body) {
        if (path.endsWith("/upToken")) {
            // Qiniu's storage stands in here: the token names where the upload stand-in
            // (stubs/com/qiniu) puts the file, the domain where it is then read
            JsonObject token = new JsonObject();
            token.addProperty("token", baseUrl + "files/qiniu/");
            token.addProperty("domain", baseUrl + "files/qiniu/");
            return token;
        }
        JsonElement chart = charts.answer(path, params, body);
        return chart != null ? chart : orders.answer(path, params, body);
    }

    /** A reply from the records with its computed parts put in. */
    JsonElement amend(String path, JsonElement data) {
        return charts.amend(path, data);
    }
}
