/*
 * Part of the stand-in for the app's REST backend: performance reviews (绩效评估 v2) at their process
 * steps — the review's details, the company's index library, formulating the indexes or entering
 * their completion values, the self-assessment, picking the judges and their rating (成员评级),
 * calibration, communication and the two result confirmations (saving a draft or submitting the
 * step, which hands the review on to its next process step), and turning a step down, transferring
 * or skipping it.
 * A review ("performances") is started by the company on its web console; as stored it holds the
 * reviewed userId, the current step's operatorId, currentProcessStep, status (0 running, 1 done),
 * examineDto (with examineProcessDtoList: the steps in order, each optionally naming its operatorId;
 * without one the reviewed user does the step, and optionally its examineProcessSetUp, else the
 * review's own is served) and templateDto (dimensions with their indexes).
 * A to-do is the current step of a review for its operator: its id is "<performanceId>-<step>".
 * At 成员评级 the judges are the members of templateDto.evaluationGroupDto (picked by the step's
 * operator when the company left them open); each rates in turn and the review gets their mean.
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
        // a template field's choices (a 单位 field's units), as the company set them up: rows of "perfFieldValues"
        s.on("GET api/performance/v1/template/field/values/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : db.all("perfFieldValues", v -> eq(v, "templateFieldId", r.q("templateFieldId")))) out.add(viewOf("PerformanceUnit", v));
            return out;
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
            int step = num(p, "currentProcessStep", 0);
            if (!eq(p, "operatorId", r.uid()) || num(p, "status", 0) != 0 || (step != SELF_ASSESSMENT && step != MEMBER_RATING))
                throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
            JsonObject in = obj(r.b(), "templateDto");
            JsonObject stored = obj(p, "templateDto");
            // the whole-review score and comment, and the per-index scores, as the user gave them
            JsonObject given = in.has("performanceProcessScoreUserInfoDto") && in.get("performanceProcessScoreUserInfoDto").isJsonObject()
                    ? in.getAsJsonObject("performanceProcessScoreUserInfoDto") : null;
            JsonObject score = given == null ? null : o("score", str(given, "score"), "gradeScoreName", str(given, "gradeScoreName"), "comment", str(given, "comment"));
            if (step == SELF_ASSESSMENT) {
                if (score != null) p.add("selfScore", score);
                if (in.has("templateDimensionDtoList")) stored.add("templateDimensionDtoList", list(in, "templateDimensionDtoList").deepCopy());
                p.add("templateDto", stored);
                if (r.bi("status", 0) == 1) next(p);
                return "操作成功";
            }
            // 成员评级: each judge's score under their id; the last judge's submit gives the review its score (the judges' mean)
            JsonObject scores = obj(p, "judgeScores");
            if (score != null) scores.add(r.uid(), score);
            p.add("judgeScores", scores);
            if (r.bi("status", 0) == 1) {
                JsonArray done = list(p, "judgesDone");
                if (!strs(done).contains(r.uid())) done.add(r.uid());
                p.add("judgesDone", done);
                String waiting = null;
                for (String j : judges(p)) if (waiting == null && !strs(done).contains(j)) waiting = j;
                if (waiting != null) {
                    p.addProperty("operatorId", waiting);
                    return "操作成功";
                }
                double sum = 0;
                int n = 0;
                String grade = null;
                for (String j : strs(done)) {
                    JsonObject js = obj(scores, j);
                    if (str(js, "score") != null) { sum += dbl(js, "score", 0); n++; }
                    if (str(js, "gradeScoreName") != null) grade = str(js, "gradeScoreName");
                }
                if (n > 0) p.addProperty("score", (sum / n == Math.floor(sum / n)) ? String.valueOf((long) (sum / n)) : String.format("%.2f", sum / n));
                if (grade != null) p.addProperty("gradeScoreName", grade);
                next(p);
            }
            return "操作成功";
        });

        // 成员评级: the step's operator picks the judges (the evaluation group's members), who then rate the review one after another
        s.on("GET api/performance/v1/performance/processMember/judges", r -> info(r, review(r, r.q("performanceId"), r.q("performanceTodoId"))));
        s.on("POST api/performance/v1/performance/processMember/judges/save", r -> {
            JsonObject p = operated(r, MEMBER_RATING);
            JsonObject group = obj(obj(r.b(), "templateDto"), "evaluationGroupDto");
            JsonObject stored = obj(p, "templateDto");
            JsonObject kept = obj(stored, "evaluationGroupDto");
            JsonArray evaluations = new JsonArray();
            for (JsonObject e : objs(list(group, "evaluationDtoList"))) {
                JsonArray users = new JsonArray();
                for (JsonObject u : objs(list(e, "userDtoList"))) users.add(acc.userInfo(db.get("users", str(u, "id")), r.companyId));
                JsonObject x = e.deepCopy();
                x.add("userDtoList", users);
                evaluations.add(x);
            }
            kept.add("evaluationDtoList", evaluations);
            stored.add("evaluationGroupDto", kept);
            p.add("templateDto", stored);
            if (r.bi("status", 0) == 1) {
                if (judges(p).isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择考评人");
                p.add("judgesDone", new JsonArray());
                p.add("judgeScores", new JsonObject());
                p.addProperty("operatorId", judges(p).get(0));
            }
            return "操作成功";
        });

        // 结果校准: the adjusted score/grade is kept beside the one it adjusts; submitting applies it
        s.on("POST api/performance//v1/performance/save/examineProcessCalibration", r -> {
            JsonObject p = operated(r, RESULT_CALIBRATION);
            JsonObject g = obj(r.b(), "performanceGradeDto");
            if (str(g, "scoreTo") != null || str(g, "gradeTo") != null)
                p.add("performanceGradeDto", o("performanceId", str(p, "id"), "userId", str(p, "userId"), "scoreFrom", str(p, "score"),
                        "gradeFrom", str(p, "gradeScoreName"), "scoreTo", str(g, "scoreTo"), "gradeTo", str(g, "gradeTo"), "comment", str(g, "comment")));
            if (r.bi("status", 0) == 1) {
                JsonObject adj = obj(p, "performanceGradeDto");
                if (str(adj, "scoreTo") != null && !str(adj, "scoreTo").isEmpty()) p.addProperty("score", str(adj, "scoreTo"));
                if (str(adj, "gradeTo") != null) p.addProperty("gradeScoreName", str(adj, "gradeTo"));
                next(p);
            }
            return "操作成功";
        });
        // 绩效沟通: the communication records as the operator wrote them
        s.on("POST api/performance//v1/performance/save/examineProcessCommunication", r -> {
            JsonObject p = operated(r, COMMUNICATION);
            JsonArray kept = new JsonArray();
            for (JsonObject c : objs(list(r.b(), "performanceCommunicationDtoList")))
                kept.add(o("performanceCommunicationId", str(c, "performanceCommunicationId", db.newId()), "performanceId", str(p, "id"),
                        "type", num(c, "type", 0), "context", str(c, "context"), "operatorId", str(c, "operatorId", r.uid()), "createDate", str(c, "createDate", now())));
            p.add("performanceCommunicationDtoList", kept);
            if (r.bi("status", 0) == 1) next(p);
            return "操作成功";
        });
        // 结果确认 (the reviewed user) and 结果最终确认: confirmed, with the signature's address when signed
        s.on("POST api/performance//v1/performance/selfConfirmStatus", r -> confirm(r, RESULT_CONFIRMATION, "selfConfirmStatus"));
        s.on("POST api/performance//v1/performance/lastConfirmStatus", r -> confirm(r, RESULT_FINAL_CONFIRMATION, "lastConfirmStatus"));

        // 驳回: back to an earlier step, with the reason; 成员评级's judges named in the group score again
        s.on("POST api/performance/v1/performance/process/step/reject", r -> {
            JsonObject p = operated(r, -1);
            int to = r.bi("currentProcessStep", -1);
            if (to < 0 || to >= num(p, "currentProcessStep", 0)) throw new Fail(StubServer.SYS_ERROR, "请选择驳回至哪个流程");
            rejected(r, p);
            p.addProperty("currentProcessStep", to);
            p.addProperty("operatorId", operatorOf(p, to));
            p.addProperty("processUpdateDate", now());
            return "操作成功";
        });
        s.on("GET api/performance/v1/performance/process/step/member/reject", r -> {
            JsonObject p = review(r, r.q("performanceId"), r.q("performanceTodoId"));
            // the judges who have rated the review, in its evaluation group
            JsonObject v = info(r, p);
            JsonObject group = obj(obj(p, "templateDto"), "evaluationGroupDto").deepCopy();
            for (JsonObject e : objs(list(group, "evaluationDtoList"))) {
                JsonArray rated = new JsonArray();
                for (JsonObject u : objs(list(e, "userDtoList"))) if (strs(list(p, "judgesDone")).contains(str(u, "id"))) rated.add(u);
                e.add("userDtoList", rated);
            }
            obj(v, "templateDto").add("evaluationGroupDto", group);
            return v;
        });
        s.on("POST api/performance/v1/performance/process/step/member/reject", r -> {
            JsonObject p = operated(r, MEMBER_RATING);
            List<String> again = new ArrayList<>();
            for (JsonObject e : objs(list(obj(obj(r.b(), "templateDto"), "evaluationGroupDto"), "evaluationDtoList")))
                for (JsonObject u : objs(list(e, "userDtoList"))) again.add(str(u, "id"));
            if (again.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择驳回的人员");
            rejected(r, p);
            JsonArray done = new JsonArray();
            for (String j : strs(list(p, "judgesDone"))) if (!again.contains(j)) done.add(j);
            p.add("judgesDone", done);
            p.addProperty("operatorId", again.get(0));
            return "操作成功";
        });
        // 转交: the step goes to another member; 跳过: the review moves past the step
        s.on("POST api/performance//v1/performance/process/step/transfer", r -> {
            JsonObject p = operated(r, -1);
            String to = r.bs("transferUserId");
            if (acc.membership(to, r.companyId) == null) throw new Fail(StubServer.SYS_ERROR, "转交人不存在");
            p.addProperty("operatorId", to);
            return "操作成功";
        });
        s.on("POST api/performance/v1/performance/process/step/skip", r -> {
            next(operated(r, -1));
            return "操作成功";
        });
    }

    /** The process steps after 成员评级, as PerformanceNavigation numbers them. */
    static final int MEMBER_RATING = 4, RESULT_CALIBRATION = 5, COMMUNICATION = 6, RESULT_CONFIRMATION = 7, RESULT_FINAL_CONFIRMATION = 8;

    /** The running review named in the body whose current step (when step >= 0, that step) waits on the caller. */
    private JsonObject operated(Req r, int step) {
        JsonObject p = review(r, r.bs("performanceId"), r.bs("performanceTodoId"));
        if (!eq(p, "operatorId", r.uid()) || num(p, "status", 0) != 0 || (step >= 0 && num(p, "currentProcessStep", 0) != step))
            throw new Fail(StubServer.SYS_ERROR, "当前流程不是你的待办");
        return p;
    }

    private String confirm(Req r, int step, String field) {
        JsonObject p = operated(r, step);
        if (r.bi("status", 0) == 1) {
            p.addProperty(field, 1);
            if (r.bs("signUrl") != null) p.addProperty("signUrl", r.bs("signUrl"));
            next(p);
        }
        return "操作成功";
    }

    /** Records who turned the review down, from which step and why (shown on the step it goes back to). */
    private void rejected(Req r, JsonObject p) {
        p.add("performanceRejectDto", o("performanceRejectId", db.newId(), "performanceId", str(p, "id"), "examineProcessStep", num(p, "currentProcessStep", 0),
                "context", r.bs("context"), "createUser", acc.userInfo(r.user, r.companyId), "createDate", now()));
    }

    /** The judges picked for 成员评级, in the group's order. */
    private static List<String> judges(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonObject e : objs(list(obj(obj(p, "templateDto"), "evaluationGroupDto"), "evaluationDtoList")))
            for (JsonObject u : objs(list(e, "userDtoList"))) if (!out.contains(str(u, "id"))) out.add(str(u, "id"));
        return out;
    }

    /** The current step's set-up: the one its process entry carries, else the review's. */
    private static JsonObject setUp(JsonObject p) {
        for (JsonObject ps : objs(list(obj(p, "examineDto"), "examineProcessDtoList")))
            if (num(ps, "processStep", -1) == num(p, "currentProcessStep", 0) && ps.has("examineProcessSetUp")) return obj(ps, "examineProcessSetUp");
        return obj(p, "examineProcessSetUp");
    }

    /** Who does a process step: the user the step names, or the reviewed user. */
    private static String operatorOf(JsonObject p, int step) {
        for (JsonObject ps : objs(list(obj(p, "examineDto"), "examineProcessDtoList")))
            if (num(ps, "processStep", -1) == step) return str(ps, "operatorId", str(p, "userId"));
        return str(p, "userId");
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
        p.remove("performanceRejectDto");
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
        v.remove("judgeScores");
        v.remove("judgesDone");
        int step = num(p, "currentProcessStep", 0);
        JsonObject set = setUp(p);
        if (set.size() > 0) v.add("examineProcessSetUp", set.deepCopy());
        if (v.has("templateDto") && v.get("templateDto").isJsonObject()) {
            JsonObject t = v.getAsJsonObject("templateDto");
            // the scores given so far: the reviewed user's own (userType 0) and each judge's (userType 1)
            JsonArray given = new JsonArray();
            JsonObject self = obj(p, "selfScore");
            if (step > SELF_ASSESSMENT && self.size() > 0)
                given.add(scoreRecord(r, p, str(p, "userId"), 0, self, set));
            for (String j : strs(list(p, "judgesDone")))
                given.add(scoreRecord(r, p, j, 1, obj(obj(p, "judgeScores"), j), set));
            if (given.size() > 0) t.add("performanceProcessScoreUserInfoDtoList", given);
            if (step == MEMBER_RATING && eq(p, "operatorId", r.uid()) && num(p, "status", 0) == 0) {
                if (t.has("evaluationGroupDto") && judges(p).isEmpty())
                    // the judges are still to be picked (待选考评人)
                    v.add("performanceTodoDto", o("businessType", 11, "currentProcessStep", step, "performanceId", str(p, "id"),
                            "performanceTodoId", str(p, "id") + "-" + step, "operatorId", r.uid(), "status", 0));
                else
                    t.add("performanceProcessScoreUserInfoDto", scoreRecord(r, p, r.uid(), 1, obj(obj(p, "judgeScores"), r.uid()), set));
            }
        }
        for (JsonObject c : objs(list(v, "performanceCommunicationDtoList")))
            fill(c, "operatorUser", acc.userInfo(db.get("users", str(c, "operatorId")), r.companyId));
        if (step == SELF_ASSESSMENT && eq(p, "userId", r.uid()) && v.has("templateDto") && v.get("templateDto").isJsonObject()) {
            // the reviewed user's own score record at 员工自评, with what they gave so far
            v.getAsJsonObject("templateDto").add("performanceProcessScoreUserInfoDto", scoreRecord(r, p, r.uid(), 0, obj(p, "selfScore"), set));
        }
        fill(v, "performanceId", str(p, "id"), "userDto", acc.userInfo(db.get("users", str(p, "userId")), r.companyId),
                "performanceTodoId", eq(p, "operatorId", r.uid()) ? str(p, "id") + "-" + num(p, "currentProcessStep", 0) : null,
                "performanceProcessDto", processDto(db, acc, r, p),
                // the result is distributed (shown to the reviewed user) once it has been calibrated
                "resultDistributionStatus", step > RESULT_CALIBRATION || num(p, "status", 0) == 1 ? 1 : 0);
        return v;
    }

    /** The review's current step and who handles it (处理人), as its details and the list rows carry it. */
    static JsonObject processDto(Db db, AccountApi acc, Req r, JsonObject p) {
        JsonObject operator = db.get("users", str(p, "operatorId"));
        return o("performanceId", str(p, "id"), "examineProcessStep", num(p, "currentProcessStep", 0), "operatorId", str(p, "operatorId"),
                "operatorUser", operator == null ? null : acc.userInfo(operator, r.companyId));
    }

    /** One scorer's record of the review (userType 0 the reviewed user, 1 a judge) with what they gave. */
    private JsonObject scoreRecord(Req r, JsonObject p, String judge, int userType, JsonObject given, JsonObject set) {
        return o("judgesId", judge, "userType", userType, "performanceId", str(p, "id"), "showPower", 0,
                "judgesUser", acc.userInfo(db.get("users", judge), r.companyId),
                "offScore", num(set, "offScore", 0), "offComment", num(set, "offComment", 0),
                "score", str(given, "score"), "gradeScoreName", str(given, "gradeScoreName"), "comment", str(given, "comment"));
    }
}
