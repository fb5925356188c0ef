package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's reports, computed from the stored table records ({@link Tables}).
 * A report of "reports" ({type, id, filter, pages}) has pages ({id, name, url | blocks, filter, codeList}); a block
 * ({type, title, table, x, y, value, code, ...}) groups the records of its table by the field x (a prefix of it with
 * "field:length"), in order, and computes y, each "count" or "sum:field"; a text block computes its value (and
 * shows its label) over all of them.
 * The filter values sent (argStr: field -> value) keep the records whose field equals the value, starts with it, or
 * for "from~to" falls between the two.
 */
class ReportActions {
    static void register(StubServer server) {
        registerProjects(server);
        Store store = server.store;
        server.on("reportMainInterface", call -> {
            JSONObject report = report(store, call.param("type"), call.params.getIntValue("id"));
            if (report == null) {
                return StubServer.fail("报表不存在");
            }
            JSONArray tabs = new JSONArray();
            for (Object p : report.getJSONArray("pages")) {
                JSONObject page = (JSONObject) p;
                tabs.add(new JSONObject().fluentPut("id", page.get("id")).fluentPut("name", page.get("name"))
                        .fluentPut("url", page.get("url")).fluentPut("codeList", page.get("codeList")));
            }
            return StubServer.ok(new JSONObject().fluentPut("filter", report.get("filter")).fluentPut("reports", tabs));
        });
        server.on("reportPageMainInterface", call -> {
            JSONObject report = report(store, call.param("type"), call.params.getIntValue("reportId"));
            JSONObject page = report == null ? null : byId(report.getJSONArray("pages"), call.params.getIntValue("pageId"));
            if (page == null || page.getJSONArray("blocks") == null) {
                return StubServer.fail("报表页不存在");
            }
            Map<String, String> args = new LinkedHashMap<>();
            String argStr = call.param("argStr");
            if (argStr != null && !argStr.isEmpty()) {
                JSONObject sent = JSON.parseObject(new String(Base64.getDecoder().decode(argStr), StandardCharsets.UTF_8));
                sent.forEach((k, v) -> args.put(k, v == null ? null : v.toString()));
            }
            String code = call.param("code");
            JSONArray blocks = new JSONArray();
            for (Object b : page.getJSONArray("blocks")) {
                JSONObject block = (JSONObject) b;
                if (code == null || code.isEmpty() || code.equals(block.getString("code"))) {
                    blocks.add(compute(store, block, args));
                }
            }
            JSONObject res = StubServer.ok(blocks);
            JSONObject options = new JSONObject();
            if (!"0".equals(call.param("needOptions"))) {
                options.put("filter", page.containsKey("filter") ? page.get("filter") : new JSONArray());
            }
            res.put("options", options);
            return res;
        });
    }

    /**
     * The project reports (com.sp.baselibrary.qzgt): procedures and favourite projects are records of the tables
     * P_PIM_Procedure and 关注项目; projectHomeReport / getprojectSingleReport answer the entry of "projectReports"
     * with their action ("home" / "single"), index, type and (if it names one) condition: the records of its table that
 * meet the condition (its
     * "#$#"-separated values, in the order of conditionFields, empty meaning any), one row per record (attrs: the
     * fields shown, "#rid" and "#favourite") or per group of x (attr1 the group, then y), and options computed over
     * all of them ("count", "sum:field" or "values:field", the distinct values).
     */
    static void registerProjects(StubServer server) {
        Store store = server.store;
        Tables tables = new Tables(store);
        server.on("getProcedureDataV2", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject record : tables.records(tables.table("P_PIM_Procedure").getString("id"))) {
                JSONObject v = record.getJSONObject("values");
                String status = call.param("status");
                if (v.getString("projectNum").equals(call.param("projectNum")) && (status == null || status.isEmpty()
                        || status.equals(v.getString("status")))) {
                    JSONObject procedure = v.clone();
                    String difficulties = tables.table("P_PIM_Difficulty").getString("id");
                    String condition = "projectNum = '" + v.getString("projectNum") + "' and procedure = '" + v.getString("name") + "'";
                    for (JSONObject d : tables.records(difficulties)) {
                        if (tables.matches(d, condition)) {
                            procedure.put("difficulty", new JSONObject().fluentPut("tid", difficulties).fluentPut("condition", condition));
                        }
                    }
                    list.add(procedure);
                }
            }
            return StubServer.ok(list);
        });
        server.on("favouriteProject", call -> {
            String favourites = tables.table("关注项目").getString("id");
            JSONObject kept = null;
            for (JSONObject record : tables.records(favourites)) {
                JSONObject v = record.getJSONObject("values");
                if (v.getString("enum").equals(call.user.getString("enum")) && v.getString("projNum").equals(call.param("projNum"))) {
                    kept = record;
                }
            }
            switch (call.param("act")) {
                case "add":
                    if (kept == null) {
                        store.list("tableRecords").add(new JSONObject().fluentPut("tid", favourites)
                                .fluentPut("rid", String.valueOf(store.list("tableRecords").size() + 1)).fluentPut("parent", "")
                                .fluentPut("creator", call.user.getString("user")).fluentPut("values", new JSONObject()
                                        .fluentPut("projName", call.param("projName")).fluentPut("projNum", call.param("projNum"))
                                        .fluentPut("projId", call.param("projId")).fluentPut("enum", call.user.getString("enum"))
                                        .fluentPut("ename", call.user.getString("ename"))
                                        .fluentPut("orderNum", String.valueOf(tables.records(favourites).size() + 1))));
                    }
                    return StubServer.ok("");
                case "delete":
                    store.list("tableRecords").remove(kept);
                    return StubServer.ok("");
                case "move":
                    if (kept == null) {
                        return StubServer.fail("未关注该项目");
                    }
                    kept.getJSONObject("values").put("orderNum", call.param("orderNum"));
                    return StubServer.ok("");
                default:
                    return StubServer.fail("未知的操作");
            }
        });
        server.on("projectHomeReport", call -> projectReport(store, tables, "home", call));
        server.on("getprojectSingleReport", call -> projectReport(store, tables, "single", call));
    }

    private static JSONObject projectReport(Store store, Tables tables, String action, StubServer.Call call) {
        JSONObject spec = null;
        for (Object r : store.list("projectReports")) {
            JSONObject row = (JSONObject) r;
            if (row.getString("action").equals(action) && row.getIntValue("index") == call.params.getIntValue("index")
                    && (row.getString("type") == null || row.getString("type").equals(call.param("type")))
                    && (row.getString("condition") == null || row.getString("condition").equals(call.param("condition")))) {
                spec = row;
            }
        }
        if (spec == null) {
            return StubServer.ok(new JSONArray());
        }
        String tid = tables.table(spec.getString("table")).getString("id");
        String[] wanted = call.param("condition") == null ? new String[0] : call.param("condition").split("#\\$#", -1);
        JSONArray fields = spec.getJSONArray("conditionFields");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : tables.records(tid)) {
            boolean ok = true;
            for (int i = 0; fields != null && i < fields.size() && i < wanted.length; i++) {
                String have = record.getJSONObject("values").getString(fields.getString(i));
                ok &= wanted[i].isEmpty() || have != null && have.contains(wanted[i].replace(":", ""));
            }
            if (ok) {
                records.add(record);
            }
        }
        List<JSONObject> values = new ArrayList<>();
        records.forEach(r -> values.add(r.getJSONObject("values")));
        JSONArray content = new JSONArray();
        if (spec.containsKey("attrs")) {
            for (JSONObject record : records) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < spec.getJSONArray("attrs").size(); i++) {
                    String field = spec.getJSONArray("attrs").getString(i);
                    row.put("attr" + (i + 1), field.equals("#rid") ? record.getString("rid")
                            : field.equals("#favourite") ? String.valueOf(favourite(tables, call.user, record))
                            : record.getJSONObject("values").getString(field));
                }
                content.add(row);
            }
        } else if (spec.containsKey("x")) {
            Map<String, List<JSONObject>> groups = new TreeMap<>();
            for (JSONObject v : values) {
                groups.computeIfAbsent(v.getString(spec.getString("x")), k -> new ArrayList<>()).add(v);
            }
            for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
                JSONObject row = new JSONObject().fluentPut("attr1", group.getKey());
                for (int i = 0; i < spec.getJSONArray("y").size(); i++) {
                    row.put("attr" + (i + 2), aggregate(spec.getJSONArray("y").getString(i), group.getValue()));
                }
                content.add(row);
            }
        }
        JSONObject options = new JSONObject();
        JSONObject specOptions = spec.getJSONObject("options");
        for (String key : specOptions == null ? new java.util.HashSet<String>() : specOptions.keySet()) {
            String o = specOptions.getString(key);
            if (o.startsWith("values:")) {
                java.util.Set<String> distinct = new java.util.TreeSet<>();
                values.forEach(v -> distinct.add(v.getString(o.substring(7))));
                options.put(key, String.join(",", distinct));
            } else {
                options.put(key, aggregate(o, values));
            }
        }
        return StubServer.ok(content).fluentPut("options", options);
    }

    /** Whether the user follows the project (a record of 关注项目 with its number). */
    private static boolean favourite(Tables tables, JSONObject user, JSONObject project) {
        for (JSONObject f : tables.records(tables.table("关注项目").getString("id"))) {
            JSONObject v = f.getJSONObject("values");
            if (v.getString("enum").equals(user.getString("enum"))
                    && v.getString("projNum").equals(project.getJSONObject("values").getString("PProjectNum"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject report(Store store, String type, int id) {
        for (Object r : store.list("reports")) {
            JSONObject report = (JSONObject) r;
            if (report.getString("type").equals(type) && report.getIntValue("id") == id) {
                return report;
            }
        }
        return null;
    }

    private static JSONObject byId(JSONArray rows, int id) {
        for (Object r : rows) {
            if (((JSONObject) r).getIntValue("id") == id) {
                return (JSONObject) r;
            }
        }
        return null;
    }

    /** The block as the app draws it: its settings with the content computed from the records. */
    private static JSONObject compute(Store store, JSONObject block, Map<String, String> args) {
        JSONObject entity = block.clone();
        String table = block.getString("table");
        entity.remove("table");
        entity.put("tid", table);
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : new Tables(store).records(table)) {
            if (matches(record.getJSONObject("values"), args)) {
                records.add(record.getJSONObject("values"));
            }
        }
        JSONArray content = new JSONArray();
        if (block.containsKey("value")) {
            content.add(new JSONObject().fluentPut("attr1", block.getString("label"))
                    .fluentPut("attr2", aggregate(block.getString("value"), records)));
        } else {
            String[] x = block.getString("x").split(":");
            Map<String, List<JSONObject>> groups = new TreeMap<>();
            for (JSONObject values : records) {
                String key = values.getString(x[0]);
                if (key != null && x.length > 1) {
                    key = key.substring(0, Math.min(key.length(), Integer.parseInt(x[1])));
                }
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(values);
            }
            for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
                JSONArray y = new JSONArray();
                for (Object spec : block.getJSONArray("y")) {
                    y.add(aggregate((String) spec, group.getValue()));
                }
                JSONArray cell = new JSONArray();
                cell.add(group.getKey());
                cell.addAll(y);
                // the records behind the item, for each of its series alike
                String condition = x.length > 1 ? x[0] + " like '" + group.getKey() + "%'" : x[0] + " = '" + group.getKey() + "'";
                content.add(new JSONObject().fluentPut("x", group.getKey()).fluentPut("y", y).fluentPut("cell", cell)
                        .fluentPut("attr1", group.getKey()).fluentPut("attr2", y.get(0)).fluentPut("condition", condition)
                        .fluentPut("conditions", java.util.Collections.nCopies(y.size(), condition)));
            }
        }
        entity.put("content", content);
        return entity;
    }

    private static boolean matches(JSONObject values, Map<String, String> args) {
        for (Map.Entry<String, String> arg : args.entrySet()) {
            String want = arg.getValue();
            String have = values.getString(arg.getKey());
            if (want == null || want.isEmpty() || !values.containsKey(arg.getKey())) {
                continue;
            }
            if (have == null) {
                return false;
            }
            int range = want.indexOf('~');
            if (range >= 0) {
                String from = want.substring(0, range);
                String to = want.substring(range + 1);
                if (!from.isEmpty() && have.substring(0, Math.min(have.length(), from.length())).compareTo(from) < 0
                        || !to.isEmpty() && have.substring(0, Math.min(have.length(), to.length())).compareTo(to) > 0) {
                    return false;
                }
            } else if (!have.startsWith(want)) {
                return false;
            }
        }
        return true;
    }

    /** "count", or "sum:field" (in plain figures). */
    private static String aggregate(String spec, List<JSONObject> records) {
        if (spec.equals("count")) {
            return String.valueOf(records.size());
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject values : records) {
            String v = values.getString(spec.substring(spec.indexOf(':') + 1));
            if (v != null && !v.isEmpty()) {
                sum = sum.add(new BigDecimal(v));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }
}
