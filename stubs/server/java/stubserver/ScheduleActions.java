package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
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
    static final String WORK_LOGS = "任务日志表";
    static final String TASKS = "工作任务管理";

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
        server.on("worklogListWithSub", call -> {
            // the work logs (任务日志表) of the month by the user and the users under him; evaluate "N": not yet
            // commented on; optionally of one task (jobid) and containing searchValue
            Tables tables = new Tables(store);
            List<String> writers = withSubordinates(store, call.param("enum"));
            String search = call.param("searchValue") == null ? "" : call.param("searchValue");
            List<JSONArray> rows = new ArrayList<>();
            List<JSONObject> logs = tables.records(WORK_LOGS);
            logs.sort(Comparator.comparing((JSONObject r) -> r.getJSONObject("values").getString("createtime")).reversed());
            for (JSONObject log : logs) {
                JSONObject v = log.getJSONObject("values");
                if (writers.contains(log.getString("creator")) && v.getString("createtime").startsWith(call.param("month"))
                        && (!"N".equals(call.param("evaluate")) || v.getString("evaluate") == null || v.getString("evaluate").isEmpty())
                        && (call.param("jobid") == null || call.param("jobid").isEmpty() || call.param("jobid").equals(v.getString("jobid")))
                        && (v.getString("logname") + v.getString("content")).contains(search)) {
                    JSONArray row = tables.listRow(log, Arrays.asList("logname", "content", "createtime"));
                    row.add(Tables.cell("creator", "创建人", store.user(log.getString("creator")).getString("ename")));
                    row.add(Tables.cell("evaluate", "evaluate", v.getString("evaluate")));
                    rows.add(row);
                }
            }
            return page(rows, Integer.parseInt(call.param("page")));
        });
        server.on("TaskList", call -> {
            // the tasks (工作任务管理) of the month that the user gave or was given
            JSONObject user = store.find("users", "enum", call.param("enum"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject task : new Tables(store).records(TASKS)) {
                JSONObject v = task.getJSONObject("values");
                boolean mine = task.getString("creator").equals(user.getString("user")) || user.getString("ename").equals(v.getString("receiver"));
                if (mine && v.getString("ctime").startsWith(call.param("month"))) {
                    JSONObject row = (JSONObject) v.clone();
                    row.put("id", task.getString("rid"));
                    row.put("creatorname", store.user(task.getString("creator")).getString("ename"));
                    row.put("receivername", v.getString("receiver"));
                    rows.add(row);
                }
            }
            return page(rows, Integer.parseInt(call.param("page")) - 1); // this list counts its pages from 1
        });
    }

    /**
     * A page (the first is 0, 20 rows a page) of the rows, with options count and countPerPage.
     */
    static JSONObject page(List<?> rows, int page) {
        int from = Math.min(rows.size(), 20 * page);
        JSONObject res = StubServer.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 20))));
        res.put("options", new JSONObject().fluentPut("count", rows.size()).fluentPut("countPerPage", 20));
        return res;
    }

    /** The user (by enum) and the users under him. */
    static List<String> withSubordinates(Store store, String enumber) {
        List<String> users = new ArrayList<>();
        for (int i = 0; i < store.list("users").size(); i++) {
            JSONObject user = store.list("users").getJSONObject(i);
            if (enumber.equals(user.getString("enum")) || enumber.equals(user.getString("upperenum"))) {
                users.add(user.getString("user"));
            }
        }
        return users;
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
