package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * The stand-in server's schedule actions: the user's schedule items are the records of table "日程表" (begin,
 * status todo/done) and the personal work logs those of "个人工作日志" (logdate), both in "tableRecords" and
 * created with the app's table screens (table definitions in data-checkin.json). The home-screen widget's pages
 * (h5/schedule/) show an item and the session's items, filled in from the store, and add items as the table screen does.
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
            res.put("listUrl", "/schedule/list.html?sessionid=" + call.sessionid);
            res.put("addUrl", "/schedule/add.html?sessionid=" + call.sessionid);
            return res;
        });
        server.route("/h5/schedule/detail.html", ex -> page(ex, store, "detail.html", query -> {
            JSONObject record = new Tables(store).record(SCHEDULES, query.get("rid"));
            if (record == null) {
                return null;
            }
            Map<String, String> texts = new HashMap<>();
            for (String field : new String[]{"title", "begin", "content"}) {
                texts.put(field, html(record.getJSONObject("values").getString(field)));
            }
            return texts;
        }));
        server.route("/h5/schedule/list.html", ex -> page(ex, store, "list.html", query -> {
            String user = server.sessions.get(String.valueOf(query.get("sessionid")));
            StringBuilder list = new StringBuilder(user == null ? "<li>会话已退出，请重新登录</li>" : "");
            for (JSONObject item : user == null ? new ArrayList<JSONObject>() : items(store, user)) {
                if ("schedule".equals(item.getString("type"))) {
                    list.append("<li><a href=\"detail.html?rid=").append(item.getString("rid")).append("\">")
                            .append(item.getString("begin"), 0, 16).append(' ').append(html(item.getString("title"))).append("</a></li>");
                }
            }
            Map<String, String> texts = new HashMap<>();
            texts.put("items", list.toString());
            texts.put("sessionid", html(query.get("sessionid")));
            return texts;
        }));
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
                    JSONObject row = v.clone();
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
     * Answers a page of h5/schedule/ with each ${name} in it replaced by the text fill gives for the query's fields;
     * 404 when fill gives none.
     */
    private static void page(HttpExchange ex, Store store, String name, Function<Map<String, String>, Map<String, String>> fill)
            throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            StubServer.parseForm(ex.getRequestURI().getRawQuery(), query);
            Map<String, String> texts;
            synchronized (store) {
                texts = fill.apply(query);
            }
            if (texts == null) {
                StubServer.reply(ex, 404, "text/plain; charset=utf-8", "没有该日程".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String page = Files.readString(Store.dir().resolve("h5/schedule").resolve(name));
            for (Map.Entry<String, String> text : texts.entrySet()) {
                page = page.replace("${" + text.getKey() + "}", text.getValue());
            }
            StubServer.reply(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A text as HTML shows it ("" for none). */
    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
