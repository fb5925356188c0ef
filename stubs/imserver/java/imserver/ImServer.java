package imserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.Store;

/**
 * Stand-in for the IM servers that the SDK com.bellelin.basdk talks to (not to be had here): the login server (each
 * client's command link: login, keep-alive, presence, profiles, the directory's users, and through ImChat, ImGroups
 * and ImFriends messages, groups, friends, favourites and call signals), the file server (ImFiles) and the web
 * server's directory calls (HTTP JSON). Its users and passwords are stubs/server's (data.json and the parts'
 * data-*.json; the IM user id is a user's "enum"); what clients send is kept in memory. Ports, on 127.0.0.1: system
 * property stub.imserver.port (login server, default 6661), that port + 6 (file server) and + 8 (web server).
 */
public class ImServer {
    public static final int DEFAULT_PORT = 6661;
    /** The one company (SSID) of this server. */
    public static final String SSID = "1";
    /** The key passwords travel under (the SDK's BAAES256.PWD_KEY). */
    static final String PWD_KEY = "im.password.key.0123456789abcdef";
    /** Profile tag of the SDK -> field of a user row. */
    static final Map<String, String> TAGS = new LinkedHashMap<>();

    static {
        String[] pairs = {"NAME", "ename", "LOGIN", "user", "MOBILE", "phone", "SEX", "sex", "DEP", "dept",
                "JOB", "post", "EMAIL", "email", "NOTE", "note"};
        for (int i = 0; i < pairs.length; i += 2) {
            TAGS.put(pairs[i], pairs[i + 1]);
        }
    }

    public interface Handler {
        Frame handle(Session session, Frame request) throws Exception;
    }

    private static ImServer running;

    public final int port;
    public final Store store;
    final Map<Integer, Handler> handlers = new HashMap<>();
    /** userID -> its connection, while logged in. */
    public final Map<String, Session> online = new ConcurrentHashMap<>();
    /** userID -> the users who asked for its presence. */
    final Map<String, Set<String>> watchers = new ConcurrentHashMap<>();
    /** Accounts whose auto-login (SLGA) was granted. */
    public final List<String> autoLogins = Collections.synchronizedList(new ArrayList<>());
    /** The directory's changes: each with the sync id it made. */
    final List<JSONObject> directoryOps = new ArrayList<>();
    int directorySync = 1;
    private final AtomicInteger pushOrder = new AtomicInteger(1 << 30);
    public final ImChat chat;
    public final ImGroups groups;
    public final ImFriends friends;
    public final ImFiles files;
    private final ServerSocket login;
    private final HttpServer web;

    public ImServer(int port, Store store) throws IOException {
        this.port = port;
        this.store = store;
        registerSession();
        chat = new ImChat(this);
        groups = new ImGroups(this);
        friends = new ImFriends(this);
        login = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        files = new ImFiles(port + 6);
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", port + 8), 0);
        web.createContext("/imapp/depts", ex -> answer(ex, directory()));
        web.createContext("/api/dept/op_record", ex -> answer(ex, directoryChanges(query(ex).get("cur_sync_id"))));
    }

    /** Starts the servers once per JVM on the configured port, with stubs/server's users. */
    public static synchronized ImServer start() throws IOException {
        if (running == null) {
            running = new ImServer(port(), Store.load());
            running.web.start();
            running.files.start();
            Thread accept = new Thread(running::accept, "im-login-server");
            accept.setDaemon(true);
            accept.start();
        }
        return running;
    }

    /** The login server's port: system property stub.imserver.port, default 6661. */
    public static int port() {
        return Integer.getInteger("stub.imserver.port", DEFAULT_PORT);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("IM stand-in on 127.0.0.1:" + running.port + " (files " + (running.port + 6) + ", web "
                + (running.port + 8) + ")");
    }

    public void on(int code, Handler handler) {
        handlers.put(code, handler);
    }

    private void accept() {
        while (true) {
            try {
                Session session = new Session(login.accept());
                Thread t = new Thread(session, "im-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- users

    /** The user row of an IM user id (a user's "enum"), or null. */
    public JSONObject user(String id) {
        return store.find("users", "enum", id);
    }

    static String id(JSONObject user) {
        return user.getString("enum");
    }

    static String name(JSONObject user) {
        return user.getString("ename");
    }

    public String name(String id) {
        JSONObject user = user(id);
        return user == null ? id : name(user);
    }

    /** Sends a command of the server's own to a user if it is connected; false when it is not. */
    public boolean push(String userID, Frame frame) {
        Session s = online.get(userID);
        return s != null && s.send(frame);
    }

    /** A new command of the server's own (its order is not one of a client's). */
    Frame notice(int code) {
        return new Frame(code, pushOrder.incrementAndGet());
    }

    /** Microseconds since the epoch: the SDK's message dates. */
    static long now() {
        return System.currentTimeMillis() * 1000;
    }

    // ---- login, keep-alive, presence, profile

    private void registerSession() {
        on(8, (s, f) -> {
            JSONObject user = store.user(f.param(0));
            if (user == null || !user.getString("password").equals(password(f.param(3), f.param(4)))) {
                return f.reply().error(1);
            }
            s.userID = id(user);
            online.put(s.userID, s);
            presence(s.userID, 1);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            return f.reply().params(s.userID, SSID, user.getString("user"), name(user), UUID.randomUUID(), 1, 86400, 0)
                    .prop("stime", gmt.format(new Date())).prop("msgencrypt", 0).prop("msgtoken", UUID.randomUUID())
                    .prop("webserver", "http://127.0.0.1:" + (port + 8))
                    .prop("fileserver_info", "127.0.0.1," + (port + 6)).prop("appid", "im").prop("appsecret", SSID);
        });
        on(266, (s, f) -> {
            JSONObject user = store.user(f.param(0));
            if (user == null || !SSID.equals(f.param(1)) || !user.getString("password").equals(f.param(2))) {
                return f.reply().error(1);
            }
            autoLogins.add(f.param(0));
            return f.reply();
        });
        on(11, (s, f) -> {
            online.remove(s.userID, s);
            presence(s.userID, 0);
            return f.reply();
        });
        on(113, (s, f) -> f.reply());
        on(114, (s, f) -> {
            s.probeAnswered = true;
            return null;
        });
        on(768, (s, f) -> {
            for (String id : f.text().split(";")) {
                if (!id.isEmpty()) {
                    watchers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(s.userID);
                    s.send(notice(802).params(online.containsKey(id) ? 1 : 0, id, "", "", 5));
                }
            }
            return f.reply();
        });
        on(205, (s, f) -> {
            JSONObject user = user(f.param(0));
            return user == null ? f.reply().error(2) : f.reply().params(f.param(0)).content(infos(user, TAGS.keySet()));
        });
        on(206, (s, f) -> {
            JSONObject user = user(f.param(0));
            if (user == null || !f.param(0).equals(s.userID)) {
                return f.reply().error(2);
            }
            Map<String, String> infos = new LinkedHashMap<>();
            Matcher m = Pattern.compile("<i s1=\"(\\w+)\">(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</i>").matcher(f.text());
            while (m.find()) {
                if (TAGS.containsKey(m.group(1))) {
                    user.put(TAGS.get(m.group(1)), m.group(2));
                    infos.put(m.group(1), m.group(2));
                }
            }
            return f.reply().params(s.userID).content(infos(user, infos.keySet()));
        });
        on(209, (s, f) -> {
            JSONObject user = user(s.userID);
            if (!user.getString("password").equals(password(f.prop("oldpwd"), "2"))) {
                return f.reply().error(3);
            }
            user.put("password", password(f.prop("newpwd"), "2"));
            return f.reply().params(f.param(0));
        });
        on(203, (s, f) -> {
            StringBuilder xml = new StringBuilder("<r>");
            for (JSONObject u : users()) {
                xml.append(String.format("<u s1=\"%s\" s2=\"%s\" s3=\"%s\" s8=\"%s\" s11=\"%s\" s15=\"%s\" s19=\"%s\"/>",
                        id(u), xml(name(u)), xml(u.getString("user")), xml(u.getString("phone")),
                        xml(u.getString("post")), xml(u.getString("sex")), xml(u.getString("dept"))));
            }
            return new Frame(816, f.order).params(f.param(0), f.param(1), directorySync).prop("IsChange", 1)
                    .content(xml.append("</r>").toString());
        });
    }

    /** The password of a login or password change, from its transfer form (0 plain, 1 MD5, 2 AES). */
    private String password(String sent, String type) throws Exception {
        if ("2".equals(type)) {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PWD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(aes.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        }
        if ("1".equals(type)) {
            for (JSONObject u : users()) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(u.getString("password").getBytes(StandardCharsets.UTF_8));
                if (String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(sent)) {
                    return u.getString("password");
                }
            }
        }
        return sent;
    }

    /** Tells the users who watch userID that it came online (1) or left (0). */
    void presence(String userID, int status) {
        for (String watcher : watchers.getOrDefault(userID, Collections.emptySet())) {
            push(watcher, notice(802).params(status, userID, "", "", 5));
        }
    }

    private static String infos(JSONObject user, Iterable<String> tags) {
        StringBuilder xml = new StringBuilder("<u>");
        for (String tag : tags) {
            xml.append("<i s1=\"").append(tag).append("\">").append(xml(user.getString(TAGS.get(tag)))).append("</i>");
        }
        return xml.append("</u>").toString();
    }

    static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    List<JSONObject> users() {
        return store.list("users").toJavaList(JSONObject.class);
    }

    // ---- the directory (web server)

    /** /imapp/depts: companies, their departments and users, from the users' orgid/org and deptid/dept. */
    private JSONObject directory() {
        Map<String, JSONObject> orgs = new LinkedHashMap<>();
        Map<String, JSONObject> depts = new LinkedHashMap<>();
        for (JSONObject u : users()) {
            JSONObject org = orgs.computeIfAbsent(u.getString("orgid"), k -> dept(k, u.getString("org")));
            JSONObject dept = depts.computeIfAbsent(u.getString("deptid"), k -> {
                JSONObject d = dept(k, u.getString("dept"));
                org.getJSONArray("sub_dept").add(d);
                return d;
            });
            dept.getJSONArray("users").add(new JSONObject().fluentPut("userid", id(u)).fluentPut("name", name(u))
                    .fluentPut("order_id", String.valueOf(dept.getJSONArray("users").size() + 1)));
        }
        return new JSONObject().fluentPut("sync_id", String.valueOf(directorySync))
                .fluentPut("data", new JSONArray(new ArrayList<>(orgs.values())));
    }

    private static JSONObject dept(String id, String name) {
        return new JSONObject().fluentPut("dept_id", id).fluentPut("name", name).fluentPut("order_id", id)
                .fluentPut("users", new JSONArray()).fluentPut("sub_dept", new JSONArray());
    }

    /** /api/dept/op_record: the changes after a sync id; error_code 1 (sync all) for an id it does not know. */
    private synchronized JSONObject directoryChanges(String since) {
        int from;
        try {
            from = Integer.parseInt(since);
        } catch (NumberFormatException e) {
            return new JSONObject().fluentPut("error_code", "1");
        }
        JSONArray userOps = new JSONArray();
        for (JSONObject op : directoryOps) {
            if (op.getIntValue("sync") > from) {
                userOps.add(op.getJSONObject("op"));
            }
        }
        return new JSONObject().fluentPut("error_code", "0").fluentPut("sync_id", String.valueOf(directorySync))
                .fluentPut("data", new JSONObject().fluentPut("dept_op", new JSONArray()).fluentPut("user_dept_op", userOps));
    }

    /** A user joins the directory (an administrator's change): a new row, and an "add" for incremental syncs. */
    public synchronized void addUser(JSONObject row) {
        store.list("users").add(row);
        directorySync++;
        directoryOps.add(new JSONObject().fluentPut("sync", directorySync).fluentPut("op", new JSONObject()
                .fluentPut("user_id", id(row)).fluentPut("dept_id", row.getString("deptid")).fluentPut("name", name(row))
                .fluentPut("order_id", "9").fluentPut("method", "add")));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void answer(HttpExchange ex, JSONObject json) throws IOException {
        byte[] out = JSON.toJSONString(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- test and operator actions

    /** Asks a connected client whether it is there (SCL); it answers with SCL. */
    public void probe(String userID) {
        push(userID, notice(114));
    }

    /** Drops a client's connection, as a network would. */
    public void drop(String userID) {
        Session s = online.remove(userID);
        if (s != null) {
            s.close();
        }
    }

    /** One client's connection to the login server. */
    public class Session implements Runnable {
        private final Socket socket;
        private OutputStream out;
        /** The IM user id, once logged in. */
        public String userID;
        /** Whether the client answered the server's SCL. */
        public volatile boolean probeAnswered;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                out = socket.getOutputStream();
                Frame f;
                while ((f = Frame.read(in)) != null) {
                    Handler h = handlers.get((int) f.code);
                    Frame reply;
                    try {
                        reply = h != null ? h.handle(this, f) : f.reply().error(404);
                        if (h == null) {
                            System.err.println("IM stand-in: no command " + f.code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = f.reply().error(500);
                    }
                    if (reply != null) {
                        send(reply);
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                if (userID != null && online.remove(userID, this)) {
                    presence(userID, 0);
                }
                close();
            }
        }

        public synchronized boolean send(Frame frame) {
            try {
                out.write(frame.toBytes());
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
