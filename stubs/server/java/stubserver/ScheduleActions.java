package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's schedule actions: the user's schedule items are the records of table "日程表" (begin,
 * status todo/done) and the personal work logs those of "个人工作日志" (logdate), both in "tableRecords" and
 * created with the app's table screens (table definitions in data-checkin.json).
 */
class ScheduleActions {
    static final String SCHEDULES = "日程表";
    static final String JOURNALS = "个人工作日志";

    static void register(StubServer server) {
        Store store = server.store;
        server.on("getSchedule", call -> {
            // the days with items (markDates) and the items of each day, of the session's user
            Map<String, JSONArray> days = new TreeMap<>();
            for (JSONObject item : items(store, call.user.getString("user"))) {
                String day = item.getString("begin").substring(0, 10);
                if (day.compareTo(call.param("fromDate")) >= 0 && day.compareTo(call.param("toDate")) <= 0) {
                    days.computeIfAbsent(day, d -> new JSONArray()).add(item);
                }
            }
            JSONArray dates = new JSONArray();
            days.forEach((day, list) -> dates.add(new JSONObject().fluentPut("date", day).fluentPut("schedules", list)));
            return StubServer.ok(new JSONObject().fluentPut("markDates", new ArrayList<>(days.keySet()))
                    .fluentPut("schedulesDates", dates));
        });
        server.on("getScheduleList", call -> {
            // the home-screen widget: the user's schedule items of the day, with the pages to list and add them
            JSONArray list = new JSONArray();
            for (JSONObject item : items(store, call.param("user"))) {
                if ("schedule".equals(item.getString("type")) && item.getString("begin").startsWith(call.param("date"))) {
                    list.add(new JSONObject().fluentPut("title", item.getString("title"))
                            .fluentPut("time", item.getString("begin").substring(11, 16))
                            .fluentPut("url", "/schedule/detail.html?rid=" + item.getString("rid")));
                }
            }
            JSONObject res = StubServer.ok(list);
            res.put("label", "我的日程");
            res.put("listUrl", "/schedule/list.html");
            res.put("addUrl", "/schedule/add.html");
            return res;
        });
    }

    /** A user's schedule items and personal work logs as the app's Schedule rows, by their begin time. */
    static List<JSONObject> items(Store store, String user) {
        List<JSONObject> items = new ArrayList<>();
        List<JSONObject> records = new Tables(store).records(SCHEDULES);
        records.addAll(new Tables(store).records(JOURNALS));
        for (JSONObject record : records) {
            JSONObject v = record.getJSONObject("values");
            boolean schedule = SCHEDULES.equals(record.getString("tid"));
            if (user.equals(record.getString("creator"))) {
                String begin = schedule ? v.getString("begin") : v.getString("logdate");
                items.add(new JSONObject().fluentPut("title", v.getString("title")).fluentPut("subTitle", v.getString("content"))
                        .fluentPut("begin", begin.length() == 10 ? begin + " 00:00:00" : begin.length() == 16 ? begin + ":00" : begin)
                        .fluentPut("status", schedule ? v.getString("status") : "done")
                        .fluentPut("type", schedule ? "schedule" : "journal")
                        .fluentPut("tid", record.getString("tid")).fluentPut("rid", record.getString("rid")));
            }
        }
        items.sort(Comparator.comparing(item -> item.getString("begin")));
        return items;
    }
}
