package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The stand-in server's check-in (attendance) actions. A check-in is a record of table "GPS定位表" (in
 * "tableRecords", values by enfield: enumber, ename, checktype, location, uptime, ...), so the app also opens it as
 * a table record. data-checkin.json holds the check-in places ("checkPositions"), the working hours and options
 * ("checkInSettings") and a row of the out-of-office periods ("outInfos", answered by ContactsActions). A day is normal when its first check-in is not
 * after the start of work and, once the day is over, its last one (of two or more) not before the end of work.
 */
class CheckInActions {
    static final String TABLE = "GPS定位表";

    static void register(StubServer server) {
        registerTracking(server);
        Store store = server.store;
        Tables tables = new Tables(store);
        server.on("getCheckPositionList", call -> {
            JSONObject res = StubServer.ok(store.list("checkPositions"));
            res.put("options", new JSONObject().fluentPut("isAddPhoto", settings(store).getString("isAddPhoto"))
                    .fluentPut("isCarClockIn", settings(store).getString("isCarClockIn")));
            return res;
        });
        server.on("getGpsPositionList", call -> {
            JSONObject user = store.find("users", "userid", call.param("userId"));
            List<JSONObject> today = checkIns(store, user.getString("enum"), LocalDate.now().toString());
            JSONObject res = StubServer.ok(rows(today));
            res.put("dkStatus", new JSONArray()
                    .fluentAdd(mark("上班 " + settings(store).getString("onDuty"), today.isEmpty() ? null : today.get(0)))
                    .fluentAdd(mark("下班 " + settings(store).getString("offDuty"),
                            today.size() < 2 ? null : today.get(today.size() - 1))));
            return res;
        });
        server.on("getCheckInStatus", call -> {
            boolean first = checkIns(store, call.user.getString("enum"), LocalDate.now().toString()).isEmpty();
            LocalTime now = LocalTime.now();
            String status = first ? (now.isAfter(LocalTime.parse(settings(store).getString("onDuty"))) ? "迟到" : "行政打卡")
                    : (now.isBefore(LocalTime.parse(settings(store).getString("offDuty"))) ? "早退" : "行政打卡");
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
        server.on("getCustList", call -> {
            // the car clock-in's customers: the first field of the records of the tables named in the settings
            JSONArray carTables = settings(store).getJSONArray("carTables");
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
                String faults = faults(store, call.param("enum"), d);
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
                String faults = faults(store, call.param("enum"), d);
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

    /**
     * Staff tracking: the positions reported by the staff ("trajectories": enum, latitude, longitude, uptime,
     * location), as LocationTrackingEntity rows. A track breaks where two positions are more than 30 minutes apart;
     * a stay is a run of positions within 100 m of its first one lasting 10 minutes or more.
     */
    static void registerTracking(StubServer server) {
        Store store = server.store;
        server.on("allTrajectory", call -> {
            // each tracked person's last position, with the day it is of
            Map<String, JSONObject> last = new LinkedHashMap<>();
            for (JSONObject point : points(store, null, "")) {
                last.put(point.getString("enum"), point);
            }
            return StubServer.ok(new ArrayList<>(last.values()));
        });
        server.on("trajectoryByStaff", call -> StubServer.ok(tracks(points(store, call.param("enum"), call.param("date")))));
        server.on("availableDates", call -> {
            Set<String> days = new TreeSet<>();
            for (JSONObject point : points(store, call.param("enum"), call.param("month"))) {
                days.add(point.getString("trajectorytime"));
            }
            return StubServer.ok(new ArrayList<>(days));
        });
        server.on("trajectoryDetail", call -> {
            List<JSONObject> all = points(store, call.param("enum"), call.param("date"));
            double metres = 0;
            for (int i = 1; i < all.size(); i++) {
                metres += metres(all.get(i - 1), all.get(i));
            }
            JSONArray stays = new JSONArray();
            for (int i = 0, end = 1; i < all.size(); i = end, end = i + 1) {
                while (end < all.size() && metres(all.get(i), all.get(end)) <= 100) {
                    end++;
                }
                long minutes = Duration.between(time(all.get(i)), time(all.get(end - 1))).toMinutes();
                if (minutes >= 10) {
                    stays.add(all.get(i).clone().fluentPut("staytime", minutes + "分钟"));
                }
            }
            return StubServer.ok(new JSONObject().fluentPut("stay", stays).fluentPut("all", all)
                    .fluentPut("totalMileage", String.format("%.2f", metres / 1000)));
        });
    }

    /** The positions (of one person, or everyone's for null) whose time starts with the prefix, oldest first. */
    private static List<JSONObject> points(Store store, String enumber, String prefix) {
        List<JSONObject> points = new ArrayList<>();
        for (int i = 0; i < store.list("trajectories").size(); i++) {
            JSONObject point = store.list("trajectories").getJSONObject(i);
            JSONObject user = store.find("users", "enum", point.getString("enum"));
            if ((enumber == null || enumber.equals(point.getString("enum"))) && point.getString("uptime").startsWith(prefix)) {
                points.add(point.clone().fluentPut("ename", user.getString("ename"))
                        .fluentPut("jobtitle", user.getString("post")).fluentPut("org", user.getString("dept"))
                        .fluentPut("trajectorytime", point.getString("uptime").substring(0, 10)));
            }
        }
        points.sort(Comparator.comparing(p -> p.getString("uptime")));
        return points;
    }

    /** A day's positions cut into tracks where they are more than 30 minutes apart. */
    private static JSONArray tracks(List<JSONObject> points) {
        JSONArray tracks = new JSONArray();
        JSONArray track = null;
        for (int i = 0; i < points.size(); i++) {
            if (track == null || Duration.between(time(points.get(i - 1)), time(points.get(i))).toMinutes() > 30) {
                track = new JSONArray();
                tracks.add(track);
            }
            track.add(points.get(i));
        }
        return tracks;
    }

    /** The great-circle distance between two positions, in metres. */
    private static double metres(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
    }

    /** The working hours and check-in options (read on each call: a test may put back the data files). */
    private static JSONObject settings(Store store) {
        return store.data.getJSONObject("checkInSettings");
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
    private static String faults(Store store, String enumber, LocalDate day) {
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
        if (timeOfDay(list.get(0)).isAfter(LocalTime.parse(settings(store).getString("onDuty")))) {
            faults += " 迟到";
        }
        boolean over = day.isBefore(today) || LocalTime.now().isAfter(LocalTime.parse(settings(store).getString("offDuty")));
        if (over && list.size() < 2) {
            faults += " 缺卡";
        } else if (over && timeOfDay(list.get(list.size() - 1)).isBefore(LocalTime.parse(settings(store).getString("offDuty")))) {
            faults += " 早退";
        }
        return faults;
    }

    /** A check-in's time of day. */
    private static LocalTime timeOfDay(JSONObject record) {
        return time(record.getJSONObject("values")).toLocalTime();
    }

    /** The uptime of a check-in's values or of a position. */
    private static LocalDateTime time(JSONObject values) {
        return LocalDateTime.parse(values.getString("uptime").replace(' ', 'T'));
    }
}
