// Part of the stand-in for the app's own server: the shopping carts and orders of the online and
// the offline mall (being written: nothing computed yet).
package stubserver;

import com.google.gson.JsonElement;

import java.util.Map;

final class Orders {

    private final Records records;

    Orders(Records records) {
        this.records = records;
    }

    JsonElement answer(String path, Map<String, String> params, JsonElement body) {
        return null;
    }
}
