package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * The face recognition service the face collection screen (FaceCollectionActivity) sends a collected face to, on
 * this server's port: POST /register {img, img_name, ...} keeps the face under its name (list "faces"); POST /search
 * {img, ...} answers the names the face is kept under ({"names": [...]}). There is no face model here: two faces are
 * the same when their images are.
 */
class FaceActions {
    static void register(StubServer server) {
        JSONArray faces = server.store.list("faces");
        route(server, "/register", face -> {
            faces.add(new JSONObject().fluentPut("img_name", face.getString("img_name")).fluentPut("img", face.getString("img")));
            return new JSONObject().fluentPut("img_name", face.getString("img_name"));
        });
        route(server, "/search", face -> {
            JSONArray names = new JSONArray();
            for (int i = 0; i < faces.size(); i++) {
                if (faces.getJSONObject(i).getString("img").equals(face.getString("img"))) {
                    names.add(faces.getJSONObject(i).getString("img_name"));
                }
            }
            return new JSONObject().fluentPut("names", names);
        });
    }

    /** A JSON request answered in JSON. */
    private static void route(StubServer server, String path, Function<JSONObject, JSONObject> answer) {
        server.route(path, ex -> {
            try {
                JSONObject asked = JSON.parseObject(new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                StubServer.reply(ex, 200, "application/json", answer.apply(asked).toJSONString().getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }
}
