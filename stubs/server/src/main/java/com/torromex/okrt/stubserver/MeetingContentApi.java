/*
 * Part of the stand-in for the app's REST backend: what attendees write in a progress session beyond
 * their own content (MeetingApi): explanations and problems (replenish entries) on the objectives and
 * KRs of that content, comments and answers on them, the conclusions an attendee may import as content,
 * the session's minutes (records), and the questions attendees raise with the suggestions they adopt.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeetingContentApi {
    private final StubServer s;
    private final Db db;
    private final OkrApi okr;
    private final MeetingApi meeting;

    MeetingContentApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.okr = new OkrApi(s);
        this.meeting = new MeetingApi(s);
    }

    void register() {
        // Explanations (replenishType 1) and problems (2) of an objective (businessType 0) or KR (1) in the user's own content.
        s.on("POST api/meeting/v1/meeting/info/user/content/replenish/all", r -> {
            for (JsonObject in : objs(r.ba())) {
                JsonObject c = ownContent(r, str(in, "meetingInfoUserContentId"));
                if (db.first("meetingReplenishes", x -> eq(x, "meetingInfoUserContentId", str(c, "id")) && eq(x, "businessId", str(in, "businessId"))
                        && num(x, "businessType", 0) == num(in, "businessType", 0) && num(x, "replenishType", 1) == num(in, "replenishType", 1)) != null) continue;
                db.put("meetingReplenishes", o("meetingInfoUserContentId", str(c, "id"), "meetingId", str(c, "meetingId"), "meetingInfoId", str(c, "meetingInfoId"),
                        "fieldId", str(in, "fieldId", ""), "businessId", str(in, "businessId"), "businessType", num(in, "businessType", 0),
                        "replenishType", num(in, "replenishType", 1), "replenishContent", str(in, "replenishContent", ""), "userId", r.uid()));
            }
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/user/content/replenish", r -> {
            JsonObject x = db.need("meetingReplenishes", r.bs("meetingInfoUserContentReplenishId"), "补充内容");
            ownContent(r, str(x, "meetingInfoUserContentId"));
            x.addProperty("replenishContent", r.bs("replenishContent") == null ? "" : r.bs("replenishContent"));
            return replenish(db, x);
        });
        // A problem entry's solutions: plan text (solutionType 1) or the JSON of its tasks (2), projects (3), schedules (4); one of each type an entry.
        s.on("POST api/meeting/v1/meeting/info/user/content/solution", r -> {
            JsonObject in = r.b();
            JsonObject rep = db.need("meetingReplenishes", str(in, "meetingInfoUserContentReplenishId"), "补充内容");
            ownContent(r, str(rep, "meetingInfoUserContentId"));
            JsonObject x = db.first("meetingSolutions", y -> eq(y, "meetingInfoUserContentReplenishId", str(rep, "id")) && num(y, "solutionType", 1) == num(in, "solutionType", 1));
            if (x == null) x = db.put("meetingSolutions", o("meetingInfoUserContentReplenishId", str(rep, "id"), "meetingInfoUserContentId", str(rep, "meetingInfoUserContentId"),
                    "meetingId", str(rep, "meetingId"), "meetingInfoId", str(rep, "meetingInfoId"), "solutionType", num(in, "solutionType", 1), "solutionContent", str(in, "solutionContent", "")));
            return solution(x);
        });
        s.on("PUT api/meeting/v1/meeting/info/user/content/solution", r -> {
            JsonObject x = db.need("meetingSolutions", r.bs("meetingInfoUserContentSolutionId"), "解决方案");
            ownContent(r, str(x, "meetingInfoUserContentId"));
            x.addProperty("solutionContent", r.bs("solutionContent") == null ? "" : r.bs("solutionContent"));
            return solution(x);
        });
        s.on("POST api/meeting/v1/meeting/info/user/content/replenish/delete", r -> {
            JsonObject c = ownContent(r, r.bs("meetingInfoUserContentId"));
            db.removeAll("meetingReplenishes", x -> eq(x, "meetingInfoUserContentId", str(c, "id")) && eq(x, "businessId", r.bs("businessId"))
                    && num(x, "businessType", 0) == r.bi("businessType", 0));
            db.removeAll("meetingSolutions", x -> db.get("meetingReplenishes", str(x, "meetingInfoUserContentReplenishId")) == null);
            return null;
        });
        // Comments on an attendee's content item (businessType/businessId), answers to them (parentId).
        s.on("GET api/meeting/v1/meeting/info/user/content/comment/page/list", r -> {
            JsonObject c = content(r, r.q("meetingInfoUserContentId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("meetingComments", x -> eq(x, "meetingInfoUserContentId", str(c, "id")) && str(x, "parentId") == null
                    && eq(x, "businessType", r.q("businessType")) && eq(x, "businessId", r.q("businessId"))
                    && (r.q("fieldId") == null || eq(x, "fieldId", r.q("fieldId")))))
                rows.add(0, comment(x));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("POST api/meeting/v1/meeting/info/user/content/comment/save", r -> comment(newComment(r, null)));
        s.on("POST api/meeting/v1/meeting/info/user/content/comment/answer", r -> {
            JsonObject parent = db.need("meetingComments", r.bs("parentId"), "评论");
            return comment(newComment(r, str(parent, "id")));
        });
        s.on("DELETE api/meeting/v1/meeting/info/user/content/comment/delete/{meetingInfoUserContentCommentId}", r -> {
            JsonObject x = db.need("meetingComments", r.p("meetingInfoUserContentCommentId"), "评论");
            if (!eq(x, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己的评论");
            db.removeAll("meetingComments", y -> eq(y, "id", str(x, "id")) || eq(y, "parentId", str(x, "id")));
            return null;
        });
        // The submitted conclusions of a member that an attendee may import as their content: their own, or ones they received.
        s.on("GET api/ranloWeb/v1/summarize/meeting/page/list/user", r -> {
            String uid = r.q("createUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.all("conclusions", c -> eq(c, "companyId", r.companyId) && eq(c, "createUserid", uid) && num(c, "summarizeStatus", 0) == 1
                    && (eq(c, "createUserid", r.uid()) || db.first("conclusionReceivers", x -> eq(x, "summarizeId", str(c, "id")) && eq(x, "receiverUserId", r.uid())) != null)))
                rows.add(o("id", str(c, "id"), "title", str(c, "title"), "summarizeTemplateId", str(c, "summarizeTemplateId"), "summarizeStatus", 1, "createUserid", uid,
                        "createUser", okr.createUser(uid), "submitDate", str(c, "submitDate"), "createDate", str(c, "createDate"), "thumbnailAddress", str(c, "thumbnailAddress", "")));
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        // Conclusions an attendee imports into a session (the review's summaries), listed with the session's content.
        s.on("POST api/meeting/v1/meeting/info/summary/save", r -> {
            for (JsonObject in : objs(r.ba())) {
                JsonObject info = meeting.info(r, str(in, "meetingInfoId"));
                if (!eq(in, "attendUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能导入自己的总结");
                JsonObject c = db.need("conclusions", str(in, "summaryId"), "总结");
                if (db.first("meetingSummaries", x -> eq(x, "meetingInfoId", str(info, "id")) && eq(x, "attendUserId", r.uid()) && eq(x, "summaryId", str(c, "id"))) != null) continue;
                db.put("meetingSummaries", o("meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"), "attendUserId", r.uid(), "summaryId", str(c, "id"),
                        "summaryTitle", str(c, "title"), "submitDate", str(c, "submitDate"), "summaryTemplateId", str(c, "summarizeTemplateId")));
            }
            return null;
        });
        s.on("DELETE api/meeting/v1/meeting/info/summary/{meetingInfoSummaryId}", r -> {
            JsonObject x = db.need("meetingSummaries", r.p("meetingInfoSummaryId"), "总结");
            meeting.info(r, str(x, "meetingInfoId"));
            if (!eq(x, "attendUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己导入的总结");
            db.remove("meetingSummaries", str(x, "id"));
            return null;
        });
        // The session's minutes: one record a session, written by its host.
        s.on("POST api/meeting/v1/meeting/info/record/save", r -> {
            JsonObject in = r.b();
            JsonObject info = meeting.info(r, str(in, "meetingInfoId"));
            if (!eq(db.get("meetings", str(info, "meetingId")), "sponsorId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有会议主持人可以填写纪要");
            String id = str(in, "meetingInfoRecordId");
            JsonObject rec = id == null || id.isEmpty() ? record(db, info) : db.need("meetingRecords", id, "会议纪要");
            if (rec == null) rec = db.put("meetingRecords", o("meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"), "companyId", r.companyId, "createUserid", r.uid()));
            fill(rec, "name", str(in, "name", ""), "content", str(in, "content", ""), "isSubmit", str(in, "isSubmit", "0"), "updateUserid", r.uid(), "updateDate", now());
            return null;
        });
        s.on("GET api/meeting/v1/meeting/info/record/info", r -> {
            JsonObject rec = db.need("meetingRecords", r.q("meetingInfoRecordId"), "会议纪要");
            meeting.info(r, str(rec, "meetingInfoId"));
            JsonObject v = viewOf("MeetingJiYaoDataBean", rec);
            v.addProperty("meetingInfoRecordId", str(rec, "id"));
            return v;
        });
        s.on("GET api/meeting/v1/meeting/info/record/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : db.all("meetingRecords", x -> eq(x, "meetingId", r.q("meetingId")) && eq(x, "companyId", r.companyId))) {
                JsonObject info = meeting.info(r, str(rec, "meetingInfoId"));
                JsonObject v = viewOf("MeeetingFuPanHistorySummaryBean", rec);
                fill(v, "meetingInfoRecordId", str(rec, "id"), "startDate", str(info, "startDate"));
                rows.add(0, v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 30));
        });
        // Questions an attendee raises in a session (progress or review), the suggestions (comments) others give, and the one the asker adopts.
        s.on("POST api/meeting/v1/meeting/info/question/", r -> {
            JsonObject in = r.b();
            JsonObject info = meeting.info(r, str(in, "meetingInfoId"));
            if (str(in, "question") == null || str(in, "question").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请描述你的问题");
            String asker = str(in, "attendUserId", "").isEmpty() ? r.uid() : str(in, "attendUserId");
            return question(db.put("meetingQuestions", o("meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"), "companyId", r.companyId,
                    "attendUserId", asker, "question", str(in, "question"), "status", 0, "solution", "", "createUserid", r.uid())));
        });
        // queryType 0: the attendee's questions in the meeting's earlier sessions; 1: in this session; 2: the attendee's unsolved ones in the meeting.
        s.on("GET api/meeting/v1/meeting/info/question/merge/list", r -> {
            JsonObject info = meeting.info(r, r.q("meetingInfoId"));
            String asker = r.q("attendUserId") == null || r.q("attendUserId").isEmpty() ? r.uid() : r.q("attendUserId");
            String qt = r.q("queryType") == null ? "1" : r.q("queryType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("meetingQuestions", x -> eq(x, "meetingId", str(info, "meetingId")) && eq(x, "attendUserId", asker)
                    && (qt.equals("0") ? num(db.get("meetingInfos", str(x, "meetingInfoId")), "sort", 0) < num(info, "sort", 0)
                    : qt.equals("2") ? num(x, "status", 0) == 0 : eq(x, "meetingInfoId", str(info, "id")))))
                rows.add(question(x));
            rows.sort(newestFirst());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 50));
        });
        s.on("GET api/meeting/v1/meeting/info/question/info", r -> question(sessionQuestion(r, r.q("meetingInfoQuestionId"))));
        s.on("POST api/meeting/v1/meeting/info/question/comment/", r -> {
            JsonObject in = r.b();
            JsonObject q = sessionQuestion(r, str(in, "meetingInfoQuestionId"));
            if (str(in, "comment") == null || str(in, "comment").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入建议内容");
            return suggestion(db.put("meetingQuestionComments", o("meetingInfoQuestionId", str(q, "id"), "meetingInfoId", str(q, "meetingInfoId"), "companyId", r.companyId,
                    "comment", str(in, "comment"), "questionCommentFatherId", str(in, "questionCommentFatherId", ""), "isAdopt", 0, "createUserid", r.uid())));
        });
        s.on("GET api/meeting/v1/meeting/info/question/comment/list", r -> {
            JsonObject q = sessionQuestion(r, r.q("meetingInfoQuestionId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("meetingQuestionComments", x -> eq(x, "meetingInfoQuestionId", str(q, "id")))) rows.add(suggestion(x));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 30));
        });
        s.on("POST api/meeting/v1/meeting/info/question/comment/adopt", r -> {
            JsonObject q = sessionQuestion(r, r.bs("meetingInfoQuestionId"));
            if (!eq(q, "attendUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有提问人可以采纳建议");
            if (num(q, "status", 0) == 1) throw new Fail(StubServer.SYS_ERROR, "问题已解决");
            JsonObject c = db.need("meetingQuestionComments", r.bs("meetingInfoQuestionCommentId"), "建议");
            if (!eq(c, "meetingInfoQuestionId", str(q, "id"))) throw new Fail(StubServer.SYS_ERROR, "建议不存在");
            c.addProperty("isAdopt", 1);
            fill(q, "status", 1, "solution", str(c, "comment"), "updateUserid", r.uid(), "updateDate", now());
            return null;
        });
    }

    /** The session's minutes, or null. */
    static JsonObject record(Db db, JsonObject info) {
        return db.first("meetingRecords", x -> eq(x, "meetingInfoId", str(info, "id")));
    }

    /** The conclusions imported into the session (by one attendee when given), as MeetingInfoSummaryBean lists them. */
    static JsonArray summaries(Db db, JsonObject info, String attend) {
        JsonArray out = new JsonArray();
        for (JsonObject x : db.all("meetingSummaries", x -> eq(x, "meetingInfoId", str(info, "id")) && (attend == null || eq(x, "attendUserId", attend)))) {
            JsonObject u = db.get("users", str(x, "attendUserId"));
            JsonObject v = viewOf("MeetingInfoSummaryBean", x);
            v.remove("meetingId");
            fill(v, "meetingInfoSummaryId", str(x, "id"), "attendUser", o("attendUserId", str(u, "id"), "name", str(u, "name"), "avatar", str(u, "avatar")));
            out.add(v);
        }
        return out;
    }

    /** The content's explanations and problems, and each item's comment count, as MeetingInfoUserContent lists them. */
    static void addTo(Db db, JsonObject view, JsonObject c) {
        JsonArray rep = new JsonArray();
        for (JsonObject x : db.all("meetingReplenishes", x -> eq(x, "meetingInfoUserContentId", str(c, "id")))) rep.add(replenish(db, x));
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        for (JsonObject x : db.all("meetingComments", x -> eq(x, "meetingInfoUserContentId", str(c, "id")))) {
            JsonObject n = counts.computeIfAbsent(str(x, "businessType") + "/" + str(x, "businessId"),
                    k -> o("businessType", Integer.parseInt(str(x, "businessType", "0")), "businessId", str(x, "businessId"), "commentCount", 0));
            n.addProperty("commentCount", num(n, "commentCount", 0) + 1);
        }
        view.add("meetingInfoUserContentReplenishList", rep);
        view.add("meetingInfoUserContentCommentCountList", arr(new ArrayList<JsonElement>(counts.values())));
    }

    private static JsonObject replenish(Db db, JsonObject x) {
        JsonObject v = viewOf("MeetingInfoUserContentReplenish", x);
        v.remove("userId");
        v.addProperty("meetingInfoUserContentReplenishId", str(x, "id"));
        JsonArray solutions = new JsonArray();
        for (JsonObject y : db.all("meetingSolutions", y -> eq(y, "meetingInfoUserContentReplenishId", str(x, "id")))) solutions.add(solution(y));
        v.add("meetingInfoUserContentSolutionList", solutions);
        return v;
    }

    private static JsonObject solution(JsonObject x) {
        JsonObject v = viewOf("MeetingInfoUserContentSolution", x);
        v.addProperty("meetingInfoUserContentSolutionId", str(x, "id"));
        return v;
    }

    private JsonObject newComment(Req r, String parentId) {
        JsonObject in = r.b();
        JsonObject c = content(r, str(in, "meetingInfoUserContentId"));
        String text = str(in, "comment");
        if ((text == null || text.isBlank()) && (str(in, "fileCommon") == null || str(in, "fileCommon").isBlank())) throw new Fail(StubServer.SYS_ERROR, "请输入评论内容");
        return db.put("meetingComments", o("meetingInfoUserContentId", str(c, "id"), "meetingId", str(c, "meetingId"), "meetingInfoId", str(c, "meetingInfoId"),
                "businessId", str(in, "businessId"), "businessType", str(in, "businessType"), "comment", text == null ? "" : text,
                "fileCommon", str(in, "fileCommon"), "fieldId", str(in, "fieldId"), "parentId", parentId, "createUserid", r.uid()));
    }

    private JsonObject comment(JsonObject x) {
        JsonArray children = new JsonArray();
        for (JsonObject y : db.all("meetingComments", y -> eq(y, "parentId", str(x, "id")))) children.add(comment(y));
        return o("meetingInfoUserContentCommentId", str(x, "id"), "meetingInfoUserContentId", str(x, "meetingInfoUserContentId"), "meetingId", str(x, "meetingId"),
                "meetingInfoId", str(x, "meetingInfoId"), "businessId", str(x, "businessId"), "businessType", str(x, "businessType"), "comment", str(x, "comment"),
                "fileCommon", str(x, "fileCommon"), "parentId", str(x, "parentId"), "createDate", str(x, "createDate"),
                "createUser", okr.createUser(str(x, "createUserid")), "meetingInfoUserContentCommentChildList", children);
    }

    /** A question of a session the user attends. */
    private JsonObject sessionQuestion(Req r, String id) {
        JsonObject q = db.need("meetingQuestions", id, "问题");
        meeting.info(r, str(q, "meetingInfoId"));
        return q;
    }

    /** A question as MeetingTuiJinQuestionBean: its suggestions counted, the adopted one with it. */
    private JsonObject question(JsonObject q) {
        JsonObject m = db.get("meetings", str(q, "meetingId"));
        JsonObject v = viewOf("MeetingTuiJinQuestionBean", q);
        JsonObject adopted = db.first("meetingQuestionComments", x -> eq(x, "meetingInfoQuestionId", str(q, "id")) && num(x, "isAdopt", 0) == 1);
        fill(v, "meetingInfoQuestionId", str(q, "id"), "meetingName", str(m, "name"), "cycleName", str(db.get("cycles", str(m, "cycleId")), "name"),
                "cycleInfoName", str(db.get("cycleInfos", str(m, "cycleInfoId")), "name"),
                "proposeCount", db.all("meetingQuestionComments", x -> eq(x, "meetingInfoQuestionId", str(q, "id"))).size());
        if (adopted != null) v.add("meetingInfoQuestionCommentDto", suggestion(adopted));
        return v;
    }

    /** A suggestion as MeetingTuiJinTeamSuggest, with its author. */
    private JsonObject suggestion(JsonObject c) {
        JsonObject v = viewOf("MeetingTuiJinTeamSuggest", c);
        fill(v, "meetingInfoQuestionCommentId", str(c, "id"), "meetingUserDto", okr.createUser(str(c, "createUserid")));
        return v;
    }

    /** An attendee's content in a session the user attends. */
    private JsonObject content(Req r, String id) {
        JsonObject c = db.need("meetingUserContents", id, "会议内容");
        meeting.info(r, str(c, "meetingInfoId"));
        return c;
    }

    private JsonObject ownContent(Req r, String id) {
        JsonObject c = content(r, id);
        if (!eq(c, "userId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能修改自己的内容");
        return c;
    }
}
