/*
 * Part of the stand-in for the app's REST backend: meetings (咪厅): create with their round-table,
 * consensus and progress sessions, list, details, attendees, close/skip, reminders, description
 * and attachments; the consensus session's objectives and KRs (bring, edit, agree, delete, hide a
 * target, synchronise to the OKRs); the progress session's host objective, its overview and each
 * attendee's own content, and who has read it.
 */
package com.torromex.okrt.stubserver;

import static com.torromex.okrt.stubserver.Db.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MeetingApi {
    private final StubServer s;
    private final Db db;
    private final OkrApi okr;

    /** Session types in order, as FragmentMeeting opens them: 0 round table, 1 consensus, 2 progress, 3 review. */
    static final String[] SESSIONS = {"圆桌会", "共识会", "推进会", "复盘会"};
    /** Session states as the app reads them (MeetingDataDelete, MeetingDetailsActivity): 0 in progress, 1 skipped, 2 not started, 3 ended. */
    static final int RUNNING = 0, SKIPPED = 1, NOT_STARTED = 2, ENDED = 3;

    MeetingApi(StubServer s) {
        this.s = s;
        this.db = s.db;
        this.okr = new OkrApi(s);
    }

    void register() {
        s.on("POST api/meeting/v2/meeting", r -> {
            JsonObject in = r.b();
            if (str(in, "name") == null || str(in, "name").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入会议名称");
            JsonObject ci = db.get("cycleInfos", str(in, "cycleInfoId"));
            if (ci == null || !eq(ci, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "请选择周期");
            String start = str(in, "startDate", now());
            JsonObject m = db.put("meetings", o("companyId", r.companyId, "name", str(in, "name").trim(), "sponsorId", r.uid(), "createUserid", r.uid(),
                    "cycleId", str(ci, "cycleId"), "cycleInfoId", str(ci, "id"), "startDate", start,
                    "endDate", str(in, "cycleInfoEndDate", str(ci, "endDate")), "status", RUNNING,
                    "isCalendar", num(in, "isCalendar", 0), "isAuto", num(in, "isAuto", 0), "remindType", num(in, "remindType", 0)));
            m.addProperty("meetingSetId", str(m, "id"));
            for (int type = 0; type < SESSIONS.length; type++)
                db.put("meetingInfos", o("meetingId", str(m, "id"), "meetingSetId", str(m, "id"), "companyId", r.companyId, "name", SESSIONS[type],
                        "type", type, "sort", type + 1, "status", type == 0 ? RUNNING : NOT_STARTED, "isShow", 1, "isOkrTalk", 0, "versionType", 2,
                        "isSkip", 0, "isSetup", 0, "startDate", start, "createUserid", r.uid()));
            addUser(r, m, r.uid(), 1);
            for (JsonObject u : objs(list(in, "attendUserList"))) addUser(r, m, str(u, "attendUserId"), 0);
            return o("meetingId", str(m, "id"), "meetingSetId", str(m, "id"), "name", str(m, "name"), "cycleId", str(m, "cycleId"),
                    "cycleInfoId", str(m, "cycleInfoId"), "sponsorId", r.uid(), "startDate", start, "endDate", str(m, "endDate"), "status", RUNNING);
        });
        s.on("GET api/meeting/v1/meeting", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.all("meetings", m -> eq(m, "companyId", r.companyId) && attends(m, r.uid()))) rows.add(listBean(m));
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "startDate", "")).reversed());
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 10));
        });
        s.on("GET api/meeting/v1/meeting/info", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            JsonObject ci = db.get("cycleInfos", str(m, "cycleInfoId"));
            JsonObject big = db.get("cycles", str(m, "cycleId"));
            JsonObject sponsor = db.get("users", str(m, "sponsorId"));
            JsonObject v = viewOf("MeetingDetailsModel", info);
            fill(v, "meetingInfoId", str(info, "id"), "status", String.valueOf(num(info, "status", 0)), "sponsorId", str(m, "sponsorId"),
                    "userId", str(m, "sponsorId"), "userName", str(sponsor, "name"), "avatar", str(sponsor, "avatar"),
                    "cycleId", str(m, "cycleId"), "cycleName", str(big, "name"), "cycleInfoId", str(m, "cycleInfoId"), "cycleInfoName", str(ci, "name"),
                    "attendUserList", attendUsers(m), "isGrouping", num(info, "isGrouping", 0), "currentMeetingRecordId", str(MeetingContentApi.record(db, info), "id", ""),
                    "isContent", db.first("meetingContents", c -> eq(c, "meetingInfoId", str(info, "id"))) != null ? "1" : "0");
            return v;
        });
        // The progress sessions' history (DialogHistoryTuiJinMeeting): the meeting's progress sessions that have ended, oldest first (第1期 first).
        s.on("GET api/meeting/v1/meeting/info/list", r -> {
            JsonObject m = db.need("meetings", r.q("meetingId"), "会议");
            if (!eq(m, "companyId", r.companyId) || !attends(m, r.uid())) throw new Fail(StubServer.NO_PERMISSION, "您不是该会议的参会人");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : db.all("meetingInfos", x -> eq(x, "meetingId", str(m, "id")) && num(x, "type", 0) == 2 && num(x, "status", 0) == ENDED)) {
                JsonObject v = viewOf("MeetingInfo", x);
                v.addProperty("meetingInfoId", str(x, "id"));
                rows.add(v);
            }
            rows.sort(Comparator.comparingInt((JsonObject x) -> num(x, "sort", 0)).thenComparing(x -> str(x, "startDate", "")));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 30));
        });
        s.on("PUT api/meeting/v1/meeting/info/close", r -> {
            JsonObject info = hostInfo(r, r.bs("meetingInfoId"));
            if (num(info, "status", 0) == ENDED || num(info, "status", 0) == SKIPPED) throw new Fail(StubServer.SYS_ERROR, "会议已结束");
            info.addProperty("status", ENDED);
            info.addProperty("endDate", now());
            if (r.bi("skip", 0) == 1) info.addProperty("isSkip", 1);
            startNext(info);
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/skip", r -> {
            JsonObject info = hostInfo(r, r.bs("meetingInfoId"));
            fill(info, "status", SKIPPED, "isSkip", 1, "endDate", now());
            startNext(info);
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/user", r -> {
            JsonObject m = db.need("meetings", r.bs("meetingId"), "会议");
            if (!eq(m, "sponsorId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有会议发起人可以修改参会人");
            List<String> keep = new ArrayList<>();
            keep.add(r.uid());
            for (JsonObject u : objs(list(r.b(), "attendUserList"))) {
                keep.add(str(u, "attendUserId"));
                addUser(r, m, str(u, "attendUserId"), num(u, "type", 0) == 1 ? 1 : 0);
            }
            db.removeAll("meetingUsers", u -> eq(u, "meetingId", str(m, "id")) && !keep.contains(str(u, "attendUserId")));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/remind", r -> {
            JsonObject info = hostInfo(r, r.bs("meetingInfoId"));
            JsonObject rem = o("meetingInfoId", str(info, "id"));
            copy(r.b(), rem, "remindCycle", "remindDate", "remindTime");
            for (String k : new String[] {"remindNumber", "remindType", "type"})
                if (str(r.b(), k) != null && !str(r.b(), k).isBlank()) rem.addProperty(k, r.bi(k, 0)); // numbers in MeetingInfoRemind
            rem.addProperty("meetingInfoRemindId", str(info, "id") + "r");
            info.add("meetingInfoRemind", rem);
            if (str(rem, "remindDate") != null && !str(rem, "remindDate").isBlank()) info.addProperty("startDate", str(rem, "remindDate"));
            return null;
        });
        s.on("GET api/meeting/v1/meeting/info/content", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            String attend = r.q("attendUserId");
            JsonObject c = db.first("meetingContents", x -> eq(x, "meetingInfoId", str(info, "id")) && (attend == null || eq(x, "attendUserId", attend)));
            JsonArray docs = new JsonArray();
            for (JsonObject d : db.all("meetingDocuments", d -> eq(d, "meetingInfoId", str(info, "id")))) {
                JsonObject dv = viewOf("MeetingDocdumentBean", d);
                dv.addProperty("meetingInfoDocumentId", str(d, "id"));
                docs.add(dv);
            }
            JsonObject v = viewOf("MeetingTuiJinAbountResult", c == null ? o() : c);
            fill(v, "meetingInfoId", str(info, "id"), "companyId", r.companyId, "meetingInfoContentId", str(c, "id", ""), "documentList", docs,
                    "createUserid", str(c, "createUserid", str(info, "createUserid")), "attendUserId", str(c, "attendUserId", attend == null ? "" : attend),
                    "meetingInfoSummaryList", MeetingContentApi.summaries(db, info, attend), "readUserCount", attend == null ? 0 : reads(str(info, "id"), attend).size());
            return v;
        });
        s.on("POST api/meeting/v1/meeting/info/content", r -> {
            JsonObject in = r.b();
            JsonObject info = info(r, str(in, "meetingInfoId"));
            JsonObject c = str(in, "meetingInfoContentId") == null || str(in, "meetingInfoContentId").isEmpty() ? null : db.get("meetingContents", str(in, "meetingInfoContentId"));
            if (c == null) c = db.put("meetingContents", o("meetingInfoId", str(info, "id"), "createUserid", r.uid(), "companyId", r.companyId));
            fill(c, "content", str(in, "content", ""), "attendUserId", str(in, "attendUserId", r.uid()), "type", num(in, "type", 0), "updateDate", now());
            return null;
        });
        s.on("POST api/meeting/v1/meeting/info/document/batch/file", r -> {
            JsonObject info = info(r, r.field("meetingInfoId"));
            if (r.files().isEmpty()) throw new Fail(StubServer.SYS_ERROR, "请选择文件");
            for (Req.Part p : r.files()) {
                JsonObject f = WorkApi.storeFile(db, p, r.uid());
                JsonObject d = o("meetingInfoId", str(info, "id"), "attendUserId", r.field("attendUserId"), "type", r.field("type") == null ? 0 : Integer.parseInt(r.field("type")),
                        "companyId", r.companyId, "createUserid", r.uid());
                for (var e : f.entrySet()) if (!e.getValue().isJsonNull()) d.add(e.getKey(), e.getValue());
                db.put("meetingDocuments", d);
            }
            return null;
        });
        s.on("POST api/meeting/v1/meeting/info/file", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : db.all("meetingDocuments", d -> eq(d, "meetingInfoId", r.q("meetingInfoId")))) {
                JsonObject a = WorkApi.annex(d);
                a.addProperty("documentId", str(d, "id"));
                out.add(a);
            }
            return out;
        });
        s.on("DELETE api/meeting/v1/meeting/info/document/{meetingInfoDocumentId}", r -> {
            JsonObject d = db.need("meetingDocuments", r.p("meetingInfoDocumentId"), "附件");
            if (!eq(d, "createUserid", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能删除自己上传的附件");
            db.remove("meetingDocuments", str(d, "id"));
            return null;
        });
        // Consensus session: each objective the group leader (attendUserId) holds in the meeting's cycle is a target;
        // objectives brought to a target in the meeting are kept with it as its consensus list.
        s.on("GET api/meeting/v1/meeting/info/group/okr/consensus/obj", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            String leader = r.q("attendUserId") != null ? r.q("attendUserId") : str(m, "sponsorId");
            JsonArray out = new JsonArray();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", str(m, "cycleInfoId")) && eq(o, "chargeUserId", leader)
                    && db.get("meetingHiddenTargets", str(info, "id") + "-" + str(o, "id")) == null)) {
                JsonArray consensus = new JsonArray();
                for (JsonObject x : db.all("meetingObjectives", x -> eq(x, "meetingInfoId", str(info, "id")) && eq(x, "fatherObjId", str(ob, "id"))))
                    consensus.add(meetingObjectiveDto(x));
                JsonObject target = objectiveDto(ob);
                if (db.get("meetingSyncedTargets", str(info, "id") + "-" + str(ob, "id")) != null) target.addProperty("consensusStatus", 2);
                out.add(o("attendUserId", leader, "businessId", str(ob, "id"), "businessType", 1, "meetingId", str(m, "id"),
                        "meetingInfoGroupOkrId", str(info, "id") + "-" + str(ob, "id"), "meetingInfoId", str(info, "id"), "sourceType", 0, "status", 0,
                        "meetingInfoObjectivesKrDto", target, "meetingInfoConsensusOkrList", consensus));
            }
            return out;
        });
        s.on("POST api/meeting/v1/meeting/info/objectives/save", r -> {
            JsonObject in = r.b();
            JsonObject info = info(r, str(in, "meetingInfoId"));
            if (num(info, "status", RUNNING) != RUNNING) throw new Fail(StubServer.SYS_ERROR, "会议未在进行中");
            JsonObject dto = obj(in, "meetingInfoObjectivesDto");
            if (str(dto, "content") == null || str(dto, "content").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入目标");
            JsonObject had = db.get("meetingObjectives", str(dto, "meetingInfoObjectivesId")); // a round-table objective edited
            if (had != null && eq(had, "meetingInfoId", str(info, "id"))) {
                fill(had, "content", str(dto, "content"), "explain", str(dto, "explain"), "confidence", num(dto, "confidence", 5));
                JsonObject back = in.deepCopy();
                back.add("meetingInfoObjectivesDto", meetingObjectiveDto(had));
                return back;
            }
            JsonObject x = db.put("meetingObjectives", o("meetingInfoGroupId", str(in, "meetingInfoGroupId"), "explain", str(dto, "explain"), "meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"), "fatherObjId", str(dto, "objId", str(dto, "fatherOid")),
                    "content", str(dto, "content"), "confidence", num(dto, "confidence", 5), "consensusStatus", num(dto, "consensusStatus", 0),
                    "cycleInfoId", str(db.get("meetings", str(info, "meetingId")), "cycleInfoId"), "createUserid", r.uid(), "isAdopt", 0,
                    "sourceType", num(in, "sourceType", 0)));
            int sort = 0;
            for (JsonObject k : objs(list(dto, "meetingInfoKeyresultsList"))) {
                JsonObject kd = obj(k, "meetingInfoKeyresultsDto");
                JsonObject kr = o("meetingInfoObjectivesId", str(x, "id"), "title", str(kd, "title", ""), "sort", ++sort, "isAdopt", "0",
                        "attributionType", str(kd, "attributionType", "0"));
                copy(kd, kr, "quantificationStart", "quantificationEnd", "quantificationActualValue", "quantificationType", "quantificationStatus", "quantificationUnit", "weight");
                db.put("meetingKeyresults", kr);
            }
            JsonObject back = in.deepCopy();
            back.add("meetingInfoObjectivesDto", meetingObjectiveDto(x));
            return back;
        });
        // A consensus objective and its KRs: edited, agreed, deleted, synchronised to the OKRs. A target (the
        // leader's own objective, meetingInfoObjectivesId its objective id) takes name and confidence edits.
        s.on("POST api/meeting/v1/meeting/info/keyresults/save", r -> {
            JsonObject in = r.b();
            JsonObject kd = obj(in, "meetingInfoKeyresultsDto");
            JsonObject x = objectiveOrTarget(r, str(kd, "meetingInfoObjectivesId"));
            if (str(kd, "title") == null || str(kd, "title").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入关键结果");
            JsonObject back = in.deepCopy();
            if (db.get("meetingObjectives", str(x, "id")) == null) { // a KR of the target itself
                JsonObject k = okr.newKr(x, kd, okr.krsOf(str(x, "id")).size() + 1);
                back.add("meetingInfoKeyresultsDto", meetingKrDto(k));
                return back;
            }
            JsonObject kr = o("meetingInfoObjectivesId", str(x, "id"), "meetingInfoGroupId", str(in, "meetingInfoGroupId"), "createUserid", r.uid(), "title", str(kd, "title").trim(), "isAdopt", "0",
                    "sort", db.all("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id"))).size() + 1, "attributionType", str(kd, "attributionType", "0"));
            copy(kd, kr, "titleSearch", "quantificationStart", "quantificationEnd", "quantificationActualValue", "quantificationType", "quantificationStatus", "quantificationUnit", "weight");
            db.put("meetingKeyresults", kr);
            back.add("meetingInfoKeyresultsDto", meetingKrDto(kr));
            return back;
        });
        s.on("PUT api/meeting/v1/meeting/info/keyresults/update", r -> {
            JsonObject kr = meetingKr(r, r.bs("meetingInfoKeyresultsId"));
            if (r.bs("title") == null || r.bs("title").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入关键结果");
            copy(r.b(), kr, "title", "titleSearch", "quantificationStart", "quantificationEnd", "quantificationActualValue", "quantificationType", "quantificationStatus", "quantificationUnit");
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/keyresults/update/weight", r -> {
            for (JsonObject w : objs(r.ba())) meetingKr(r, str(w, "meetingInfoKeyresultsId")).addProperty("weight", dbl(w, "weight", 0));
            return null;
        });
        s.on("DELETE api/meeting/v1/meeting/info/keyresults/delete/{meetingInfoKeyresultsId}", r -> {
            JsonObject k = meetingKr(r, r.p("meetingInfoKeyresultsId"));
            db.remove(db.get("meetingKeyresults", str(k, "id")) != null ? "meetingKeyresults" : "keyresults", str(k, "id"));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/objectives/update", r -> {
            if (r.bs("content") == null || r.bs("content").isBlank()) throw new Fail(StubServer.SYS_ERROR, "请输入目标");
            fill(objectiveOrTarget(r, r.bs("meetingInfoObjectivesId")), "content", r.bs("content").trim(), "contentSearch", r.bs("contentSearch"));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/objectives/update/confidence", r -> {
            objectiveOrTarget(r, r.bs("meetingInfoObjectivesId")).addProperty("confidence", r.bi("confidence", 5));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/objectives/update/consensus", r -> {
            meetingObjective(r, r.bs("meetingInfoObjectivesId")).addProperty("consensusStatus", r.bi("consensusStatus", 1));
            return null;
        });
        s.on("DELETE api/meeting/v1/meeting/info/objectives/delete", r -> {
            JsonObject x = meetingObjective(r, r.q("meetingInfoObjectivesId"));
            db.removeAll("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id")));
            db.remove("meetingObjectives", str(x, "id"));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/objectives/hide", r -> {
            String group = r.bs("meetingInfoGroupOkrId");
            String[] ids = group == null ? new String[0] : group.split("-");
            if (ids.length != 2) throw new Fail(StubServer.SYS_ERROR, "目标不存在");
            hostInfo(r, ids[0]);
            db.put("meetingHiddenTargets", o("id", group, "meetingInfoId", ids[0], "objId", ids[1]));
            return null;
        });
        // A target is already an OKR (its edits went to it): synchronising it marks it so in the session.
        s.on("PUT api/meeting/v1/meeting/info/objectives/synchronize/okr", r -> {
            if (db.get("meetingObjectives", r.bs("meetingInfoObjectivesId")) == null) {
                JsonObject info = info(r, r.bs("meetingInfoId")), ob = objectiveOrTarget(r, r.bs("meetingInfoObjectivesId"));
                if (db.get("meetingSyncedTargets", str(info, "id") + "-" + str(ob, "id")) != null) throw new Fail(StubServer.SYS_ERROR, "目标已经同步");
                if (okr.krsOf(str(ob, "id")).isEmpty()) throw new Fail(StubServer.SYS_ERROR, "关键结果不能为空");
                db.put("meetingSyncedTargets", o("id", str(info, "id") + "-" + str(ob, "id"), "meetingInfoId", str(info, "id"), "objId", str(ob, "id")));
                return null;
            }
            JsonObject x = meetingObjective(r, r.bs("meetingInfoObjectivesId"));
            if (num(x, "consensusStatus", 0) == 2) throw new Fail(StubServer.SYS_ERROR, "目标已经同步");
            List<JsonObject> krs = db.all("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id")));
            if (krs.isEmpty()) throw new Fail(StubServer.SYS_ERROR, "关键结果不能为空");
            JsonObject ci = db.get("cycleInfos", str(x, "cycleInfoId"));
            JsonObject ob = db.put("objectives", o("companyId", r.companyId, "cycleId", str(ci, "cycleId"), "cycleInfoId", str(ci, "id"),
                    "content", str(x, "content"), "contentSearch", str(x, "content"), "chargeUserId", str(x, "createUserid"), "createUserid", str(x, "createUserid"),
                    "labelType", 400, "confidence", num(x, "confidence", 5), "status", 0, "processState", 0, "isShare", 0));
            for (int i = 0; i < krs.size(); i++) okr.newKr(ob, krs.get(i), i + 1);
            okr.spreadWeights(str(ob, "id"));
            fill(x, "consensusStatus", 2, "syncObjId", str(ob, "id"));
            return null;
        });
        // Progress session: the host objective the sponsor picks, the attendees' objectives aligned to it or not,
        // and each attendee's own content (a JSON text the app writes and reads back).
        s.on("PUT api/meeting/v1/meeting/info/host/obj", r -> {
            JsonObject info = hostInfo(r, r.bs("meetingInfoId"));
            info.addProperty("hostObjId", str(okr.objective(r, r.bs("hostObjId")), "id"));
            return null;
        });
        s.on("GET api/meeting/v2/meeting/info/objectives/list/comprehensive", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            String host = str(info, "hostObjId");
            JsonArray aligned = new JsonArray(), notAligned = new JsonArray();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", str(m, "cycleInfoId"))
                    && attends(m, str(o, "chargeUserId")) && !eq(o, "id", host)))
                (db.first("alignments", a -> eq(a, "activeAlignObjId", str(ob, "id")) && eq(a, "beAlignedObjId", host)) != null ? aligned : notAligned).add(progressObjective(ob));
            return o("hostObjectives", host == null ? null : progressObjective(db.get("objectives", host)), "alignedObjectivesList", aligned, "notAlignedObjectivesList", notAligned);
        });
        // Review session (and the older progress page): an attendee's own objectives in the meeting's cycle, with their KRs
        // and their tasks' counts (all, finished, unfinished past the due date), as MeetingTuiJinOnselfBean.
        s.on("GET api/meeting/v1/meeting/info/objectives/list/member", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            String uid = r.q("attendUserId") == null || r.q("attendUserId").isEmpty() ? r.uid() : r.q("attendUserId");
            JsonArray out = new JsonArray();
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", str(m, "cycleInfoId")) && eq(o, "chargeUserId", uid))) {
                JsonObject dto = progressObjective(ob);
                fill(dto, "progressRete", (int) Math.round(okr.objProgress(str(ob, "id"))), "meetingInfoKeyresultsDtoList", krDtos(ob));
                List<JsonObject> tasks = db.all("tasks", t -> eq(t, "objId", str(ob, "id")));
                out.add(o("meetingInfoObjectivesKrDto", dto, "objHistoricalDataDto", o("historicalTaskCount", tasks.size(),
                        "historicalTaskFinishCount", tasks.stream().filter(t -> num(t, "status", 1) == 3).count(),
                        "historicalTaskOverdueCount", tasks.stream().filter(TaskApi::overdue).count())));
            }
            return out;
        });
        s.on("GET api/meeting/v1/meeting/info/user/content/content", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            String user = r.q("userId") != null ? r.q("userId") : r.uid();
            JsonObject c = db.first("meetingUserContents", x -> eq(x, "meetingInfoId", str(info, "id")) && eq(x, "userId", user));
            // another attendee's content opened (ActivityTuiJinOtherDetails): a read, once per reader
            if (!user.equals(r.uid()) && reads(str(info, "id"), user).stream().noneMatch(x -> eq(x, "userId", r.uid())))
                db.put("meetingReads", o("meetingInfoId", str(info, "id"), "attendUserId", user, "userId", r.uid(), "createUserid", r.uid(), "remark", "", "createDate", now()));
            return c == null ? null : userContent(c);
        });
        s.on("GET api/meeting/v1/meeting/info/attendstatus/list", r -> {
            JsonObject info = info(r, r.q("meetingInfoId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : reads(str(info, "id"), r.q("attendUserId"))) {
                JsonObject u = db.get("users", str(x, "userId"));
                JsonObject v = viewOf("MeetingWhoSeeMeBean", x);
                fill(v, "meetingInfoAttendStatusId", str(x, "id"), "name", str(u, "name"), "avatar", str(u, "avatar"));
                rows.add(v);
            }
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 30));
        });
        s.on("POST api/meeting/v1/meeting/info/user/content/save", r -> {
            JsonObject info = info(r, r.bs("meetingInfoId"));
            JsonObject c = db.first("meetingUserContents", x -> eq(x, "meetingInfoId", str(info, "id")) && eq(x, "userId", r.uid()));
            // content the app sent before this save (it sends both at once) waits under the user without a session
            if (c == null) c = db.first("meetingUserContents", x -> eq(x, "userId", r.uid()) && str(x, "meetingInfoId") == null);
            if (c == null) c = db.put("meetingUserContents", o("userId", r.uid(), "content", ""));
            fill(c, "meetingId", str(info, "meetingId"), "meetingInfoId", str(info, "id"), "contentType", r.bi("contentType", 1));
            return userContent(c);
        });
        s.on("PUT api/meeting/v1/meeting/info/user/content/content", r -> {
            ownContent(r).addProperty("content", r.bs("content") == null ? "" : r.bs("content"));
            return null;
        });
        s.on("PUT api/meeting/v1/meeting/info/user/content/type", r -> {
            fill(ownContent(r), "contentType", r.bi("contentType", 1), "content", "");
            return null;
        });
        s.on("GET api/ranloWeb/v1/objectives/meeting/cycle/{cycleInfoId}", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String uid = r.q("createUserId");
            for (JsonObject ob : db.all("objectives", o -> eq(o, "companyId", r.companyId) && eq(o, "cycleInfoId", r.p("cycleInfoId")) && (uid == null || eq(o, "chargeUserId", uid))))
                rows.add(okr.objView(ob, r.uid(), false));
            return page(rows, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
    }

    /** The objective's KRs as MeetingInfoKeyresultsDto. */
    private JsonArray krDtos(JsonObject ob) {
        JsonArray krs = new JsonArray();
        for (JsonObject k : okr.krsOf(str(ob, "id"))) {
            JsonObject v = viewOf("MeetingInfoKeyresultsDto", k);
            fill(v, "objId", str(ob, "id"), "meetingInfoKeyresultsId", str(k, "id"), "progressRete", OkrApi.krProgress(k), "sort", String.valueOf(num(k, "sort", 0)));
            krs.add(v);
        }
        return krs;
    }

    /** A target: the leader's objective as MeetingInfoObjectivesKrDto. */
    JsonObject objectiveDto(JsonObject ob) {
        JsonArray krs = krDtos(ob);
        return o("chargeUserId", str(ob, "chargeUserId"), "confidence", num(ob, "confidence", 5), "consensusStatus", 0, "content", str(ob, "content"),
                "createUser", okr.createUser(str(ob, "chargeUserId")), "cycleInfoId", str(ob, "cycleInfoId"), "objId", str(ob, "id"),
                "meetingInfoObjectivesId", str(ob, "id"), "progressRete", String.valueOf(okr.objProgress(str(ob, "id"))), "status", String.valueOf(num(ob, "status", 0)),
                "isAdopt", 0, "keyCount", String.valueOf(krs.size()), "meetingInfoKeyresultsDtoList", krs, "isShare", "0", "sunObjCount", "0");
    }

    /** An objective brought to a target in the meeting, as MeetingInfoObjectivesKrDto. */
    JsonObject meetingObjectiveDto(JsonObject x) {
        JsonArray krs = new JsonArray();
        for (JsonObject k : db.all("meetingKeyresults", k -> eq(k, "meetingInfoObjectivesId", str(x, "id")))) krs.add(meetingKrDto(k));
        return o("chargeUserId", str(x, "createUserid"), "confidence", num(x, "confidence", 5), "consensusStatus", num(x, "consensusStatus", 0),
                "content", str(x, "content"), "explain", str(x, "explain"), "createUser", okr.createUser(str(x, "createUserid")), "cycleInfoId", str(x, "cycleInfoId"),
                "objId", str(x, "fatherObjId"), "meetingInfoObjectivesId", str(x, "id"), "isAdopt", num(x, "isAdopt", 0), "status", "0",
                "keyCount", String.valueOf(krs.size()), "meetingInfoKeyresultsDtoList", krs, "progressRete", "0", "isShare", "0", "sunObjCount", "0");
    }

    /** An objective as the progress session lists it (MeetingTuiJinOkrDetails). */
    private JsonObject progressObjective(JsonObject ob) {
        return o("objId", str(ob, "id"), "chargeUserId", str(ob, "chargeUserId"), "content", str(ob, "content"), "contentSearch", str(ob, "contentSearch"),
                "createUser", okr.createUser(str(ob, "chargeUserId")), "cycleInfoId", str(ob, "cycleInfoId"), "cycleId", str(ob, "cycleId"),
                "keyCount", okr.krsOf(str(ob, "id")).size(), "progressRete", okr.objProgress(str(ob, "id")), "status", num(ob, "status", 0));
    }

    private JsonObject userContent(JsonObject c) {
        JsonObject v = viewOf("MeetingInfoUserContent", c);
        v.addProperty("meetingInfoUserContentId", str(c, "id"));
        MeetingContentApi.addTo(db, v, c);
        return v;
    }

    /** The user's content named in the request; without an id, the one the user saved last. */
    private JsonObject ownContent(Req r) {
        String id = r.bs("meetingInfoUserContentId");
        if (id == null || id.isEmpty()) {
            List<JsonObject> mine = db.all("meetingUserContents", x -> eq(x, "userId", r.uid()));
            return mine.isEmpty() ? db.put("meetingUserContents", o("userId", r.uid(), "content", "")) : mine.get(mine.size() - 1);
        }
        JsonObject c = db.need("meetingUserContents", id, "会议内容");
        if (!eq(c, "userId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只能修改自己的内容");
        return c;
    }

    JsonObject meetingKrDto(JsonObject k) {
        JsonObject v = viewOf("MeetingInfoKeyresultsDto", k);
        fill(v, "meetingInfoKeyresultsId", str(k, "id"), "sort", String.valueOf(num(k, "sort", 0)), "progressRete", OkrApi.krProgress(k));
        return v;
    }

    /** An objective brought to a target in a session the user attends. */
    private JsonObject meetingObjective(Req r, String id) {
        JsonObject x = db.get("meetingObjectives", id);
        if (x == null) throw new Fail(StubServer.SYS_ERROR, "目标不存在或已被删除");
        info(r, str(x, "meetingInfoId"));
        return x;
    }

    /** A KR of a consensus objective, or of a target (the user's own objective). */
    private JsonObject meetingKr(Req r, String id) {
        JsonObject k = db.get("meetingKeyresults", id);
        if (k != null) {
            meetingObjective(r, str(k, "meetingInfoObjectivesId"));
            return k;
        }
        k = db.get("keyresults", id);
        if (k == null) throw new Fail(StubServer.SYS_ERROR, "关键结果不存在或已被删除");
        objectiveOrTarget(r, str(k, "objId"));
        return k;
    }

    /** A consensus objective, or a target: the user's own objective. */
    private JsonObject objectiveOrTarget(Req r, String id) {
        if (db.get("meetingObjectives", id) != null) return meetingObjective(r, id);
        JsonObject ob = okr.objective(r, id);
        if (!eq(ob, "chargeUserId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "无权限操作他人的目标");
        return ob;
    }

    /** Who opened this attendee's content in this session (recorded by GET …/user/content/content). */
    private List<JsonObject> reads(String infoId, String attendUserId) {
        return db.all("meetingReads", x -> eq(x, "meetingInfoId", infoId) && eq(x, "attendUserId", attendUserId));
    }

    boolean attends(JsonObject m, String uid) {
        return db.first("meetingUsers", u -> eq(u, "meetingId", str(m, "id")) && eq(u, "attendUserId", uid)) != null;
    }

    JsonObject info(Req r, String id) {
        JsonObject info = db.get("meetingInfos", id);
        if (info == null || !eq(info, "companyId", r.companyId)) throw new Fail(StubServer.SYS_ERROR, "会议不存在或已被删除");
        JsonObject m = db.get("meetings", str(info, "meetingId"));
        if (!attends(m, r.uid())) throw new Fail(StubServer.NO_PERMISSION, "您不是该会议的参会人");
        return info;
    }

    /** A session the user hosts (the meeting's sponsor). */
    JsonObject hostInfo(Req r, String id) {
        JsonObject info = info(r, id);
        if (!eq(db.get("meetings", str(info, "meetingId")), "sponsorId", r.uid())) throw new Fail(StubServer.NO_PERMISSION, "只有会议主持人可以操作");
        return info;
    }

    /** Ending a session starts the next not-started one (a session skipped before its turn starts none); the meeting ends with its last session. */
    private void startNext(JsonObject info) {
        if (db.first("meetingInfos", x -> eq(x, "meetingId", str(info, "meetingId")) && num(x, "status", 0) == RUNNING) != null) return;
        JsonObject next = db.first("meetingInfos", x -> eq(x, "meetingId", str(info, "meetingId")) && num(x, "status", 0) == NOT_STARTED);
        if (next != null) {
            next.addProperty("status", RUNNING);
            next.addProperty("startDate", now());
        } else {
            JsonObject m = db.get("meetings", str(info, "meetingId"));
            m.addProperty("status", ENDED);
            m.addProperty("endDate", now());
        }
    }

    private void addUser(Req r, JsonObject m, String uid, int type) {
        if (uid == null || attends(m, uid)) return;
        AccountApi.checkMember(db, uid, r.companyId);
        db.put("meetingUsers", o("meetingId", str(m, "id"), "attendUserId", uid, "type", type));
        if (!uid.equals(r.uid())) WorkApi.notice(db, r, uid, "会议邀请", str(r.user, "name") + "邀请你参加会议「" + str(m, "name") + "」", "13", str(m, "id"), null);
    }

    private JsonArray attendUsers(JsonObject m) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonObject u : db.all("meetingUsers", u -> eq(u, "meetingId", str(m, "id")))) {
            JsonObject user = db.get("users", str(u, "attendUserId"));
            out.add(o("meetingUserId", str(u, "id"), "meetingId", str(m, "id"), "attendUserId", str(user, "id"), "name", str(user, "name"),
                    "avatar", str(user, "avatar"), "type", num(u, "type", 0), "sort", i++, "isPrincipal", 0));
        }
        return out;
    }

    private JsonObject listBean(JsonObject m) {
        JsonObject ci = db.get("cycleInfos", str(m, "cycleInfoId"));
        JsonObject big = db.get("cycles", str(m, "cycleId"));
        JsonArray infos = new JsonArray();
        List<JsonObject> sessions = db.all("meetingInfos", x -> eq(x, "meetingId", str(m, "id")));
        sessions.sort(Comparator.comparingInt(x -> num(x, "type", 0)));
        for (JsonObject x : sessions) {
            JsonObject v = viewOf("MeetingInfo", x);
            v.addProperty("meetingInfoId", str(x, "id"));
            infos.add(v);
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : objs(attendUsers(m)))
            users.add(o("attendUserId", str(u, "attendUserId"), "avatar", str(u, "avatar"), "meetingId", str(m, "id"), "meetingUserId", str(u, "meetingUserId"),
                    "name", str(u, "name"), "type", num(u, "type", 0)));
        return o("meetingId", str(m, "id"), "name", str(m, "name"), "sponsorId", str(m, "sponsorId"), "cycleId", str(m, "cycleId"),
                "cycleName", str(big, "name"), "cycleInfoId", str(m, "cycleInfoId"), "cycleInfoName", str(ci, "name"),
                "startDate", str(m, "startDate"), "endDate", str(m, "endDate"), "status", num(m, "status", 0), "meetingInfoList", infos, "meetingUserList", users,
                "createDate", str(m, "createDate"));
    }
}
