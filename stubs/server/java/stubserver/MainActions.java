package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The stand-in server's main-screen actions: the menu catalogue ("menuCategories") and each user's chosen apps
 * ("userApps": user -> app names), banners, to-do and app counts (from the stored flow records and mails), the
 * search indexes ("esIndexes") over users, mails and table records, own account changes, the fold-screen page,
 * avatar upload (kept in Store.uploads) and the app's update check ("appVersions"; files are served from
 * stubs/server/files). Pictures: a user's uploaded avatar, a menu's icon (its field "png", a file of
 * stubs/server/files) and a table record's picture field (the first of its uploaded files); none held: 404.
 */
class MainActions {
    static void register(StubServer server) {
        Store store = server.store;
        server.on("getBannerList", call -> StubServer.ok(store.list("banners")));
        server.on("getUserMenu", call -> StubServer.ok(menus(store, call.user, true)));
        server.on("getAllTypeAndMenuList", call -> StubServer.ok(menus(store, call.user, false)));
        server.on("manageApp", call -> {
            JSONArray apps = userApps(store, call.user);
            String name = call.param("appName");
            if (menu(store, "name", name) == null) {
                return StubServer.fail("应用不存在：" + name);
            }
            if ("add".equals(call.param("action")) && !apps.contains(name)) {
                apps.add(name);
            } else if (!"remove".equals(call.param("action")) || !apps.remove(name)) {
                return StubServer.fail("应用状态已改变，请刷新后重试");
            }
            return StubServer.ok("");
        });
        server.on("getToDoCount", call -> {
            JSONObject counts = new JSONObject();
            counts.put("waitFlowCount", count(store, "flowRecords", waitingFor(call.user)));
            counts.put("unreadMailCount", count(store, "mails", unread(call.user, 0)));
            counts.put("unreadShareCount", count(store, "mails", unread(call.user, 1)));
            return StubServer.ok(counts);
        });
        server.on("getAppNumbers", call -> {
            // each app with something waiting for the user, by app name
            JSONObject app = new JSONObject();
            for (Object c : store.list("menuCategories")) {
                for (Object m : ((JSONObject) c).getJSONArray("lstMenus")) {
                    String actionId = ((JSONObject) m).getString("actionId");
                    int n = actionId.equals("app_mail") ? count(store, "mails", unread(call.user, 0))
                            : actionId.equals("app_message") ? count(store, "mails", unread(call.user, 1))
                            : actionId.equals("app_flowcenter") ? count(store, "flowRecords", waitingFor(call.user))
                            : actionId.startsWith("flow_") ? count(store, "flowRecords", waitingFor(call.user).and(
                                    f -> actionId.substring(5).equals(f.getString("flowid")))) : 0;
                    if (n > 0) {
                        app.put(((JSONObject) m).getString("name"), n);
                    }
                }
            }
            return StubServer.ok(new JSONObject().fluentPut("app", app));
        });
        server.on("getEsIndexName", call -> StubServer.ok(store.list("esIndexes")));
        server.on("getEsSearchData", call -> search(store, call));
        server.on("changeAccountInfo", call -> {
            JSONObject change = JSON.parseObject(decoded(call, "data"));
            if (!call.user.getString("password").equals(change.getString("oldPassword"))) {
                return StubServer.fail("当前密码不正确");
            }
            if (change.containsKey("newPassword")) {
                call.user.put("password", change.getString("newPassword"));
            }
            if (change.containsKey("phoneNum")) {
                call.user.put("phone", change.getString("phoneNum"));
            }
            if (change.containsKey("urgentContactNumber")) {
                call.user.put("urgentContactNumber", change.getString("urgentContactNumber"));
            }
            return StubServer.ok("");
        });
        server.on("setUserDefFoldScreen", call -> {
            // the page a fold-screen opens beside the others, handed back with the next login
            JSONObject user = store.find("users", "userid", call.param("userId"));
            if (user == null || !user.equals(call.user)) {
                return StubServer.fail("用户不存在");
            }
            user.put("defFoldScreen", decoded(call, "defFoldScreen"));
            return StubServer.ok("");
        });
        server.on("uploadAvatar", call -> {
            JSONObject user = store.find("users", "enum", call.param("enum"));
            String file = call.fields.get("file");
            if (user == null || file == null || file.isEmpty()) {
                return StubServer.fail("上传失败");
            }
            user.put("avatar", store.keep(call, "file"));
            return StubServer.ok("");
        });
        server.on("getAvatar", call -> {
            JSONObject user = store.find("users", "enum", call.param("enum"));
            return picture(user == null || user.getString("avatar") == null ? null : store.uploads.get(user.getString("avatar")));
        });
        server.on("clientMenuImage", call -> {
            JSONObject menu = menu(store, "actionId", call.param("actionFlag"));
            return picture(menu == null ? null : file(menu.getString("png")));
        });
        server.on("showPicture", call -> {
            // a menu's icon is asked for by the menu's id and table, a record's picture by its table and id
            JSONObject menu = menu(store, "id", call.param("rid"));
            if (menu != null && Objects.equals(menu.getString("tableId"), call.param("tid"))) {
                return picture(file(menu.getString(call.param("enfield"))));
            }
            JSONObject record = new Tables(store).record(call.param("tid"), call.param("rid"));
            String ids = record == null ? null : record.getJSONObject("values").getString(call.param("enfield"));
            JSONObject upload = ids == null ? null : store.find("tableFiles", "id", ids.split(",")[0]);
            return picture(upload == null ? null : Base64.getDecoder().decode(upload.getString("data")));
        });
        server.on("checkNeedUpdate_g2", call -> {
            // the newest version above the app's own, with a download address on this server
            JSONObject newest = null;
            for (Object v : store.list("appVersions")) {
                JSONObject version = (JSONObject) v;
                if (version.getIntValue("versionCode") > call.params.getIntValue("versionCode")
                        && (newest == null || version.getIntValue("versionCode") > newest.getIntValue("versionCode"))) {
                    newest = version;
                }
            }
            if (newest == null) {
                return StubServer.ok(null);
            }
            JSONObject info = newest.clone();
            info.put("url", server.base() + "/download.php?p=" + newest.getString("file"));
            return StubServer.ok(info);
        });
    }

    /** A parameter the app sends URL-encoded Base64. */
    private static String decoded(StubServer.Call call, String name) {
        return new String(Base64.getDecoder().decode(URLDecoder.decode(call.param(name), StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
    }

    /** A picture's bytes as the answer (none: not found). */
    private static JSONObject picture(byte[] bytes) {
        return new JSONObject().fluentPut("bytes", bytes);
    }

    /** A file of stubs/server/files, or null. */
    private static byte[] file(String name) {
        try {
            return name == null ? null : Files.readAllBytes(Store.dir().resolve("files").resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JSONArray userApps(Store store, JSONObject user) {
        JSONObject all = store.data.getJSONObject("userApps");
        if (all == null) {
            all = new JSONObject();
            store.data.put("userApps", all);
        }
        JSONArray apps = all.getJSONArray(user.getString("user"));
        if (apps == null) {
            apps = new JSONArray();
            all.put(user.getString("user"), apps);
        }
        return apps;
    }

    /** The first menu whose field equals value, or null. */
    private static JSONObject menu(Store store, String field, String value) {
        for (Object c : store.list("menuCategories")) {
            for (Object m : ((JSONObject) c).getJSONArray("lstMenus")) {
                if (((JSONObject) m).getString(field).equals(value)) {
                    return (JSONObject) m;
                }
            }
        }
        return null;
    }

    /** The catalogue by category, each app with status 1 when the user chose it; onlyChosen keeps just those. */
    private static JSONArray menus(Store store, JSONObject user, boolean onlyChosen) {
        JSONArray apps = userApps(store, user);
        JSONArray categories = new JSONArray();
        for (Object c : store.list("menuCategories")) {
            JSONObject category = ((JSONObject) c).clone();
            JSONArray menus = new JSONArray();
            for (Object m : category.getJSONArray("lstMenus")) {
                JSONObject menu = ((JSONObject) m).clone();
                menu.put("status", apps.contains(menu.getString("name")) ? 1 : 0);
                if (!onlyChosen || menu.getIntValue("status") == 1) {
                    menus.add(menu);
                }
            }
            category.put("lstMenus", menus);
            if (!menus.isEmpty()) {
                categories.add(category);
            }
        }
        return categories;
    }

    private static Predicate<JSONObject> waitingFor(JSONObject user) {
        // a running flow record ("1") that the user may act on now
        return f -> "1".equals(f.getString("status")) && f.getJSONArray("todo").contains(user.getString("user"));
    }

    private static Predicate<JSONObject> unread(JSONObject user, int msgClass) {
        return m -> user.getString("user").equals(m.getString("receiver")) && m.getIntValue("msgClass") == msgClass
                && "0".equals(m.getString("msgstatus"));
    }

    private static int count(Store store, String list, Predicate<JSONObject> which) {
        int n = 0;
        for (Object row : store.list(list)) {
            if (which.test((JSONObject) row)) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject index(Store store, String name) {
        return store.find("esIndexes", "indexname", name);
    }

    /**
     * Rows of the index whose text holds the keywords: users by name, post and department; the user's mails; the
     * records of the index's table (its "tableid").
     */
    private static JSONObject search(Store store, StubServer.Call call) {
        String keywords = call.param("keywords");
        int size = call.params.getIntValue("size");
        int page = Math.max(call.params.getIntValue("page"), 1);
        JSONArray found = new JSONArray();
        if ("eomp_user_eomp".equals(call.param("index_name"))) {
            for (Object u : store.list("users")) {
                JSONObject user = (JSONObject) u;
                String text = user.getString("ename") + " " + user.getString("post") + " " + user.getString("dept");
                if (text.contains(keywords)) {
                    found.add(new JSONObject().fluentPut("title", user.getString("ename"))
                            .fluentPut("content", user.getString("dept") + " " + user.getString("post"))
                            .fluentPut("orgname", user.getString("org")).fluentPut("eNum", user.getString("enum")));
                }
            }
        } else if ("eomp_mail".equals(call.param("index_name"))) {
            for (Object m : store.list("mails")) {
                JSONObject mail = (JSONObject) m;
                if (call.user.getString("user").equals(mail.getString("receiver"))
                        && (mail.getString("msgtitle") + " " + mail.getString("content")).contains(keywords)) {
                    JSONObject info = new JSONObject().fluentPut("source", new JSONObject().fluentPut("val", "邮件"))
                            .fluentPut("creator", new JSONObject().fluentPut("val", mail.getString("msgsender")))
                            .fluentPut("date", new JSONObject().fluentPut("val", mail.getString("msgtime")));
                    found.add(new JSONObject().fluentPut("title", mail.getString("msgtitle")).fluentPut("info", info)
                            .fluentPut("content", mail.getString("content")).fluentPut("msgid", mail.getString("msgid")));
                }
            }
        } else if (index(store, call.param("index_name")) != null && index(store, call.param("index_name")).containsKey("tableid")) {
            // a table's records, by their values
            Tables tables = new Tables(store);
            String tid = index(store, call.param("index_name")).getString("tableid");
            for (JSONObject record : tables.records(tid)) {
                JSONObject values = record.getJSONObject("values");
                StringBuilder text = new StringBuilder();
                for (Object v : values.values()) {
                    text.append(v).append(' ');
                }
                if (text.toString().contains(keywords)) {
                    JSONObject info = new JSONObject().fluentPut("source", new JSONObject().fluentPut("val", tables.table(tid).getString("name")))
                            .fluentPut("creator", new JSONObject().fluentPut("val", record.getString("creator")));
                    String first = tables.fields(tables.table(tid)).get(0).getString("enfield");
                    found.add(new JSONObject().fluentPut("title", values.getString(first)).fluentPut("info", info)
                            .fluentPut("content", text.toString().trim()).fluentPut("tableid", tid)
                            .fluentPut("recordid", record.getString("rid")));
                }
            }
        } else {
            return StubServer.fail("索引不存在：" + call.param("index_name"));
        }
        JSONArray pageRows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            pageRows.add(found.get(i));
        }
        JSONObject res = StubServer.ok(pageRows);
        res.put("options", new JSONObject().fluentPut("count", found.size()).fluentPut("countPerPage", size));
        return res;
    }
}
