/*
 * Registers the contacts and HR actions on the server; each handler reads rows from the shared
 * Store or the Tables records of tables 69 and 70 and wraps its answer with StubServer.ok, fail or
 * counted. Most answers shape a users row through contact(), whose "collect" flag comes from the
 * viewer's contactCollect array. collected() creates that array on the viewer's row when it is
 * missing, and AddContactCollect toggles an enum in that same array. cared() joins staff records
 * to users by enum and picks them by date windows counted from LocalDate.now().
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's address book: colleagues (data.json's users), who is out, teams (a user's upperenum),
 * favourite contacts, a colleague's details, the organisation tree (data-contacts.json's orgs and depts) and the
 * customers (records of the table 联系人, data-contacts.json); and HR: care reminders and staff (records of the table
 * 职员管理), each user's salary months (salaries: user, year, month, value, items of itemName and value).
 */
public class ContactsActions {
    /** The table of customers' contact people (its name is 联系人), whose records the customer list shows. */
    static final String CUSTOMERS = "69";
    /** The table of staff (职员管理: enum, ename, deptname, postname, status), whose records HR counts and lists. */
    static final String STAFF = "70";
    /** How many days ahead the HR care lists look. */
    static final int CARE_DAYS = 30;
    static final String[] CARE_TYPES = {"birthday", "anniversary", "contract", "promotion"};
    static final String[] CARE_NAMES = {"生日", "入职周年", "合同续签", "转正"};
    static final String[] STAFF_STATUS = {"在职员工", "试用员工", "离职员工"};

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getAllOutInfo", call -> {
            // the out-of-office periods going on today ("outInfos": id, ename, detail, from, to)
            String today = LocalDate.now().toString();
            JSONArray out = new JSONArray();
            for (JSONObject row : rows(store, "outInfos")) {
                if (row.getString("from").compareTo(today) <= 0 && today.compareTo(row.getString("to")) <= 0) {
                    out.add(row);
                }
            }
            return StubServer.ok(out);
        });
        server.on("addrbookList", call -> {
            String keywords = call.param("keywords") == null ? "" : call.param("keywords");
            JSONArray found = new JSONArray();
            for (JSONObject user : rows(store, "users")) {
                if ((user.getString("ename") + user.getString("enum") + user.getString("phone") + user.getString("dept"))
                        .contains(keywords)) {
                    found.add(contact(user, call.user));
                }
            }
            return counted(found);
        });
        server.on("teamMember", call -> {
            JSONObject me = store.find("users", "enum", call.param("uppernum"));
            String upper = me.getString("upperenum") == null ? "" : me.getString("upperenum");
            JSONArray uppers = new JSONArray(), same = new JSONArray(), down = new JSONArray();
            for (JSONObject user : rows(store, "users")) {
                String hisUpper = user.getString("upperenum") == null ? "" : user.getString("upperenum");
                if (user.getString("enum").equals(upper)) {
                    uppers.add(contact(user, call.user));
                } else if (hisUpper.equals(me.getString("enum"))) {
                    down.add(contact(user, call.user));
                } else if (hisUpper.equals(upper) && !user.getString("enum").equals(me.getString("enum"))) {
                    same.add(contact(user, call.user));
                }
            }
            return StubServer.ok(new JSONObject().fluentPut("upper", uppers).fluentPut("same", same).fluentPut("down", down));
        });
        server.on("getCustomerList", call -> {
            String keywords = call.param("keywords") == null ? "" : call.param("keywords");
            JSONArray found = new JSONArray();
            for (JSONObject record : new Tables(store).records(CUSTOMERS)) {
                JSONObject values = record.getJSONObject("values");
                if (String.valueOf(values.values()).contains(keywords)) {
                    found.add(new JSONObject().fluentPut("userId", record.getString("rid"))
                            .fluentPut("name", values.getString("name"))
                            .fluentPut("deptname", values.getString("company"))
                            .fluentPut("postname", values.getString("post") == null ? "" : values.getString("post"))
                            .fluentPut("cellphone", values.getString("cellphone"))
                            .fluentPut("telephone", values.getString("telephone"))
                            .fluentPut("email", values.getString("email")));
                }
            }
            return counted(found);
        });
        server.on("getAllCareInfo", call -> {
            JSONArray cards = new JSONArray();
            for (int type = 1; type <= CARE_TYPES.length; type++) {
                cards.add(new JSONObject().fluentPut("name", CARE_NAMES[type - 1]).fluentPut("type", CARE_TYPES[type - 1])
                        .fluentPut("count", cared(store, type).size()));
            }
            return StubServer.ok(cards);
        });
        server.on("getCareInfoDataList", call -> {
            JSONArray found = new JSONArray();
            for (JSONObject user : cared(store, call.params.getIntValue("type"))) {
                found.add(contact(user, call.user));
            }
            JSONObject res = StubServer.ok(found);
            res.put("options", new JSONObject().fluentPut("count", found.size()).fluentPut("period", CARE_DAYS));
            return res;
        });
        server.on("getAllUserStatus", call -> {
            JSONArray counts = new JSONArray();
            for (String status : STAFF_STATUS) {
                int n = 0;
                for (JSONObject record : new Tables(store).records(STAFF)) {
                    String his = record.getJSONObject("values").getString("status");
                    n += status.equals(his) || status.equals("在职员工") && !"离职员工".equals(his) ? 1 : 0;
                }
                counts.add(new JSONObject().fluentPut("name", status).fluentPut("type", status).fluentPut("count", n));
            }
            return StubServer.ok(counts);
        });
        server.on("getSalaryDetail", call -> {
            List<JSONObject> months = new ArrayList<>();
            for (JSONObject month : rows(store, "salaries")) {
                if (month.getString("user").equals(call.user.getString("user"))) {
                    months.add(0, month); // the latest month first
                }
            }
            return MomentsActions.page(months, call.params.getIntValue("page"));
        });
        server.on("GetContactCollect", call -> {
            JSONArray found = new JSONArray();
            for (Object eNum : collected(call.user)) {
                found.add(contact(store.find("users", "enum", (String) eNum), call.user));
            }
            return StubServer.ok(found);
        });
        server.on("AddContactCollect", call -> {
            JSONArray collected = collected(call.user);
            if (!collected.remove(call.param("enum"))) {
                collected.add(call.param("enum"));
            }
            return StubServer.ok("");
        });
        server.on("contactDetail", call -> {
            JSONObject user = store.find("users", "enum", call.param("Enum"));
            return user == null ? StubServer.fail("没有该联系人") : StubServer.ok(contact(user, call.user));
        });
        server.on("organizeInfo", call -> {
            boolean dept = "dept".equals(call.param("type"));
            JSONObject unit = dept ? store.find("depts", "code", call.param("code"))
                    : store.find("orgs", call.param("code").isEmpty() ? "parent" : "code", call.param("code"));
            String code = unit.getString("code");
            JSONArray depts = new JSONArray(), orgs = new JSONArray(), posts = new JSONArray();
            if (!dept) {
                for (JSONObject row : rows(store, "depts")) {
                    if (code.equals(row.getString("org"))) {
                        depts.add(unit(row, "dept"));
                    }
                }
                for (JSONObject row : rows(store, "orgs")) {
                    if (code.equals(row.getString("parent"))) {
                        orgs.add(unit(row, "org"));
                    }
                }
            }
            // the unit's own staff (an organisation's: those in none of its departments), one entry per post
            List<String> postIds = new ArrayList<>();
            for (JSONObject user : rows(store, "users")) {
                String in = dept ? user.getString("deptid") : user.getString("orgid");
                if (code.equals(in) && (dept || user.getString("deptid") == null || user.getString("deptid").isEmpty())) {
                    if (!postIds.contains(user.getString("postid"))) {
                        postIds.add(user.getString("postid"));
                        posts.add(new JSONObject().fluentPut("lstEmployees", new JSONArray()));
                    }
                    posts.getJSONObject(postIds.indexOf(user.getString("postid"))).getJSONArray("lstEmployees")
                            .add(contact(user, call.user));
                }
            }
            return StubServer.ok(new JSONObject().fluentPut("description", unit(unit, dept ? "dept" : "org"))
                    .fluentPut("dept", depts).fluentPut("org", orgs).fluentPut("post", posts));
        });
    }

    /**
     * The staff (not those who left) a care list names: type 1 birthdays and 2 anniversaries of joining within the
     * next CARE_DAYS days, 3 contracts ending within them, 4 staff on probation (due to become regular).
     */
    static List<JSONObject> cared(Store store, int type) {
        List<JSONObject> found = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JSONObject record : new Tables(store).records(STAFF)) {
            String status = record.getJSONObject("values").getString("status");
            JSONObject user = store.find("users", "enum", record.getJSONObject("values").getString("enum"));
            if (user == null || "离职员工".equals(status)) {
                continue;
            }
            String date = user.getString(type == 1 ? "birthday" : type == 3 ? "contractExpireDate" : "inDate");
            boolean due;
            if (type == 4) {
                due = "试用员工".equals(status);
            } else if (date == null) {
                due = false;
            } else if (type == 3) {
                due = !LocalDate.parse(date).isBefore(today) && !LocalDate.parse(date).isAfter(today.plusDays(CARE_DAYS));
            } else {
                LocalDate next = LocalDate.parse(date).withYear(today.getYear());
                next = next.isBefore(today) ? next.plusYears(1) : next;
                due = !next.isAfter(today.plusDays(CARE_DAYS)) && (type == 1 || LocalDate.parse(date).isBefore(next));
            }
            if (due) {
                found.add(user);
            }
        }
        return found;
    }

    /** A user row as the app's UserEntity, seen by viewer (whose favourite contacts set "collect"). */
    public static JSONObject contact(JSONObject user, JSONObject viewer) {
        JSONObject c = new JSONObject();
        c.put("userId", user.getString("userid"));
        c.put("aliasname", user.getString("user")); // the account, by which the chat platform (IUCP) knows him
        c.put("uName", user.getString("user"));
        c.put("eNum", user.getString("enum"));
        c.put("name", user.getString("ename"));
        c.put("sex", user.getString("sex"));
        c.put("cellphone", user.getString("phone"));
        c.put("telephone", user.getString("telephone"));
        c.put("email", user.getString("email"));
        c.put("deptname", user.getString("dept"));
        c.put("postname", user.getString("post"));
        c.put("birthday", user.getString("birthday"));
        c.put("inDate", user.getString("inDate"));
        c.put("contractExpireDate", user.getString("contractExpireDate"));
        c.put("urgentContactNumber", user.getString("urgentContactNumber"));
        c.put("collect", viewer != null && collected(viewer).contains(user.getString("enum")));
        return c;
    }

    /** The enums of the contacts a user has marked as favourite (kept in the user's row). */
    static JSONArray collected(JSONObject user) {
        if (user.getJSONArray("contactCollect") == null) {
            user.put("contactCollect", new JSONArray());
        }
        return user.getJSONArray("contactCollect");
    }

    static List<JSONObject> rows(Store store, String name) {
        return store.list(name).toJavaList(JSONObject.class);
    }

    /** A whole list in one answer, with its count. */
    static JSONObject counted(JSONArray list) {
        JSONObject res = StubServer.ok(list);
        res.put("options", new JSONObject().fluentPut("count", list.size()));
        return res;
    }

    private static JSONObject unit(JSONObject row, String type) {
        return new JSONObject().fluentPut("code", row.getString("code")).fluentPut("name", row.getString("name"))
                .fluentPut("type", type);
    }
}
