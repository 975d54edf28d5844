/*
 * Part of the stand-in for the app's REST backend: OKR analysis (分析) for the company and department
 * tabs: the reports each tab shows, and each report's figures computed from the stored objectives,
 * key results, their progress updates, cycles, departments and members.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class AnalysisApi {
    private final StubServer s;
    private final Db db;
    private final OkrApi okr;

    /** The reports the stand-in computes, per tab: {identification, title}. */
    static final String[][] COMPANY_REPORTS = {{"okrView", "OKR总览"}, {"okrNotFill", "暂未填写OKR的人员"}, {"okrLowQuality", "低质量OKR项数统计"}};
    static final String[][] DEPARTMENT_REPORTS = {{"okrView", "OKR总览"}, {"okrLowQuality", "OKR质量总览"}};

    AnalysisApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.okr = new OkrApi(s);
    }

    void register() {
        s.on("GET api/analysis/v1/report/company/list", r -> {
            if (num(db.first("members", m -> eq(m, "userId", r.uid()) && eq(m, "companyId", r.companyId)), "isSuperAdmin", 0) != 1)
                throw new Fail(StubServer.NO_PERMISSION, "只有超级管理员可以查看公司分析");
            return reports("c", COMPANY_REPORTS);
        });
        s.on("GET api/analysis/v1/report/department/list", r -> reports("d", DEPARTMENT_REPORTS));
        s.on("POST api/analysis/v1/report/company/view", r -> view(r, "c", COMPANY_REPORTS));
        s.on("POST api/analysis/v1/report/department/view", r -> view(r, "d", DEPARTMENT_REPORTS));
    }

    private static JsonArray reports(String tab, String[][] list) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.length; i++)
            out.add(o("id", tab + (i + 1), "identification", list[i][0], "sort", i + 1, "title", list[i][1], "isDefault", 1, "isExist", 1));
        return out;
    }

    private Object view(Req r, String tab, String[][] list) {
        JsonObject in = r.b();
        String ident = str(in, "identification", "");
        int i = 0;
        while (i < list.length && !list[i][0].equals(ident)) i++;
        if (i == list.length) throw new Fail(StubServer.SYS_ERROR, "报表不存在");
        JsonObject ci = db.get("cycleInfos", str(in, "cycleInfoId"));
        if (ci == null || !eq(ci, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "请选择周期");
        List<String> departs = new ArrayList<>();
        for (String d : strs(list(in, "departListId"))) if (d != null && !d.isEmpty()) departs.add(d);
        List<JsonObject> people = members(r.companyId, departs);
        JsonObject report = o("id", tab + (i + 1), "identification", ident, "sort", i + 1, "title", list[i][1], "chartType", "", "exhibit", 1,
                "isDefault", 1, "reportId", i + 1, "type", tab.equals("c") ? 1 : 2);
        JsonObject graph = switch (ident) {
            case "okrView" -> okrView(people, ci);
            case "okrNotFill" -> notFill(r.companyId, people, ci);
            default -> lowQuality(people, ci);
        };
        return o("graphData", graph, "report", report);
    }

    /** Active members of the company, or of the chosen departments and the departments under them. */
    private List<JsonObject> members(String cid, List<String> departs) {
        Set<String> scope = new HashSet<>(departs);
        for (boolean grew = !scope.isEmpty(); grew; ) {
            grew = false;
            for (JsonObject d : db.all("departs", d -> eq(d, "companyId", cid)))
                if (scope.contains(str(d, "parentId")) && scope.add(str(d, "id"))) grew = true;
        }
        return db.all("members", m -> eq(m, "companyId", cid) && eq(m, "state", "active") && (departs.isEmpty() || scope.contains(str(m, "departId"))));
    }

    private List<JsonObject> objectives(List<JsonObject> people, JsonObject ci) {
        Set<String> ids = new HashSet<>();
        for (JsonObject m : people) ids.add(str(m, "userId"));
        return db.all("objectives", o -> eq(o, "cycleInfoId", str(ci, "id")) && ids.contains(str(o, "chargeUserId")));
    }

    /** The small cycle before this one in the same big cycle, or null. */
    private JsonObject previous(JsonObject ci) {
        int order = num(ci, "orderNum", 0);
        return db.first("cycleInfos", x -> eq(x, "cycleId", str(ci, "cycleId")) && num(x, "orderNum", 0) == order - 1);
    }

    /** [average objective progress, share of objectives done, share of KRs done], in percent. */
    private double[] figures(List<JsonObject> people, JsonObject ci) {
        if (ci == null) return new double[3];
        List<JsonObject> obs = objectives(people, ci);
        double sum = 0;
        int done = 0, krs = 0, krsDone = 0;
        for (JsonObject o : obs) {
            double p = okr.objProgress(str(o, "id"));
            sum += p;
            if (p >= 100) done++;
            for (JsonObject k : okr.krsOf(str(o, "id"))) {
                krs++;
                if (OkrApi.krProgress(k) >= 100) krsDone++;
            }
        }
        return new double[]{obs.isEmpty() ? 0 : sum / obs.size(), obs.isEmpty() ? 0 : 100.0 * done / obs.size(), krs == 0 ? 0 : 100.0 * krsDone / krs};
    }

    /** Rows [label, value, change against the previous cycle ("+x", "-x" or "0"), key]. */
    private JsonObject okrView(List<JsonObject> people, JsonObject ci) {
        double[] now = figures(people, ci), before = figures(people, previous(ci));
        String[][] labels = {{"平均进度", "avgProgress"}, {"目标完成率", "objFinishRate"}, {"KR完成率", "krFinishRate"}};
        JsonArray rows = new JsonArray();
        for (int i = 0; i < labels.length; i++) {
            double d = Math.round((now[i] - before[i]) * 100) / 100.0;
            rows.add(arr(List.of(labels[i][0], fmt(now[i]), d > 0 ? "+" + fmt(d) : d < 0 ? fmt(d) : "0", labels[i][1])));
        }
        return o("cols", cols("指标", "数值", "较上周期", "标识"), "rows", rows);
    }

    /** Rows per department with members who have no objective in the cycle: [department, members, count, names]. */
    private JsonObject notFill(String cid, List<JsonObject> people, JsonObject ci) {
        Set<String> filled = new HashSet<>();
        for (JsonObject o : objectives(people, ci)) filled.add(str(o, "chargeUserId"));
        JsonArray rows = new JsonArray();
        for (JsonObject d : db.all("departs", d -> eq(d, "companyId", cid))) {
            List<String> names = new ArrayList<>();
            int total = 0;
            for (JsonObject m : people) {
                if (!eq(m, "departId", str(d, "id"))) continue;
                total++;
                if (!filled.contains(str(m, "userId"))) names.add(str(db.get("users", str(m, "userId")), "name"));
            }
            if (!names.isEmpty()) rows.add(arr(List.of(str(d, "name"), String.valueOf(total), String.valueOf(names.size()), String.join(",", names))));
        }
        return o("cols", cols("部门", "人数", "未填写人数", "人员"), "rows", rows);
    }

    /** Two groups: the total of low-quality items, then [kind, count] for each kind. */
    private JsonObject lowQuality(List<JsonObject> people, JsonObject ci) {
        int noKr = 0, notAligned = 0, noProgress = 0;
        for (JsonObject o : objectives(people, ci)) {
            List<JsonObject> krs = okr.krsOf(str(o, "id"));
            if (krs.isEmpty()) noKr++;
            if (db.first("alignments", a -> eq(a, "activeAlignObjId", str(o, "id"))) == null) notAligned++;
            for (JsonObject k : krs) if (db.first("krProgress", p -> eq(p, "keyId", str(k, "id"))) == null) noProgress++;
        }
        JsonArray total = new JsonArray();
        total.add(arr(List.of("低质量OKR项数", String.valueOf(noKr + notAligned + noProgress))));
        JsonArray kinds = new JsonArray();
        kinds.add(arr(List.of("没有关键结果的目标", String.valueOf(noKr))));
        kinds.add(arr(List.of("未对齐的目标", String.valueOf(notAligned))));
        kinds.add(arr(List.of("从未更新进度的KR", String.valueOf(noProgress))));
        JsonArray rows = new JsonArray();
        rows.add(total);
        rows.add(kinds);
        JsonArray cols = new JsonArray();
        cols.add(cols("类型", "数量"));
        cols.add(cols("类型", "数量"));
        return o("cols", cols, "rows", rows);
    }

    private static JsonArray cols(String... labels) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < labels.length; i++) out.add(o("name", labels[i], "title", labels[i], "fieldTitle", labels[i], "dataType", "string", "sort", i + 1));
        return out;
    }

    private static String fmt(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
