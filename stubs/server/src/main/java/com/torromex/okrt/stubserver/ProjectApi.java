/*
 * Part of the stand-in for the app's REST backend: a project's statistics tab (the reports it lists
 * and each report's figures, computed from the project's tasks, their owners (originatorId), due and
 * finish dates and work hours). The rest of the project endpoints are in WorkApi.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProjectApi {
    private final StubServer s;
    private final Db db;

    /** The reports of the statistics tab: {identification, title}. */
    private static final String[][] REPORTS = {{"projTaskOverview", "任务概览"}, {"projTaskCompleteProportion", "任务完成情况"}, {"projTaskPrincipal", "各成员任务数"},
            {"projTaskCompleteNum", "各成员完成任务数"}, {"projTaskOverdueNum", "累计逾期"}, {"projTaskStay", "任务停留"},
            {"projTaskContrast", "计划vs实际任务数"}, {"projTaskWorkHours", "项目工时概览"}};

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
                case "projTaskPrincipal" -> perOwner(ts, rows, t -> true);
                // finished; overdue: unfinished past the due date, or finished after it
                case "projTaskCompleteNum" -> perOwner(ts, rows, t -> num(t, "status", 1) == 3);
                case "projTaskOverdueNum" -> perOwner(ts, rows, t -> day(t, "endDate") != null
                        && str(t, "endDate").compareTo(num(t, "status", 1) == 3 ? str(t, "finshDate", "") : now()) < 0);
                case "projTaskStay" -> {
                    // per owner, unfinished tasks by days since created: [name, 0-3, 3-6, 6-10, 10-14, 14 and more]
                    Map<String, int[]> per = new LinkedHashMap<>();
                    for (JsonObject t : ts) {
                        int[] n = per.computeIfAbsent(owner(t), k -> new int[5]);
                        if (num(t, "status", 1) == 3) continue;
                        long days = ChronoUnit.DAYS.between(LocalDateTime.parse(str(t, "createDate"), TIME), LocalDateTime.now());
                        n[days < 3 ? 0 : days < 6 ? 1 : days < 10 ? 2 : days < 14 ? 3 : 4]++;
                    }
                    for (Map.Entry<String, int[]> e : per.entrySet()) {
                        JsonArray row = new JsonArray();
                        row.add(str(db.get("users", e.getKey()), "name", ""));
                        for (int n : e.getValue()) row.add(String.valueOf(n));
                        rows.add(row);
                    }
                }
                case "projTaskContrast" -> {
                    // the last 7 days: [day, tasks due by then, tasks finished by then]
                    for (String c : new String[]{"日期", "计划任务数", "实际完成数"}) cols.add(o("title", c));
                    for (int i = 6; i >= 0; i--) {
                        String day = LocalDate.now().minusDays(i).format(DAY);
                        long due = ts.stream().filter(t -> day(t, "endDate") != null && day(t, "endDate").compareTo(day) <= 0).count();
                        long done = ts.stream().filter(t -> num(t, "status", 1) == 3 && day(t, "finshDate") != null && day(t, "finshDate").compareTo(day) <= 0).count();
                        rows.add(Db.arr(List.of(day.substring(5), String.valueOf(due), String.valueOf(done))));
                    }
                }
                case "projTaskWorkHours" -> {
                    double plan = 0, actual = 0;
                    HashSet<String> workers = new HashSet<>(), worked = new HashSet<>();
                    for (JsonObject t : ts)
                        for (JsonObject w : db.all("workHours", w -> eq(w, "taskId", str(t, "id")))) {
                            if (num(w, "hourType", 1) == 1) plan += dbl(w, "hourNum", 0);
                            else { actual += dbl(w, "hourNum", 0); workers.add(str(w, "userId")); worked.add(str(t, "id")); }
                        }
                    int members = db.all("projectMembers", m -> eq(m, "projectId", r.q("projectId"))).size();
                    return o("graphData", o("cols", cols, "rows", o("expectHours", Math.round(plan), "actualHours", Math.round(actual),
                            "expectRemainedHours", Math.max(0, Math.round(plan - actual)), "actualUserCount", workers.size(), "totalUserCount", members,
                            "actualTaskCount", worked.size(), "totalTaskCount", ts.size())), "report", o("identification", ident, "title", title(ident)));
                }
                default -> throw new Fail(StubServer.SYS_ERROR, "没有这个报表");
            }
            return o("graphData", o("cols", cols, "rows", rows), "report", o("identification", ident, "title", title(ident)));
        });
    }

    /** The date part of a stored time, or null. */
    private static String day(JsonObject t, String k) { String v = str(t, k, ""); return v.length() >= 10 ? v.substring(0, 10) : null; }

    private static String owner(JsonObject t) { return str(t, "chargeUserId", str(t, "originatorId", "")); }

    /** One row per owner of the tasks (in the order met): the user's name and how many of their tasks pass. */
    private void perOwner(List<JsonObject> ts, JsonArray rows, java.util.function.Predicate<JsonObject> counted) {
        Map<String, Integer> per = new LinkedHashMap<>();
        for (JsonObject t : ts) per.merge(owner(t), counted.test(t) ? 1 : 0, Integer::sum);
        for (Map.Entry<String, Integer> e : per.entrySet())
            rows.add(o("taskCount", e.getValue(), "userName", str(db.get("users", e.getKey()), "name", "")));
    }

    /** A task's status: 1 not started, 2 in progress, 3 done (as TaskApi stores it). */
    private static JsonObject counts(List<JsonObject> ts) {
        int done = 0, going = 0, pending = 0, overdue = 0;
        for (JsonObject t : ts) {
            int st = num(t, "status", 1);
            if (st == 3) done++;
            else if (st == 2) going++;
            else pending++;
            if (TaskApi.overdue(t)) overdue++;
        }
        return o("taskCount", ts.size(), "finishCount", done, "noFinishCount", ts.size() - done, "progressCount", going, "pendingCount", pending, "expireCount", overdue);
    }

    private static String title(String ident) {
        for (String[] x : REPORTS) if (x[0].equals(ident)) return x[1];
        return "";
    }
}
