package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in server's internal mail and favourites.
 * <p>
 * "mails": one row per mail in one person's inbox: receiver (the user), msgClass (0 mail, 1 message), msgstatus
 * ("0" unread, "1" read), msgid, msgsender (name), msgsenderenum, msgtitle, content, msgtime, to and cc (names, as
 * the mail was addressed), fileinfo, and for messages about a record subclass, tableid, rid, flowid.
 * "sentMails": one row per mail in its sender's outbox (sender, the same fields, bcc).
 * "collects": one row per favourite: id, user, myclass (the folder), type (1 mail, 2 flow, 3 table record), title,
 * time, and msgid or fid/tid/rid.
 */
public class MailActions {
    static final int PER_PAGE = 20;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) {
        Store store = server.store;
        server.on("inboxlist", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject mail : ContactsActions.rows(store, "mails")) {
                if (mine(mail, "receiver", call) && mail.getIntValue("msgClass") == call.params.getIntValue("msgClass")
                        && (call.params.getIntValue("status") != 0 || "0".equals(mail.getString("msgstatus")))
                        && matches(mail, call.param("s"))) {
                    found.add(mail);
                }
            }
            return page(found, call.params.getIntValue("page"), store, call);
        });
        server.on("outboxlist", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject mail : ContactsActions.rows(store, "sentMails")) {
                if (mine(mail, "sender", call) && matches(mail, call.param("s"))) {
                    found.add(mail);
                }
            }
            return page(found, call.params.getIntValue("page"), store, call);
        });
        server.on("inboxdetaillist", call -> {
            JSONObject mail = find(store, call, call.param("msgid"));
            if (mail == null) {
                return StubServer.fail("邮件不存在或已删除");
            }
            mail.put("msgstatus", "1");
            JSONObject entity = entity(mail, store);
            JSONObject collect = collectOf(store, call.user, call.param("msgid"));
            entity.put("collectId", collect == null ? 0 : collect.getIntValue("id"));
            return StubServer.ok(entity);
        });
        server.on("sendMessage", call -> {
            String now = LocalDateTime.now().format(TIME);
            String content = new String(Base64.getDecoder().decode(call.param("content")), StandardCharsets.UTF_8);
            JSONObject sent = new JSONObject();
            sent.put("msgid", "s" + System.nanoTime());
            sent.put("sender", call.user.getString("user"));
            sent.put("msgsender", call.user.getString("ename"));
            sent.put("msgsenderenum", call.user.getString("enum"));
            sent.put("msgtitle", call.param("title"));
            sent.put("content", content);
            sent.put("msgtime", now);
            sent.put("to", names(store, call.param("receiver")));
            sent.put("cc", names(store, call.param("chaosong")));
            sent.put("bcc", names(store, call.param("misong")));
            sent.put("fileinfo", call.param("fileId") == null || call.param("fileId").isEmpty() ? null
                    : new JSONArray().fluentAdd(call.param("fileId")));
            Set<JSONObject> receivers = new LinkedHashSet<>();
            for (String list : new String[]{"receiver", "chaosong", "misong"}) {
                receivers.addAll(users(store, call.param(list)));
            }
            if (receivers.isEmpty()) {
                return StubServer.fail("收件人不存在");
            }
            store.list("sentMails").add(sent);
            for (JSONObject user : receivers) {
                JSONObject copy = sent.clone();
                copy.remove("sender");
                copy.remove("bcc");
                copy.put("msgid", sent.getString("msgid") + "-" + user.getString("enum"));
                copy.put("receiver", user.getString("user"));
                copy.put("msgClass", 0);
                copy.put("msgstatus", "0");
                store.list("mails").add(copy);
            }
            return StubServer.ok(sent.getString("msgid"));
        });
        server.on("modifyEmails", call -> {
            for (String id : call.param("mailIds").split(",")) {
                JSONObject mail = find(store, call, id);
                if ("del".equals(call.param("action"))) {
                    store.list("mails").remove(mail);
                    store.list("sentMails").remove(mail);
                } else if (mail != null && mail.containsKey("receiver")) {
                    mail.put("msgstatus", "1");
                }
            }
            return StubServer.ok("");
        });
        server.on("markAllEmails2Read", call -> {
            for (JSONObject mail : ContactsActions.rows(store, "mails")) {
                if (mine(mail, "receiver", call) && mail.getIntValue("msgClass") == call.params.getIntValue("type")) {
                    mail.put("msgstatus", "1");
                }
            }
            return StubServer.ok("");
        });

        server.on("myCollectClass", call -> {
            JSONArray folders = new JSONArray();
            List<String> names = new ArrayList<>();
            for (JSONObject collect : ContactsActions.rows(store, "collects")) {
                if (mine(collect, "user", call)) {
                    if (!names.contains(collect.getString("myclass"))) {
                        names.add(collect.getString("myclass"));
                        folders.add(new JSONObject().fluentPut("name", collect.getString("myclass")).fluentPut("count", 0));
                    }
                    JSONObject folder = folders.getJSONObject(names.indexOf(collect.getString("myclass")));
                    folder.put("count", folder.getIntValue("count") + 1);
                }
            }
            return StubServer.ok(folders);
        });
        server.on("myCollect", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject collect : ContactsActions.rows(store, "collects")) {
                if (mine(collect, "user", call) && collect.getString("myclass").equals(call.param("myclass"))
                        && collect.getString("title").contains(String.valueOf(call.params.getOrDefault("s_search", "")))) {
                    found.add(0, collect);
                }
            }
            int page = call.params.getIntValue("page");
            JSONArray rows = new JSONArray();
            rows.addAll(found.subList(Math.min(found.size(), page * PER_PAGE), Math.min(found.size(), (page + 1) * PER_PAGE)));
            JSONObject res = StubServer.ok(rows);
            res.put("options", new JSONObject().fluentPut("count", String.valueOf(rows.size())).fluentPut("countPerPage", PER_PAGE));
            return res;
        });
        server.on("addCollect", call -> {
            JSONObject collect = new JSONObject();
            int id = 0;
            for (JSONObject c : ContactsActions.rows(store, "collects")) {
                id = Math.max(id, c.getIntValue("id"));
            }
            collect.put("id", id + 1);
            collect.put("user", call.user.getString("user"));
            collect.put("myclass", call.param("myclass"));
            collect.put("type", call.param("type"));
            collect.put("title", call.param("title"));
            collect.put("time", LocalDateTime.now().format(TIME));
            collect.putAll(call.params.getJSONObject("data"));
            store.list("collects").add(collect);
            return StubServer.ok(new JSONObject().fluentPut("collectId", id + 1));
        });
        server.on("delCollect", call -> {
            for (JSONObject collect : ContactsActions.rows(store, "collects")) {
                if (mine(collect, "user", call) && collect.getIntValue("id") == call.params.getIntValue("id")) {
                    store.list("collects").remove(collect);
                    return StubServer.ok("");
                }
            }
            return StubServer.fail("收藏不存在");
        });
    }

    private static boolean mine(JSONObject row, String field, StubServer.Call call) {
        return call.user.getString("user").equals(row.getString(field));
    }

    private static boolean matches(JSONObject mail, String search) {
        return search == null || (mail.getString("msgtitle") + mail.getString("content") + mail.getString("msgsender"))
                .contains(search);
    }

    /** The user's inbox or outbox copy with this id, or null. */
    private static JSONObject find(Store store, StubServer.Call call, String msgid) {
        for (JSONObject mail : ContactsActions.rows(store, "mails")) {
            if (mine(mail, "receiver", call) && mail.getString("msgid").equals(msgid)) {
                return mail;
            }
        }
        for (JSONObject mail : ContactsActions.rows(store, "sentMails")) {
            if (mine(mail, "sender", call) && mail.getString("msgid").equals(msgid)) {
                return mail;
            }
        }
        return null;
    }

    /** The user's favourite of this mail, or null. */
    static JSONObject collectOf(Store store, JSONObject user, String msgid) {
        for (JSONObject collect : ContactsActions.rows(store, "collects")) {
            if (user.getString("user").equals(collect.getString("user")) && msgid.equals(collect.getString("msgid"))) {
                return collect;
            }
        }
        return null;
    }

    /** One page (from 0) of mails, newest first, as the app's MailEntity, with count and countPerPage. */
    private static JSONObject page(List<JSONObject> mails, int page, Store store, StubServer.Call call) {
        mails.sort(Comparator.comparing((JSONObject m) -> String.valueOf(m.getOrDefault("msgtime", ""))).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject mail : mails.subList(Math.min(mails.size(), page * PER_PAGE), Math.min(mails.size(), (page + 1) * PER_PAGE))) {
            rows.add(entity(mail, store));
        }
        JSONObject res = StubServer.ok(rows);
        res.put("options", new JSONObject().fluentPut("count", mails.size()).fluentPut("countPerPage", PER_PAGE));
        return res;
    }

    /** A stored mail as the app's MailEntity. */
    private static JSONObject entity(JSONObject mail, Store store) {
        JSONObject entity = mail.clone();
        JSONObject receiver = store.user(mail.getString("receiver"));
        entity.put("receiver", mail.getString("to") != null ? mail.getString("to") : receiver == null ? "" : receiver.getString("ename"));
        entity.put("chaoSong", mail.getString("cc"));
        entity.put("miSong", mail.getString("bcc"));
        entity.put("msgclass", mail.getString("msgClass"));
        entity.put("attach", mail.getJSONArray("fileinfo") != null);
        return entity;
    }

    /** The users named in a list as the app writes it ("李四,王五"; names, numbers or user names). */
    private static List<JSONObject> users(Store store, String list) {
        List<JSONObject> found = new ArrayList<>();
        for (String name : list == null ? new String[0] : list.split("[,，;]")) {
            for (JSONObject user : ContactsActions.rows(store, "users")) {
                if (Arrays.asList(user.getString("ename"), user.getString("enum"), user.getString("user")).contains(name.trim())) {
                    found.add(user);
                }
            }
        }
        return found;
    }

    private static String names(Store store, String list) {
        List<String> names = new ArrayList<>();
        for (JSONObject user : users(store, list)) {
            names.add(user.getString("ename"));
        }
        return String.join(",", names);
    }
}
