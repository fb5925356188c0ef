package com.sp.appplatform.schedule;

import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer;

/** Helpers of the schedule tests. */
final class Schedules {
    private Schedules() {
    }

    /** No schedule items stored. */
    static void reset(StubServer server) {
        server.store.list("tableRecords").removeIf(r -> "日程表".equals(((JSONObject) r).getString("tid")));
    }

    /** A schedule item of the user, as the app's table screen saves it. */
    static void add(StubServer server, String user, String title, String begin, String status) {
        server.store.list("tableRecords").add(new JSONObject().fluentPut("tid", "日程表")
                .fluentPut("rid", "" + (server.store.list("tableRecords").size() + 1000)).fluentPut("parent", "")
                .fluentPut("creator", user).fluentPut("values", new JSONObject().fluentPut("title", title)
                        .fluentPut("begin", begin).fluentPut("status", status)));
    }
}
