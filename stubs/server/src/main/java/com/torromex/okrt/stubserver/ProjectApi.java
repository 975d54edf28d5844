/*
 * Part of the stand-in for the app's REST backend: a project's statistics tab (the reports it lists
 * and each report's figures, computed from the project's tasks). The rest of the project endpoints
 * are in WorkApi.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProjectApi {
    private final StubServer s;
    private final Db db;

    /** The reports of the statistics tab: {identification, title}. */
    private static final String[][] REPORTS = {{"projTaskOverview", "任务概览"}, {"projTaskCompleteProportion", "任务完成情况"}, {"projTaskPrincipal", "各成员任务数"}};

    /** The overview's figures: {fieldName, fieldTitle}. */
    private static final String[][] OVERVIEW = {{"taskCount", "任务总数"}, {"finishCount", "已完成"}, {"progressCount", "进行中"}, {"pendingCount", "未开始"}, {"expireCount", "已逾期"}};

    ProjectApi(StubServer s) {
        this.s = s;
        this.db = s.db;
    }

    void register() {
        s.on("GET api/analysis/v1/project/person/listAll", r -> {
            JsonArray out = new JsonArray();
            for (int i = 0; i < REPORTS.length; i++)
                out.add(o("id", "proj" + (i + 1), "identification", REPORTS[i][0], "sort", i + 1, "title", REPORTS[i][1], "isDefault", 1, "isExist", 1));
            return out;
        });
        s.on("GET api/analysis/v1/project/condition/view", r -> {
            WorkApi.project(db, r, r.q("projectId"));
            List<JsonObject> ts = db.all("tasks", t -> eq(t, "projectId", r.q("projectId")));
            String ident = r.q("identification");
            JsonArray cols = new JsonArray(), rows = new JsonArray();
            switch (ident == null ? "" : ident) {
                case "projTaskOverview" -> {
                    for (int i = 0; i < OVERVIEW.length; i++)
                        cols.add(o("fieldName", OVERVIEW[i][0], "fieldTitle", OVERVIEW[i][1], "fieldUnit", "个", "sort", i + 1));
                    rows.add(counts(ts));
                }
                case "projTaskCompleteProportion" -> rows.add(counts(ts));
                case "projTaskPrincipal" -> {
                    Map<String, Integer> per = new LinkedHashMap<>();
                    for (JsonObject t : ts) per.merge(str(t, "chargeUserId", str(t, "originatorId", "")), 1, Integer::sum);
                    for (Map.Entry<String, Integer> e : per.entrySet())
                        rows.add(o("taskCount", e.getValue(), "userName", str(db.get("users", e.getKey()), "name", "")));
                }
                default -> throw new Fail(StubServer.SYS_ERROR, "没有这个报表");
            }
            return o("graphData", o("cols", cols, "rows", rows), "report", o("identification", ident, "title", title(ident)));
        });
    }

    /** A task's status: 1 not started, 2 in progress, 3 done (as TaskApi stores it). */
    private static JsonObject counts(List<JsonObject> ts) {
        int done = 0, going = 0, pending = 0, overdue = 0;
        for (JsonObject t : ts) {
            int st = num(t, "status", 1);
            if (st == 3) done++;
            else if (st == 2) going++;
            else pending++;
            if (st != 3 && str(t, "endDate") != null && str(t, "endDate").compareTo(now()) < 0) overdue++;
        }
        return o("taskCount", ts.size(), "finishCount", done, "noFinishCount", ts.size() - done, "progressCount", going, "pendingCount", pending, "expireCount", overdue);
    }

    private static String title(String ident) {
        for (String[] x : REPORTS) if (x[0].equals(ident)) return x[1];
        return "";
    }
}
