package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's check-in (attendance) actions. A check-in is a record of table "GPS定位表" (in
 * "tableRecords", values by enfield: enumber, ename, checktype, location, uptime, ...), so the app also opens it as
 * a table record. data-checkin.json holds the check-in places ("checkPositions"), the working hours and options
 * ("checkInSettings") and the out-of-office periods ("outInfos"). A day is normal when its first check-in is not
 * after the start of work and, once the day is over, its last one (of two or more) not before the end of work.
 */
class CheckInActions {
    static final String TABLE = "GPS定位表";

    static void register(StubServer server) {
        Store store = server.store;
        Tables tables = new Tables(store);
        JSONObject settings = store.data.getJSONObject("checkInSettings");
        server.on("getCheckPositionList", call -> {
            JSONObject res = StubServer.ok(store.list("checkPositions"));
            res.put("options", new JSONObject().fluentPut("isAddPhoto", settings.getString("isAddPhoto"))
                    .fluentPut("isCarClockIn", settings.getString("isCarClockIn")));
            return res;
        });
        server.on("getGpsPositionList", call -> {
            JSONObject user = store.find("users", "userid", call.param("userId"));
            List<JSONObject> today = checkIns(store, user.getString("enum"), LocalDate.now().toString());
            JSONObject res = StubServer.ok(rows(today));
            res.put("dkStatus", new JSONArray()
                    .fluentAdd(mark("上班 " + settings.getString("onDuty"), today.isEmpty() ? null : today.get(0)))
                    .fluentAdd(mark("下班 " + settings.getString("offDuty"),
                            today.size() < 2 ? null : today.get(today.size() - 1))));
            return res;
        });
        server.on("getCheckInStatus", call -> {
            boolean first = checkIns(store, call.user.getString("enum"), LocalDate.now().toString()).isEmpty();
            LocalTime now = LocalTime.now();
            String status = first ? (now.isAfter(LocalTime.parse(settings.getString("onDuty"))) ? "迟到" : "行政打卡")
                    : (now.isBefore(LocalTime.parse(settings.getString("offDuty"))) ? "早退" : "行政打卡");
            return StubServer.ok(new JSONObject().fluentPut("status", status));
        });
        StubServer.Action daka = call -> {
            String rid = call.param("rid");
            JSONObject record = rid == null || rid.isEmpty() ? null : tables.record(TABLE, rid);
            if (record == null && rid != null && !rid.isEmpty()
                    || record != null && !record.getString("creator").equals(call.user.getString("user"))) {
                return StubServer.fail("打卡记录不存在");
            }
            Map<String, String> form = new HashMap<>();
            for (String key : new String[]{"checktype", "location", "uptime", "longitude", "latitude", "locprovince",
                    "loccity", "locdistrict", "remarks", "custname"}) {
                form.put("TABLE_" + TABLE + "_" + key, call.param(key));
            }
            form.put("TABLE_" + TABLE + "_enumber", call.user.getString("enum"));
            form.put("TABLE_" + TABLE + "_ename", call.user.getString("ename"));
            form.put("TABLE_" + TABLE + "_isOffline", "1".equals(call.param("offline")) ? "1" : "0");
            form.put("TABLE_" + TABLE + "_photo", call.fields.get("UploadFile"));
            tables.save(TABLE, rid, form, call.user.getString("user"));
            return StubServer.ok(new JSONObject().fluentPut("createFlowList", new JSONArray()));
        };
        server.on("daka", daka);
        server.on("newDaka", daka);
        server.on("offlineDaka", daka);
        server.on("getAllOutInfo", call -> {
            // the out-of-office periods going on today
            String today = LocalDate.now().toString();
            JSONArray out = new JSONArray();
            for (int i = 0; i < store.list("outInfos").size(); i++) {
                JSONObject row = store.list("outInfos").getJSONObject(i);
                if (row.getString("from").compareTo(today) <= 0 && row.getString("to").compareTo(today) >= 0) {
                    out.add(row);
                }
            }
            return StubServer.ok(out);
        });
        server.on("getCustList", call -> {
            // the car clock-in's customers: the first field of the records of the tables named in the settings
            JSONArray carTables = settings.getJSONArray("carTables");
            JSONObject table = carTables.getJSONObject(0);
            for (int i = 0; i < carTables.size(); i++) {
                if (carTables.getJSONObject(i).getString("tableid").equals(call.param("tableid"))) {
                    table = carTables.getJSONObject(i);
                }
            }
            String keywords = call.param("keywords") == null ? "" : call.param("keywords");
            JSONArray rows = new JSONArray();
            for (JSONObject record : tables.records(table.getString("tableid"))) {
                String name = record.getJSONObject("values").getString(table.getString("field"));
                if (name.contains(keywords)) {
                    rows.add(new JSONObject().fluentPut("field2", name));
                }
            }
            JSONObject res = StubServer.ok(rows);
            res.put("options", new JSONObject().fluentPut("tablelist", carTables).fluentPut("countPerPage", 20));
            return res;
        });
        server.on("getKaoqinList", call -> {
            JSONArray days = new JSONArray();
            LocalDate to = LocalDate.parse(call.param("toDate"));
            for (LocalDate d = LocalDate.parse(call.param("fromDate")); !d.isAfter(to); d = d.plusDays(1)) {
                String faults = faults(store, settings, call.param("enum"), d);
                if (faults != null) {
                    days.add(new JSONObject().fluentPut("day", d.toString()).fluentPut("status", faults.isEmpty() ? "1" : "3")
                            .fluentPut("desc", faults.isEmpty() ? "正常" : faults.trim()));
                }
            }
            return StubServer.ok(days);
        });
        server.on("monthStatistics", call -> {
            YearMonth month = YearMonth.parse(call.param("date"));
            JSONArray attend = new JSONArray();
            JSONArray late = new JSONArray();
            JSONArray early = new JSONArray();
            JSONArray missing = new JSONArray();
            JSONArray outside = new JSONArray();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
                String faults = faults(store, settings, call.param("enum"), d);
                List<JSONObject> day = checkIns(store, call.param("enum"), d.toString());
                if (!day.isEmpty()) {
                    attend.add(d.toString());
                }
                for (JSONObject record : day) {
                    if ("外勤".equals(record.getJSONObject("values").getString("checktype"))) {
                        outside.add(record.getJSONObject("values").getString("uptime") + " "
                                + record.getJSONObject("values").getString("location"));
                    }
                }
                String[] kinds = {"迟到", "早退", "缺卡"};
                JSONArray[] lists = {late, early, missing};
                for (int i = 0; i < kinds.length; i++) {
                    if (faults != null && faults.contains(kinds[i])) {
                        lists[i].add(d.toString());
                    }
                }
            }
            JSONArray stats = new JSONArray();
            String[] names = {"出勤天数", "迟到", "早退", "缺卡", "外勤"};
            JSONArray[] details = {attend, late, early, missing, outside};
            for (int i = 0; i < names.length; i++) {
                stats.add(new JSONObject().fluentPut("name", names[i]).fluentPut("value", "" + details[i].size())
                        .fluentPut("detail", details[i]));
            }
            return StubServer.ok(stats);
        });
        server.on("getDownCheckInfo", call -> {
            // the check-ins on that day of the users whose superior is the session's user
            List<JSONObject> all = new ArrayList<>();
            for (int i = 0; i < store.list("users").size(); i++) {
                JSONObject user = store.list("users").getJSONObject(i);
                if (call.user.getString("enum").equals(user.getString("upperenum"))) {
                    all.addAll(checkIns(store, user.getString("enum"), call.param("dateStr")));
                }
            }
            return StubServer.ok(rows(all));
        });
    }

    /** The check-ins of a user (by enum) on a day, oldest first. */
    static List<JSONObject> checkIns(Store store, String enumber, String day) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : new Tables(store).records(TABLE)) {
            JSONObject values = record.getJSONObject("values");
            if (enumber.equals(values.getString("enumber")) && values.getString("uptime").startsWith(day)) {
                list.add(record);
            }
        }
        list.sort(Comparator.comparing(r -> r.getJSONObject("values").getString("uptime")));
        return list;
    }

    /** Check-ins as the app's KaoqinEntity rows. */
    private static JSONArray rows(List<JSONObject> records) {
        JSONArray rows = new JSONArray();
        for (JSONObject record : records) {
            JSONObject v = record.getJSONObject("values");
            rows.add(new JSONObject().fluentPut("id", record.getString("rid")).fluentPut("name", v.getString("ename"))
                    .fluentPut("ename", v.getString("ename")).fluentPut("day", v.getString("uptime"))
                    .fluentPut("time", v.getString("uptime")).fluentPut("uptime", v.getString("uptime"))
                    .fluentPut("status", v.getString("checktype")).fluentPut("checkType", v.getString("checktype"))
                    .fluentPut("location", v.getString("location")).fluentPut("place", v.getString("location"))
                    .fluentPut("isOffline", v.getString("isOffline")));
        }
        return rows;
    }

    /** One of the day's two marks: the check-in that covers it, or none yet. */
    private static JSONObject mark(String title, JSONObject record) {
        return new JSONObject().fluentPut("title", title)
                .fluentPut("checkType", record == null ? "未打卡" : record.getJSONObject("values").getString("checktype") + "打卡");
    }

    /**
     * The day's faults ("迟到", "早退", "缺卡", space-separated; "" for a normal day), or null for a day not judged
     * (a weekend without check-ins, a day to come, today without check-ins).
     */
    private static String faults(Store store, JSONObject settings, String enumber, LocalDate day) {
        List<JSONObject> list = checkIns(store, enumber, day.toString());
        LocalDate today = LocalDate.now();
        boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
        if (day.isAfter(today) || list.isEmpty() && (weekend || day.equals(today))) {
            return null;
        }
        if (list.isEmpty()) {
            return "缺卡";
        }
        String faults = "";
        if (time(list.get(0)).isAfter(LocalTime.parse(settings.getString("onDuty")))) {
            faults += " 迟到";
        }
        boolean over = day.isBefore(today) || LocalTime.now().isAfter(LocalTime.parse(settings.getString("offDuty")));
        if (over && list.size() < 2) {
            faults += " 缺卡";
        } else if (over && time(list.get(list.size() - 1)).isBefore(LocalTime.parse(settings.getString("offDuty")))) {
            faults += " 早退";
        }
        return faults;
    }

    private static LocalTime time(JSONObject record) {
        return LocalDateTime.parse(record.getJSONObject("values").getString("uptime").replace(' ', 'T')).toLocalTime();
    }
}
