/*
 * Part of the stand-in for the app's REST backend: objectives and key results (create, list,
 * detail, edit, progress, weights, score, confidence, label, comments, likes, follows, alignment,
 * sharing, files, copy/move/transfer/delete), cycle members, OKR filters and OKR approvals.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OkrApi {
    private final StubServer s;
    private final Db db;
    private final AccountApi acc;

    OkrApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.acc = new AccountApi(s);
    }

    void register() {
        s.on("POST api/ranloWeb/v2/objectives", r -> {
            JsonObject in = r.b();
            String content = str(in, "content");
            if (content == null || content.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写目标");
            JsonObject ci = cycleInfo(r, str(in, "cycleInfoId"));
            JsonObject obj = db.put("objectives", o("companyId", r.companyId, "cycleId", str(ci, "cycleId"), "cycleInfoId", str(ci, "id"),
                    "content", content.trim(), "contentSearch", str(in, "contentSearch", content.trim()), "collaboratorStr", str(in, "collaboratorStr"),
                    "chargeUserId", r.uid(), "createUserid", r.uid(), "labelType", num(in, "labelType", 0), "confidence", num(in, "confidence", 5),
                    "status", 0, "processState", num(in, "processState", 0), "isShare", 0));
            if (in.has("objectivesPower") && in.get("objectivesPower").isJsonObject()) obj.add("objectivesPower", in.get("objectivesPower"));
            List<JsonObject> krs = objs(list(in, "keyresultsList"));
            for (int i = 0; i < krs.size(); i++) newKr(obj, krs.get(i), i + 1);
            spreadWeights(str(obj, "id"));
            for (JsonObject a : objs(list(in, "objectivesAssociationList"))) {
                String father = str(a, "beAlignedObjId") != null ? str(a, "beAlignedObjId") : str(a, "businessId");
                if (father != null) align(str(obj, "id"), father, num(a, "businessType", 1), str(a, "businessId"));
                // an invitation to align with that objective or KR is now answered
                for (JsonObject x : db.all("alignInvites", x -> eq(x, "userId", r.uid()) && eq(x, "businessId", str(a, "businessId")))) x.addProperty("isAlign", 1);
            }
            for (JsonObject f : objs(list(in, "fatherObjectivesAssociationObjectivesList")))
                if (str(f, "id") != null && !str(f, "id").isEmpty()) align(str(obj, "id"), str(f, "id"), 1, str(f, "id"));
            return GSON_STR(o("objId", str(obj, "id"), "id", str(obj, "id")));
        });
        s.on("GET api/ranloWeb/v2/objectives/list/condition/menu", r -> {
            List<JsonObject> rows = filterObjectives(r, r.qi("businessType", 1), r.q("businessId"), r.q("cycleInfoId"), r.q("statusStr"));
            sortObjectives(rows, r.qi("orderType", 0));
            return pageOf(r, rows, 10);
        });
        s.on("GET api/ranloWeb/v2/objectives/workbench/list/condition/menu", r -> {
            List<JsonObject> rows = filterObjectives(r, r.qi("businessType", 1), r.q("businessId"), r.q("cycleInfoId"), null);
            return pageOf(r, rows, 10);
        });
        s.on("GET api/ranloWeb/v2/objectives/user/{userId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ob : filterObjectives(r, 1, r.p("userId"), r.q("cycleInfoId"), null)) out.add(objView(ob, r.uid(), true));
            return out;
        });
        s.on("GET api/ranloWeb/v1/objectives/have/shared/list", r -> { // the user's own objectives and those shared with the user
            JsonArray out = new JsonArray();
            String user = r.q("userId") != null ? r.q("userId") : r.uid();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && (r.q("cycleInfoId") == null || eq(o, "cycleInfoId", r.q("cycleInfoId")))
                    && (eq(o, "chargeUserId", user) || db.first("objShares", x -> eq(x, "objId", str(o, "id")) && eq(x, "userId", user)) != null)))
                out.add(objView(ob, r.uid(), true));
            return out;
        });
        s.on("GET api/ranloWeb/v2/objectives/{id}", r -> objView(objective(r, r.p("id")), r.uid(), true));
        s.on("GET api/ranloWeb/v2/objectives/{keyId}/kr", r -> {
            JsonObject kr = db.need("keyresults", r.p("keyId"), "关键结果");
            return objView(objective(r, str(kr, "objId")), r.uid(), true);
        });
        s.on("PUT api/ranloWeb/v1/objectives/{id}", r -> {
            JsonObject ob = ownObjective(r, r.p("id"));
            String content = r.bs("content");
            if (content == null || content.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写目标");
            ob.addProperty("content", content.trim());
            ob.addProperty("contentSearch", r.bs("contentSearch") != null ? r.bs("contentSearch") : content.trim());
            copy(r.b(), ob, "collaboratorStr");
            return objView(ob, r.uid(), true);
        });
        s.on("DELETE api/ranloWeb/v1/objectives/{id}", r -> {
            JsonObject ob = ownObjective(r, r.p("id"));
            deleteObjective(str(ob, "id"));
            return "删除成功";
        });
        s.on("PUT api/ranloWeb/v1/objectives/{id}/isshare", r -> {
            ownObjective(r, r.p("id")).addProperty("isShare", r.bi("isShare", 0));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/confidence/{objId}", r -> {
            int c = r.bi("confidence", -1);
            if (c < 0 || c > 10) throw new Fail(StubServer.SYS_ERROR, "信心指数不正确");
            ownObjective(r, r.p("objId")).addProperty("confidence", c);
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/update/label", r -> {
            JsonObject ob = ownObjective(r, r.bs("id"));
            ob.addProperty("labelType", r.bi("labelType", 0));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/copy", r -> {
            JsonObject src = objective(r, r.bs("id"));
            JsonObject ci = cycleInfo(r, r.bs("cycleInfoId"));
            JsonObject copy = src.deepCopy();
            copy.remove("id");
            copy.remove("createDate");
            fill(copy, "cycleInfoId", str(ci, "id"), "cycleId", str(ci, "cycleId"), "chargeUserId", r.uid(), "createUserid", r.uid(), "score", 0);
            db.put("objectives", copy);
            int i = 1;
            for (JsonObject kr : krsOf(str(src, "id"))) {
                JsonObject k = kr.deepCopy();
                k.remove("id");
                k.remove("createDate");
                fill(k, "objId", str(copy, "id"), "quantificationActualValue", dbl(kr, "quantificationStart", 0), "quantificationStatus", 0, "sort", i++);
                db.put("keyresults", k);
                if (r.bi("containTask", 0) == 1)
                    for (JsonObject t : db.all("tasks", t -> eq(t, "keyId", str(kr, "id")))) {
                        JsonObject tc = t.deepCopy();
                        tc.remove("id");
                        tc.remove("createDate");
                        fill(tc, "keyId", str(k, "id"), "objId", str(copy, "id"), "status", 1, "cycleId", str(ci, "id"));
                        db.put("tasks", tc);
                    }
            }
            return objView(copy, r.uid(), true);
        });
        s.on("PUT api/ranloWeb/v1/objectives/move", r -> {
            JsonObject ob = ownObjective(r, r.bs("id"));
            JsonObject ci = cycleInfo(r, r.bs("cycleInfoId"));
            fill(ob, "cycleInfoId", str(ci, "id"), "cycleId", str(ci, "cycleId"));
            return null;
        });
        s.on("POST api/ranloWeb/v1/objectives/transfer", r -> {
            JsonObject ob = ownObjective(r, r.bs("id"));
            String to = r.bs("chargeUserId");
            AccountApi.checkMember(db, to, r.companyId);
            ob.addProperty("chargeUserId", to);
            WorkApi.notice(db, r, to, "目标转让", str(r.user, "name") + "将目标「" + str(ob, "content") + "」转让给了你", "0", str(ob, "id"), null);
            return null;
        });

        // ---- key results
        s.on("POST api/ranloWeb/v1/keyresults", r -> {
            JsonObject ob = ownObjective(r, r.bs("objId"));
            if (r.bs("title") == null || r.bs("title").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写关键结果");
            JsonObject kr = newKr(ob, r.b(), krsOf(str(ob, "id")).size() + 1);
            for (JsonObject k : krsOf(str(ob, "id"))) k.addProperty("weight", 0);
            spreadWeights(str(ob, "id"));
            return str(kr, "id");
        });
        s.on("PUT api/ranloWeb/v1/keyresults/{id}", r -> {
            JsonObject kr = ownKr(r, r.p("id"));
            if (r.bs("title") == null || r.bs("title").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写关键结果");
            kr.addProperty("title", r.bs("title").trim());
            kr.addProperty("titleSearch", r.bs("titleSearch") != null ? r.bs("titleSearch") : r.bs("title").trim());
            copy(r.b(), kr, "collaboratorStr", "quantificationUnit");
            return null;
        });
        s.on("DELETE api/ranloWeb/v1/keyresults/{id}", r -> {
            JsonObject kr = ownKr(r, r.p("id"));
            db.remove("keyresults", str(kr, "id"));
            for (JsonObject t : db.all("tasks", t -> eq(t, "keyId", str(kr, "id")))) {
                t.remove("keyId");
                t.remove("objId");
            }
            spreadWeights(str(kr, "objId"));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/keyresults/update/quantification/actual/value", r -> {
            JsonObject in = r.b();
            JsonObject kr = ownKr(r, str(in, "id"));
            JsonObject before = kr.deepCopy();
            copy(in, kr, "quantificationStart", "quantificationEnd", "quantificationStatus", "quantificationType", "quantificationUnit");
            double start = dbl(kr, "quantificationStart", 0), end = dbl(kr, "quantificationEnd", 100);
            if (num(kr, "quantificationType", 0) == 0) {
                double actual = dbl(in, "quantificationActualValue", dbl(kr, "quantificationActualValue", start));
                if (actual < Math.min(start, end) || actual > Math.max(start, end)) throw new Fail(StubServer.SYS_ERROR, "进度值超出范围");
                kr.addProperty("quantificationActualValue", actual);
            }
            db.put("krProgress", o("keyId", str(kr, "id"), "objId", str(kr, "objId"), "createUserid", r.uid(), "explain", str(in, "explain"),
                    "quantificationType", num(kr, "quantificationType", 0), "quantificationStatus", num(kr, "quantificationStatus", 0),
                    "originalQuantificationActualValue", dbl(before, "quantificationActualValue", start),
                    "quantificationActualValue", dbl(kr, "quantificationActualValue", start), "progressRete", krProgress(kr), "automationState", 0));
            return null;
        });
        s.on("GET api/ranloWeb/v1/keyresults/progress/{objId}", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> rows = db.all("krProgress", p -> eq(p, "objId", r.p("objId")) && (r.q("keyId") == null || eq(p, "keyId", r.q("keyId"))));
            rows.sort(newestFirst());
            for (JsonObject p : rows) {
                JsonObject v = p.deepCopy();
                v.addProperty("status", dbl(p, "quantificationActualValue", 0) < dbl(p, "originalQuantificationActualValue", 0) ? 1 : 0); // 0 up, 1 down
                v.addProperty("quantificationUnit", str(db.get("keyresults", str(p, "keyId")), "quantificationUnit"));
                v.add("user", createUser(str(p, "createUserid")));
                JsonArray comments = new JsonArray();
                for (JsonObject c : db.all("krProgressComments", c -> eq(c, "progressId", str(p, "id")))) {
                    JsonObject cv = c.deepCopy();
                    JsonObject u = db.get("users", str(c, "createUserid"));
                    fill(cv, "userName", str(u, "name"), "userAvatar", str(u, "avatar"));
                    comments.add(cv);
                }
                v.add("commentList", comments);
                out.add(v);
            }
            return out;
        });
        s.on("POST api/ranloWeb/v1/keyresults/progress/comment/{progressId}", r -> {
            db.need("krProgress", r.p("progressId"), "进度");
            JsonObject c = r.b().deepCopy();
            fill(c, "progressId", r.p("progressId"), "createUserid", r.uid());
            db.put("krProgressComments", c);
            return null;
        });
        s.on("GET api/ranloWeb/v1/keyresults/distribution", r -> {
            JsonObject kr = db.need("keyresults", r.q("krId"), "关键结果");
            return o("unit", str(kr, "quantificationUnit"), "krMaxValue", (int) dbl(kr, "quantificationEnd", 100), "alignAtMeAutomationValue", 0,
                    "taskAutomationValue", 0, "manualValue", (int) dbl(kr, "quantificationActualValue", 0),
                    "manualStartValue", (int) dbl(kr, "quantificationStart", 0), "manualEndValue", (int) dbl(kr, "quantificationEnd", 100));
        });
        s.on("PUT api/ranloWeb/v1/keyresults/{objId}/weight", r -> {
            JsonObject ob = ownObjective(r, r.p("objId"));
            List<JsonObject> in = objs(list(r.b(), "keyresultsList"));
            double sum = 0;
            for (JsonObject w : in) sum += dbl(w, "weight", 0);
            if (Math.abs(sum - 100) > 0.01) throw new Fail(StubServer.SYS_ERROR, "权重之和必须为100%");
            for (JsonObject w : in) {
                JsonObject kr = db.need("keyresults", str(w, "id"), "关键结果");
                if (!eq(kr, "objId", str(ob, "id"))) throw new Fail(StubServer.SYS_ERROR, "关键结果不属于该目标");
                kr.addProperty("weight", dbl(w, "weight", 0));
            }
            return null;
        });
        s.on("PUT api/ranloWeb/v1/keyresults/update/score", r -> {
            String id = r.bs("id");
            double score = Double.parseDouble(r.bs("score") == null ? "-1" : r.bs("score"));
            if (score < 0 || score > 10) throw new Fail(StubServer.SYS_ERROR, "评分范围为0-10");
            JsonObject kr = db.get("keyresults", id);
            if (kr != null) {
                ownKr(r, id).addProperty("score", score);
                JsonObject ob = db.get("objectives", str(kr, "objId"));
                ob.addProperty("score", objScore(str(ob, "id")));
            } else {
                ownObjective(r, id).addProperty("score", score);
            }
            return null;
        });
        s.on("GET api/ranloWeb/v1/dictionary/list/quantification/unit", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.all("dictionary", d -> eq(d, "kind", "krUnit"))) out.add(viewOf("KrUnit", d));
            return out;
        });
        s.on("GET api/ranloWeb/v1/keyresults/list/cycle", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String uid = r.q("userId") != null ? r.q("userId") : r.uid();
            String search = r.q("searchStr");
            for (JsonObject ob : filterObjectives(r, 1, uid, r.q("cycleInfoId"), null))
                for (JsonObject kr : krsOf(str(ob, "id")))
                    if (search == null || str(kr, "title", "").contains(search))
                        rows.add(o("id", str(kr, "id"), "title", str(kr, "title"), "objId", str(ob, "id"), "content", str(ob, "content"), "progressRete", krProgress(kr)));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });

        s.on("POST api/ranloWeb/v1/objectives/write/rule/ignore", r -> {
            JsonObject in = r.b();
            db.need("writeRules", str(in, "writeRuleId"), "填写规则");
            JsonObject x = o("companyId", r.companyId, "userId", r.uid());
            copy(in, x, "businessType", "cycleInfoId", "objId", "keyId", "writeRuleId");
            db.put("ruleIgnores", x);
            return null;
        });

        // ---- comments, likes, follows, views
        s.on("POST api/ranloWeb/v1/objectives/dynamic/save", r -> comment(r, null));
        s.on("POST api/ranloWeb/v1/objectives/dynamic/answer", r -> comment(r, r.bs("parentId")));
        s.on("GET api/ranloWeb/v2/objectives/dynamic/list/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            int type = r.qi("type", 0);
            List<JsonObject> top = db.all("objComments", c -> eq(c, "objId", r.q("objId")) && str(c, "parentId") == null && (type <= 0 || num(c, "type", 1) == type));
            top.sort(newestFirst());
            for (JsonObject c : top) {
                JsonObject v = commentView(c);
                JsonArray children = new JsonArray();
                for (JsonObject ch : db.all("objComments", x -> eq(x, "parentId", str(c, "id")))) children.add(commentView(ch));
                v.add("children", children);
                v.addProperty("childrenTotal", String.valueOf(children.size()));
                rows.add(v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("DELETE api/ranloWeb/v1/objectives/dynamic/delete/{id}", r -> {
            JsonObject c = db.need("objComments", r.p("id"), "评论");
            if (!eq(c, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的评论");
            db.remove("objComments", str(c, "id"));
            db.removeAll("objComments", x -> eq(x, "parentId", str(c, "id")));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/laud/{objId}", r -> {
            JsonObject ob = objective(r, r.p("objId"));
            if (db.first("lauds", l -> eq(l, "objId", str(ob, "id")) && eq(l, "userId", r.uid())) == null) {
                db.put("lauds", o("objId", str(ob, "id"), "userId", r.uid()));
                if (!eq(ob, "chargeUserId", r.uid()))
                    WorkApi.notice(db, r, str(ob, "chargeUserId"), "目标点赞", str(r.user, "name") + "赞了你的目标「" + str(ob, "content") + "」", "0", str(ob, "id"), null);
            }
            return null;
        });
        s.on("DELETE api/ranloWeb/v1/objectives/laud/{objId}", r -> {
            db.removeAll("lauds", l -> eq(l, "objId", r.p("objId")) && eq(l, "userId", r.uid()));
            return null;
        });
        s.on("POST api/ranloWeb/v1/objectives/care", r -> {
            String bid = r.bs("businessId") != null ? r.bs("businessId") : r.bs("id");
            objective(r, bid);
            if (db.first("cares", c -> eq(c, "businessId", bid) && eq(c, "userId", r.uid()) && num(c, "businessType", 3) == 3) == null)
                db.put("cares", o("businessId", bid, "businessType", 3, "userId", r.uid(), "companyId", r.companyId));
            return null;
        });
        s.on("POST api/ranloWeb/v1/objectives/unCare", r -> {
            String bid = r.bs("businessId") != null ? r.bs("businessId") : r.bs("id");
            db.removeAll("cares", c -> eq(c, "businessId", bid) && eq(c, "userId", r.uid()) && num(c, "businessType", 3) == 3);
            return null;
        });
        s.on("GET api/ranloWeb/v1/objectives/workbench/okr/list/care", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.all("cares", c -> eq(c, "userId", r.uid()) && num(c, "businessType", 3) == 3 && eq(c, "companyId", r.companyId))) {
                JsonObject ob = db.get("objectives", str(c, "businessId"));
                if (ob != null) rows.add(objView(ob, r.uid(), false));
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
        });
        s.on("POST api/ranloWeb/v1/objectives/look/recording/save", r -> {
            JsonObject ob = objective(r, r.bs("objId"));
            if (eq(ob, "chargeUserId", r.uid())) return null;
            JsonObject rec = db.first("looks", l -> eq(l, "objId", str(ob, "id")) && eq(l, "userId", r.uid()));
            if (rec == null) rec = db.put("looks", o("objId", str(ob, "id"), "userId", r.uid(), "cycleInfoId", str(ob, "cycleInfoId"), "lookCount", 0));
            rec.addProperty("lookCount", num(rec, "lookCount", 0) + 1);
            rec.addProperty("lastLookTime", now());
            return null;
        });
        s.on("GET api/ranloWeb/v1/objectives/look/recording/list", r -> {
            List<JsonObject> looks = db.all("looks", l -> (r.q("objId") == null || eq(l, "objId", r.q("objId")))
                    && (r.q("cycleInfoId") == null || eq(l, "cycleInfoId", r.q("cycleInfoId")))
                    && eq(db.get("objectives", str(l, "objId")), "chargeUserId", r.q("userId") != null ? r.q("userId") : r.uid()));
            looks.sort(Comparator.comparing((JsonObject l) -> str(l, "lastLookTime", "")).reversed());
            JsonArray rows = new JsonArray();
            int total = 0;
            for (JsonObject l : looks) {
                total += num(l, "lookCount", 0);
                JsonObject v = l.deepCopy();
                v.addProperty("lookCount", String.valueOf(num(l, "lookCount", 0)));
                v.add("userDto", createUser(str(l, "userId")));
                rows.add(o("lastLookTime", str(l, "lastLookTime"), "objectivesLookRecordingDtoList", List.of(v)));
            }
            return o("lookNum", total, "rows", rows, "total", looks.size());
        });

        // ---- alignment
        s.on("POST api/ranloWeb/v1/objectives/association/save", r -> {
            JsonObject in = r.b();
            objective(r, str(in, "activeAlignObjId"));
            objective(r, str(in, "beAlignedObjId"));
            if (eq(in, "activeAlignObjId", str(in, "beAlignedObjId"))) throw new Fail(StubServer.SYS_ERROR, "不能对齐自己");
            align(str(in, "activeAlignObjId"), str(in, "beAlignedObjId"), num(in, "businessType", 1), str(in, "businessId"));
            return null;
        });
        s.on("POST api/ranloWeb/v1/objectives/association/delete", r -> {
            JsonObject in = r.b();
            db.removeAll("alignments", a -> eq(a, "activeAlignObjId", str(in, "activeAlignObjId")) && eq(a, "beAlignedObjId", str(in, "beAlignedObjId")));
            return null;
        });
        s.on("GET api/ranloWeb/v1/objectives/search/align", r -> {
            String search = r.q("searchString");
            JsonArray out = new JsonArray();
            java.util.Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && !eq(o, "id", r.q("objId"))
                    && (r.q("cycleInfoId") == null || eq(o, "cycleInfoId", r.q("cycleInfoId"))))) {
                JsonObject u = db.get("users", str(ob, "chargeUserId"));
                if (search != null && !str(ob, "content", "").contains(search) && !str(u, "name", "").contains(search)) continue;
                byUser.computeIfAbsent(str(u, "id"), k -> o("chargeUser", chargeUser(k, r.companyId), "objectivesNewDtoList", new JsonArray()))
                        .getAsJsonArray("objectivesNewDtoList").add(objView(ob, r.uid(), false));
            }
            byUser.values().forEach(out::add);
            return out;
        });
        // the objective an invitation asks to align with: businessId is that objective (type 0) or one of its KRs (type 1)
        s.on("GET api/ranloWeb/v2/objectives/align", r -> {
            JsonObject kr = r.qi("type", 0) == 1 ? db.need("keyresults", r.q("businessId"), "关键结果") : null;
            return objView(objective(r, kr != null ? str(kr, "objId") : r.q("businessId")), r.uid(), false);
        });
        s.on("GET api/ranloWeb/v2/objectives/{id}/child-align2", r -> {
            JsonObject ob = objective(r, r.p("id"));
            JsonArray children = new JsonArray();
            for (JsonObject a : db.all("alignments", a -> eq(a, "beAlignedObjId", str(ob, "id")))) {
                JsonObject child = db.get("objectives", str(a, "activeAlignObjId"));
                if (child != null) children.add(objView(child, r.uid(), false));
            }
            JsonArray invitations = new JsonArray(); // those invited to align with it who haven't yet (NotAlignList)
            for (JsonObject x : db.all("alignInvites", x -> eq(x, "objId", str(ob, "id")) && num(x, "isAlign", 0) != 1))
                invitations.add(o("id", str(x, "id"), "type", num(x, "type", 0), "objId", str(x, "objId"), "businessId", str(x, "businessId"),
                        "userid", str(x, "userId"), "createUserid", str(x, "createUserid"), "createDate", str(x, "createDate"), "isAlign", 0, "isShow", 1,
                        "status", num(x, "status", 0), "userDto", chargeUser(str(x, "userId"), r.companyId),
                        "createUserDto", chargeUser(str(x, "createUserid"), r.companyId), "objectivesDto", objView(ob, r.uid(), false)));
            return o("invitationList", invitations, "subGoalList", children);
        });
        s.on("GET api/ranloWeb/v2/objectives/keyresults/obj/title", r -> relatedByUser(r, r.q("cycleInfoId"), r.q("title")));
        s.on("GET api/ranloWeb/v1/objectives/cycle/{cycleInfoId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", r.p("cycleInfoId")))) {
                JsonObject v = objView(ob, r.uid(), false);
                out.add(view("RelatedKrItem", "id", str(ob, "id"), "content", str(ob, "content"), "labelType", num(ob, "labelType", 0),
                        "chargeUserId", str(ob, "chargeUserId"), "userName", str(v, "userName"), "userAvatar", str(v, "userAvatar"),
                        "cycleId", str(ob, "cycleId"), "keyresultsList", v.get("keyresultsList")));
            }
            return out;
        });

        // ---- alignment invitations (@ someone to align with an objective)
        s.on("GET api/ranloWeb/v1/objectives/collaborator/cycle/{id}/notreadcount", r -> o("total",
                db.all("alignInvites", x -> eq(x, "userId", r.uid()) && eq(x, "cycleInfoId", r.p("id")) && num(x, "status", 0) == 0).size()));
        s.on("GET api/ranloWeb/v2/objectives/collaborator/cycle/{cycleInfoId}", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("alignInvites", x -> eq(x, "userId", r.uid()) && eq(x, "cycleInfoId", r.p("cycleInfoId")))) rows.add(inviteView(r, x));
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("GET api/ranloWeb/v2/objectives/collaborator/info", r -> {
            JsonObject x = db.first("alignInvites", i -> eq(i, "userId", r.uid()) && (eq(i, "businessId", r.q("businessId")) || eq(i, "id", r.q("businessId"))));
            if (x == null) throw new Fail(StubServer.SYS_ERROR, "邀请不存在");
            return inviteView(r, x);
        });
        s.on("PUT api/ranloWeb/v1/objectives/collaborator/{id}/status", r -> {
            for (JsonObject x : db.all("alignInvites", i -> eq(i, "userId", r.uid()) && (eq(i, "id", r.p("id")) || eq(i, "businessId", r.p("id"))))) x.addProperty("status", 1);
            return null;
        });
        s.on("DELETE api/ranloWeb/v1/objectives/collaborator/{id}", r -> {
            db.removeAll("alignInvites", i -> (eq(i, "userId", r.uid()) || eq(i, "createUserid", r.uid())) && eq(i, "id", r.p("id")));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/collaborator/notify", r -> {
            JsonObject ob = ownObjective(r, r.bs("objId"));
            String to = r.bs("userid");
            AccountApi.checkMember(db, to, r.companyId);
            db.put("alignInvites", o("objId", str(ob, "id"), "businessId", str(ob, "id"), "type", 0, "userId", to, "createUserid", r.uid(),
                    "cycleInfoId", str(ob, "cycleInfoId"), "status", 0));
            WorkApi.notice(db, r, to, "对齐邀请", str(r.user, "name") + "邀请你对齐目标「" + str(ob, "content") + "」", "0", str(ob, "id"), str(ob, "id"));
            return null;
        });

        // ---- sharing, visibility, files
        s.on("GET api/ranloWeb/v1/objectives/shareuser/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : db.all("objShares", x -> eq(x, "objId", r.p("id")))) {
                JsonObject u = db.get("users", str(x, "userId"));
                out.add(o("userId", str(u, "id"), "userName", str(u, "name"), "userAvatar", str(u, "avatar"), "seleced", true));
            }
            return out;
        });
        s.on("POST api/ranloWeb/v1/objectives/shareuser/{objId}", r -> share(r, r.p("objId"), strs(list(r.b(), "userIds")), true));
        s.on("POST api/ranloWeb/v1/objectives/shared/user/save", r -> share(r, r.bs("objId"), strs(list(r.b(), "userIdList")), false));
        s.on("GET api/ranloWeb/v1/objectives/shared/user/{objId}/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : db.all("objShares", x -> eq(x, "objId", r.p("objId")))) {
                JsonObject u = db.get("users", str(x, "userId"));
                // the sharer's tasks (as owner) under the objective; the app shows taskProgressCount as 逾期未完成任务
                List<JsonObject> tasks = db.all("tasks", t -> eq(t, "objId", r.p("objId")) && eq(t, "originatorId", str(u, "id")));
                out.add(view("OkrSharerModel", "id", str(x, "id"), "objId", str(x, "objId"), "userId", str(u, "id"), "userType", 1,
                        "user", o("id", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar")), "createDate", str(x, "createDate"),
                        "objProgressRete", objProgress(r.p("objId")), "keyProgressCount", 0, "king", 0,
                        "task", o("taskCount", tasks.size(), "taskPendingCount", tasks.stream().filter(t -> num(t, "status", 1) == 1).count(),
                                "taskConductCount", tasks.stream().filter(t -> num(t, "status", 1) == 2).count(),
                                "taskFinishCount", tasks.stream().filter(t -> num(t, "status", 1) == 3).count(),
                                "taskProgressCount", tasks.stream().filter(TaskApi::overdue).count())));
            }
            return out;
        });
        // a sharer's activity on the objective: their KR progress updates (businessType 1) and their tasks under its KRs (2)
        s.on("GET api/ranloWeb/v1/objectives/shared/user/dynamic/list", r -> {
            JsonObject ob = objective(r, r.q("objId"));
            String uid = r.q("userId");
            int type = r.qi("businessType", -1);
            List<JsonObject> rows = new ArrayList<>();
            if (type != 2) for (JsonObject p : db.all("krProgress", p -> eq(p, "objId", str(ob, "id")) && eq(p, "createUserid", uid))) {
                JsonObject kr = db.get("keyresults", str(p, "keyId"));
                rows.add(o("id", str(p, "id"), "cycleInfoId", str(ob, "cycleInfoId"), "objId", str(ob, "id"), "userId", uid, "businessType", 1,
                        "businessId", str(p, "keyId"), "businessTitle", str(kr, "title"), "dynamicType", 1, "dynamicContent", str(p, "explain"),
                        "objProgressRete", dbl(p, "progressRete", 0), "createDate", str(p, "createDate"), "user", createUser(uid)));
            }
            if (type != 1) for (JsonObject t : db.all("tasks", t -> eq(t, "objId", str(ob, "id")) && eq(t, "createUserid", uid)))
                rows.add(o("id", str(t, "id"), "cycleInfoId", str(ob, "cycleInfoId"), "objId", str(ob, "id"), "userId", uid, "businessType", 2,
                        "businessId", str(t, "id"), "businessTitle", str(t, "title"), "dynamicType", 2, "dynamicContent", str(t, "title"),
                        "objProgressRete", objProgress(str(ob, "id")), "createDate", str(t, "createDate"), "user", createUser(uid)));
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("GET api/ranloWeb/v1/objectives/power/{id}", r -> {
            JsonObject ob = objective(r, r.p("id"));
            JsonObject v = objView(ob, r.uid(), true);
            return view("OkrPermissionInfoModel", "id", str(ob, "id"), "cycleInfoId", str(ob, "cycleInfoId"), "content", str(ob, "content"),
                    "contentSearch", str(ob, "contentSearch"), "isVisible", 0, "score", dbl(ob, "score", 0), "objectivesPower", v.get("objectivesPower"),
                    "keyresultsList", v.get("keyresultsList"));
        });
        s.on("PUT api/ranloWeb/v1/objectives/power/update", r -> {
            for (JsonObject p : objs(r.ba())) {
                String bid = str(p, "businessId");
                JsonObject target = db.get("objectives", bid) != null ? ownObjective(r, bid) : ownKr(r, bid);
                target.add("objectivesPower", p.deepCopy());
            }
            return null;
        });
        s.on("GET api/ranloWeb/v1/objectives/resource", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> files = db.all("objFiles", f -> eq(f, "objId", r.q("objId")));
            files.sort(Comparator.comparing((JsonObject f) -> num(f, "topStatus", 0)).thenComparing(f -> str(f, "topDate", "")).reversed());
            for (JsonObject f : files) {
                JsonObject v = f.deepCopy();
                JsonObject u = db.get("users", str(f, "createUserid"));
                v.add("user", o("id", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar")));
                out.add(v);
            }
            return out;
        });
        s.on("POST api/ranloWeb/v1/objectives/resource", r -> {
            JsonObject ob = objective(r, r.bs("objId"));
            for (JsonObject f : objs(list(r.b(), "fileArray"))) {
                JsonObject row = o("objId", str(ob, "id"), "cycleInfoId", str(ob, "cycleInfoId"), "createUserid", r.uid(), "topStatus", 0, "status", num(f, "status", 1));
                copy(f, row, "fileId", "fileName", "fileType", "fileUrl", "fileSize");
                db.put("objFiles", row);
            }
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/resource/delete/{objId}", r -> {
            objective(r, r.p("objId"));
            for (JsonObject f : objs(r.ba())) db.removeAll("objFiles", x -> eq(x, "id", str(f, "id")) && eq(x, "objId", r.p("objId")));
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/resource/type", r -> {
            JsonObject f = db.need("objFiles", r.bs("id"), "文件");
            f.addProperty("topStatus", r.bi("topStatus", 0));
            f.addProperty("topDate", now());
            return null;
        });
        s.on("PUT api/ranloWeb/v1/objectives/resource/status", r -> {
            db.need("objFiles", r.bs("id"), "文件").addProperty("status", r.bi("status", 1));
            return null;
        });

        // ---- cycle members, OKR filters, follows
        s.on("GET api/ranloWeb/v1/cycleinfouser/cycle/{cycleInfoId}", r -> {
            JsonArray out = new JsonArray();
            java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonObject m : acc.activeMembers(r.companyId)) {
                JsonObject e = acc.employee(db.get("users", str(m, "userId")), r.companyId);
                e.addProperty("cycleInfoUserId", str(m, "id"));
                e.addProperty("isCare", db.first("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", str(m, "userId")) && num(c, "businessType", 0) == 1) != null ? 1 : 0);
                groups.computeIfAbsent("#", k -> new JsonArray()).add(e);
            }
            groups.forEach((g, l) -> out.add(o("grapheme", g, "userInfos", l)));
            return out;
        });
        s.on("GET api/ranloWeb/v1/cycleinfouser/{cycleInfoId}", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject m : acc.activeMembers(r.companyId)) {
                if (m.has("cycleExcluded")) continue;
                JsonObject e = acc.employee(db.get("users", str(m, "userId")), r.companyId);
                e.addProperty("cycleInfoUserId", str(m, "id"));
                e.addProperty("isCare", db.first("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", str(m, "userId")) && num(c, "businessType", 0) == 1) != null ? 1 : 0);
                users.add(e);
            }
            return o("departList", new JsonArray(), "userList", Db.arr(List.of(o("grapheme", "#", "userInfos", users))));
        });
        s.on("DELETE api/ranloWeb/v1/cycleinfouser/delete/{cycleInfoUserId}", r -> {
            if (num(acc.membership(r.uid(), r.companyId), "isSuperAdmin", 0) != 1) throw new Fail(StubServer.NO_PERMISSION, "无权限");
            JsonObject m = db.need("members", r.p("cycleInfoUserId"), "成员");
            m.addProperty("cycleExcluded", true);
            return null;
        });
        s.on("POST api/ranloWeb/v1/cycle/info/user/care/save", r -> careUser(r, true));
        s.on("POST api/ranloWeb/v1/cycle/info/user/care/delete", r -> careUser(r, false));
        s.on("GET api/ranloWeb/v1/cycle/info/user/care/list/{cycleInfoId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("cares", c -> eq(c, "userId", r.uid()) && num(c, "businessType", 0) == 1 && eq(c, "companyId", r.companyId))) {
                JsonObject u = db.get("users", str(c, "businessId"));
                out.add(o("id", str(c, "id"), "cycleInfoId", r.p("cycleInfoId"), "userId", str(u, "id"), "userName", str(u, "name"), "userAvatar", str(u, "avatar")));
            }
            return out;
        });
        s.on("GET api/ranloWeb/v1/company/user/care/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("cares", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId) && num(c, "businessType", 0) != 3))
                out.add(view("OkrFollowedModel", "id", str(c, "id"), "userId", r.uid(), "businessId", str(c, "businessId"),
                        "businessType", num(c, "businessType", 1) - 1, "createDate", str(c, "createDate"), "companyId", r.companyId));
            return out;
        });
        s.on("POST api/ranloWeb/v1/company/user/care/save", r -> {
            for (JsonObject in : r.body.isJsonArray() ? objs(r.ba()) : List.of(r.b())) {
                String bid = str(in, "businessId");
                int type = num(in, "businessType", 0) + 1; // the app's 0 a person, 1 a department; stored as 1 and 2
                if (db.first("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", bid) && num(c, "businessType", 0) == type) == null)
                    db.put("cares", o("userId", r.uid(), "businessId", bid, "businessType", type, "companyId", r.companyId));
            }
            return null;
        });
        s.on("POST api/ranloWeb/v1/company/user/care/delete", r -> {
            for (JsonObject in : r.body.isJsonArray() ? objs(r.ba()) : List.of(r.b()))
                db.removeAll("cares", c -> eq(c, "userId", r.uid()) && (eq(c, "id", str(in, "id")) || eq(c, "businessId", str(in, "businessId"))) && num(c, "businessType", 0) != 3);
            return null;
        });
        s.on("GET api/ranloWeb/v1/condition/menu/list", r -> {
            JsonObject me = acc.membership(r.uid(), r.companyId);
            JsonObject dep = db.get("departs", str(me, "departId"));
            JsonArray superiors = new JsonArray(), subs = new JsonArray(), followed = new JsonArray(), followedDeps = new JsonArray();
            for (JsonObject m : acc.activeMembers(r.companyId)) {
                if (eq(me, "superiorId", str(m, "userId"))) superiors.add(chargeUser(str(m, "userId"), r.companyId));
                if (eq(m, "superiorId", r.uid())) subs.add(chargeUser(str(m, "userId"), r.companyId));
            }
            for (JsonObject c : db.all("cares", c -> eq(c, "userId", r.uid()) && eq(c, "companyId", r.companyId))) {
                if (num(c, "businessType", 0) == 1) followed.add(chargeUser(str(c, "businessId"), r.companyId));
                if (num(c, "businessType", 0) == 2 && db.get("departs", str(c, "businessId")) != null)
                    followedDeps.add(o("id", str(c, "businessId"), "name", str(db.get("departs", str(c, "businessId")), "name"), "isAdd", false));
            }
            JsonArray out = new JsonArray();
            String[] names = {"我的部门", "我的上级", "我的下级", "我关注的人", "我关注的部门"};
            JsonArray[] users = {new JsonArray(), superiors, subs, followed, new JsonArray()};
            for (int i = 0; i < names.length; i++) {
                JsonArray deps = i == 0 && dep != null ? Db.arr(List.of(o("id", str(dep, "id"), "name", str(dep, "name"), "isAdd", false))) : i == 4 ? followedDeps : new JsonArray();
                out.add(view("OkrMenuModel", "id", "condition" + (i + 1), "userId", r.uid(), "conditionName", names[i], "conditionType", i + 1,
                        "conditionOrder", i + 1, "conditionShow", 1, "companyId", r.companyId, "userList", users[i], "departList", deps));
            }
            return out;
        });

        // ---- approvals of objectives (company setting per business type; off unless stored)
        s.on("GET api/admin/v2/approval/check", r -> {
            JsonObject set = db.first("approvalSettings", a -> eq(a, "companyId", r.companyId) && eq(a, "businessType", r.q("businessType")));
            if (set == null) return view("ApproveInfoModel", "onOff", 1);
            JsonObject u = db.get("users", str(set, "appointUserId"));
            return view("ApproveInfoModel", "onOff", num(set, "onOff", 1), "appointUserId", str(u, "id"), "appointUserName", str(u, "name"),
                    "appointUserAvatar", str(u, "avatar"), "approvalOperate", str(set, "approvalOperate"));
        });
        s.on("POST api/ranloWeb/v1/objectives/process/data/submitter", r -> submitApproval(r, "1", r.bs("businessId"), null));
        s.on("POST api/ranloTask/v1/task/process/data/submitter", r -> submitApproval(r, "2", r.bs("businessId"), r.bs("businessExtId")));
        s.on("GET api/ranloWeb/v1/objectives/process/data/page/list", r -> approvalList(r, "1"));
        s.on("GET api/ranloTask/v1/task/process/data/page/list", r -> approvalList(r, "2"));
        s.on("GET api/admin/v1/approval/process/red/count", r -> o(
                "approvalUserCount", db.all("approvals", a -> eq(a, "approvalUserId", r.uid()) && num(a, "approvalStatus", 0) == PENDING).size(),
                "launchUserCount", db.all("approvals", a -> eq(a, "launchUserId", r.uid()) && num(a, "approvalStatus", 0) == PENDING).size()));
        s.on("GET api/admin/v2/approval/process/record", r -> {
            JsonObject found = db.first("approvals", x -> eq(x, "spNo", r.q("spNo")) || eq(x, "id", r.q("approvalProcessId")));
            JsonObject a = found != null ? found : latestApproval(r.q("businessId"));
            if (a == null) throw new Fail(StubServer.SYS_ERROR, "审批不存在");
            JsonObject sponsor = db.get("users", str(a, "launchUserId")), appoint = db.get("users", str(a, "approvalUserId"));
            JsonArray records = new JsonArray();
            List<JsonObject> recs = db.all("approvalRecords", x -> eq(x, "approvalProcessId", str(a, "id")));
            recs.sort(Comparator.comparing((JsonObject x) -> Long.parseLong(str(x, "id", "0"))).reversed());
            for (JsonObject rec : recs) records.add(viewOf("ApproveProcessRecordArrayModel", rec));
            return o("processDynamic", o("id", str(a, "id"), "spNo", str(a, "spNo"), "approvalProcessId", str(a, "id"), "action", num(a, "businessActionType", 1),
                            "actionContent", str(a, "appointRemark"), "appointUserId", str(appoint, "id"), "appointUserName", str(appoint, "name"), "appointRole", "指定审批人",
                            "appointUserAvatar", str(appoint, "avatar"), "sponsorUserName", str(sponsor, "name"), "sponsorDate", str(a, "createDate"),
                            "sponsorUserId", str(sponsor, "id"), "sponsorUserAvatar", str(sponsor, "avatar")),
                    "process", o("id", str(a, "id"), "businessType", num(a, "businessType", 1), "businessId", str(a, "businessId"), "spNo", str(a, "spNo"),
                            "appointUserId", str(appoint, "id"), "approvalStatus", num(a, "approvalStatus", 0), "approvalDate", str(a, "approvalDate"),
                            "sponsorDate", str(a, "createDate"), "sponsorUserId", str(sponsor, "id")),
                    "processRecordArray", records);
        });
        s.on("POST api/admin/v1/approval/process/operation", r -> {
            JsonObject in = r.b();
            JsonObject a = db.first("approvals", x -> eq(x, "spNo", str(in, "spNo")) || (eq(x, "businessId", str(in, "businessId")) && num(x, "approvalStatus", 0) == PENDING));
            if (a == null) throw new Fail(StubServer.SYS_ERROR, "审批不存在");
            if (!eq(a, "approvalUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "您不是该审批的审批人");
            if (num(a, "approvalStatus", 0) != PENDING) throw new Fail(StubServer.SYS_ERROR, "该审批已处理");
            int op = num(in, "operationStatus", 0);
            if (op != PASSED && op != REJECTED) throw new Fail(StubServer.SYS_ERROR, "审批操作不正确");
            a.addProperty("approvalStatus", op);
            a.addProperty("approvalDate", now());
            JsonObject node = db.first("approvalRecords", x -> eq(x, "approvalProcessId", str(a, "id")) && num(x, "approvalStatus", 0) == PENDING);
            if (node == null) node = db.put("approvalRecords", o("approvalProcessId", str(a, "id"), "spNo", str(a, "spNo"), "actionRole", "审批人"));
            fill(node, "approvalStatus", op, "actionUserId", r.uid(), "actionUserName", str(r.user, "name"), "actionUserAvatar", str(r.user, "avatar"),
                    "content", str(in, "content"), "actionContent", str(in, "operationContent"), "updateDate", now());
            JsonObject biz = db.get(eq(a, "businessType", "1") ? "objectives" : "tasks", str(a, "businessId"));
            if (biz != null) {
                biz.addProperty("processState", op == PASSED ? 0 : 2);
                if (op == PASSED && num(a, "businessActionType", 1) == 3) {
                    if (eq(a, "businessType", "1")) deleteObjective(str(biz, "id"));
                    else db.remove("tasks", str(biz, "id"));
                }
            }
            WorkApi.notice(db, r, str(a, "launchUserId"), "审批结果", str(r.user, "name") + (op == PASSED ? "通过了" : "驳回了") + "你的审批", "13", str(a, "businessId"), null);
            return null;
        });
        s.on("POST api/ranloWeb/v1/objectives/process/data/remind", r -> remind(r));
        s.on("POST api/ranloTask/v1/task/process/data/remind", r -> remind(r));
        s.on("GET api/performance/v1/performance/synchronize/performance/kr/list", r -> { // the objective's KRs (no review index synced to them)
            JsonArray out = new JsonArray();
            for (JsonObject kr : krsOf(str(objective(r, r.q("objId")), "id"))) out.add(viewOf("SynchronizeKr", kr));
            return out;
        });
    }

    // ------------------------------------------------------------ objectives

    /** Objective of the company, or a failure. */
    JsonObject objective(Req r, String id) {
        JsonObject ob = db.get("objectives", id);
        if (ob == null || !eq(ob, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "目标不存在或已被删除");
        return ob;
    }

    /** Objective the signed-in user may change (its owner or a company admin). */
    private JsonObject ownObjective(Req r, String id) {
        JsonObject ob = objective(r, id);
        if (!eq(ob, "chargeUserId", r.uid()) && num(acc.membership(r.uid(), r.companyId), "isSuperAdmin", 0) != 1)
            throw new Fail(StubServer.NO_PERMISSION, "无权限操作他人的目标");
        return ob;
    }

    private JsonObject ownKr(Req r, String id) {
        JsonObject kr = db.get("keyresults", id);
        if (kr == null) throw new Fail(StubServer.SYS_ERROR, "关键结果不存在或已被删除");
        ownObjective(r, str(kr, "objId"));
        return kr;
    }

    private JsonObject cycleInfo(Req r, String id) {
        JsonObject ci = id == null ? acc.currentCycleInfo(r.companyId, acc.membership(r.uid(), r.companyId)) : db.get("cycleInfos", id);
        if (ci == null || !eq(ci, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "请先设置OKR周期");
        return ci;
    }

    JsonObject newKr(JsonObject ob, JsonObject in, int sort) {
        String title = str(in, "title");
        if (title == null || title.isBlank()) throw new Fail(StubServer.SYS_ERROR, "请填写关键结果");
        int type = num(in, "quantificationType", 0);
        double start = dbl(in, "quantificationStart", 0), end = dbl(in, "quantificationEnd", 100);
        if (type == 0 && start == end) end = start + 100;
        return db.put("keyresults", o("objId", str(ob, "id"), "title", title.trim(), "titleSearch", str(in, "titleSearch", title.trim()),
                "collaboratorStr", str(in, "collaboratorStr", ""), "sort", sort, "weight", dbl(in, "weight", 0),
                "quantificationType", type, "quantificationStatus", num(in, "quantificationStatus", 0),
                "quantificationUnit", str(in, "quantificationUnit", type == 0 ? "%" : ""), "quantificationStart", start, "quantificationEnd", end,
                "quantificationActualValue", dbl(in, "quantificationActualValue", start), "originalQuantification", "",
                "score", 0, "isVisible", 0, "automationState", 0));
    }

    List<JsonObject> krsOf(String objId) {
        List<JsonObject> krs = db.all("keyresults", k -> eq(k, "objId", objId));
        krs.sort(Comparator.comparingInt(k -> num(k, "sort", 0)));
        return krs;
    }

    /** When the weights don't add up to 100, spreads 100 evenly over the KRs. */
    void spreadWeights(String objId) {
        List<JsonObject> krs = krsOf(objId);
        double sum = 0;
        for (JsonObject k : krs) sum += dbl(k, "weight", 0);
        if (krs.isEmpty() || Math.abs(sum - 100) < 0.01) return;
        double w = Math.floor(10000.0 / krs.size()) / 100;
        for (int i = 0; i < krs.size(); i++)
            krs.get(i).addProperty("weight", i == krs.size() - 1 ? Math.round((100 - w * (krs.size() - 1)) * 100) / 100.0 : w);
    }

    static double krProgress(JsonObject kr) {
        if (num(kr, "quantificationType", 0) == 1) return num(kr, "quantificationStatus", 0) == 1 ? 100 : 0;
        double start = dbl(kr, "quantificationStart", 0), end = dbl(kr, "quantificationEnd", 100), actual = dbl(kr, "quantificationActualValue", start);
        if (end == start) return 0;
        double p = (actual - start) / (end - start) * 100;
        return Math.round(Math.max(0, Math.min(100, p)) * 100) / 100.0;
    }

    double objProgress(String objId) {
        List<JsonObject> krs = krsOf(objId);
        double sum = 0, weights = 0;
        for (JsonObject k : krs) {
            double w = dbl(k, "weight", 0);
            sum += krProgress(k) * w;
            weights += w;
        }
        return weights == 0 ? 0 : Math.round(sum / weights * 100) / 100.0;
    }

    private double objScore(String objId) {
        List<JsonObject> krs = krsOf(objId);
        double sum = 0, weights = 0;
        for (JsonObject k : krs) {
            sum += dbl(k, "score", 0) * dbl(k, "weight", 0);
            weights += dbl(k, "weight", 0);
        }
        return weights == 0 ? 0 : Math.round(sum / weights * 100) / 100.0;
    }

    private void deleteObjective(String id) {
        db.remove("objectives", id);
        for (JsonObject kr : krsOf(id)) {
            db.remove("keyresults", str(kr, "id"));
            for (JsonObject t : db.all("tasks", t -> eq(t, "keyId", str(kr, "id")))) {
                t.remove("keyId");
                t.remove("objId");
            }
        }
        db.removeAll("alignments", a -> eq(a, "activeAlignObjId", id) || eq(a, "beAlignedObjId", id));
        db.removeAll("objComments", c -> eq(c, "objId", id));
        db.removeAll("cares", c -> eq(c, "businessId", id));
    }

    private void align(String child, String father, int businessType, String businessId) {
        if (db.first("alignments", a -> eq(a, "activeAlignObjId", child) && eq(a, "beAlignedObjId", father)) == null)
            db.put("alignments", o("activeAlignObjId", child, "beAlignedObjId", father, "businessType", businessType, "businessId", businessId != null ? businessId : father));
    }

    /** Objectives by the OKR filter: 1/4/5/6 one person, 2/7 a department, 3 the whole company. */
    List<JsonObject> filterObjectives(Req r, int businessType, String businessId, String cycleInfoId, String statusStr) {
        List<String> statuses = split(statusStr);
        String bid = businessId == null ? r.uid() : businessId;
        return db.all("objectives", ob -> {
            if (!eq(ob, "companyId", r.companyId)) return false;
            if (cycleInfoId != null && !eq(ob, "cycleInfoId", cycleInfoId)) return false;
            if (!statuses.isEmpty() && !statuses.contains(String.valueOf(num(ob, "status", 0)))) return false;
            return switch (businessType) {
                case 3 -> true;
                case 2, 7 -> eq(acc.membership(str(ob, "chargeUserId"), r.companyId), "departId", bid);
                default -> eq(ob, "chargeUserId", bid);
            };
        });
    }

    private static void sortObjectives(List<JsonObject> rows, int orderType) {
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject o) -> str(o, "createDate", "")).thenComparing(o -> Long.parseLong(str(o, "id", "0")));
        rows.sort(orderType == 1 ? byDate.reversed() : byDate);
    }

    /** One page of objectives as TargetPojo. */
    private JsonObject pageOf(Req r, List<JsonObject> rows, int defSize) {
        JsonObject p = page(rows, r.qi("pageNum", 1), r.qi("pageSize", defSize));
        JsonArray views = new JsonArray();
        for (JsonObject ob : objs(p.getAsJsonArray("rows"))) views.add(ob.has("content") ? objView(ob, r.uid(), true) : ob);
        p.add("rows", views);
        return p;
    }

    /** TargetPojo of an objective as the viewer sees it; nested lists only when full. */
    JsonObject objView(JsonObject ob, String viewer, boolean full) {
        String id = str(ob, "id");
        JsonObject v = viewOf("TargetPojo", ob);
        JsonObject owner = db.get("users", str(ob, "chargeUserId"));
        JsonObject ci = db.get("cycleInfos", str(ob, "cycleInfoId"));
        List<JsonObject> krs = krsOf(id);
        List<JsonObject> tasks = db.all("tasks", t -> eq(t, "objId", id));
        List<JsonObject> comments = db.all("objComments", c -> eq(c, "objId", id));
        List<JsonObject> lauds = db.all("lauds", l -> eq(l, "objId", id));
        JsonObject lastLaud = lauds.isEmpty() ? null : db.get("users", str(lauds.get(lauds.size() - 1), "userId"));
        JsonObject lastComment = comments.isEmpty() ? null : comments.get(comments.size() - 1);
        JsonArray krViews = new JsonArray();
        int progressed = 0;
        for (JsonObject k : krs) {
            krViews.add(krView(k));
            if (krProgress(k) > 0) progressed++;
        }
        fill(v, "progressRete", objProgress(id), "keyCount", krs.size(), "progressCount", progressed, "taskCount", tasks.size(),
                "taskFinishCount", tasks.stream().filter(t -> num(t, "status", 1) == 3).count(), "commentCount", comments.size(),
                "dynamicCount", comments.size(), "laudCount", lauds.size(), "isLaud", lauds.stream().anyMatch(l -> eq(l, "userId", viewer)) ? 1 : 0,
                "laudUserId", str(lastLaud, "id"), "laudUserAvatar", str(lastLaud, "avatar"),
                "commentUserId", str(lastComment, "createUserid"), "commentUserAvatar", str(db.get("users", str(lastComment, "createUserid")), "avatar"),
                "careState", db.first("cares", c -> eq(c, "businessId", id) && eq(c, "userId", viewer)) != null ? 1 : 0,
                "resourceCount", db.all("objFiles", f -> eq(f, "objId", id)).size(),
                "userName", str(owner, "name"), "userAvatar", str(owner, "avatar"), "chargeUser", chargeUser(str(owner, "id"), str(ob, "companyId")),
                "cycleInfoDto", ci == null ? null : AccountApi.cycleInfoView(ci, null), "canBeScored", num(ci, "canBeScored", 1),
                "score", dbl(ob, "score", 0), "keyresultsList", krViews, "isVisible", 0);
        List<JsonObject> fathers = db.all("alignments", a -> eq(a, "activeAlignObjId", id));
        List<JsonObject> children = db.all("alignments", a -> eq(a, "beAlignedObjId", id));
        v.add("fatherObjectivesAssociationList", assocViews(fathers));
        v.add("childObjectivesAssociationList", assocViews(children));
        v.addProperty("childCount", children.size());
        v.addProperty("sunObjCount", children.size());
        if (full) {
            JsonArray fv = new JsonArray(), cv = new JsonArray();
            for (JsonObject a : fathers) {
                JsonObject f = db.get("objectives", str(a, "beAlignedObjId"));
                if (f != null) fv.add(objView(f, viewer, false));
            }
            for (JsonObject a : children) {
                JsonObject c = db.get("objectives", str(a, "activeAlignObjId"));
                if (c != null) cv.add(objView(c, viewer, false));
            }
            v.add("fatherObjectivesAssociationObjectivesList", fv);
            v.add("childObjectivesAssociationObjectivesList", cv);
            JsonArray sharers = new JsonArray();
            for (JsonObject x : db.all("objShares", x -> eq(x, "objId", id))) {
                JsonObject u = db.get("users", str(x, "userId"));
                sharers.add(view("OkrSharerModel", "id", str(x, "id"), "objId", id, "userId", str(u, "id"), "userType", 1,
                        "user", o("id", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar")), "king", 0));
            }
            v.add("objectivesSharedUserList", sharers);
            JsonObject pending = latestApproval(id);
            if (pending != null) v.add("objectivesProcessDataDto", o("id", str(pending, "id"), "createDate", str(pending, "createDate"),
                    "approvalDate", str(pending, "approvalDate"), "objectivesContent", str(ob, "content"), "cycleName", str(ci, "name"),
                    "businessType", num(pending, "approvalStatus", 0), "businessApprovalPassHistory", num(pending, "approvalStatus", 0) == PASSED ? 1 : 0,
                    "approvalUser", chargeUser(str(pending, "approvalUserId"), str(ob, "companyId"))));
        }
        if (!ob.has("objectivesPower")) v.add("objectivesPower", view("ObjectivesPower", "businessType", "1", "businessId", id, "lookRulesType", 1));
        else v.add("objectivesPower", powerView(ob.getAsJsonObject("objectivesPower")));
        return v;
    }

    /** A stored power as the app reads it: beside each chosen rule's ids, those users (businessType 0) or departments (1). */
    private JsonObject powerView(JsonObject p) {
        JsonObject v = p.deepCopy();
        for (JsonObject c : objs(list(v, "objectivesPowerCustomizeList"))) {
            JsonArray data = new JsonArray();
            for (String id : strs(list(c, "businessIdList"))) {
                JsonObject x = db.get(num(c, "businessType", 0) == 0 ? "users" : "departs", id);
                if (x != null) data.add(o(num(c, "businessType", 0) == 0 ? "user" : "depart", o("id", id, "name", str(x, "name"))));
            }
            c.add("objectivesPowerCustomizeDataList", data);
        }
        return v;
    }

    private static JsonArray assocViews(List<JsonObject> links) {
        JsonArray out = new JsonArray();
        for (JsonObject a : links)
            out.add(o("id", str(a, "id"), "activeAlignObjId", str(a, "activeAlignObjId"), "beAlignedObjId", str(a, "beAlignedObjId"),
                    "businessType", num(a, "businessType", 1), "businessId", str(a, "businessId")));
        return out;
    }

    JsonObject krView(JsonObject k) {
        JsonObject v = viewOf("KeyresultsPojo", k);
        List<JsonObject> tasks = db.all("tasks", t -> eq(t, "keyId", str(k, "id")));
        fill(v, "progressRete", krProgress(k), "taskCount", tasks.size(),
                "taskPendingCount", tasks.stream().filter(t -> num(t, "status", 1) == 1).count(),
                "taskProgressCount", tasks.stream().filter(t -> num(t, "status", 1) == 2).count(),
                "taskFinishCount", tasks.stream().filter(t -> num(t, "status", 1) == 3).count(),
                "originalQuantificationActualValue", dbl(k, "quantificationActualValue", 0));
        if (!k.has("objectivesPower")) v.add("objectivesPower", view("ObjectivesPower", "businessType", "2", "businessId", str(k, "id"), "lookRulesType", 1));
        else v.add("objectivesPower", powerView(k.getAsJsonObject("objectivesPower")));
        return v;
    }

    JsonObject chargeUser(String uid, String cid) {
        JsonObject u = db.get("users", uid);
        if (u == null) return null;
        JsonObject m = acc.membership(uid, cid);
        JsonObject dep = m == null ? null : db.get("departs", str(m, "departId"));
        JsonObject sup = m == null ? null : db.get("users", str(m, "superiorId"));
        return o("id", uid, "name", str(u, "name"), "avatar", str(u, "avatar"), "departName", str(dep, "name"),
                "jobTitle", str(m, "jobTitle"), "superiorName", str(sup, "name"), "isAligned", false);
    }

    JsonObject createUser(String uid) {
        JsonObject u = db.get("users", uid);
        return u == null ? null : o("id", uid, "name", str(u, "name"), "avatar", str(u, "avatar"));
    }

    private Object comment(Req r, String parentId) {
        JsonObject in = r.b();
        JsonObject ob = objective(r, str(in, "objId"));
        String text = str(in, "objComment");
        if ((text == null || text.isBlank()) && str(in, "fileCommon") == null) throw new Fail(StubServer.SYS_ERROR, "请输入评论内容");
        if (parentId != null) db.need("objComments", parentId, "评论");
        db.put("objComments", o("objId", str(ob, "id"), "businessId", str(ob, "id"), "businessType", "1", "type", num(in, "type", 1),
                "comment", text, "collaboratorStr", str(in, "collaboratorStr"), "parentId", parentId, "fileCommon", str(in, "fileCommon"),
                "createUserid", r.uid(), "status", 0));
        if (!eq(ob, "chargeUserId", r.uid()))
            WorkApi.notice(db, r, str(ob, "chargeUserId"), "目标评论", str(r.user, "name") + "评论了你的目标：" + (text == null ? "" : text), "0", str(ob, "id"), null);
        return null;
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject u = db.get("users", str(c, "createUserid"));
        JsonObject v = viewOf("ObjCommentItem", c);
        fill(v, "userName", str(u, "name"), "userAvatar", str(u, "avatar"));
        return v;
    }

    private Object share(Req r, String objId, List<String> userIds, boolean replace) {
        JsonObject ob = ownObjective(r, objId);
        if (replace) db.removeAll("objShares", x -> eq(x, "objId", objId));
        for (String uid : userIds) {
            AccountApi.checkMember(db, uid, r.companyId);
            if (db.first("objShares", x -> eq(x, "objId", objId) && eq(x, "userId", uid)) == null) {
                db.put("objShares", o("objId", objId, "userId", uid, "cycleInfoId", str(ob, "cycleInfoId")));
                WorkApi.notice(db, r, uid, "目标共享", str(r.user, "name") + "与你共享了目标「" + str(ob, "content") + "」", "0", objId, null);
            }
        }
        return null;
    }

    private Object careUser(Req r, boolean on) {
        List<String> ids = new ArrayList<>();
        if (r.body.isJsonArray()) for (JsonObject x : objs(r.ba())) ids.add(str(x, "userId") != null ? str(x, "userId") : str(x, "id"));
        else ids.add(r.bs("userId") != null ? r.bs("userId") : r.bs("careUserId") != null ? r.bs("careUserId") : r.bs("id"));
        for (String uid : ids) {
            if (uid == null) continue;
            if (on) {
                if (db.first("cares", c -> eq(c, "userId", r.uid()) && eq(c, "businessId", uid) && num(c, "businessType", 0) == 1) == null)
                    db.put("cares", o("userId", r.uid(), "businessId", uid, "businessType", 1, "companyId", r.companyId));
            } else db.removeAll("cares", c -> eq(c, "userId", r.uid()) && (eq(c, "businessId", uid) || eq(c, "id", uid)) && num(c, "businessType", 0) == 1);
        }
        return null;
    }

    private JsonArray relatedByUser(Req r, String cycleInfoId, String title) {
        java.util.Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
        for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && (cycleInfoId == null || eq(o, "cycleInfoId", cycleInfoId)))) {
            JsonObject v = objView(ob, r.uid(), false);
            boolean hit = title == null || str(ob, "content", "").contains(title) || krsOf(str(ob, "id")).stream().anyMatch(k -> str(k, "title", "").contains(title));
            if (!hit) continue;
            byUser.computeIfAbsent(str(ob, "chargeUserId"), k -> o("chargeUser", chargeUser(k, r.companyId), "objectivesExpandDtoList", new JsonArray()))
                    .getAsJsonArray("objectivesExpandDtoList").add(v);
        }
        JsonArray out = new JsonArray();
        byUser.values().forEach(out::add);
        return out;
    }

    private JsonObject inviteView(Req r, JsonObject x) {
        JsonObject ob = db.get("objectives", str(x, "objId"));
        JsonObject creator = db.get("users", str(x, "createUserid"));
        return o("id", str(x, "id"), "objId", str(x, "objId"), "businessId", str(x, "businessId"), "status", num(x, "status", 0),
                "createDate", str(x, "createDate"), "createUserName", str(creator, "name"), "createUserAvatar", str(creator, "avatar"),
                "createUserDto", chargeUser(str(x, "createUserid"), r.companyId), "objectivesDto", ob == null ? null : objView(ob, r.uid(), false));
    }

    // ------------------------------------------------------------ approvals

    /** Approval states as the app shows them: 0 not submitted, 1 pending, 2 rejected, 3 passed, 4 withdrawn. */
    static final int PENDING = 1, REJECTED = 2, PASSED = 3, WITHDRAWN = 4;

    /** The newest approval of a business object, any state. */
    private JsonObject latestApproval(String businessId) {
        List<JsonObject> all = db.all("approvals", a -> eq(a, "businessId", businessId));
        all.sort(newestFirst());
        return all.isEmpty() ? null : all.get(0);
    }

    private Object submitApproval(Req r, String businessType, String businessId, String extId) {
        JsonObject set = db.first("approvalSettings", a -> eq(a, "companyId", r.companyId) && eq(a, "businessType", businessType));
        if (set == null || num(set, "onOff", 1) != 0) throw new Fail(StubServer.SYS_ERROR, "未开启审批");
        JsonObject biz = businessType.equals("1") ? objective(r, businessId) : db.need("tasks", businessId, "任务");
        JsonObject open = db.first("approvals", a -> eq(a, "businessId", businessId) && num(a, "approvalStatus", 0) == PENDING);
        if (r.bi("submitterType", 1) == 2) {
            if (open == null || !eq(open, "launchUserId", r.uid())) throw new Fail(StubServer.SYS_ERROR, "没有可撤回的审批");
            open.addProperty("approvalStatus", WITHDRAWN);
            for (JsonObject x : db.all("approvalRecords", x -> eq(x, "approvalProcessId", str(open, "id")) && num(x, "approvalStatus", 0) == PENDING))
                fill(x, "approvalStatus", WITHDRAWN, "actionContent", "已撤回", "updateDate", now());
            biz.addProperty("processState", 0);
            return null;
        }
        if (open != null) throw new Fail(StubServer.SYS_ERROR, "已在审批中");
        JsonObject a = db.put("approvals", o("companyId", r.companyId, "businessType", businessType, "businessId", businessId, "businessExtId", extId,
                "businessData", r.bs("businessData"), "appointRemark", r.bs("appointRemark"), "businessActionType", r.bi("businessActionType", 1),
                "submitterType", r.bi("submitterType", 1), "launchUserId", r.uid(), "approvalUserId", str(set, "appointUserId"), "approvalStatus", PENDING));
        a.addProperty("spNo", "SP" + str(a, "id"));
        // the timeline: the submission with its remark, then the approver's open node
        JsonObject approver = db.get("users", str(set, "appointUserId"));
        db.put("approvalRecords", o("approvalProcessId", str(a, "id"), "spNo", str(a, "spNo"), "approvalStatus", 0, "actionRole", "提交人",
                "actionUserId", r.uid(), "actionUserName", str(r.user, "name"), "actionUserAvatar", str(r.user, "avatar"),
                "content", r.bs("appointRemark"), "actionContent", "提交审批", "updateDate", now()));
        db.put("approvalRecords", o("approvalProcessId", str(a, "id"), "spNo", str(a, "spNo"), "approvalStatus", PENDING, "actionRole", "审批人",
                "actionUserId", str(approver, "id"), "actionUserName", str(approver, "name"), "actionUserAvatar", str(approver, "avatar"), "updateDate", now()));
        biz.addProperty("processState", 1);
        WorkApi.notice(db, r, str(set, "appointUserId"), "审批", str(r.user, "name") + "提交了审批，请处理", "13", businessId, null);
        return null;
    }

    private Object approvalList(Req r, String businessType) {
        int role = r.qi("userRole", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : db.all("approvals", a -> eq(a, "companyId", r.companyId) && eq(a, "businessType", businessType)
                && (role == 1 ? eq(a, "approvalUserId", r.uid()) : eq(a, "launchUserId", r.uid())))) {
            JsonObject ob = businessType.equals("1") ? db.get("objectives", str(a, "businessId")) : null;
            JsonObject task = businessType.equals("2") ? db.get("tasks", str(a, "businessId")) : null;
            JsonObject ci = ob == null ? null : db.get("cycleInfos", str(ob, "cycleInfoId"));
            JsonObject v = viewOf("ApproveListModel", a);
            fill(v, "businessType", num(a, "approvalStatus", 0), "launchDate", str(a, "createDate"), "launchUser", chargeUser(str(a, "launchUserId"), r.companyId),
                    "approvalUser", chargeUser(str(a, "approvalUserId"), r.companyId), "objectivesContent", str(ob, "content"),
                    "objectivesIsDel", ob == null && businessType.equals("1") ? 1 : 0, "cycleInfoName", str(ci, "name"),
                    "title", str(task, "title"), "businessApprovalPassHistory", num(a, "approvalStatus", 0) == PASSED ? 1 : 0);
            rows.add(v);
        }
        rows.sort(newestFirst());
        return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
    }

    private Object remind(Req r) {
        JsonObject a = db.first("approvals", x -> eq(x, "id", r.bs("approvalProcessId")) || (eq(x, "businessId", r.bs("businessId")) && num(x, "approvalStatus", 0) == PENDING));
        if (a == null) throw new Fail(StubServer.SYS_ERROR, "审批不存在");
        if (num(a, "approvalStatus", 0) != PENDING) throw new Fail(StubServer.SYS_ERROR, "该审批已处理");
        WorkApi.notice(db, r, str(a, "approvalUserId"), "审批催办", str(r.user, "name") + "催你处理审批", "13", str(a, "businessId"), null);
        return null;
    }

    /** Gson writes a String data as a JSON string. */
    private static String GSON_STR(JsonObject o) { return o.toString(); }
}
