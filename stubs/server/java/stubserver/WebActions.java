package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's H5 pages, its IUCP (the company's chat platform) side and what the app reports of itself.
 * urlForward (the app's forward URL, opened with the session) sends the web view on to the page it names, a file
 * under h5/ beside the data file, served at /h5/. IUCP (settings: data-web.json's "iucp", handed to the app at
 * login): /api/oauth/Login and getIUCPToken give a user a token (list "iucpTokens": {token, user}), which
 * getTokenToLogin turns into a session of this server; users are looked up by account; /api/file/upload keeps a
 * chat file sent with a token (list "chatFiles"); /api/oauth/mobile names the chat platform's front page.
 */
class WebActions {
    static void register(StubServer server) {
        Store store = server.store;
        server.on("urlForward", call -> {
            String url = call.param("url");
            return StubServer.redirect("/h5/" + (url.startsWith("/") ? url.substring(1) : url));
        });
        Path dir = Store.dir();
        server.route("/h5/", ex -> {
            try {
                Path file = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
                // what follows the page's name is its path info (a page/idName/id/t/tid/r/rid address)
                while (file.startsWith(dir.resolve("h5")) && !Files.isRegularFile(file) && file.getParent() != null) {
                    file = file.getParent();
                }
                if (!file.startsWith(dir.resolve("h5")) || !Files.isRegularFile(file)) {
                    StubServer.reply(ex, 404, "text/plain; charset=utf-8", "没有该页面".getBytes(StandardCharsets.UTF_8));
                } else {
                    StubServer.reply(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
                }
            } finally {
                ex.close();
            }
        });
        server.route("/api/oauth/Login", ex -> iucp(ex, server, fields -> {
            JSONObject user = store.user(fields.get("account"));
            if (user == null || !md5(user.getString("password")).equals(fields.get("password"))) {
                return iucpAnswer(400, "账号或密码错误", null);
            }
            return iucpAnswer(200, "", new JSONObject().fluentPut("token", iucpToken(store, user))
                    .fluentPut("url", server.base() + store.data.getJSONObject("iucp").getString("addCList")));
        }));
        server.on("getIUCPToken", call -> StubServer.ok(new JSONObject().fluentPut("token", iucpToken(store, call.user))
                .fluentPut("url", server.base() + store.data.getJSONObject("iucp").getString("addCList"))));
        server.route("/api/oauth/mobile", ex -> iucp(ex, server, fields -> new JSONObject()
                .fluentPut("data", server.base() + store.data.getJSONObject("iucp").getString("addCList"))));
        // a user looked up by account: the old way answers the user itself, the new one (userUrl) wrapped in data
        server.route("/api/permission/sys/user/get_by_username", ex -> iucp(ex, server, fields -> {
            JSONObject user = account(store, fields.get("username"));
            return user == null ? iucpAnswer(404, "用户不存在", null)
                    : new JSONObject().fluentPut("id", user.getString("userid")).fluentPut("realname", user.getString("ename"));
        }));
        server.route("/api/im/user", ex -> iucp(ex, server, fields -> {
            JSONObject user = account(store, fields.get("userName"));
            return user == null ? iucpAnswer(404, "用户不存在", null) : iucpAnswer(200, "",
                    new JSONObject().fluentPut("id", user.getString("userid")).fluentPut("realName", user.getString("ename")));
        }));
        server.route("/api/file/upload", ex -> iucp(ex, server, fields -> {
            JSONObject token = store.find("iucpTokens", "token", ex.getRequestHeaders().getFirst("token"));
            if (token == null) {
                return iucpAnswer(401, "未登录", null);
            }
            JSONObject file = new JSONObject(new HashMap<>(fields)).fluentPut("user", token.getString("user"))
                    .fluentPut("id", String.valueOf(store.list("chatFiles").size() + 1));
            store.list("chatFiles").add(file);
            return iucpAnswer(200, "上传成功", file);
        }));
        // what the app reports of itself: user actions (list "userActStats") and its zipped log files ("logRecords",
        // each file kept in Store.uploads under the record's "path")
        server.on("uploadUserActStatInfo", call -> {
            String json = new String(Base64.getDecoder().decode(URLDecoder.decode(call.param("actArray"),
                    StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            for (Object act : JSON.parseArray(json)) {
                store.list("userActStats").add(((JSONObject) act).fluentPut("user", call.user.getString("user")));
            }
            return StubServer.ok("");
        });
        server.on("addLogCol", call -> {
            JSONObject record = call.params.getJSONObject("data")
                    .fluentPut("id", String.valueOf(store.list("logRecords").size() + 1));
            store.list("logRecords").add(record);
            return StubServer.ok(record.getString("id"));
        });
        server.on("uploadLogFile", call -> {
            JSONObject record = store.find("logRecords", "id", call.param("recordid"));
            String file = call.fields.get("UploadFile");
            if (record == null || file == null || file.isEmpty()) {
                return StubServer.fail("日志记录不存在");
            }
            record.put("file", file);
            record.put("path", store.keep(call, "UploadFile"));
            return StubServer.ok("");
        });
        server.on("getTokenToLogin", call -> {
            JSONObject token = store.find("iucpTokens", "token", call.param("token"));
            if (token == null) {
                return StubServer.fail("token 无效或已过期");
            }
            store.list("iucpTokens").remove(token);
            return LoginActions.login(server, store.user(token.getString("user")), call.param("datasource"));
        });
    }

    /**
     * The IUCP settings a login hands the app (LoginInfoEntity.iucpInfo, a JSON text): data-web.json's "iucp" with
     * its addresses on this server and the user's account; "" when there is no IUCP.
     */
    static String iucpInfo(StubServer server, JSONObject user) {
        JSONObject settings = server.store.data.getJSONObject("iucp");
        if (settings == null) {
            return "";
        }
        JSONObject info = settings.clone();
        for (String key : new String[]{"addCList", "detailUrl", "shareUrl", "userUrl"}) {
            info.put(key, server.base() + settings.getString(key));
        }
        info.put("ipSer", "http://127.0.0.1");
        info.put("portSer", String.valueOf(server.port()));
        info.put("acc", user.getString("user"));
        return info.toJSONString();
    }

    /** The user of an account name or of a display name (a flow's sender is shown by name). */
    private static JSONObject account(Store store, String name) {
        JSONObject user = store.user(name);
        return user != null ? user : store.find("users", "ename", name);
    }

    /** A new IUCP token for the user. */
    private static String iucpToken(Store store, JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.list("iucpTokens").add(new JSONObject().fluentPut("token", token).fluentPut("user", user.getString("user")));
        return token;
    }

    interface IucpCall {
        JSONObject answer(Map<String, String> fields);
    }

    /** An IUCP request: its query and form or multipart fields in, {code, msg, data} out. */
    private static void iucp(HttpExchange ex, StubServer server, IucpCall handler) throws IOException {
        try {
            Map<String, String> fields = new HashMap<>();
            StubServer.parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = StubServer.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                StubServer.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields);
            } else {
                StubServer.parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            JSONObject res;
            synchronized (server.store) {
                res = handler.answer(fields);
            }
            StubServer.reply(ex, res.getIntValue("code") == 200 ? 200 : res.getIntValue("code"),
                    "application/json; charset=utf-8", res.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject iucpAnswer(int code, String msg, Object data) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    /** IUCP takes the MD5 of the password, in lower case. */
    static String md5(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
