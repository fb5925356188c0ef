package com.sp.appplatform.schedule;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** Helpers of the schedule, work log and task tests. */
final class Schedules {
    private Schedules() {
    }

    /** Now, as the app's date-time fields write it. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** No records of these tables stored. */
    static void reset(StubServer server, String... tids) {
        for (String tid : tids) {
            server.store.list("tableRecords").removeIf(r -> tid.equals(((JSONObject) r).getString("tid")));
        }
    }

    /** A record of the user, as the app's table screen saves it. */
    static void add(StubServer server, String tid, String user, JSONObject values) {
        server.store.list("tableRecords").add(new JSONObject().fluentPut("tid", tid)
                .fluentPut("rid", "" + (server.store.list("tableRecords").size() + 1000)).fluentPut("parent", "")
                .fluentPut("creator", user).fluentPut("values", values));
    }

    /** A schedule item of the user. */
    static void add(StubServer server, String user, String title, String begin, String status) {
        add(server, "日程表", user, new JSONObject().fluentPut("title", title).fluentPut("begin", begin).fluentPut("status", status));
    }
}
