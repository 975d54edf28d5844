/*
 * Part of the stand-in for the app's REST backend: performance reviews (绩效评估 v2) at their process
 * steps — the review's details, the company's index library, formulating the indexes or entering
 * their completion values, and the self-assessment (saving a draft or submitting the step, which
 * hands the review on to its next process step).
 * A review ("performances") is started by the company on its web console; as stored it holds the
 * reviewed userId, the current step's operatorId, currentProcessStep, status (0 running, 1 done),
 * examineDto (with examineProcessDtoList: the steps in order, each optionally naming its operatorId;
 * without one the reviewed user does the step) and templateDto (dimensions with their indexes).
 * A to-do is the current step of a review for its operator: its id is "<performanceId>-<step>".
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PerformanceApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;

    PerformanceApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
    }

    void register() {
        s.on("GET api/performance/v1/performance/info", r -> info(r, review(r, r.q("performanceId"), r.q("performanceTodoId"))));
        s.on("GET api/performance/v1/performance/process/score/user/getPerformanceJudgesScore", r -> {
            review(r, r.q("performanceId"), r.q("performanceTodoId"));
            // scores are given from the self-assessment step on; none are stored before it
            return o("scoreUserDtoList", new JsonArray(), "scoreUserDimensionDtoList", new JsonArray());
        });
        s.on("GET api/performance/v1/template/index/list", r -> {
            String name = r.q("indexName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : db.all("perfIndexes", i -> eq(i, "companyId", r.companyId) && (name == null || str(i, "name", "").contains(name)))) {
                JsonObject v = viewOf("PerformanceIndex", i);
                v.remove("id");
                v.remove("companyId");
                fill(v, "templateIndexId", str(i, "id"));
                rows.add(v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("POST api/performance/v1/performance/process/save/examineProcessIndexMakeEntity", r -> {
            JsonObject p = review(r, r.bs("performanceId"), r.bs("performanceTodoId"));
            // the indexes are made at 指标制定/指标确认, their completion values entered at 完成值录入
            if (!eq(p, "operatorId", r.uid()) || num(p, "status", 0) != 0 || num(p, "currentProcessStep", 0) > 2)
                throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
            JsonObject template = obj(r.b(), "templateDto");
            JsonArray dims = new JsonArray();
            for (JsonObject d : objs(list(template, "templateDimensionDtoList"))) {
                JsonArray kept = new JsonArray();
                for (JsonObject i : objs(list(d, "templateIndexDtoList"))) {
                    // as the app marks them (PerformanceInfoModel.convertDataByUi): 1 added, 2 deleted, 0/3 kept
                    if (num(i, "templateIndexOperationType", 0) == 2) continue;
                    JsonObject x = i.deepCopy();
                    x.addProperty("templateIndexOperationType", 0);
                    x.remove("select");
                    kept.add(x);
                }
                JsonObject dim = d.deepCopy();
                dim.add("templateIndexDtoList", kept);
                dims.add(dim);
            }
            JsonObject stored = obj(p, "templateDto");
            stored.add("templateDimensionDtoList", dims);
            p.add("templateDto", stored);
            if (r.bi("status", 0) == 1) next(p);
            return "操作成功";
        });
        s.on("POST api/performance/v1/performance/save/performanceScore", r -> {
            JsonObject p = review(r, r.bs("performanceId"), r.bs("performanceTodoId"));
            if (!eq(p, "operatorId", r.uid()) || num(p, "status", 0) != 0 || num(p, "currentProcessStep", 0) != SELF_ASSESSMENT)
                throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
            JsonObject in = obj(r.b(), "templateDto");
            JsonObject stored = obj(p, "templateDto");
            // the whole-review score and comment, and the per-index scores, as the user gave them
            JsonObject self = in.has("performanceProcessScoreUserInfoDto") && in.get("performanceProcessScoreUserInfoDto").isJsonObject()
                    ? in.getAsJsonObject("performanceProcessScoreUserInfoDto") : null;
            if (self != null) p.add("selfScore", o("score", str(self, "score"), "gradeScoreName", str(self, "gradeScoreName"), "comment", str(self, "comment")));
            if (in.has("templateDimensionDtoList")) stored.add("templateDimensionDtoList", list(in, "templateDimensionDtoList").deepCopy());
            p.add("templateDto", stored);
            if (r.bi("status", 0) == 1) next(p);
            return "操作成功";
        });
    }

    /** The process step at which the reviewed user scores their own review (员工自评). */
    static final int SELF_ASSESSMENT = 3;


    /** The review named by its id or by a to-do id, in the caller's company. */
    private JsonObject review(Req r, String performanceId, String todoId) {
        String id = performanceId;
        if ((id == null || id.isEmpty()) && todoId != null) id = todoId.contains("-") ? todoId.substring(0, todoId.indexOf('-')) : todoId;
        JsonObject p = db.get("performances", id);
        if (p == null || !eq(p, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "绩效不存在");
        return p;
    }

    /** Hands the review on to the process step after the current one, or closes it after the last. */
    private void next(JsonObject p) {
        int step = num(p, "currentProcessStep", 0);
        JsonObject examine = obj(p, "examineDto");
        JsonObject following = null;
        for (JsonObject ps : objs(list(examine, "examineProcessDtoList")))
            if (num(ps, "processStep", -1) > step && (following == null || num(ps, "processStep", 0) < num(following, "processStep", 0))) following = ps;
        if (following == null) {
            p.addProperty("status", 1);
            return;
        }
        p.addProperty("currentProcessStep", num(following, "processStep", 0));
        p.addProperty("operatorId", str(following, "operatorId", str(p, "userId")));
        p.addProperty("processUpdateDate", now());
    }

    private JsonObject info(Req r, JsonObject p) {
        JsonObject v = viewOf("PerformanceInfoModel", p);
        v.remove("id");
        v.remove("companyId");
        v.remove("operatorId");
        v.remove("selfScore");
        JsonObject operator = db.get("users", str(p, "operatorId"));
        if (num(p, "currentProcessStep", 0) == SELF_ASSESSMENT && eq(p, "userId", r.uid()) && v.has("templateDto") && v.get("templateDto").isJsonObject()) {
            // the reviewed user's own score record at 员工自评, with what they gave so far
            JsonObject set = obj(p, "examineProcessSetUp");
            JsonObject self = obj(p, "selfScore");
            v.getAsJsonObject("templateDto").add("performanceProcessScoreUserInfoDto", o("judgesId", r.uid(), "userType", 0, "performanceId", str(p, "id"),
                    "offScore", num(set, "offScore", 0), "offComment", num(set, "offComment", 0),
                    "score", str(self, "score"), "gradeScoreName", str(self, "gradeScoreName"), "comment", str(self, "comment")));
        }
        fill(v, "performanceId", str(p, "id"), "userDto", acc.userInfo(db.get("users", str(p, "userId")), r.companyId),
                "performanceTodoId", eq(p, "operatorId", r.uid()) ? str(p, "id") + "-" + num(p, "currentProcessStep", 0) : null,
                "performanceProcessDto", o("operatorUser", operator == null ? null : acc.userInfo(operator, r.companyId)));
        return v;
    }
}
