package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's table/record model: table definitions and the records stored per table, in the shapes the
 * app parses (TableRecordEntity, TableListEntity). Flows, reports and search build on it.
 * <p>
 * Data (stubs/server/data-table.json, other parts may add rows to both lists):
 * <pre>
 * "tables": [{"id": "101", "name": "客户档案", "fields": [{"enfield": "name", "fieldname": "客户名称",
 *              "fieldclass": "Input", "classvalue": "", "notnull": "1", "isedit": "1", "isshow": "1", "initvalue": ""}],
 *             "list": ["name", ...],      fields shown in list rows (default: the first three)
 *             "subtables": ["102"],       tables whose records belong to one of this table's records
 *             ...}]                       any other key is the table's own setting (add, editable, actions ...)
 * "tableRecords": [{"tid": "101", "rid": "1", "parent": "" (the main record of a sub-table record),
 *                   "creator": "zhangsan", "values": {"name": "..."}}]
 * </pre>
 * fieldclass is the type name FieldFactory reads; values hold what the app saves (codes). A field's notnull,
 * isedit and isshow default to "0", "1" and "1".
 * <p>
 * Public methods: {@link #table}, {@link #records}, {@link #record}, {@link #entities} (getTableRecord's content),
 * {@link #listRow} (a TableDataList_g2 row), {@link #matches} (a list's condition), {@link #save} (the app's form keys TABLE_tid_field[_n] and
 * RELATEID_tid_n, as FieldMaker.getAllCodes builds them) and {@link #delete}.
 */
public class Tables {
    private final Store store;

    public Tables(Store store) {
        this.store = store;
    }

    /** The table's definition (tid is its id or its name), or null. */
    public JSONObject table(String tid) {
        JSONObject table = store.find("tables", "id", tid);
        return table != null ? table : store.find("tables", "name", tid);
    }

    /** The stored records of a table (tid is its id or its name), in the order they were added. */
    public List<JSONObject> records(String tid) {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject table = table(tid);
        String id = table == null ? tid : table.getString("id");
        for (int i = 0; i < store.list("tableRecords").size(); i++) {
            JSONObject row = store.list("tableRecords").getJSONObject(i);
            if (row.getString("tid").equals(id)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One stored record, or null. */
    public JSONObject record(String tid, String rid) {
        for (JSONObject row : records(tid)) {
            if (row.getString("rid").equals(rid)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The record as a list of TableRecordEntity: the main table, then each sub-table with the records that belong
     * to it. A new record (rid empty or "0") has no record ids, so the form starts from the fields' initvalue.
     */
    public JSONArray entities(String tid, String rid) {
        JSONObject table = table(tid);
        JSONObject main = record(tid, rid);
        JSONArray list = new JSONArray();
        list.add(entity(table, true, main == null ? new ArrayList<>() : List.of(main)));
        for (Object sub : table.getJSONArray("subtables") == null ? new JSONArray() : table.getJSONArray("subtables")) {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : records((String) sub)) {
                if (main != null && rid.equals(row.getString("parent"))) {
                    rows.add(row);
                }
            }
            list.add(entity(table((String) sub), false, rows));
        }
        return list;
    }

    /** One TableRecordEntity: the table's fields with the values of these records (record.id null when none). */
    public JSONObject entity(JSONObject table, boolean isMain, List<JSONObject> rows) {
        JSONArray ids = new JSONArray();
        JSONArray fields = new JSONArray();
        for (JSONObject row : rows) {
            ids.add(row.getString("rid"));
        }
        for (JSONObject def : fields(table)) {
            JSONObject field = def.clone();
            JSONArray vals = new JSONArray();
            for (JSONObject row : rows) {
                String value = row.getJSONObject("values").getString(def.getString("enfield"));
                vals.add(FILE_TYPES.contains(def.getString("fieldclass")) ? files(value) : value);
            }
            field.put("fieldval", vals);
            fields.add(field);
        }
        JSONObject record = new JSONObject();
        record.put("id", rows.isEmpty() ? null : ids);
        record.put("field", fields);
        JSONObject entity = new JSONObject();
        entity.put("id", table.getString("id"));
        entity.put("enname", "u_table" + table.getString("id"));
        entity.put("cnname", table.getString("name"));
        entity.put("ismain", isMain);
        entity.put("isDefault", isMain ? "1" : "0");
        entity.put("record", record);
        return entity;
    }

    /** Field types whose value is the ids of uploaded files ("1,2"); a form reads them as file descriptors. */
    static final List<String> FILE_TYPES = List.of("UploadFile", "collectiondocument", "Camera", "Carousel", "TicketRecognition", "RefUploadFile");

    /** An uploaded file ("tableFiles" rows {id, tid, rid, enfield, name, size, user, data (Base64)}); returns its row. */
    public JSONObject addFile(String tid, String rid, String enfield, String name, String data, String user) {
        int id = 0;
        for (int i = 0; i < store.list("tableFiles").size(); i++) {
            id = Math.max(id, store.list("tableFiles").getJSONObject(i).getIntValue("id"));
        }
        JSONObject file = new JSONObject(new LinkedHashMap<>()).fluentPut("id", String.valueOf(id + 1)).fluentPut("tid", tid)
                .fluentPut("rid", rid).fluentPut("enfield", enfield).fluentPut("name", name)
                .fluentPut("size", data == null ? 0 : Base64.getDecoder().decode(data).length)
                .fluentPut("user", user).fluentPut("data", data);
        store.list("tableFiles").add(file);
        return file;
    }

    /** The descriptors "id|name|suffix|size|version|uploader|deletable" of the files whose ids are given. */
    String files(String ids) {
        JSONArray list = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject f = store.find("tableFiles", "id", id);
            if (f != null) {
                String name = f.getString("name");
                list.add(String.join("|", id, name, name.substring(name.lastIndexOf('.') + 1), f.getString("size"), "1",
                        f.getString("user"), "1"));
            }
        }
        return list.toJSONString();
    }

    /** The table's fields with their defaults filled in. */
    public List<JSONObject> fields(JSONObject table) {
        List<JSONObject> fields = new ArrayList<>();
        for (int i = 0; i < table.getJSONArray("fields").size(); i++) {
            JSONObject field = new JSONObject(new LinkedHashMap<>());
            field.put("notnull", "0");
            field.put("isedit", "1");
            field.put("isshow", "1");
            field.put("classvalue", "");
            field.put("initvalue", "");
            field.putAll(table.getJSONArray("fields").getJSONObject(i));
            fields.add(field);
        }
        return fields;
    }

    /**
     * A list row (TableListEntity.Field list): the given fields in their order (named in any case, as SQL names
     * columns; or the table's "list", or its first three), then the record id last, as the list screens read it.
     * Select fields show their option text.
     */
    public JSONArray listRow(JSONObject record, List<String> enfields) {
        JSONObject table = table(record.getString("tid"));
        List<JSONObject> fields = fields(table);
        if ((enfields == null || enfields.isEmpty()) && table.getJSONArray("list") != null) {
            enfields = table.getJSONArray("list").toJavaList(String.class);
        } else if (enfields == null || enfields.isEmpty()) {
            enfields = new ArrayList<>();
            for (int i = 0; i < Math.min(3, fields.size()); i++) {
                enfields.add(fields.get(i).getString("enfield"));
            }
        }
        JSONArray row = new JSONArray();
        for (String en : enfields) {
            for (JSONObject field : fields) {
                String name = field.getString("enfield");
                if (name.equalsIgnoreCase(en)) {
                    row.add(cell(name, field.getString("fieldname"), display(field, record.getJSONObject("values").getString(name))));
                }
            }
        }
        row.add(cell("id", "id", record.getString("rid")));
        return row;
    }

    static JSONObject cell(String enf, String cnf, String val) {
        return new JSONObject(new LinkedHashMap<>()).fluentPut("enf", enf).fluentPut("cnf", cnf).fluentPut("val", val == null ? "" : val);
    }

    /** The text a user reads for a stored code: single-select options map code to text (classvalue ["c1|c2","t1|t2"]). */
    public static String display(JSONObject field, String code) {
        String type = field.getString("fieldclass");
        if (code != null && type.endsWith("SingleSelect") && field.getString("classvalue").startsWith("[")) {
            JSONArray options = JSONArray.parseArray(field.getString("classvalue"));
            String[] codes = options.getString(0).split("\\|");
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].equals(code)) {
                    return options.getString(1).split("\\|")[i];
                }
            }
        }
        return code;
    }

    /**
     * Saves a form as the app sends it (keys TABLE_tid_field for the main record; TABLE_subtid_field_n and
     * RELATEID_subtid_n for sub-table record n, whose RELATEID is its rid or "0" when new; a sub-table record sent
     * with its RELATEID alone is deleted). Returns the main record's rid, new for rid "" or "0". Refuses (with the
     * field's name as message) when a required field would be empty.
     */
    public String save(String tid, String rid, Map<String, String> form, String user) {
        JSONObject table = table(tid);
        if (table == null) {
            throw new IllegalArgumentException("表单不存在：" + tid);
        }
        Map<String, Map<String, String>> subRows = new LinkedHashMap<>();
        for (Object sub : table.getJSONArray("subtables") == null ? new JSONArray() : table.getJSONArray("subtables")) {
            subRows.putAll(subValues((String) sub, form));
        }
        JSONObject main = put(table, rid, values(table, "", form), null, user);
        for (Map.Entry<String, Map<String, String>> e : subRows.entrySet()) {
            String[] key = e.getKey().split("#");
            String subRid = e.getValue().remove("#rid");
            if (e.getValue().isEmpty()) {
                delete(key[0], subRid);
            } else {
                put(table(key[0]), subRid, e.getValue(), main.getString("rid"), user);
            }
        }
        return main.getString("rid");
    }

    /** The values of the form that belong to table, for keys ending in postfix ("" or "_n"). */
    private Map<String, String> values(JSONObject table, String postfix, Map<String, String> form) {
        Map<String, String> values = new LinkedHashMap<>();
        for (JSONObject field : fields(table)) {
            String key = "TABLE_" + table.getString("id") + "_" + field.getString("enfield") + postfix;
            if (form.containsKey(key)) {
                values.put(field.getString("enfield"), form.get(key));
            }
        }
        return values;
    }

    /** Sub-table records in the form, keyed "subtid#n", each with its rid under "#rid". */
    private Map<String, Map<String, String>> subValues(String subTid, Map<String, String> form) {
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        for (String key : form.keySet()) {
            String prefix = "RELATEID_" + subTid + "_";
            if (key.startsWith(prefix)) {
                String n = key.substring(prefix.length());
                Map<String, String> values = values(table(subTid), "_" + n, form);
                values.put("#rid", form.get(key));
                rows.put(subTid + "#" + n, values);
            }
        }
        return rows;
    }

    /** Creates (rid empty or "0") or updates a record with these values; checks the required fields. */
    private JSONObject put(JSONObject table, String rid, Map<String, String> values, String parent, String user) {
        String tid = table.getString("id");
        JSONObject row = rid == null || rid.isEmpty() || rid.equals("0") ? null : record(tid, rid);
        JSONObject stored = row == null ? new JSONObject() : row.getJSONObject("values");
        for (JSONObject field : fields(table)) {
            String en = field.getString("enfield");
            String value = values.containsKey(en) ? values.get(en) : stored.getString(en);
            if ("1".equals(field.getString("notnull")) && (value == null || value.isEmpty())) {
                throw new IllegalArgumentException(field.getString("fieldname") + "不能为空");
            }
        }
        if (row == null) {
            int max = 0;
            for (JSONObject r : records(tid)) {
                max = Math.max(max, Integer.parseInt(r.getString("rid")));
            }
            row = new JSONObject(new LinkedHashMap<>());
            row.put("tid", tid);
            row.put("rid", String.valueOf(max + 1));
            row.put("parent", parent == null ? "" : parent);
            row.put("creator", user);
            row.put("values", new JSONObject(new LinkedHashMap<>()));
            store.list("tableRecords").add(row);
        }
        row.getJSONObject("values").putAll(values);
        return row;
    }

    /** Deletes a record and the sub-table records that belong to it; false when there is none. */
    public boolean delete(String tid, String rid) {
        JSONObject row = record(tid, rid);
        if (row == null) {
            return false;
        }
        store.list("tableRecords").remove(row);
        JSONArray subs = table(tid).getJSONArray("subtables");
        for (Object sub : subs == null ? new JSONArray() : subs) {
            for (JSONObject r : records((String) sub)) {
                if (rid.equals(r.getString("parent"))) {
                    store.list("tableRecords").remove(r);
                }
            }
        }
        return true;
    }

    private static final Pattern TOKEN = Pattern.compile("\\s*('(?:[^']|'')*'|<>|!=|>=|<=|[=<>()]|[^\\s'=<>!()]+)");

    /**
     * Whether a record meets a list condition as the app writes them (QueryActivity, menus): comparisons
     * field='v', field like '%v%', field<>'v' (also != > < >= <=, numbers compared as numbers), joined by and/or,
     * in parentheses; "parent" is the main record of a sub-table record. An empty condition matches every record.
     */
    public boolean matches(JSONObject record, String condition) {
        List<String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(condition == null ? "" : condition);
        while (m.find() && m.group(1) != null) {
            tokens.add(m.group(1));
        }
        return tokens.isEmpty() || new Object() {
            int pos;

            boolean or() {
                boolean v = and();
                while (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase("or")) {
                    pos++;
                    v = and() | v;
                }
                return v;
            }

            boolean and() {
                boolean v = term();
                while (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase("and")) {
                    pos++;
                    v = term() & v;
                }
                return v;
            }

            boolean term() {
                if (tokens.get(pos).equals("(")) {
                    pos++;
                    boolean v = or();
                    pos++;
                    return v;
                }
                String field = tokens.get(pos++);
                String op = tokens.get(pos++).toLowerCase();
                String lit = tokens.get(pos++);
                lit = lit.startsWith("'") ? lit.substring(1, lit.length() - 1).replace("''", "'") : lit;
                String name = field.substring(field.lastIndexOf('.') + 1);
                String value = record.getJSONObject("values").getString(name);
                value = value == null ? (name.equals("parent") ? record.getString(name) : "") : value;
                if (op.equals("like")) {
                    return value.matches("(?s)" + Pattern.quote(lit).replace("%", "\\E.*\\Q"));
                }
                int c;
                try {
                    c = Double.compare(Double.parseDouble(value), Double.parseDouble(lit));
                } catch (NumberFormatException e) {
                    c = value.compareTo(lit);
                }
                switch (op) {
                    case "=": return c == 0;
                    case ">": return c > 0;
                    case "<": return c < 0;
                    case ">=": return c >= 0;
                    case "<=": return c <= 0;
                    default: return c != 0;
                }
            }
        }.or();
    }
}
