/*
 * Answers the app's table-record actions by registering handlers on the StubServer under action
 * names, and one /tablefile route. Each handler reads the call's parameters, looks up tables,
 * records and fields through Tables, and returns StubServer.ok or StubServer.fail. Handlers change
 * records, file lists and shares in place in the server's store, so later calls see those changes;
 * for example, getTableRecord adds the user to a record's readers, and list later reports that
 * record as read. Uploaded files are kept as Base64 in "tableFiles" and served back decoded by the
 * /tablefile route. The static helpers decode the app's URL-encoded Base64 parameters and build
 * record menus, high-template pages, tree and region levels, and signature lists.
 */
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in server's table record actions: lists, a record's form, save and delete (model: {@link Tables}). */
class TableActions {
    static void register(StubServer server) {
        Tables tables = new Tables(server.store);
        FlowActions flows = new FlowActions(server.store);
        server.on("TableDataList_g2", call -> list(tables, call));
        server.on("getReadStatusMarkedData_g2", call -> list(tables, call));
        server.on("getPrintData", call -> {
            // the label of each record: its list fields, then its id under the name "rid"
            JSONArray rows = new JSONArray();
            for (String rid : call.param("recordids").split(",\\s*")) {
                JSONObject record = tables.record(call.param("tableid"), rid.trim());
                if (record != null) {
                    JSONArray row = tables.listRow(record, null);
                    row.getJSONObject(row.size() - 1).put("cnf", "rid");
                    rows.add(row);
                }
            }
            return StubServer.ok(new JSONObject().fluentPut("records", rows));
        });
        server.on("getFields4Query", call -> tables.table(call.param("tid")) == null ? StubServer.fail("表单不存在")
                : StubServer.ok(new JSONArray().fluentAdd(tables.entity(tables.table(call.param("tid")), true, new ArrayList<>()))));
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
            if (!isNew(rid)) {
                JSONArray readers = tables.record(tid, rid).getJSONArray("readers");
                if (readers == null) {
                    tables.record(tid, rid).put("readers", readers = new JSONArray());
                }
                if (!readers.contains(call.user.getString("user"))) {
                    readers.add(call.user.getString("user"));
                }
            }
            JSONArray entities = tables.entities(tid, rid);
            if (!isNew(rid)) {
                // its circulatedRecord fields show its shares (FlowActions' circulations), now read by this user
                flows.circulated(new JSONObject().fluentPut("tableid", tid).fluentPut("recordid", rid),
                        call.user.getString("user"), entities.getJSONObject(0));
            }
            for (Object entity : entities) {
                // a table's "multSelectInfo" (the records a sub-table's batch add picks from, as a SelectTableData classvalue)
                ((JSONObject) entity).put("multSelectInfo", tables.table(((JSONObject) entity).getString("id")).getString("multSelectInfo"));
                for (Object f : ((JSONObject) entity).getJSONObject("record").getJSONArray("field")) {
                    JSONArray vals = ((JSONObject) f).getJSONArray("fieldval");
                    for (int i = 0; "Picture".equals(((JSONObject) f).getString("fieldclass")) && i < vals.size(); i++) {
                        // a picture field reads {value: the file's id, showvalue: where to load it}
                        vals.set(i, empty(vals.getString(i)) ? "" : new JSONObject().fluentPut("value", vals.getString(i))
                                .fluentPut("showvalue", server.base() + "/tablefile?id=" + vals.getString(i)).toJSONString());
                    }
                }
            }
            JSONObject res = StubServer.ok(entities);
            res.put("options", new JSONObject()
                    .fluentPut("editable", table.getBooleanValue("editable"))
                    .fluentPut("shareable", table.getBooleanValue("shareable"))
                    .fluentPut("deltable", table.getBooleanValue("deltable"))
                    .fluentPut("collectId", isNew(rid) ? null : collectId(server.store, call.user, tid, rid)));
            return res;
        });
        server.on("exeAction", call -> {
            JSONObject record = tables.record(call.param("tid"), call.param("rid"));
            JSONObject action = record == null ? null : action(tables.table(call.param("tid")), call.param("actid"));
            if (action == null) {
                return StubServer.fail("动作不存在");
            }
            if (action.getJSONObject("set") != null) {
                record.getJSONObject("values").putAll(action.getJSONObject("set"));
            }
            return StubServer.ok("");
        });
        server.on("getTableFormDataWithAction_g2", call -> {
            JSONObject source = tables.record(call.param("tableid"), call.param("recordid"));
            JSONObject action = source == null ? null : action(tables.table(call.param("tableid")), call.param("actionid"));
            if (action == null || !"1".equals(action.getString("actClass"))) {
                return StubServer.fail("动作不存在");
            }
            // the form of a new record of the action's target table, its fields filled from the source ("copy")
            JSONArray form = tables.entities(action.getString("target"), "0");
            JSONObject copy = action.getJSONObject("copy") == null ? new JSONObject() : action.getJSONObject("copy");
            for (Object f : form.getJSONObject(0).getJSONObject("record").getJSONArray("field")) {
                String from = copy.getString(((JSONObject) f).getString("enfield"));
                if (from != null) {
                    ((JSONObject) f).put("initvalue", source.getJSONObject("values").getString(from));
                }
            }
            JSONObject res = StubServer.ok(form);
            res.put("options", new JSONObject().fluentPut("sendmsg", action.getBooleanValue("sendmsg"))
                    .fluentPut("selectman", false).fluentPut("receiver", source.getString("creator"))
                    .fluentPut("acttitle", action.getString("actName")).fluentPut("content", "")
                    .fluentPut("tid", action.getString("target")).fluentPut("rid", "0")
                    .fluentPut("ftid", call.param("tableid")).fluentPut("frid", call.param("recordid"))
                    .fluentPut("moduleid", action.getString("actid")));
            return res;
        });
        server.on("exeModuleAction_g2", call -> {
            JSONObject source = tables.record(call.param("ftableid"), call.param("frecordid"));
            JSONObject action = source == null ? null : action(tables.table(call.param("ftableid")), call.param("moduleid"));
            if (action == null || tables.record(call.param("tableid"), call.param("recordid")) == null) {
                return StubServer.fail("动作不存在");
            }
            if (action.getJSONObject("set") != null) {
                source.getJSONObject("values").putAll(action.getJSONObject("set"));
            }
            server.store.list("tableShares").add(new JSONObject().fluentPut("tid", call.param("tableid"))
                    .fluentPut("rid", call.param("recordid")).fluentPut("sender", call.user.getString("user"))
                    .fluentPut("receiver", call.param("receiver")).fluentPut("title", call.param("title"))
                    .fluentPut("remark", call.param("content")));
            JSONObject res = StubServer.ok("");
            res.put("options", new JSONObject().fluentPut("tid", call.param("tableid")).fluentPut("rid", call.param("recordid")));
            return res;
        });
        server.on("menuInterface", call -> {
            JSONObject record = tables.record(call.param("tid"), call.param("rid"));
            if (record == null) {
                return StubServer.fail("记录不存在或已被删除");
            }
            return StubServer.ok(menu(tables, record));
        });
        server.on("getTableRecordInHighTemplate", call -> {
            JSONObject table = tables.table(call.param("tableid"));
            JSONObject record = table == null ? null : tables.record(call.param("tableid"), call.param("recordid"));
            if (record == null || table.getJSONArray("tabs") == null) {
                return StubServer.fail("记录不存在或已被删除");
            }
            return StubServer.ok(highTemplate(tables, table, record, Math.max(1, call.params.getIntValue("page"))));
        });
        server.on("uploadTableFile", call -> {
            JSONObject file = tables.addFile(call.param("tableid"), call.param("recordid"), call.param("enfield"),
                    call.fields.get("UploadFile"), call.fields.get("UploadFile.data"), call.user.getString("user"));
            return StubServer.ok(file.getString("id"));
        });
        server.on("deleteTableFile", call -> server.store.list("tableFiles").remove(
                server.store.find("tableFiles", "id", call.param("filePathOrId"))) ? StubServer.ok("") : StubServer.fail("文件不存在"));
        for (String action : new String[]{"downTableFile", "downCollectionDocumentFile"}) {
            server.on(action, call -> server.store.find("tableFiles", "id", call.param("fid")) == null
                    ? StubServer.fail("文件不存在") : StubServer.redirect("/tablefile?id=" + call.param("fid")));
        }
        server.route("/tablefile", ex -> {
            Map<String, String> query = new HashMap<>();
            StubServer.parseForm(ex.getRequestURI().getRawQuery(), query);
            JSONObject file = server.store.find("tableFiles", "id", query.get("id"));
            try {
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    StubServer.reply(ex, 200, "application/octet-stream", Base64.getDecoder().decode(file.getString("data")));
                }
            } finally {
                ex.close();
            }
        });
        server.on("ticketRecognition", call -> {
            JSONObject file = server.store.find("tableFiles", "id", call.param("fileId"));
            if (file == null) {
                return StubServer.fail("文件不存在");
            }
            JSONObject data = fields(new String(Base64.getDecoder().decode(file.getString("data")), StandardCharsets.UTF_8));
            return StubServer.ok(data.containsKey("InvoiceNumber")
                    ? new JSONObject().fluentPut("code", "0").fluentPut("msg", "识别成功").fluentPut("data", data)
                    : new JSONObject().fluentPut("code", "1").fluentPut("msg", "未识别到发票信息"));
        });
        server.on("ticketRecognitionDetail", call -> {
            for (int i = 0; i < server.store.list("tableRecords").size(); i++) {
                JSONObject r = server.store.list("tableRecords").getJSONObject(i);
                if (r.getJSONObject("values").containsValue(call.param("InvoiceNumber"))) {
                    return StubServer.ok(new JSONObject().fluentPut("tableid", Integer.parseInt(r.getString("tid")))
                            .fluentPut("recordid", r.getString("rid")));
                }
            }
            return StubServer.fail("该发票尚未录入");
        });
        server.on("ticketRecognitionDeleteTicket", call -> server.store.list("tableFiles").remove(
                server.store.find("tableFiles", "id", call.param("fileId"))) ? StubServer.ok("") : StubServer.fail("文件不存在"));
        // the multi-relation field (SelectMultiRelationExtField): what it relates to is in its classvalue
        // {"relations": [{type, name, children [{title, tableid, showid}]}]}; it is saved as "{...}|{...}"
        server.on("relationConfig", call -> {
            JSONObject field = field(tables, call.param("tableid"), call.param("enfield"));
            return field == null ? StubServer.fail("字段不存在")
                    : StubServer.ok(JSON.parseObject(field.getString("classvalue")).getJSONArray("relations"));
        });
        server.on("relationData", call -> {
            JSONObject table = tables.table(call.param("tableid"));
            if (table == null) {
                return StubServer.fail("表单不存在");
            }
            String search = call.param("search") == null ? "" : call.param("search");
            JSONArray data = new JSONArray();
            for (JSONObject record : tables.records(call.param("tableid"))) {
                JSONArray info = new JSONArray();
                for (Object cell : tables.listRow(record, null).subList(0, tables.listRow(record, null).size() - 1)) {
                    info.add(new JSONObject().fluentPut("cnfield", ((JSONObject) cell).getString("cnf"))
                            .fluentPut("value", ((JSONObject) cell).getString("val")));
                }
                String title = record.getJSONObject("values").getString(call.param("showid"));
                if (info.toJSONString().contains(search)) {
                    data.add(new JSONObject().fluentPut("recordid", record.getString("rid")).fluentPut("title", title).fluentPut("fieldinfo", info));
                }
            }
            int page = call.params.getIntValue("page");
            JSONObject res = StubServer.ok(new JSONObject().fluentPut("tableid", call.param("tableid"))
                    .fluentPut("tablename", table.getString("name")).fluentPut("count", String.valueOf(data.size()))
                    .fluentPut("page", String.valueOf(page)).fluentPut("countPerPage", "20")
                    .fluentPut("data", data.subList(Math.min(data.size(), page * 20), Math.min(data.size(), (page + 1) * 20))));
            res.put("options", new JSONObject().fluentPut("count", data.size()).fluentPut("countPerPage", 20));
            return res;
        });
        server.on("relationShow", call -> {
            JSONObject record = tables.record(call.param("tableid"), call.param("recordid"));
            String saved = record == null ? null : record.getJSONObject("values").getString(call.param("enfield"));
            JSONArray shown = new JSONArray();
            for (String item : saved == null || saved.isEmpty() ? new String[0] : saved.split("\\|")) {
                JSONObject related = JSON.parseObject(item);
                JSONObject table = tables.table(related.getString("tableid"));
                shown.add(related.fluentPut("tablename", table == null ? "" : table.getString("name")));
            }
            return StubServer.ok(shown);
        });
        server.on("RegionChoice", call -> {
            // the region picker: the "regions" tree [{id, title, children}]; code "" gives level treeBLevel (1 the top),
            // a region's code its children; a region opens (lazy) when it has children and is above level treeELevel
            JSONArray found = new JSONArray();
            regions(server.store.list("regions"), 1, "", call.param("code"), Math.max(1, call.params.getIntValue("treeBLevel")),
                    call.params.getInteger("treeELevel") == null ? Integer.MAX_VALUE : call.params.getIntValue("treeELevel"), found);
            return StubServer.ok(found);
        });
        server.on("getSelectTreeinfoData", call -> {
            // a task tree field (SelectTreeinfo), classvalue {tablelist_Hidden_ID (the tasks), short (their number, name
            // and progress), parentTable, parentName}: each record of parentTable with the tasks that belong to it
            JSONObject field = field(tables, call.param("tid"), call.param("fieldName"));
            if (field == null) {
                return StubServer.fail("字段不存在");
            }
            JSONObject config = JSON.parseObject(field.getString("classvalue"));
            List<String> shown = Arrays.asList(config.getString("short").split(" "));
            JSONArray projects = new JSONArray();
            for (JSONObject project : tables.records(config.getString("parentTable"))) {
                JSONArray tasks = new JSONArray();
                for (JSONObject task : tables.records(config.getString("tablelist_Hidden_ID"))) {
                    if (project.getString("rid").equals(task.getString("parent"))) {
                        tasks.add(tables.listRow(task, shown));
                    }
                }
                if (!tasks.isEmpty()) {
                    projects.add(new JSONObject().fluentPut("attr1", tables.table(config.getString("parentTable")).getString("name"))
                            .fluentPut("attr2", project.getJSONObject("values").getString(config.getString("parentName")))
                            .fluentPut("attr3", project.getString("rid")).fluentPut("child", tasks));
                }
            }
            return StubServer.ok(projects);
        });
        server.on("mobileGetFlowData", call -> {
            // a FlowDataList field: the flow records whose form is of table tableId (with fieldId equal to recordId, if given)
            JSONArray found = new JSONArray();
            for (int i = 0; i < server.store.list("flowRecords").size(); i++) {
                JSONObject flow = server.store.list("flowRecords").getJSONObject(i);
                JSONObject form = tables.record(flow.getString("tableid"), flow.getString("recordid"));
                if (flow.getString("tableid").equals(call.param("tableId")) && (empty(call.param("fieldId"))
                        || form != null && String.valueOf(call.param("recordId")).equals(form.getJSONObject("values").getString(call.param("fieldId"))))) {
                    JSONObject sender = server.store.user(flow.getString("sender"));
                    found.add(new JSONObject().fluentPut("flowId", flow.getString("flowid")).fluentPut("recordId", flow.getString("recordid"))
                            .fluentPut("msgTitle", flow.getString("msgtitle")).fluentPut("msgTime", flow.getString("msgtime"))
                            .fluentPut("msgSender", sender == null ? flow.getString("sender") : sender.getString("ename")));
                }
            }
            return StubServer.ok(found);
        });
        // a RefUploadFile field takes the files of another record: its classvalue {"tables": [{name, tid, showfield
        // (shown for a record), savefield (the file field whose files it takes)}]}
        server.on("getRefUploadFileTables", call -> {
            JSONObject field = field(tables, call.param("tid"), call.param("enfield"));
            return field == null ? StubServer.fail("字段不存在") : StubServer.ok(JSON.parseObject(field.getString("classvalue")).getJSONArray("tables"));
        });
        server.on("getRefUploadTableList", call -> {
            JSONObject params = call.params.getJSONObject("params");
            String shown = params.getString("showField");
            String search = params.getString("search") == null ? "" : params.getString("search");
            JSONArray rows = new JSONArray();
            for (JSONObject record : tables.records(params.getString("selected"))) {
                String title = record.getJSONObject("values").getString(shown);
                if (title != null && title.contains(search)) {
                    rows.add(new JSONArray().fluentAdd(Tables.cell(shown, shown, title))
                            .fluentAdd(Tables.cell("tid", "tid", params.getString("selected"))).fluentAdd(Tables.cell("rid", "rid", record.getString("rid"))));
                }
            }
            int page = Math.max(1, params.getIntValue("page"));
            return StubServer.ok(new JSONObject().fluentPut("records", rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20))));
        });
        server.on("getRefUploadFileList", call -> {
            JSONObject params = call.params.getJSONObject("params");
            JSONObject field = field(tables, params.getString("tid"), params.getString("enfield"));
            JSONObject source = tables.record(params.getString("ftid"), params.getString("frid"));
            for (Object t : field == null || source == null ? new JSONArray() : JSON.parseObject(field.getString("classvalue")).getJSONArray("tables")) {
                if (((JSONObject) t).getString("tid").equals(params.getString("ftid"))) {
                    String ids = source.getJSONObject("values").getString(((JSONObject) t).getString("savefield"));
                    return StubServer.ok(new JSONObject().fluentPut("fieldval", new JSONArray().fluentAdd(tables.files(ids))));
                }
            }
            return StubServer.fail("记录不存在或已被删除");
        });
        server.on("DelRefUploadFile", call -> {
            // the file leaves the field's stored value (a new record has none yet)
            JSONObject params = call.params.getJSONObject("params");
            JSONObject record = tables.record(params.getString("tid"), params.getString("rid"));
            if (record != null) {
                List<String> ids = new ArrayList<>(Arrays.asList(String.valueOf(record.getJSONObject("values").getString(params.getString("enfield"))).split(",")));
                ids.remove(params.getString("fileId"));
                record.getJSONObject("values").put(params.getString("enfield"), String.join(",", ids));
            }
            return StubServer.ok("");
        });
        server.on("getTree", call -> {
            // the tree of a tree field: its classvalue's "tree" [{code, name, condition, children}]; code "" gives the top
            JSONObject field = field(tables, call.param("tableid"), call.param("field"));
            JSONArray nodes = field == null ? null : JSON.parseObject(field.getString("classvalue")).getJSONArray("tree");
            return nodes == null ? StubServer.fail("未配置树") : StubServer.ok(branch(nodes, "", call.param("code")));
        });
        server.on("getUserPhrase", call -> StubServer.ok(server.store.list("userPhrases")));
        server.on("sendFlowMessage", call -> {
            if (tables.record(call.param("tableid"), call.param("recordid")) == null) {
                return StubServer.fail("记录不存在或已被删除");
            }
            List<String> receivers = flows.logins(call.param("receiver"));
            if (receivers == null || receivers.isEmpty()) {
                return StubServer.fail("共享人不正确");
            }
            flows.circulate(call.param("tableid"), call.param("recordid"), call.user, receivers, escaped(call.param("remark")));
            return StubServer.ok("");
        });

        server.on("getMobileAction", call -> StubServer.ok(new JSONObject()
                .fluentPut("tableid", call.param("tid")).fluentPut("recordid", call.param("rid"))
                .fluentPut("actions", isNew(call.param("rid")) || tables.table(call.param("tid")) == null
                        || tables.table(call.param("tid")).getJSONArray("actions") == null ? new JSONArray()
                        : tables.table(call.param("tid")).getJSONArray("actions"))));
        server.on("tabledataSave", call -> {
            Map<String, String> form = JSON.parseObject(decode(call.param("tdata")),
                    new com.alibaba.fastjson.TypeReference<Map<String, String>>() {
                    });
            JSONObject table = tables.table(call.param("tid"));
            JSONObject record = tables.record(call.param("tid"), call.param("rid"));
            for (JSONObject field : table == null ? new ArrayList<JSONObject>() : tables.fields(table)) {
                String key = "TABLE_" + call.param("tid") + "_" + field.getString("enfield");
                if ("SignBadges".equals(field.getString("fieldclass")) && form.containsKey(key)) {
                    form.put(key, signs(form.get(key), record == null ? null : record.getJSONObject("values")
                            .getString(field.getString("enfield")), call.user));
                }
            }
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

    /**
     * A record's table menu (TableMenuEntity) from its table's "menus": {name, tid, self (this record), subFieldName
     * and parentField (the related records whose subFieldName equals this record's parentField value, or its rid),
     * url, menus (a group)}; ids count from 0 (the screen's first selection) in order.
     */
    static JSONObject menu(Tables tables, JSONObject record) {
        int[] id = {0};
        JSONObject table = tables.table(record.getString("tid"));
        String title = record.getJSONObject("values").getString(tables.fields(table).get(0).getString("enfield"));
        return new JSONObject().fluentPut("menuInfo", table.getString("name") + ":" + title)
                .fluentPut("lstMenu", menus(table.getJSONArray("menus"), record, id));
    }

    private static JSONArray menus(JSONArray defs, JSONObject record, int[] id) {
        JSONArray list = new JSONArray();
        for (int i = 0; defs != null && i < defs.size(); i++) {
            JSONObject def = defs.getJSONObject(i);
            JSONObject m = new JSONObject().fluentPut("id", id[0]++).fluentPut("name", def.getString("name"))
                    .fluentPut("tid", def.getString("tid")).fluentPut("url", def.getString("url"))
                    .fluentPut("type", def.getJSONArray("menus") != null ? "catalog" : "menu");
            if (def.getBooleanValue("self")) {
                m.put("rid", record.getString("rid"));
            } else if (def.getString("subFieldName") != null) {
                m.put("subFieldName", def.getString("subFieldName"));
                m.put("parentFieldValue", def.getString("parentField") == null ? record.getString("rid")
                        : record.getJSONObject("values").getString(def.getString("parentField")));
            }
            if (def.getJSONArray("menus") != null) {
                m.put("lstMenu", menus(def.getJSONArray("menus"), record, id));
            }
            list.add(m);
        }
        return list;
    }

    /**
     * Page n (from 1) of a record in the high template: the table's "tabs" [{name, blocks [{title, tid, type}]}];
     * a "single" block is the record itself, an "array" block the records of table tid that belong to it.
     */
    static JSONObject highTemplate(Tables tables, JSONObject table, JSONObject record, int page) {
        JSONArray tabs = table.getJSONArray("tabs");
        JSONArray names = new JSONArray();
        for (int i = 0; i < tabs.size(); i++) {
            names.add(tabs.getJSONObject(i).getString("name"));
        }
        JSONArray blocks = new JSONArray();
        JSONArray defs = tabs.getJSONObject(Math.min(page, tabs.size()) - 1).getJSONArray("blocks");
        for (int i = 0; i < defs.size(); i++) {
            JSONObject def = defs.getJSONObject(i);
            List<JSONObject> rows = new ArrayList<>();
            if ("single".equals(def.getString("type"))) {
                rows.add(record);
            } else {
                for (JSONObject r : tables.records(def.getString("tid"))) {
                    if (record.getString("rid").equals(r.getString("parent"))) {
                        rows.add(r);
                    }
                }
            }
            JSONObject entity = tables.entity(tables.table(def.getString("tid")), false, rows);
            blocks.add(new JSONObject().fluentPut("title", def.getString("title")).fluentPut("tid", def.getString("tid"))
                    .fluentPut("type", def.getString("type")).fluentPut("rid", rows.isEmpty() ? new JSONArray() : entity.getJSONObject("record").getJSONArray("id"))
                    .fluentPut("field", entity.getJSONObject("record").getJSONArray("field")));
        }
        return new JSONObject().fluentPut("tabName", names).fluentPut("tabVal", blocks);
    }

    /** The nodes under code (the top ones for ""), each with its uppercode, without their children. */
    static JSONArray branch(JSONArray nodes, String upper, String code) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONArray children = node.getJSONArray("children") == null ? new JSONArray() : node.getJSONArray("children");
            if (empty(code)) {
                JSONObject shown = node.clone();
                shown.remove("children");
                found.add(shown.fluentPut("uppercode", upper));
            } else if (node.getString("code").equals(code)) {
                return branch(children, code, "");
            } else {
                found.addAll(branch(children, node.getString("code"), code));
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return empty(code) ? found : new JSONArray();
    }

    static JSONObject field(Tables tables, String tid, String enfield) {
        JSONObject table = tables.table(tid);
        for (JSONObject field : table == null ? new ArrayList<JSONObject>() : tables.fields(table)) {
            if (field.getString("enfield").equals(enfield)) {
                return field;
            }
        }
        return null;
    }

    static JSONObject action(JSONObject table, String actid) {
        JSONArray actions = table.getJSONArray("actions");
        for (int i = 0; actions != null && i < actions.size(); i++) {
            if (actions.getJSONObject(i).getString("actid").equals(actid)) {
                return actions.getJSONObject(i);
            }
        }
        return null;
    }

    /** The regions under code (at level begin for ""), as the region picker reads them; depth counts from 1. */
    static void regions(JSONArray nodes, int depth, String parent, String code, int begin, int end, JSONArray found) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONArray children = node.getJSONArray("children");
            if (empty(code) ? depth == begin : code.equals(parent)) {
                found.add(new JSONObject().fluentPut("id", node.getString("id")).fluentPut("title", node.getString("title"))
                        .fluentPut("lazy", children != null && !children.isEmpty() && depth < end));
            }
            regions(children, depth + 1, node.getString("id"), code, begin, end, found);
        }
    }

    /** The user's collect id (the favourites' rows, MailActions) of this table record, 0 when not collected. */
    static int collectId(Store store, JSONObject user, String tid, String rid) {
        for (int i = 0; i < store.list("collects").size(); i++) {
            JSONObject c = store.list("collects").getJSONObject(i);
            if (c.getString("user").equals(user.getString("user")) && "3".equals(c.getString("type"))
                    && tid.equals(c.getString("tid")) && rid.equals(c.getString("rid"))) {
                return c.getIntValue("id");
            }
        }
        return 0;
    }

    /** The fields a document holds, one "name=value" (or "name: value") a line, as invoice recognition reads them. */
    static JSONObject fields(String text) {
        JSONObject fields = new JSONObject(true);
        Matcher m = Pattern.compile("(?m)^\\s*(\\w+)\\s*[=:：]\\s*(.+?)\\s*$").matcher(text);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    static boolean read(JSONObject record, JSONObject user) {
        return record.getJSONArray("readers") != null && record.getJSONArray("readers").contains(user.getString("user"));
    }

    /**
     * The signatures of a signature field (stored as the JSON list of them it reads) after a save: the field sends
     * "act###id###...###date###opinion###@@@" for each; act "-1" is the saving user's new signature, "2" one taken
     * back, others keep theirs with the date and opinion sent.
     */
    static String signs(String sent, String stored, JSONObject user) {
        JSONArray old = stored == null || !stored.startsWith("[") ? new JSONArray() : JSONArray.parseArray(stored);
        JSONArray list = new JSONArray();
        for (String sign : sent == null ? new String[0] : sent.split("@@@")) {
            String[] p = sign.split("###", -1);
            if (p.length < 8 || "2".equals(p[0])) {
                continue;
            }
            JSONObject entry = null;
            for (int i = 0; i < old.size(); i++) {
                entry = p[1].equals(JSON.parseObject(old.getString(i)).getString("id")) ? JSON.parseObject(old.getString(i)) : entry;
            }
            if (entry == null) {
                entry = new JSONObject(true).fluentPut("id", String.valueOf(System.nanoTime())).fluentPut("userid", user.getString("userid"))
                        .fluentPut("add", "1").fluentPut("del", "1").fluentPut("edit", "1");
            }
            list.add(entry.fluentPut("date", p[6]).fluentPut("opinion", p[7]).toJSONString());
        }
        return list.toJSONString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean isNew(String rid) {
        return rid == null || rid.isEmpty() || rid.equals("0");
    }

    /** A text the app sends JSON-escaped and URL-encoded (URLEncoderUtils.encode(toJSONString(text))). */
    static String escaped(String value) {
        return value == null ? "" : (String) JSON.parse("\"" + URLDecoder.decode(value, StandardCharsets.UTF_8) + "\"");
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
     * template and tableMenu. With readStatus (getReadStatusMarkedData_g2, the news lists) each row has the user's
     * read mark ("1" read, "0" not: records get read when opened) before the id, and readStatus 0 lists unread ones.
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
            String readStatus = call.param("readStatus");
            if ("0".equals(readStatus) && read(record, call.user)) {
                continue;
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
            JSONArray row = tables.listRow(records.get(i), shown);
            if (call.param("readStatus") != null) {
                row.add(row.size() - 1, Tables.cell("readStatus", "readStatus", read(records.get(i), call.user) ? "1" : "0"));
            }
            rows.add(row);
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
