package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The stand-in server's data: starts from the plain data file (system property stub.server.data, default
 * stubs/server/data.json) and keeps in memory what the app saves, so that it is read back.
 */
public class Store {
    public final JSONObject data;

    Store(JSONObject data) {
        this.data = data;
    }

    public static Store load() throws IOException {
        String path = System.getProperty("stub.server.data", "stubs/server/data.json");
        return new Store(JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
    }

    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first row of list name whose field equals value, or null. */
    public JSONObject find(String name, String field, String value) {
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject row = list(name).getJSONObject(i);
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject user(String name) {
        return find("users", "user", name);
    }
}
