package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's data: starts from the plain data file (system property stub.server.data, default
 * stubs/server/data.json) and the parts' data-*.json files beside it, and keeps in memory what the app saves, so that it is read back.
 */
public class Store {
    public final JSONObject data;
    /** Files the app uploaded, by the path that download.php serves them under. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Keeps a request's file part (field: the file's name, field ".data": its content); returns its path in uploads. */
    public String keep(StubServer.Call call, String field) {
        String path = "upload/" + System.nanoTime() + "_" + call.fields.get(field);
        uploads.put(path, Base64.getDecoder().decode(call.fields.get(field + ".data")));
        return path;
    }

    Store(JSONObject data) {
        this.data = data;
    }

    /** The data file, then each part's data-*.json beside it: their lists add rows, their other keys are added. */
    public static Store load() throws IOException {
        Path main = Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json"));
        JSONObject data = read(main);
        List<Path> parts = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(main.toAbsolutePath().getParent(), "data-*.json")) {
            dir.forEach(parts::add);
        }
        Collections.sort(parts);
        for (Path part : parts) {
            for (Map.Entry<String, Object> e : read(part).entrySet()) {
                if (e.getValue() instanceof JSONArray && data.get(e.getKey()) instanceof JSONArray) {
                    data.getJSONArray(e.getKey()).addAll((JSONArray) e.getValue());
                } else {
                    data.put(e.getKey(), e.getValue());
                }
            }
        }
        return new Store(data);
    }

    /** The folder of the data file: the server's pages and files lie beside it. */
    public static Path dir() {
        return Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json")).toAbsolutePath().getParent();
    }

    private static JSONObject read(Path path) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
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
