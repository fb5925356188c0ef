package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The stand-in server's table record actions: lists, a record's form, save and delete (model: {@link Tables}). */
class TableActions {
    static void register(StubServer server) {
        Tables tables = new Tables(server.store);
        server.on("TableDataList_g2", call -> list(tables, call));
        server.on("getTableRecord", call -> {
            String tid = call.param("tid");
            String rid = call.param("rid");
            JSONObject table = tables.table(tid);
            if (table == null) {
                return StubServer.fail("表单不存在");
            }
            if (!isNew(rid) && tables.record(tid, rid) == null) {
                return StubServer.fail("记录不存在或已被删除");
            }
            JSONObject res = StubServer.ok(tables.entities(tid, rid));
            res.put("options", new JSONObject()
                    .fluentPut("editable", table.getBooleanValue("editable"))
                    .fluentPut("shareable", table.getBooleanValue("shareable"))
                    .fluentPut("deltable", table.getBooleanValue("deltable")));
            return res;
        });
        server.on("getMobileAction", call -> StubServer.ok(new JSONObject()
                .fluentPut("tableid", call.param("tid")).fluentPut("recordid", call.param("rid"))
                .fluentPut("actions", isNew(call.param("rid")) || tables.table(call.param("tid")) == null ? new JSONArray()
                        : tables.table(call.param("tid")).getJSONArray("actions"))));
        server.on("tabledataSave", call -> {
            Map<String, String> form = JSON.parseObject(decode(call.param("tdata")),
                    new com.alibaba.fastjson.TypeReference<Map<String, String>>() {
                    });
            try {
                String rid = tables.save(call.param("tid"), call.param("rid"), form, call.user.getString("user"));
                JSONObject res = StubServer.ok("");
                res.put("options", new JSONObject().fluentPut("rid", rid));
                return res;
            } catch (IllegalArgumentException e) {
                return StubServer.fail(e.getMessage());
            }
        });
        server.on("deleteTableRecord", call -> tables.delete(call.param("tid"), call.param("rid"))
                ? StubServer.ok("") : StubServer.fail("记录不存在或已被删除"));
    }

    static boolean isNew(String rid) {
        return rid == null || rid.isEmpty() || rid.equals("0");
    }

    /** The app's encoded parameters (tdata, condition): URL-encoded Base64 text. */
    static String decode(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return new String(Base64.getDecoder().decode(URLDecoder.decode(value, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /**
     * A page of a table's records (TableListEntity): condition, searchValue (in any shown field), orderfield/orderby
     * ("id" is the record id), page from 0, countPerPage (default 20); options count, countPerPage and the table's
     * template and tableMenu.
     */
    static JSONObject list(Tables tables, StubServer.Call call) {
        JSONObject table = tables.table(call.param("tableid"));
        if (table == null) {
            return StubServer.fail("表单不存在");
        }
        String viewfield = call.param("viewfield");
        List<String> shown = viewfield == null || viewfield.isBlank() ? null : Arrays.asList(viewfield.trim().split("[\\s,]+"));
        String condition = decode(call.param("condition"));
        String search = call.param("searchValue");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : tables.records(table.getString("id"))) {
            JSONArray row = tables.listRow(record, shown);
            boolean found = search == null || search.isEmpty();
            for (int i = 0; !found && i < row.size() - 1; i++) {
                found = row.getJSONObject(i).getString("val").contains(search);
            }
            if (found && tables.matches(record, condition)) {
                records.add(record);
            }
        }
        String order = call.param("orderfield") == null ? "id" : call.param("orderfield");
        Comparator<JSONObject> by = order.equals("id") ? Comparator.comparingInt(r -> Integer.parseInt(r.getString("rid")))
                : Comparator.comparing(r -> String.valueOf(r.getJSONObject("values").getString(order)));
        records.sort("asc".equalsIgnoreCase(call.param("orderby")) ? by : by.reversed());
        int per = call.param("countPerPage") == null ? 20 : Integer.parseInt(call.param("countPerPage"));
        int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
        List<JSONArray> rows = new ArrayList<>();
        for (int i = page * per; i < Math.min(records.size(), (page + 1) * per); i++) {
            rows.add(tables.listRow(records.get(i), shown));
        }
        JSONArray controller = new JSONArray();
        controller.add(new JSONObject().fluentPut("enName", "add").fluentPut("name", "新增")
                .fluentPut("isShow", table.getBooleanValue("add") ? "1" : "0"));
        JSONObject res = StubServer.ok(new JSONObject().fluentPut("records", rows).fluentPut("controller", controller));
        JSONObject options = new JSONObject().fluentPut("count", records.size()).fluentPut("countPerPage", per);
        options.put("template", table.getString("template"));
        options.put("tableMenu", table.getBooleanValue("tableMenu"));
        res.put("options", options);
        return res;
    }
}
