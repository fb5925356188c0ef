package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's business server (not to be had here): answers POST/GET {base}/jsonServer.php with the
 * form fields action, jsonstr, sessionid, tstring, cid, stamp, and HEAD /jsonServer.php with 200. Every answer is
 * the ResEnv envelope {result, info, content, options}, made from the data in {@link Store} and the request.
 * Port: system property stub.server.port (default 18080, which the app's R.string.port names), bound to 127.0.0.1.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    /** Actions sent without a session (the app leaves sessionid out for these). */
    static final Set<String> OPEN_ACTIONS = new HashSet<>(Arrays.asList(
            "Login", "loginPhone", "loginWx", "getVersionInfo", "readDBSouse", "sendVerificationCode",
            "checkVerificationCode", "flowCustomButton", "getTokenToLogin", "addLogCol", "uploadLogFile"));

    /** One request: the action's params (jsonstr) and the session's user, if any. */
    public static class Call {
        public final String action;
        public final JSONObject params;
        public final Map<String, String> fields;
        public final String sessionid;
        public JSONObject user;

        Call(String action, JSONObject params, Map<String, String> fields, String sessionid) {
            this.action = action;
            this.params = params;
            this.fields = fields;
            this.sessionid = sessionid;
        }

        public String param(String name) {
            return params.getString(name);
        }
    }

    public interface Action {
        JSONObject handle(Call call);
    }

    private static StubServer running;
    /** Requests being answered now: a test waits for none before the next test begins. */
    public static final AtomicInteger busy = new AtomicInteger();

    public final Store store;
    final Map<String, Action> actions = new HashMap<>();
    /** sessionid -> user name; a session leaves this map when it ends. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    public StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/jsonServer.php", this::serve);
        route("/download.php", this::download);
        LoginActions.register(this);
        AuthActions.register(this);
        ServerSetupActions.register(this);
        MainActions.register(this);
        ContactsActions.register(this);
        MailActions.register(this);
        MomentsActions.register(this);
        TableActions.register(this);
        FlowActions.register(this);
        CheckInActions.register(this);
        ScheduleActions.register(this);
        WebActions.register(this);
        ReportActions.register(this);
        OfficeActions.register(this);
        FaceActions.register(this);
    }

    /** Starts the server once per JVM on the configured port with the data file's contents. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stub.server.port", DEFAULT_PORT), Store.load());
            running.http.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on 127.0.0.1:" + Integer.getInteger("stub.server.port", DEFAULT_PORT));
    }

    /** This server's address as the app reaches it. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    /** Plain HTTP beside jsonServer.php (pages, other services' APIs). */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, ex -> {
            busy.incrementAndGet();
            try {
                handler.handle(ex);
            } finally {
                busy.decrementAndGet();
            }
        });
    }

    /** An answer that sends the browser on to location (relative to this server; sent in ASCII). */
    public static JSONObject redirect(String location) {
        StringBuilder ascii = new StringBuilder();
        for (char ch : location.toCharArray()) {
            ascii.append(ch < 128 ? String.valueOf(ch) : URLEncoder.encode(String.valueOf(ch), StandardCharsets.UTF_8));
        }
        return new JSONObject().fluentPut("location", ascii.toString());
    }

    public static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public String openSession(String user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user);
        return id;
    }

    /** Ends a session: later calls with its id are answered with 10001. */
    public void endSession(String sessionid) {
        sessions.remove(sessionid);
    }

    public static JSONObject ok(Object content) {
        JSONObject res = new JSONObject();
        res.put("result", 1);
        res.put("info", "");
        res.put("content", content);
        return res;
    }

    public static JSONObject fail(String info) {
        JSONObject res = new JSONObject();
        res.put("result", 0);
        res.put("info", info);
        return res;
    }

    JSONObject answer(Map<String, String> fields) {
        String action = fields.get("action");
        String jsonstr = fields.get("jsonstr");
        JSONObject params = jsonstr == null || jsonstr.isEmpty() ? new JSONObject() : JSON.parseObject(jsonstr);
        Call call = new Call(action, params, fields, fields.get("sessionid"));
        Action handler = actions.get(action);
        if (handler == null) {
            System.err.println("stub server: no action " + action + " " + params);
            return fail("未实现的接口：" + action);
        }
        if (!OPEN_ACTIONS.contains(action)) {
            String user = call.sessionid == null ? null : sessions.get(call.sessionid);
            if (user == null) {
                JSONObject res = fail("会话已退出，请重新登录");
                res.put("result", 10001);
                return res;
            }
            call.user = store.user(user);
        }
        synchronized (store) {
            return handler.handle(call);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(200, -1);
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            JSONObject res;
            try {
                res = answer(fields);
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = fail("服务器内部错误：" + e);
            }
            if (res.get("location") != null) {
                ex.getResponseHeaders().set("Location", res.getString("location"));
                ex.sendResponseHeaders(302, -1);
                return;
            }
            if (res.containsKey("bytes")) {
                // a file's bytes; none: not found
                byte[] bytes = (byte[]) res.get("bytes");
                reply(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            reply(ex, 200, "text/html; charset=utf-8", res.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GET download.php?p=path: a file uploaded to this server (Store.uploads) or of the folder "files" beside the data file, or 404. */
    private void download(HttpExchange ex) throws IOException {
        try {
            Map<String, String> fields = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            Path file = Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json"))
                    .toAbsolutePath().resolveSibling("files").resolve(String.valueOf(fields.get("p")));
            byte[] out = store.uploads.get(fields.get("p"));
            if (out == null && !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            out = out != null ? out : Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts become fields; a file part's field holds its file name, and its field ".data" the content (Base64). */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<String> parts = Arrays.asList(text.split("--" + boundary));
        for (String part : parts) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            int f = headers.indexOf("filename=\"");
            String value = f >= 0 ? headers.substring(f + 10, headers.indexOf('"', f + 10))
                    : part.substring(head + 4, part.length() - 2);
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (f >= 0) {
                fields.put(name + ".data", Base64.getEncoder().encodeToString(
                        part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
