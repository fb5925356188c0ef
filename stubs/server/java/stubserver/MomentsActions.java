package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's knowledge base: the records of the table 知识库 (22), their categories
 * (data-contacts.json's knowledgeCategories: id, name, parent), comments (knowledgeComments: id, rid, writer,
 * replyinfo, replydate) and each user's favourite entries (kept in the user's row).
 */
public class MomentsActions {
    /** The table of knowledge entries. */
    static final String KNOWLEDGE = "22";

    static void register(StubServer server) {
        Store store = server.store;
        Tables tables = new Tables(store);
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
