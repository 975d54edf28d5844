/*
 * Part of the stand-in for the app's REST backend: KPI assessments (绩效, the kpi/v1 endpoints).
 * A template ("kpiTemplates", set up by the company on its web console) holds its scoring rules
 * (scoreRulesDto), its dimensions (each with its indicators; type 2 is scored on OKRs the assessed
 * user adds) and its process steps in order (type 0 目标制定, 1 自评, 2 上级评分, 3 他人评分,
 * 4 结果审核, each with a weight, its judges in processJudgesList and its powers in processSetList).
 * An admin starts an assessment ("kpiPerformances") from a template for members and departments;
 * each member gets a "kpiUsers" row whose performanceProcessList holds the steps reached so far
 * (the last is the current one), each with one record (performanceProcessInfo) per judge.
 * A judge's scores are kept under the record's id ("kpiScores"); when every judge of a step has
 * submitted (or approved, at 结果审核), the member's assessment moves to the template's next step,
 * and after the last it is done with the weighted score. Turning it down at 结果审核 sends it back
 * to the member, who submits it again (restart: its steps start over).
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AssessmentApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;

    AssessmentApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
    }

    void register() {
        // ---- templates
        s.on("GET api/kpi/v1/template/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.all("kpiTemplates", t -> eq(t, "companyId", r.companyId) && num(t, "status", 0) == r.qi("status", 0)))
                rows.add(o("id", str(t, "id"), "name", str(t, "name"), "status", num(t, "status", 0), "isOkr", num(t, "isOkr", 0),
                        "scoreRulesId", str(obj(t, "scoreRulesDto"), "id"), "scoreRulesName", str(obj(t, "scoreRulesDto"), "name"),
                        "departList", new JsonArray(), "userList", new JsonArray()));
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            page.addProperty("total", String.valueOf(rows.size()));
            return page;
        });
        s.on("GET api/kpi/v1/template/process", r -> steps(template(r, r.q("templateId"))).deepCopy());

        // ---- assessments (admin)
        s.on("POST api/kpi/v1/performance/add", r -> {
            admin(r);
            if (str(r.b(), "name") == null || str(r.b(), "name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入考核名称");
            JsonObject t = template(r, r.bs("templateId"));
            List<String> users = new ArrayList<>();
            for (JsonObject d : objs(list(r.b(), "departmentList")))
                for (JsonObject m : acc.activeMembers(r.companyId)) if (eq(m, "departId", str(d, "id")) && !users.contains(str(m, "userId"))) users.add(str(m, "userId"));
            for (JsonObject u : objs(list(r.b(), "userList"))) if (acc.membership(str(u, "id"), r.companyId) != null && !users.contains(str(u, "id"))) users.add(str(u, "id"));
            if (users.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择考试人员");
            JsonObject p = db.put("kpiPerformances", o("companyId", r.companyId, "name", r.bs("name"), "templateId", str(t, "id"),
                    "templateName", str(t, "name"), "startDate", r.bs("startDate"), "endDate", r.bs("endDate"), "publicity", r.bi("publicity", 0),
                    "publicityStatus", 0, "status", 1, "cycle", 0, "isAuto", 0, "createUserid", r.uid()));
            for (String u : users) addUser(p, t, u);
            return o("rows", arr(List.of(o("id", str(t, "id"), "name", str(t, "name")))), "total", "1");
        });
        s.on("GET api/kpi/v1/performance/list/page", r -> {
            int publicity = r.qi("publicityStatus", -1);
            if (publicity == -1) admin(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.all("kpiPerformances", p -> eq(p, "companyId", r.companyId) && (publicity == -1 || num(p, "publicityStatus", 0) == publicity)))
                rows.add(performance(r, p, true));
            rows.sort(newestFirst());
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            page.addProperty("total", String.valueOf(rows.size()));
            return page;
        });
        s.on("PUT api/kpi/v1/performance/update/publicity", r -> {
            admin(r);
            kpi(r, r.bs("id")).addProperty("publicityStatus", r.bi("publicityStatus", 1));
            return null;
        });
        s.on("PUT api/kpi/v1/performance/stop/{id}", r -> {
            admin(r);
            kpi(r, r.p("id")).addProperty("status", 4);
            return null;
        });
        s.on("PUT api/kpi/v1/performance/restart/{id}", r -> {
            admin(r);
            JsonObject p = kpi(r, r.p("id"));
            if (num(p, "status", 0) != 4) throw new Fail(StubServer.SYS_ERROR, "考核未终止");
            p.addProperty("status", 1);
            return null;
        });
        s.on("GET api/kpi/v1/performance/user/list/page/performance/{performanceId}", r -> {
            JsonObject p = kpi(r, r.p("performanceId"));
            int type = r.qi("performanceProcessType", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.all("kpiUsers", u -> eq(u, "performanceId", str(p, "id"))))
                if (type == -1 || num(current(u), "type", -1) == type) rows.add(userRow(r, u, p));
            if (r.qi("scoreSort", 1) == 2) rows.sort(Comparator.comparingDouble(x -> -dbl(x, "score", 0)));
            if (r.qi("scoreSort", 1) == 3) rows.sort(Comparator.comparingDouble(x -> dbl(x, "score", 0)));
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            page.addProperty("total", String.valueOf(rows.size()));
            return page;
        });
        s.on("POST api/kpi/v1/performance/user", r -> {
            admin(r);
            JsonObject p = kpi(r, r.bs("performanceId"));
            JsonObject t = template(r, str(p, "templateId"));
            for (JsonObject u : objs(list(r.b(), "userList")))
                if (db.first("kpiUsers", x -> eq(x, "performanceId", str(p, "id")) && eq(x, "userId", str(u, "id"))) == null) addUser(p, t, str(u, "id"));
            return null;
        });

        // ---- my assessments, and the steps waiting on me as a judge
        s.on("GET api/kpi/v1/performance/process/list/page", r -> {
            boolean history = r.qi("status", 0) == -2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.all("kpiUsers", u -> eq(u, "companyId", r.companyId) && eq(u, "userId", r.uid()) && (num(u, "status", 0) != 0) == history))
                rows.add(userRow(r, u, db.get("kpiPerformances", str(u, "performanceId"))));
            return o("rows", arr(rows), "total", rows.size());
        });
        s.on("GET api/kpi/v1/performance/process/todo/list", r -> {
            boolean history = r.qi("status", 0) == -2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.all("kpiUsers", u -> eq(u, "companyId", r.companyId)))
                for (JsonObject ps : objs(list(u, "performanceProcessList")))
                    for (JsonObject info : objs(list(ps, "performanceProcessInfoList")))
                        if (eq(info, "judgesId", r.uid()) && !eq(u, "userId", r.uid()) && (num(info, "status", 0) != 0) == history
                                && (history || ps == current(u))) {
                            JsonObject row = userRow(r, u, db.get("kpiPerformances", str(u, "performanceId")));
                            fill(row, "id", str(info, "id"), "status", num(info, "status", 0), "performanceProcess", ps.deepCopy());
                            rows.add(row);
                        }
            JsonObject page = page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
            page.addProperty("total", rows.size());
            return page;
        });
        s.on("GET api/kpi/v1/performance/count/process", r -> {
            int handle = 0, mine = 0;
            for (JsonObject u : db.all("kpiUsers", u -> eq(u, "companyId", r.companyId) && num(u, "status", 0) == 0)) {
                if (eq(u, "userId", r.uid())) mine++;
                for (JsonObject info : objs(list(current(u), "performanceProcessInfoList")))
                    if (eq(info, "judgesId", r.uid()) && num(info, "status", 0) == 0 && !eq(u, "userId", r.uid())) handle++;
            }
            return o("handleCount", handle, "myCount", mine);
        });

        // ---- one member's assessment
        s.on("GET api/kpi/v1/performance/user/{id}/info", r -> {
            JsonObject u = member(r, r.p("id"));
            JsonObject v = userRow(r, u, db.get("kpiPerformances", str(u, "performanceId")));
            v.add("performanceProcessList", list(u, "performanceProcessList").deepCopy());
            JsonObject me = acc.userInfo(db.get("users", str(u, "userId")), r.companyId);
            v.add("user", o("id", str(me, "id"), "name", str(me, "name"), "avatar", str(me, "avatar"), "depart", str(me, "departName")));
            return v;
        });
        s.on("GET api/kpi/v1/performance/user/{id}/dimension", r -> {
            JsonObject u = member(r, r.p("id"));
            JsonArray out = new JsonArray();
            for (JsonObject d : objs(list(template(r, str(u, "templateId")), "dimensions"))) {
                JsonObject v = d.deepCopy();
                fill(v, "templateId", str(u, "templateId"), "sort", num(d, "sort", 0), "weight", num(d, "weight", 0), "isComment", num(d, "isComment", 0),
                        "dimensionIndicatorList", list(d, "dimensionIndicatorList").deepCopy());
                JsonArray okrs = new JsonArray();
                for (JsonObject ob : db.all("kpiObjectives", ob -> eq(ob, "performanceUserId", str(u, "id")) && eq(ob, "templateDimensionId", str(d, "id"))))
                    okrs.add(ob.deepCopy());
                v.add("dimensionObjectivesDtoList", okrs);
                out.add(v);
            }
            return out;
        });
        s.on("GET api/kpi/v1/performance/user/dimension/score", r -> {
            JsonArray out = new JsonArray();
            JsonObject sc = db.get("kpiScores", r.q("performanceProcessInfoId"));
            if (sc != null) out.add(sc.deepCopy());
            return out;
        });
        s.on("POST api/kpi/v1/performance/process/info/score/dimension", r -> {
            JsonObject[] at = judged(r, r.bs("performanceProcessInfoId"));
            JsonObject u = at[0], ps = at[1], info = at[2];
            JsonArray dims = new JsonArray();
            for (JsonObject d : objs(list(r.b(), "dimensionList"))) {
                JsonArray indicators = new JsonArray(), objectives = new JsonArray();
                for (JsonObject i : objs(list(d, "indicatorList")))
                    indicators.add(o("templateIndicatorId", str(i, "templateIndicatorId"), "templateDimensionId", str(d, "templateDimensionId"),
                            "score", dbl(i, "score", 0), "comment", str(i, "comment"), "performanceProcessInfoId", str(info, "id")));
                for (JsonObject ob : objs(list(d, "objList"))) {
                    JsonArray krs = new JsonArray();
                    for (JsonObject k : objs(list(ob, "keyList")))
                        krs.add(o("dimensionKeyresultsId", str(k, "dimensionKeyresultsId"), "dimensionObjectivesId", str(ob, "dimensionObjectivesId"), "score", dbl(k, "score", 0)));
                    objectives.add(o("dimensionObjectivesId", str(ob, "dimensionObjectivesId"), "comment", str(ob, "comment"), "score", dbl(ob, "score", 0),
                            "templateDimensionId", str(d, "templateDimensionId"), "scoreKeyresultsList", krs));
                }
                dims.add(o("templateDimensionId", str(d, "templateDimensionId"), "score", dbl(d, "score", 0), "comment", str(d, "comment"),
                        "type", num(d, "type", 0), "performanceProcessInfoId", str(info, "id"), "performanceUserId", str(u, "id"),
                        "scoreIndicatorList", indicators, "scoreObjectivesList", objectives));
            }
            db.put("kpiScores", o("id", str(info, "id"), "templateProcessId", str(ps, "templateProcessId"), "scoreDimensionDtoList", dims));
            info.addProperty("score", dbl(r.b(), "score", 0));
            if ("1".equals(r.bs("type"))) done(r, u, ps, info);
            return null;
        });
        s.on("PUT api/kpi/v1/performance/process/info/score/agree", r -> {
            JsonObject[] at = judged(r, r.bs("id"));
            done(r, at[0], at[1], at[2]);
            return null;
        });
        s.on("PUT api/kpi/v1/performance/process/info/score/disagree", r -> {
            JsonObject[] at = judged(r, r.bs("performanceProcessInfoId"));
            if (str(r.b(), "rejectContent") == null || r.bs("rejectContent").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写驳回原因");
            at[1].addProperty("status", 3);
            at[2].addProperty("status", 3);
            at[0].addProperty("turnDownStatus", 1);
            db.put("kpiRejects", o("performanceUserId", str(at[0], "id"), "performanceProcessId", str(at[1], "id"), "performanceProcessInfoId", str(at[2], "id"),
                    "rejectContent", r.bs("rejectContent"), "rejectDate", now(), "rejectUserId", r.uid()));
            return null;
        });
        s.on("GET api/kpi/v1/performance/user/turn/down/info", r -> {
            JsonObject u = member(r, r.q("id"));
            JsonObject rej = null;
            for (JsonObject x : db.all("kpiRejects", x -> eq(x, "performanceUserId", str(u, "id")))) rej = x;
            if (rej == null) throw new Fail(StubServer.SYS_ERROR, "没有驳回记录");
            JsonObject v = rej.deepCopy();
            v.add("rejectUser", judge(str(rej, "rejectUserId"), r.companyId));
            return v;
        });
        s.on("PUT api/kpi/v1/performance/user/restart", r -> {
            JsonObject u = member(r, r.bs("id"));
            if (!eq(u, "userId", r.uid()) || num(u, "turnDownStatus", 0) != 1) throw new Fail(StubServer.SYS_ERROR, "考核未被驳回");
            // submitted again: its steps start over from the template's first
            u.addProperty("turnDownStatus", 0);
            u.add("performanceProcessList", new JsonArray());
            enter(u, steps(db.get("kpiTemplates", str(u, "templateId"))).get(0).getAsJsonObject());
            return null;
        });
        s.on("POST api/kpi/v1/performance/process/update/score/invitation", r -> {
            JsonObject ps = null, u = null;
            for (JsonObject x : db.all("kpiUsers", x -> eq(x, "companyId", r.companyId)))
                for (JsonObject p : objs(list(x, "performanceProcessList"))) if (eq(p, "id", r.bs("performanceProcessId"))) { ps = p; u = x; }
            if (ps == null || ps != current(u)) throw new Fail(StubServer.SYS_ERROR, "流程不存在");
            JsonArray infos = list(ps, "performanceProcessInfoList");
            for (JsonObject x : objs(list(r.b(), "userList"))) {
                boolean has = false;
                for (JsonObject i : objs(infos)) has |= eq(i, "judgesId", str(x, "id"));
                if (!has) infos.add(info(u, ps, str(x, "id")));
            }
            ps.add("performanceProcessInfoList", infos);
            return null;
        });
        s.on("DELETE api/kpi/v1/performance/process/delete/score/invitation/{id}", r -> {
            for (JsonObject x : db.all("kpiUsers", x -> eq(x, "companyId", r.companyId)))
                for (JsonObject p : objs(list(x, "performanceProcessList"))) {
                    JsonArray keep = new JsonArray();
                    for (JsonObject i : objs(list(p, "performanceProcessInfoList"))) if (!eq(i, "id", r.p("id"))) keep.add(i);
                    p.add("performanceProcessInfoList", keep);
                }
            return null;
        });

        // ---- the OKRs of an OKR dimension
        s.on("POST api/kpi/v1/dimension/objectives", r -> {
            JsonObject u = member(r, r.bs("performanceUserId"));
            JsonObject ob = db.put("kpiObjectives", o("performanceUserId", str(u, "id"), "templateDimensionId", r.bs("templateDimensionId"),
                    "objId", r.bs("objId"), "content", r.bs("content"), "chargeUserId", r.bs("chargeUserId"), "cycleInfoId", r.bs("cycleInfoId"),
                    "progressRete", dbl(r.b(), "progressRete", 0), "sort", num(r.b(), "sort", 0), "weight", num(r.b(), "weight", 100)));
            JsonArray krs = new JsonArray();
            for (JsonObject k : objs(list(r.b(), "dimensionKeyresultsList"))) {
                JsonObject kr = k.deepCopy();
                fill(kr, "id", db.newId(), "dimensionObjectivesId", str(ob, "id"), "objId", r.bs("objId"), "weight", num(k, "weight", 100));
                krs.add(kr);
            }
            ob.add("dimensionKeyresultsDtoList", krs);
            JsonObject v = ob.deepCopy();
            v.add("dimensionKeyresultsList", krs.deepCopy());
            return v;
        });
        s.on("DELETE api/kpi/v1/dimension/objectives/{id}", r -> {
            JsonObject ob = db.need("kpiObjectives", r.p("id"), "OKR");
            member(r, str(ob, "performanceUserId"));
            db.remove("kpiObjectives", r.p("id"));
            return null;
        });
        s.on("PUT api/kpi/v1/dimension/objectives/update/weight", r -> {
            for (JsonElement e : r.ba()) {
                JsonObject w = e.getAsJsonObject();
                JsonObject ob = db.get("kpiObjectives", str(w, "id"));
                if (ob != null) ob.addProperty("weight", num(w, "weight", 0));
                for (JsonObject o : db.all("kpiObjectives", x -> true))
                    for (JsonObject kr : objs(list(o, "dimensionKeyresultsDtoList"))) if (eq(kr, "id", str(w, "id"))) kr.addProperty("weight", num(w, "weight", 0));
            }
            return null;
        });
    }

    private void admin(Req r) {
        if (num(acc.membership(r.uid(), r.companyId), "isSuperAdmin", 0) != 1) throw new Fail(StubServer.NO_PERMISSION, "无权限，请联系管理员");
    }

    private JsonObject template(Req r, String id) {
        JsonObject t = db.get("kpiTemplates", id);
        if (t == null || !eq(t, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "请选择模板");
        return t;
    }

    private JsonObject kpi(Req r, String id) {
        JsonObject p = db.get("kpiPerformances", id);
        if (p == null || !eq(p, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "考核不存在");
        return p;
    }

    private JsonObject member(Req r, String id) {
        JsonObject u = db.get("kpiUsers", id);
        if (u == null || !eq(u, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "考核不存在");
        return u;
    }

    /** The template's steps in order. */
    private static JsonArray steps(JsonObject t) {
        List<JsonObject> l = objs(list(t, "processes"));
        l.sort(Comparator.comparingInt(x -> num(x, "sort", 0)));
        return arr(l);
    }

    /** The member's current step (the last reached), or an empty object. */
    private static JsonObject current(JsonObject u) {
        JsonArray l = list(u, "performanceProcessList");
        return l.isEmpty() ? new JsonObject() : l.get(l.size() - 1).getAsJsonObject();
    }

    private void addUser(JsonObject p, JsonObject t, String userId) {
        if (db.get("users", userId) == null) return;
        JsonObject u = db.put("kpiUsers", o("companyId", str(p, "companyId"), "performanceId", str(p, "id"), "templateId", str(t, "id"),
                "userId", userId, "status", 0, "turnDownStatus", 0, "grade", "", "performanceProcessList", new JsonArray()));
        JsonArray steps = steps(t);
        if (!steps.isEmpty()) enter(u, steps.get(0).getAsJsonObject());
    }

    /** Starts the template step for the member, with a record for each of its judges. */
    private void enter(JsonObject u, JsonObject step) {
        JsonObject ps = o("id", db.newId(), "templateProcessId", str(step, "id"), "type", num(step, "type", 0), "status", 1,
                "performanceId", str(u, "performanceId"), "performanceUserId", str(u, "id"), "templateId", str(u, "templateId"),
                "userId", str(u, "userId"), "performanceProcessInfoList", new JsonArray());
        int type = num(step, "type", 0);
        List<String> judges = new ArrayList<>();
        if (type <= 1) judges.add(str(u, "userId"));
        if (type == 2) {
            String sup = str(acc.membership(str(u, "userId"), str(u, "companyId")), "superiorId");
            if (sup != null) judges.add(sup);
        }
        if (judges.isEmpty()) for (JsonObject j : objs(list(step, "processJudgesList"))) judges.add(str(j, "judgesId"));
        JsonArray infos = new JsonArray();
        for (String j : judges) infos.add(info(u, ps, j));
        ps.add("performanceProcessInfoList", infos);
        list(u, "performanceProcessList").add(ps);
        u.add("performanceProcessList", list(u, "performanceProcessList"));
        u.addProperty("currentPerformanceProcessId", str(ps, "id"));
    }

    private JsonObject info(JsonObject u, JsonObject ps, String judge) {
        return o("id", db.newId(), "judgesId", judge, "judgesUser", judge(judge, str(u, "companyId")), "status", 0,
                "performanceId", str(u, "performanceId"), "performanceProcessId", str(ps, "id"), "performanceUserId", str(u, "id"),
                "templateId", str(u, "templateId"), "templateProcessId", str(ps, "templateProcessId"), "userId", str(u, "userId"));
    }

    private JsonObject judge(String id, String cid) {
        JsonObject u = db.get("users", id);
        return o("id", id, "name", str(u, "name"), "avatar", str(u, "avatar", ""));
    }

    /** {member, step, record}: the caller's record in a running member's current step. */
    private JsonObject[] judged(Req r, String infoId) {
        for (JsonObject u : db.all("kpiUsers", u -> eq(u, "companyId", r.companyId))) {
            JsonObject ps = current(u);
            for (JsonObject info : objs(list(ps, "performanceProcessInfoList")))
                if (eq(info, "id", infoId)) {
                    JsonObject p = db.get("kpiPerformances", str(u, "performanceId"));
                    if (!eq(info, "judgesId", r.uid()) || num(u, "status", 0) != 0 || num(p, "status", 0) != 1 || num(info, "status", 0) == 1)
                        throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
                    return new JsonObject[]{u, ps, info};
                }
        }
        throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
    }

    /** The judge has submitted (or approved): when all have, the step closes and the member moves to the next one. */
    private void done(Req r, JsonObject u, JsonObject ps, JsonObject info) {
        info.addProperty("status", 1);
        info.addProperty("scoreDate", now());
        double sum = 0;
        int n = 0;
        for (JsonObject i : objs(list(ps, "performanceProcessInfoList"))) {
            if (num(i, "status", 0) != 1) return;
            if (i.has("score")) { sum += dbl(i, "score", 0); n++; }
        }
        ps.addProperty("status", 2);
        if (n > 0) ps.addProperty("score", sum / n);
        JsonObject t = db.get("kpiTemplates", str(u, "templateId"));
        JsonObject following = null;
        int at = -1;
        JsonArray steps = steps(t);
        for (int i = 0; i < steps.size(); i++) if (eq(steps.get(i).getAsJsonObject(), "id", str(ps, "templateProcessId"))) at = i;
        if (at + 1 < steps.size()) following = steps.get(at + 1).getAsJsonObject();
        if (following != null) {
            enter(u, following);
            return;
        }
        // the last step: the member's score is each step's score weighted by the step's weight
        double total = 0;
        for (JsonObject p : objs(list(u, "performanceProcessList")))
            for (JsonObject st : objs(steps)) if (eq(st, "id", str(p, "templateProcessId"))) total += dbl(p, "score", 0) * num(st, "weight", 0) / 100.0;
        u.addProperty("status", 1);
        u.addProperty("score", Math.round(total * 100) / 100.0);
        u.addProperty("scoreDate", now());
    }

    /** An assessment as its lists show it, with its members. */
    private JsonObject performance(Req r, JsonObject p, boolean withUsers) {
        JsonObject v = p.deepCopy();
        v.remove("companyId");
        JsonObject t = db.get("kpiTemplates", str(p, "templateId"));
        v.add("scoreRulesDto", obj(t, "scoreRulesDto").deepCopy());
        List<JsonObject> users = db.all("kpiUsers", u -> eq(u, "performanceId", str(p, "id")));
        v.addProperty("userCount", users.size());
        if (withUsers) {
            JsonArray l = new JsonArray();
            for (JsonObject u : users) l.add(o("id", str(u, "id"), "userId", str(u, "userId"), "performanceId", str(p, "id"), "status", num(u, "status", 0),
                    "user", judge(str(u, "userId"), r.companyId)));
            v.add("performanceUserList", l);
        }
        return v;
    }

    /** A member's assessment as the lists show it (MyAssessmentBean / AssessmentPublicDetailsBean). */
    private JsonObject userRow(Req r, JsonObject u, JsonObject p) {
        JsonObject me = acc.userInfo(db.get("users", str(u, "userId")), r.companyId);
        return o("id", str(u, "id"), "performanceUserId", str(u, "id"), "performanceId", str(u, "performanceId"), "templateId", str(u, "templateId"),
                "userId", str(u, "userId"), "status", num(u, "status", 0), "turnDownStatus", num(u, "turnDownStatus", 0),
                "score", u.has("score") ? str(u, "score") : null, "grade", str(u, "grade", ""), "scoreDate", str(u, "scoreDate"),
                "currentPerformanceProcessId", str(u, "currentPerformanceProcessId"), "performanceProcess", current(u).deepCopy(),
                "performance", performance(r, p, false),
                "user", o("id", str(me, "id"), "name", str(me, "name"), "avatar", str(me, "avatar"), "depart", str(me, "departName")));
    }
}
