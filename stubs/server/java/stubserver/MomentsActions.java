package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stand-in server's moments, the saying of the day ("positiveContent": str, pic) and the knowledge base.
 * <p>
 * "moments" (data-contacts.json): num, senderId (enum), senderName, time, content, pictures (paths on this
 * server), labels, likes and comments (MomentCommentEntity: id, momentNum, type 点赞/评论, fromUser, fromUserId, toUser,
 * toUserId, content, time, readBy: the enums that have read the message it makes for the moment's sender and the
 * one replied to). Pictures come up by uploadIMfile and are kept in Store.uploads.
 * <p>
 * Knowledge: the records of the table 知识库 (22), their categories (knowledgeCategories: id, name, parent),
 * comments (knowledgeComments: id, rid, writer, replyinfo, replydate) and each user's favourite entries (kept in
 * the user's row).
 */
public class MomentsActions {
    /** The table of knowledge entries. */
    static final String KNOWLEDGE = "22";

    static void register(StubServer server) {
        Store store = server.store;
        Tables tables = new Tables(store);
        // the cloud server's saying of the day (this server is the login's cloudServerAddr): {str, pic} as text
        server.on("getPositiveContent", call -> StubServer.ok(store.data.getJSONObject("positiveContent").toJSONString()));
        server.on("getMomentsList", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject moment : ContactsActions.rows(store, "moments")) {
                if ((empty(call.param("id")) || moment.getString("num").equals(call.param("id")))
                        && (empty(call.param("eNum")) || moment.getString("senderId").equals(call.param("eNum")))
                        && (empty(call.param("label")) || moment.getJSONArray("labels").contains(call.param("label")))) {
                    JSONObject seen = moment.clone();
                    seen.put("liked", mine(moment.getJSONArray("likes"), call.user) != null);
                    found.add(0, seen); // newest first
                }
            }
            return page(found, call.params.getIntValue("page"));
        });
        server.on("uploadIMfile", call -> {
            return StubServer.ok("/download.php?p=" + store.keep(call, "filePath"));
        });
        server.on("addMoment", call -> {
            JSONObject posted = JSONObject.parseObject(URLDecoder.decode(call.param("momentStr"), StandardCharsets.UTF_8));
            JSONObject moment = new JSONObject();
            moment.put("num", String.valueOf(next(store, "moments", "num")));
            moment.put("senderId", call.user.getString("enum"));
            moment.put("senderName", call.user.getString("ename"));
            moment.put("time", LocalDateTime.now().format(MailActions.TIME));
            moment.put("content", posted.getString("content"));
            moment.put("pictures", posted.getJSONArray("pictures"));
            moment.put("labels", posted.containsKey("labels") ? posted.getJSONArray("labels") : new JSONArray());
            moment.put("likes", new JSONArray());
            moment.put("comments", new JSONArray());
            store.list("moments").add(moment);
            return StubServer.ok(moment.getString("num"));
        });
        server.on("deleteMoment", call -> {
            JSONObject moment = store.find("moments", "num", call.param("num"));
            if (moment == null || !moment.getString("senderId").equals(call.user.getString("enum"))) {
                return StubServer.fail("只能删除自己的动态");
            }
            store.list("moments").remove(moment);
            return StubServer.ok("");
        });
        server.on("manageMomentComment", call -> {
            JSONObject sent = JSONObject.parseObject(URLDecoder.decode(call.param("commentStr"), StandardCharsets.UTF_8));
            JSONObject moment = store.find("moments", "num", sent.getString("momentNum"));
            if (moment == null) {
                return StubServer.fail("动态不存在或已删除");
            }
            JSONArray list = moment.getJSONArray("点赞".equals(sent.getString("type")) ? "likes" : "comments");
            if ("remove".equals(call.param("act"))) {
                for (JSONObject c : list.toJavaList(JSONObject.class)) {
                    if (c.getString("fromUserId").equals(call.user.getString("enum"))
                            && (c.getString("type").equals("点赞") || c.getString("content").equals(sent.getString("content")))) {
                        list.remove(c);
                        return StubServer.ok("");
                    }
                }
                return StubServer.fail("没有可删除的内容");
            }
            if ("点赞".equals(sent.getString("type")) && mine(list, call.user) != null) {
                return StubServer.fail("已赞过");
            }
            sent.put("id", String.valueOf(nextComment(store)));
            sent.put("fromUser", call.user.getString("ename"));
            sent.put("fromUserId", call.user.getString("enum"));
            sent.put("time", LocalDateTime.now().format(MailActions.TIME));
            sent.put("readBy", new JSONArray().fluentAdd(call.user.getString("enum")));
            list.add(sent);
            return StubServer.ok(sent.getString("id"));
        });
        server.on("getUnReadMoment", call -> {
            String me = call.user.getString("enum");
            JSONArray news = new JSONArray();
            for (JSONObject moment : ContactsActions.rows(store, "moments")) {
                for (String kind : new String[]{"likes", "comments"}) {
                    for (JSONObject c : moment.getJSONArray(kind).toJavaList(JSONObject.class)) {
                        if ((moment.getString("senderId").equals(me) || me.equals(c.getString("toUserId")))
                                && !c.getJSONArray("readBy").contains(me)) {
                            news.add(new JSONObject().fluentPut("id", c.getString("id")).fluentPut("momentNum", moment.getString("num"))
                                    .fluentPut("action", c.getString("type")).fluentPut("content", moment.getString("content"))
                                    .fluentPut("sendContent", c.getString("content")).fluentPut("fromUser", c.getString("fromUser"))
                                    .fluentPut("fromUserId", c.getString("fromUserId")).fluentPut("time", c.getString("time")));
                        }
                    }
                }
            }
            return StubServer.ok(news);
        });
        server.on("updateReadStatus", call -> {
            List<String> ids = Arrays.asList(call.param("commenIds").split(","));
            for (JSONObject moment : ContactsActions.rows(store, "moments")) {
                for (String kind : new String[]{"likes", "comments"}) {
                    for (JSONObject c : moment.getJSONArray(kind).toJavaList(JSONObject.class)) {
                        if (ids.contains(c.getString("id")) && !c.getJSONArray("readBy").contains(call.user.getString("enum"))) {
                            c.getJSONArray("readBy").add(call.user.getString("enum"));
                        }
                    }
                }
            }
            return StubServer.ok("");
        });
        server.on("getKnowledgeList", call -> {
            String category = call.param("categoryid");
            String search = call.param("searchValue") == null ? "" : call.param("searchValue");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject record : tables.records(KNOWLEDGE)) {
                JSONObject values = record.getJSONObject("values");
                if ((category == null || category.isEmpty() || category.equals(values.getString("category")))
                        && values.getString("title").contains(search)
                        && (call.params.getIntValue("iscollect") == 0 || collected(call.user).contains(record.getString("rid")))) {
                    found.add(0, knowledge(record, call.user)); // newest first
                }
            }
            return page(found, call.params.getIntValue("page"));
        });
        server.on("getCategoryAndKnowledgeList", call -> {
            String category = call.param("categoryid") == null ? "" : call.param("categoryid");
            JSONArray found = new JSONArray();
            for (JSONObject row : ContactsActions.rows(store, "knowledgeCategories")) {
                if (category.equals(row.getString("parent"))) {
                    found.add(new JSONObject().fluentPut("id", row.getString("id")).fluentPut("title", row.getString("name"))
                            .fluentPut("type", "category"));
                }
            }
            for (JSONObject record : tables.records(KNOWLEDGE)) {
                if (category.equals(record.getJSONObject("values").getString("category"))) {
                    found.add(knowledge(record, call.user));
                }
            }
            return StubServer.ok(found);
        });
        server.on("getCommentList", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject comment : ContactsActions.rows(store, "knowledgeComments")) {
                if (comment.getString("rid").equals(call.param("id"))) {
                    found.add(0, comment);
                }
            }
            return page(found, call.params.getIntValue("page"));
        });
        server.on("KnowledgeCommentAdd", call -> {
            if (tables.record(KNOWLEDGE, call.param("rid")) == null) {
                return StubServer.fail("知识不存在或已删除");
            }
            JSONObject writer = store.find("users", "enum", call.param("enum"));
            store.list("knowledgeComments").add(new JSONObject()
                    .fluentPut("id", String.valueOf(store.list("knowledgeComments").size() + 1))
                    .fluentPut("rid", call.param("rid")).fluentPut("writer", writer.getString("ename"))
                    .fluentPut("replyinfo", call.param("commentBody"))
                    .fluentPut("replydate", LocalDateTime.now().format(MailActions.TIME)));
            return StubServer.ok(new JSONArray());
        });
        server.on("KnowledgeFavoritesAdd", call -> {
            JSONArray collected = collected(store.find("users", "enum", call.param("enum")));
            collected.remove(call.param("rid"));
            if (call.params.getIntValue("type") == 1) {
                collected.add(call.param("rid"));
            }
            return StubServer.ok(new JSONArray());
        });
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** The user's own entry in a moment's likes or comments, or null. */
    private static JSONObject mine(JSONArray list, JSONObject user) {
        for (JSONObject c : list.toJavaList(JSONObject.class)) {
            if (c.getString("fromUserId").equals(user.getString("enum"))) {
                return c;
            }
        }
        return null;
    }

    /** One more than the largest number in a list's field. */
    private static int next(Store store, String list, String field) {
        int max = 0;
        for (JSONObject row : ContactsActions.rows(store, list)) {
            max = Math.max(max, row.getIntValue(field));
        }
        return max + 1;
    }

    /** One more than the largest id of the moments' likes and comments. */
    private static int nextComment(Store store) {
        int max = 0;
        for (JSONObject moment : ContactsActions.rows(store, "moments")) {
            for (String kind : new String[]{"likes", "comments"}) {
                for (JSONObject c : moment.getJSONArray(kind).toJavaList(JSONObject.class)) {
                    max = Math.max(max, c.getIntValue("id"));
                }
            }
        }
        return max + 1;
    }

    /** A knowledge record as the app's KnowledgeEntity. */
    private static JSONObject knowledge(JSONObject record, JSONObject user) {
        JSONObject values = record.getJSONObject("values");
        return new JSONObject().fluentPut("id", record.getString("rid")).fluentPut("title", values.getString("title"))
                .fluentPut("type", "knowledge").fluentPut("writer", values.getString("writer"))
                .fluentPut("iscollect", collected(user).contains(record.getString("rid")));
    }

    /** The rids of the knowledge entries a user keeps (in the user's row). */
    private static JSONArray collected(JSONObject user) {
        if (user.getJSONArray("knowledgeCollect") == null) {
            user.put("knowledgeCollect", new JSONArray());
        }
        return user.getJSONArray("knowledgeCollect");
    }

    /** One page (from 0) of a list, with count and countPerPage. */
    static JSONObject page(List<JSONObject> rows, int page) {
        JSONArray content = new JSONArray();
        content.addAll(rows.subList(Math.min(rows.size(), page * MailActions.PER_PAGE),
                Math.min(rows.size(), (page + 1) * MailActions.PER_PAGE)));
        JSONObject res = StubServer.ok(content);
        res.put("options", new JSONObject().fluentPut("count", rows.size()).fluentPut("countPerPage", MailActions.PER_PAGE));
        return res;
    }
}
